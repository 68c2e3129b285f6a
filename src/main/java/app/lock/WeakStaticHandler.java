/*
 * A Handler that holds its target weakly and passes each message, with the live target, to
 * dispatchMessage. Once the target is collected, messages are logged and dropped.
 */
package app.lock;

import android.os.Handler;
import android.os.Message;

import app.protect.util.NewAppEncryptLog;

import java.lang.ref.WeakReference;

public class WeakStaticHandler<T> extends Handler {
    /**
     * The reference is weak so that a queued message does not keep the target reachable.
     */
    protected WeakReference<T> referent;

    public WeakStaticHandler(T referent) {
        this.referent = new WeakReference<>(referent);
    }

    @Override
    public void handleMessage(Message msg) {
        T ref = referent.get();
        if (ref == null) {
            NewAppEncryptLog.logWarn("StaticHandler", "ref.get is null.");
            return;
        }
        dispatchMessage(msg, ref);
        super.handleMessage(msg);
    }

    protected void dispatchMessage(Message msg, T ref) {
        // Subclasses must override this; the base has no handling of its own.
        throw null;
    }
}
