package anim.model;

import com.oplus.anim.a_2;
import j.e_2;

public class CompositionCache {
    /**
     * Single shared instance, created eagerly when the class loads.
     */
    private static final CompositionCache instance = new CompositionCache();
    private final e_2<String, a_2> cache = new e_2<>(20);

    CompositionCache() {
    }

    public static CompositionCache getInstance() {
        return instance;
    }

    public a_2 getComposition(String cacheKey) {
        // A null key is never stored. Lookups with it return null and puts are ignored.
        if (cacheKey == null) {
            return null;
        }
        return cache.c(cacheKey);
    }

    public void putComposition(String cacheKey, a_2 composition) {
        if (cacheKey == null) {
            return;
        }
        cache.d(cacheKey, composition);
    }
}
