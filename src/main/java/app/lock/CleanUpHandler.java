/*
 * Runs cleanup Runnables one at a time, in the order they were posted, on a single background
 * thread named "clean_up_handler". The thread starts when the class loads and is never stopped, so
 * postCleanUp can be called at any time without setup.
 */
package app.lock;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class CleanUpHandler {

    private static CleanUpMessageHandler handler;
    private static HandlerThread workerThread = new HandlerThread("clean_up_handler");
    static {
        workerThread.start();
        handler = new CleanUpMessageHandler(workerThread.getLooper());
    }
    public static void postCleanUp(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Has no message handling of its own, so only posted Runnables do any work.
     */
    static class CleanUpMessageHandler extends Handler {
        public CleanUpMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
}
