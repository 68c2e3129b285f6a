/*
 * Reports load outcomes to the host's listener. onPluginConnected runs the plugin's onCreate, and
 * onPluginDisconnected runs its onDestroy, on the main thread through PluginAction runnables. A
 * worker-thread caller blocks on a latch until the action finishes. The listener is then called on
 * the caller's own thread, so it sees the plugin already created or destroyed.
 */
package com.oplus.navi.internal;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.oplus.navi.IPlugin;
import com.oplus.navi.IPluginListener;
import com.oplus.navi.Navi;
import com.oplus.navi.utils.ConcurrentUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

class PluginLoadListener {

    private final Context mContext;
    private final IPluginListener mListener;
    private final Handler mMainHandler;

    PluginLoadListener(Context context, PluginLoadRemote loadRemote, IPluginListener listener) {
        mContext = context;
        mListener = listener;
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * On the main thread the action runs inline, since posting and then waiting would block the
     * looper it needs. Otherwise the latch is counted down in run's finally block even when onRun
     * throws. An interrupt restores the flag and returns before the action may have run.
     */
    private void runOnMainThread(PluginAction action) {
        final boolean isMain = ConcurrentUtils.isMainThread();
        if (isMain) {
            action.run();
        } else {
            final CountDownLatch signal = new CountDownLatch(1);
            action.setSignal(signal);
            mMainHandler.post(action);
            try {
                signal.await();
            } catch (InterruptedException e) {
                Navi.getLogger().g("Failed to await for action "+action.getName());
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The result must hold plugin data; a failed result with null data would throw here, so it
     * belongs in onPluginNotFound.
     */
    void onPluginConnected(LoadResult result) {
        Navi.getLogger().d("onPluginConnected");
        final String action = result.getAction();
        final PluginData pluginData = result.getPluginData();
        final IPlugin pluginObj = pluginData.getPlugin();
        final Context pluginContext = pluginData.getContext();
        runOnMainThread(new ActionCreater(pluginObj, mContext, pluginContext));
        final Bundle reply = new Bundle();
        reply.putBoolean("extra_load_result", true);
        if (mListener != null) {
            mListener.onPluginConnected(pluginObj, pluginContext);
        }
    }

    /**
     * onDestroy finishes before the listener hears of the disconnect.
     */
    void onPluginDisconnected(LoadResult result) {
        Navi.getLogger().d("onPluginDisconnected");
        final String action = result.getAction();
        final PluginData pluginData = result.getPluginData();
        final IPlugin pluginObj = pluginData.getPlugin();
        runOnMainThread(new ActionDestroyer(pluginObj));
        if (mListener != null) {
            mListener.onPluginDisconnected(pluginObj);
        }
        final Bundle reply = new Bundle();
        reply.putBoolean("extra_unload_die", false);
    }

    void onPluginNotFound(LoadResult result) {
        Navi.getLogger().d("onPluginNotFound");
        final String action = result.getAction();
        final Bundle reply = new Bundle();
        reply.putBoolean("extra_load_result", false);
        if (mListener != null) {
            mListener.onPluginNotFound();
        }
    }

    private static class ActionDestroyer extends PluginAction {

        ActionDestroyer(IPlugin pluginObj) {
            super(pluginObj);
        }

        @Override
        void onRun() {
            mPlugin.onDestroy();
        }

        @Override
        String getName() {
            return "onDestroy";
        }

    }

    private static class ActionCreater extends PluginAction {

        /**
         * Weak references keep the posted action from holding the contexts alive. If either has
         * been cleared when it runs, both the provider query and onCreate are skipped.
         */
        private final WeakReference<Context> mHostContext;
        private final WeakReference<Context> mPluginContext;

        ActionCreater(IPlugin pluginObj, Context hostContext, Context pluginContext) {
            super(pluginObj);
            mHostContext = new WeakReference<>(hostContext);
            mPluginContext = new WeakReference<>(pluginContext);
        }

        @Override
        void onRun() {
            Context hostContext = mHostContext.get();
            Context pluginContext = mPluginContext.get();
            if (hostContext != null && pluginContext != null) {
                // Asks the host provider to create the plugin's content providers before the
                // plugin's onCreate runs. The Bundle form of query needs API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Bundle bundle = new Bundle();
                    bundle.putString("query_local_query_method", "query_create_plugin_content_provider");
                    mHostContext.get().getContentResolver().query(
                            Uri.parse(PluginContentProviderManager.getInstance().getHostContentProviderAuthority()),
                            null , bundle, null
                    );
                }
                mPlugin.onCreate(hostContext, pluginContext);
            }
        }

        @Override
        String getName() {
            return "onCreate";
        }

    }

    private abstract static class PluginAction implements Runnable {

        final IPlugin mPlugin;
        /**
         * Set only when the action is posted from a worker thread; it stays null for inline runs.
         */
        CountDownLatch mSignal = null;

        PluginAction(IPlugin pluginObj) {
            mPlugin = pluginObj;
        }

        abstract void onRun();

        abstract String getName();

        final void setSignal(CountDownLatch signal) {
            mSignal = signal;
        }

        /**
         * Final, so subclasses cannot skip the latch release. Exceptions from onRun are logged
         * rather than thrown onto the main looper; Errors are not caught.
         */
        @Override
        public final void run() {
            try {
                onRun();
            } catch (Exception e) {
                Navi.getLogger().h("Failed to execute " + getName(), e);
            } finally {
                if (mSignal != null) {
                    mSignal.countDown();
                }
            }
        }

    }

}
