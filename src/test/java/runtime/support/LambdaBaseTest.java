/*
 * Checks that a LambdaBase subclass implementing Function1, built with arity 1, prints as its
 * function interface with the parameter type and then the return type, both fully qualified.
 */
package runtime.support;

import static org.junit.Assert.assertEquals;

import app.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LambdaBaseTest {
    static class Length extends LambdaBase<Integer> implements Function1<String, Integer> {
        Length() {
            super(1);
        }

        @Override
        public Integer invoke(String text) {
            return text.length();
        }
    }

    @Test
    public void lambdaPrintsItsFunctionType() {
        assertEquals("Function1<java.lang.String, java.lang.Integer>", new Length().toString());
    }
}
