/*
 * Checks that the shared RandomBase.DefaultRandom gives varying bits and stays a single instance
 * through Java serialization.
 */
package random.provider;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomBaseTest {
    @Test
    public void defaultRandomDrawsBitsAndStaysOneInstance() throws Exception {
        int first = RandomBase.DefaultRandom.nextBits();
        // Three draws are taken, so the check fails only if all three are equal; two equal draws
        // by chance still pass.
        assertTrue(first != RandomBase.DefaultRandom.nextBits() || first != RandomBase.DefaultRandom.nextBits());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(RandomBase.DefaultRandom);
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // assertSame requires that reading the stream back gives the very same object, not an
        // equal copy.
        assertSame(RandomBase.DefaultRandom, read);
    }
}
