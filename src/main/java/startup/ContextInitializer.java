/*
 * Stores the application context in a static field; each later call to init overwrites the stored
 * value.
 */
package startup;

import android.content.Context;

/**
 * Keeps the application context for code that has none at hand; SecureSafeApp sets it first thing.
 */
public class ContextInitializer {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }
}
