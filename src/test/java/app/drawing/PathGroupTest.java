/*
 * Checks that applyToPath runs the group's modifiers in reverse of the order addShape received
 * them.
 */
package app.drawing;

import static org.junit.Assert.assertEquals;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathGroupTest {
    @Test
    public void appliesModifiersLastAddedFirst() {
        List<String> applied = new ArrayList<>();
        PathGroup group = new PathGroup();
        group.addShape(path -> applied.add("first"));
        group.addShape(path -> applied.add("second"));
        // Each lambda records its name when it is applied, so the list shows the call order.
        group.applyToPath(new Path());
        assertEquals(Arrays.asList("second", "first"), applied);
    }
}
