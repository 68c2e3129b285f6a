/*
 * Checks that ClampedAlphaPaint keeps alpha within 0 to 255: a setting of 300 reads back as 255,
 * and -5 reads back as 0.
 */
package app.graphics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClampedAlphaPaintTest {
    @Test
    public void clampsAlphaToAByte() {
        ClampedAlphaPaint paint = new ClampedAlphaPaint();
        paint.setAlpha(300);
        assertEquals(255, paint.getAlpha());
        paint.setAlpha(-5);
        assertEquals(0, paint.getAlpha());
    }
}
