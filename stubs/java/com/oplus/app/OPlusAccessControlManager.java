/*
 * Stand-in for the system's access-control service (app lock and hidden apps). Like the service it
 * keeps, per type ("type_encrypt", "type_hide") and user, the apps'
 * flag maps and the on/off switches, the passes of unlocked apps and the lists sent by ROM updates.
 * Its state lives as long as the application it was made for, as the service's lives as long as
 * the device is up. USER_CURRENT is the platform's "current user".
 */
package com.oplus.app;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Application;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OPlusAccessControlManager {
    public static final int USER_CURRENT = UserHandle.USER_CURRENT;

    private static OPlusAccessControlManager instance;
    private static Application owner;

    private final Map<String, Map<String, Integer>> apps = new HashMap<>();
    private final Map<String, Boolean> switches = new HashMap<>();
    private final Map<String, Integer> passes = new HashMap<>();
    private final Map<Integer, List<String>> rusLists = new HashMap<>();

    public static synchronized OPlusAccessControlManager getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || owner != app) {
            instance = new OPlusAccessControlManager();
            owner = app;
        }
        return instance;
    }

    /** A type's "_ignore_enable" name reads and writes the type's list, whatever its switch. */
    private static String key(String type, int userId) {
        return type.replace("_ignore_enable", "") + "/" + (userId == USER_CURRENT ? ActivityManager.getCurrentUser() : userId);
    }

    /** A copy of the type's map for the user, or null when it holds nothing. */
    public synchronized Map<String, Integer> getAccessControlAppsInfo(String type, int userId) {
        Map<String, Integer> map = apps.get(key(type, userId));
        return map == null || map.isEmpty() ? null : new HashMap<>(map);
    }

    /** Merges the entries in; a negative value removes its package. */
    public synchronized void setAccessControlAppsInfo(String type, Map<String, Integer> map, int userId) {
        if (map == null) {
            return;
        }
        Map<String, Integer> stored = apps.computeIfAbsent(key(type, userId), k -> new HashMap<>());
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (entry.getValue() == null || entry.getValue() < 0) {
                stored.remove(entry.getKey());
            } else {
                stored.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public synchronized boolean getAccessControlEnabled(String type, int userId) {
        return Boolean.TRUE.equals(switches.get(key(type, userId)));
    }

    public synchronized void setAccessControlEnabled(String type, boolean enabled, int userId) {
        switches.put(key(type, userId), enabled);
    }

    /** Lets the package through the lock until the service locks it again. */
    public synchronized void addEncryptPass(String packageName, int windowingMode, int userId) {
        passes.put(key(packageName, userId), windowingMode);
    }

    public synchronized boolean isEncryptPass(String packageName, int userId) {
        return passes.containsKey(key(packageName, userId));
    }

    /** List types: 0 filtered activities, 1 hidden activities, 2 apps without a switch (sent whole). */
    public synchronized void updateRusList(int listType, ArrayList<String> add, ArrayList<String> delete) {
        List<String> list = rusLists.computeIfAbsent(listType, k -> new ArrayList<>());
        if (delete == null) {
            list.clear();
        } else {
            list.removeAll(delete);
        }
        list.addAll(add);
    }

    public synchronized List<String> getRusList(int listType) {
        return new ArrayList<>(rusLists.getOrDefault(listType, new ArrayList<>()));
    }
}
