/*
 * Process-wide LRU cache of up to 20 compositions keyed by string, shared through getInstance.
 */
package anim.model;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class CompositionCache {
    private static final CompositionCache instance = new CompositionCache();
    private final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    CompositionCache() {
    }

    public static CompositionCache getInstance() {
        return instance;
    }

    public LottieComposition getComposition(String cacheKey) {
        // LruCache rejects null keys, so a null key reads as a miss here, and a put with one is
        // ignored.
        if (cacheKey == null) {
            return null;
        }
        return cache.get(cacheKey);
    }

    public void putComposition(String cacheKey, LottieComposition composition) {
        if (cacheKey == null) {
            return;
        }
        cache.put(cacheKey, composition);
    }
}
