/*
 * Process-wide key/value store for arbitrary objects, reached through a lazily created singleton.
 * Every access is synchronized on the instance, and the backing map is created only on the first
 * get or put.
 */
package app.protect;

import android.util.ArrayMap;

import java.util.Map;

public class AppCache {
    private Map<String, Object> cacheMap;

    private void ensureMap() {
        if (cacheMap == null) {
            cacheMap = new ArrayMap<>();
        }
    }

    public static AppCache getInstance() {
        return Holder.INSTANCE;
    }

    private AppCache() {
    }

    private static class Holder {
        static final AppCache INSTANCE = new AppCache();
    }

    /**
     * Empties the map but keeps it; before any get or put this does nothing.
     */
    public synchronized void clear() {
        if (cacheMap != null) {
            cacheMap.clear();
        }
    }

    /**
     * The cast is unchecked: asking for the wrong type fails with ClassCastException where the
     * result is assigned, and a missing key returns null.
     */
    public synchronized <T> T get(String key) {
        ensureMap();
        return (T) cacheMap.get(key);
    }

    public synchronized <T> void put(String key, T value) {
        ensureMap();
        cacheMap.put(key, value);
    }
}
