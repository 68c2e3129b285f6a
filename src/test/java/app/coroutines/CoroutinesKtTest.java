/*
 * Checks that createCoroutine binds a receiver to a block, and that resuming the returned
 * continuation runs the block and hands its result to the completion.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutinesKtTest {
    @Test
    public void createdCoroutineRunsItsBlockOnResume() {
        // A one-slot array holds the result because the anonymous continuation can only capture
        // effectively final variables.
        Object[] result = new Object[1];
        Continuation<Integer> completion = new Continuation<Integer>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
            }
        };
        // The block never suspends and returns its receiver's length directly, so one resume
        // completes at once: "abc" gives 3.
        Function2<String, Continuation<? super Integer>, Object> block = (text, continuation) -> text.length();
        CoroutinesKt.createCoroutine(block, "abc", completion).resumeWith(Unit.INSTANCE);
        assertEquals(3, result[0]);
    }
}
