/*
 * Checks that a flow built with channelFlow emits the values its block sends, in order, collected
 * into a list inside runBlocking.
 */
package app.flow;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelFlowKtTest {
    @Test
    public void flowEmitsWhatTheBlockSends() throws Exception {
        // The channel's buffer takes both values, so neither send suspends.
        Flow<Integer> flow = ChannelFlowKt.<Integer>channelFlow((scope, continuation) -> {
            scope.send(1, continuation);
            // The second send's return value becomes the block's return value, so a suspension
            // there would pass up to the caller.
            return scope.send(2, continuation);
        });
        // runBlocking waits on this thread until toList has drained the flow into the new
        // ArrayList, and then returns that list.
        Object list = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), continuation));
        assertEquals(Arrays.asList(1, 2), list);
    }
}
