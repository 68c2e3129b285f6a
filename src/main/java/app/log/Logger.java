/*
 * Writes Android log lines under a tag made of a registered prefix plus the calling class's simple
 * name, found by walking the stack. init or initWithTags must run first with a non-null context.
 * That call stores the application context once, then registers a per-tag logger in a shared
 * concurrent map; getLogger reads the map and falls back to DEFAULT. A system setting, watched by
 * one content observer, turns debug output on or off for every logger whose package filter
 * matched, while warnings and errors are always written.
 */
package app.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Logger {

    /**
     * Matches trailing anonymous-class suffixes, so "com.x.MainActivity$2$1" becomes
     * "com.x.MainActivity" before the package is cut off.
     */
    private static final Pattern ANONYMOUS_SUFFIX_PATTERN = Pattern.compile("(\\$\\d+)+$");
    /**
     * Fallback logger: it is enabled and not package-matched, so the switch never turns its debug
     * output off.
     */
    public static final Logger DEFAULT = new Logger();
    /**
     * Each tagged logger's constructor and every switch refresh read this context.
     */
    private static Context appContext;
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    private static Map<String, Logger> loggers = new ConcurrentHashMap<>();
    private static SwitchObserver switchObserver;
    private boolean enabled;
    private boolean matchesPackage;
    private String prefix;

    private static class SwitchObserver extends ContentObserver {

        /**
         * The handler argument is ignored and null is passed to the superclass.
         */
        private SwitchObserver(Handler handler) {
            super(null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Logger.refreshLogSwitch();
        }
    }

    private Logger() {
        this.prefix = "Logger->";
        this.matchesPackage = false;
        this.enabled = true;
    }

    /**
     * Named nested classes keep their $ part, so "a.Outer$Inner" becomes "Outer$Inner".
     */
    private static String getCallerSimpleName(StackTraceElement element) {
        String className = element.getClassName();
        Matcher matcher = ANONYMOUS_SUFFIX_PATTERN.matcher(className);
        if (matcher.find()) {
            className = matcher.replaceAll("");
        }
        String simpleName = className.substring(className.lastIndexOf('.') + 1);
        // log tags are limited to 23 characters before API 24
        return (simpleName.length() <= 23 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? simpleName : simpleName.substring(0, 23);
    }

    /**
     * A bad format or argument throws IllegalFormatException to the caller.
     */
    private static String format(String format, Object[] args) {
        return String.format(format, args);
    }

    @SuppressLint("LongLogTag")
    private static boolean readSystemPanicFlag() {
        try {
            Method getBooleanMethod = Class.forName("android.os.SystemProperties").getMethod("getBoolean", String.class, Boolean.TYPE);
            return (Boolean) getBooleanMethod.invoke(null, "persist.sys.assert.panic", false);
        } catch (Exception e) {
            Log.e("com.oplus.utils.log.Logger", "getLogFlagWithSystemProps: failed. " + e.getMessage());
            return false;
        }
    }

    public static Logger getLogger(String tag) {
        Logger logger = loggers.get(tag);
        if (logger == null) {
            return DEFAULT;
        }
        return logger;
    }

    private static void registerLogger(String tag, List<String> pkgFilter) {
        // Registering a tag again replaces its logger. The first matching registration also adds
        // the one settings observer, which updates every logger.
        loggers.put(tag, new Logger(tag, pkgFilter));
        refreshLogSwitch();
    }

    private String buildTag() {
        return this.prefix + callerTag();
    }

    // frame 3 is the code that called one of the public log methods
    private static String callerTag() {
        // Frames 0 to 2 are this method, buildTag and the public log method. buildTag must
        // therefore be called directly from a log method.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length <= 3) {
            return "";
        }
        return getCallerSimpleName(stack[3]);
    }

    /**
     * Registers the tag with no package filter, so it matches any package.
     */
    public static synchronized void init(Context context, String tag) {
        initWithTags(context, tag, null);
    }

    @SuppressLint("LongLogTag")
    public static synchronized void initWithTags(Context context, String tag, List<String> pkgFilter) {
        if (context == null) {
            Log.e("com.oplus.utils.log.Logger", "init error: context is null.");
            return;
        }
        // Only the first call stores a context. Later contexts are ignored, but their tags still
        // register.
        if (!initialized.get()) {
            initialized.set(true);
            if (context.getApplicationContext() != null) {
                appContext = context.getApplicationContext();
            } else {
                appContext = context;
            }
        }
        registerLogger(tag, pkgFilter);
        Log.e("com.oplus.utils.log.Logger", "init completed.");
    }

    private static void registerSwitchObserver() {
        if (switchObserver != null) {
            return;
        }
        // Registered at most once, for the first logger whose package matched; changes to
        // descendant URIs are not watched.
        switchObserver = new SwitchObserver(null);
        Uri uri = Settings.System.getUriFor("log_switch_type");
        appContext.getContentResolver().registerContentObserver(uri, false, switchObserver);
    }

    private static boolean isEmptyList(List<String> list) {
        return list == null || list.size() == 0;
    }

    private void registerObserverIfNeeded() {
        if (appContext != null && appContext.getContentResolver() != null && this.matchesPackage) {
            registerSwitchObserver();
        }
    }

    /**
     * Loggers whose package filter did not match are skipped and keep their constructed enabled
     * value.
     */
    private static void updateAllEnabled(boolean newEnabled) {
        for (Logger logger : loggers.values()) {
            if (logger.matchesPackage) {
                logger.enabled = newEnabled;
            }
        }
    }

    // reads the system log switch, falling back to the panic system property
    @SuppressLint("LongLogTag")
    private static void refreshLogSwitch() {
        boolean newEnabled;
        Uri uri = Settings.System.getUriFor("log_switch_type");
        // try-with-resources closes the cursor. A null cursor or an empty result disables debug
        // output, and a query that throws falls back to the panic property.
        try (Cursor cursor = appContext.getContentResolver().query(uri, null, null, null, null, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Only the string "1" enables; any other value, including null, disables.
                newEnabled = "1".equals(cursor.getString(cursor.getColumnIndex("value")));
            } else {
                newEnabled = false;
            }
        } catch (Exception e) {
            Log.e("com.oplus.utils.log.Logger", "getLogFlagWithUri: failed. " + e.getMessage());
            newEnabled = readSystemPanicFlag();
        }
        updateAllEnabled(newEnabled);
    }

    /**
     * Tagged loggers start with enabled false. The refresh in registerLogger turns them on only if
     * the package matched, so a logger filtered out of this package never writes debug lines.
     */
    private Logger(String tag, List<String> pkgFilter) {
        this.prefix = tag + "->";
        if (isEmptyList(pkgFilter)) {
            this.matchesPackage = true;
        } else if (pkgFilter.contains(appContext.getPackageName())) {
            this.matchesPackage = true;
        }
        registerObserverIfNeeded();
    }

    public void debug(String msg) {
        if (this.enabled) {
            Log.d(buildTag(), msg);
        }
    }

    /**
     * Puts the given tag after the prefix instead of the caller's class name, so no stack walk
     * happens.
     */
    public void debugTagged(String tag, String msg) {
        if (this.enabled) {
            Log.d(this.prefix + tag, msg);
        }
    }

    public void debugFormat(String format, Object... args) {
        if (this.enabled) {
            String msg = format(format, args);
            Log.d(buildTag(), msg);
        }
    }

    /**
     * Errors and warnings ignore the enabled switch.
     */
    public void error(String msg) {
        Log.e(buildTag(), msg);
    }

    public void errorWithThrowable(String msg, Throwable tr) {
        Log.e(buildTag(), msg, tr);
    }

    public void warn(String msg) {
        Log.w(buildTag(), msg);
    }

    public void warnFormat(String format, Object... args) {
        String msg = format(format, args);
        Log.w(buildTag(), msg);
    }
}
