/*
 * Stand-in for the Navi SDK's crash hook: once a plugin is found, an uncaught exception is logged
 * with the actions loaded in this process before it goes on to the previous handler.
 */
package com.oplus.navi.internal;

import com.oplus.navi.Navi;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PluginUncaught implements Thread.UncaughtExceptionHandler {
    private static final Set<String> ACTIONS = new CopyOnWriteArraySet<>();
    private final Thread.UncaughtExceptionHandler mPrevious;

    private PluginUncaught(Thread.UncaughtExceptionHandler previous) {
        mPrevious = previous;
    }

    public static synchronized void setup(PluginLoadRemote remote, String action) {
        ACTIONS.add(action);
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof PluginUncaught)) {
            Thread.setDefaultUncaughtExceptionHandler(new PluginUncaught(current));
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Navi.getLogger().h("Uncaught exception with plugins " + ACTIONS, e);
        if (mPrevious != null) {
            mPrevious.uncaughtException(t, e);
        }
    }
}
