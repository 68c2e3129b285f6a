/*
 * Stand-in for the Navi plugin SDK's entry point: its logger, and the signal that plugin records
 * are ready, given by init.
 */
package com.oplus.navi;

import android.content.Context;
import android.util.Log;

import com.oplus.navi.internal.PluginContentProviderManager;

import java.util.concurrent.CountDownLatch;

public final class Navi {
    private static final Logger LOGGER = new Logger();
    private static final CountDownLatch PLUGIN_LOADED = new CountDownLatch(1);

    private Navi() {
    }

    public static void init(Context context) {
        PluginContentProviderManager.getInstance().setApplicationId(context.getPackageName());
        PLUGIN_LOADED.countDown();
    }

    /** Works before init. */
    public static Logger getLogger() {
        return LOGGER;
    }

    /** Blocks until init has run. */
    public static void waitPluginLoadedSignal() throws InterruptedException {
        PLUGIN_LOADED.await();
    }

    public static final class Logger {
        private static final String TAG = "Navi";

        public void d(String msg) {
            Log.d(TAG, msg);
        }

        public void u(String msg) {
            Log.i(TAG, msg);
        }

        public void g(String msg) {
            Log.w(TAG, msg);
        }

        public void h(String msg, Throwable t) {
            Log.e(TAG, msg, t);
        }
    }
}
