/*
 * Stand-in for the system's app-clone manager: the apps cloned into the clone user (999) with the
 * names the user gave the clones. The Settings app clones apps, never this app: addMultiApp plays
 * its part in a run or a test. Its state lives as long as the application it was made for.
 */
package com.oplus.multiapp;

import android.app.ActivityThread;
import android.app.Application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OplusMultiAppManager {
    private static OplusMultiAppManager instance;
    private static Application owner;
    private final Map<String, String> clones = new LinkedHashMap<>();

    public static synchronized OplusMultiAppManager getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || owner != app) {
            instance = new OplusMultiAppManager();
            owner = app;
        }
        return instance;
    }

    /** The Settings app's part: clones the package under the alias. */
    public synchronized void addMultiApp(String packageName, String alias) {
        clones.put(packageName, alias);
    }

    /** The cloned packages; type 0 is every clone. */
    public synchronized List<String> getMultiAppList(int type) {
        return new ArrayList<>(clones.keySet());
    }

    public synchronized String getMultiAppAlias(String packageName) {
        return clones.get(packageName);
    }
}
