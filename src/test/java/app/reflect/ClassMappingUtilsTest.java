/*
 * Checks that the class-mapping helpers turn the Kotlin class for a primitive into its wrapper and
 * leave a reference type unchanged.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassMappingUtilsTest {
    @Test
    public void primitiveMapsToItsWrapper() {
        // int maps to Integer.
        assertEquals(Integer.class, ClassMappingUtilsKt.getJavaObjectType(ClassMappingUtilsKt.getKotlin(int.class)));
        assertEquals(String.class, ClassMappingUtilsKt.getJavaObjectType(ClassMappingUtilsKt.getKotlin(String.class)));
    }
}
