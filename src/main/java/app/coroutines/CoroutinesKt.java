package app.coroutines;

import app.continuations.Resumable;
import app.core.UnitValue;
import app.functions.BinaryFunction;

/**
 * Static entry points that forward their arguments unchanged to CoroutinesJvm or CoroutinesBase.
 */
public final class CoroutinesKt extends CoroutinesBase {
    public static <T> Resumable<T> intercepted(Resumable<? super T> continuation) {
        return CoroutinesJvm.intercepted(continuation);
    }

    public static <R, T> Resumable<UnitValue> createCoroutine(BinaryFunction<? super R, ? super Resumable<? super T>, ? extends Object> block, R receiver, Resumable<? super T> completion) {
        return CoroutinesJvm.createCoroutine(block, receiver, completion);
    }

    /**
     * Exposes the suspended marker from CoroutinesBase through this getter.
     */
    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutinesBase.getSuspendedMarker();
    }
}
