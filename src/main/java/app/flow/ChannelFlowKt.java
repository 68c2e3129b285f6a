package app.flow;

import app.functions.p_2;

import app.flow.b_2;
import app.flow.c_2;
import app.flow.e_2;

import q2.z_2;

public final class ChannelFlowKt {

    /**
     * Forwards the block unchanged to e_2.a; this class holds no state.
     */
    public static final <T> b_2<T> channelFlow(p_2<? super c_2<? super T>, ? super u2.d_2<? super z_2>, ? extends Object> function2) {
        return e_2.a(function2);
    }
}
