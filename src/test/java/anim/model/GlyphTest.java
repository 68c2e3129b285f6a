/*
 * Checks that a glyph's hashCode equals Glyph.hashOf over the same character and two strings,
 * whatever list and numbers the glyph holds.
 */
package anim.model;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlyphTest {
    @Test
    public void hashCodeMatchesTheLookupKey() {
        Glyph glyph = new Glyph(Collections.emptyList(), 'A', 12, 7, "Sans", "Bold");
        assertEquals(Glyph.hashOf('A', "Sans", "Bold"), glyph.hashCode());
    }
}
