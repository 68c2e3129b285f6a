/*
 * Looks up facts about installed packages through PackageManager and related services: app labels,
 * icons, version text, install and freeze state, and component enable state, plus a text-masking
 * helper. Each lookup absorbs its expected failure and returns a neutral value such as "", false
 * or a default icon instead of throwing. Icon loading falls back in two stages, first to the
 * package manager's default activity icon and then to the platform's default app icon resource.
 */
package app.safecenter.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.OplusPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.TextUtils;

import app.protect.util.DeviceUtils;
import app.log2.SafeCenterLog;

public class PackageUtils {
    /**
     * An unknown package gives "" rather than an exception.
     */
    public static String getAppName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        String appName;
        try {
            // Only a missing package is handled here; other exceptions reach the caller.
            appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            SafeCenterLog.logErrorTagged("PackageUtils", "getAppNameByPackageName " + nameNotFoundException.getMessage());
            appName = "";
        }
        return appName;
    }

    public static Drawable getAppIcon(Context context, String packageName, PackageManager packageManager) {
        Drawable icon;
        try {
            icon = packageManager.getApplicationIcon(packageName);
            // An icon that reports a zero or negative intrinsic size is treated as unusable and
            // replaced by the default activity icon.
            if (icon.getIntrinsicWidth() <= 0 || icon.getIntrinsicHeight() <= 0) {
                icon = PackageUtils.getDefaultActivityIcon(packageManager);
            }
        } catch (Exception exception) {
            icon = PackageUtils.getDefaultActivityIcon(packageManager);
        } catch (OutOfMemoryError outOfMemoryError) {
            // After an OutOfMemoryError, a collection is requested before the fallback icon is
            // loaded; that load can still fail and give null.
            System.gc();
            icon = PackageUtils.getDefaultActivityIcon(packageManager);
        } catch (Throwable throwable) {
            icon = PackageUtils.getDefaultActivityIcon(packageManager);
        }
        // A null from getDefaultActivityIcon is replaced by the platform's default app icon, so
        // that null never reaches the caller.
        return icon == null ? context.getResources().getDrawable(android.R.drawable.sym_def_app_icon) : icon;
    }

    /**
     * Any Throwable, errors included, is logged and turned into null so that getAppIcon can apply
     * its last fallback.
     */
    private static Drawable getDefaultActivityIcon(PackageManager packageManager) {
        try {
            return packageManager.getDefaultActivityIcon();
        } catch (Throwable throwable) {
            SafeCenterLog.logWarning("PackageUtils", "getDefaultActivityIcon error");
            return null;
        }
    }

    /**
     * Builds this app's version name, optionally followed by commit and date strings from its
     * manifest meta-data. Example: versionName "1.2.3", versionCommit "abc" and versionDate "x9"
     * give "1.2.3_abc_x9". A value that already contains "_" is appended as is, an empty value
     * adds nothing, and a missing version name gives "".
     */
    public static String getVersionString(Context context, boolean withCommit, boolean withDate) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        StringBuilder builder = new StringBuilder();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (packageInfo == null || packageInfo.versionName == null) return builder.toString();
            builder.append(packageInfo.versionName);
            if (packageInfo.applicationInfo != null && packageInfo.applicationInfo.metaData != null) {
                Object value;
                if (withCommit && (value = packageInfo.applicationInfo.metaData.get("versionCommit")) != null) {
                    String text = value.toString();
                    builder.append(!TextUtils.isEmpty(text) && !text.contains("_") ? "_" + text : text);
                }
                if (withDate && (value = packageInfo.applicationInfo.metaData.get("versionDate")) != null) {
                    String text = value.toString();
                    builder.append(!TextUtils.isEmpty(text) && !text.contains("_") ? "_" + text : text);
                }
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            SafeCenterLog.logErrorTagged("PackageUtils", "getVersion error:" + nameNotFoundException.getMessage());
        }
        return builder.toString();
    }

    public static boolean isGoogleDialerInstalled(Context context) {
        // Checks one fixed package name through isPackageInstalled.
        return PackageUtils.isPackageInstalled(context, "com.google.android.dialer");
    }

    public static boolean isPackageFrozen(Context context, ApplicationInfo applicationInfo) {
        // Returns false on other devices, for null arguments and on RemoteException; only freeze
        // state 2, for this package under the context's user, counts as frozen.
        if (!DeviceUtils.isOplusDevice() || context == null || applicationInfo == null) {
            return false;
        }
        try {
            return OplusPackageManager.getOplusPackageManager(context)
                    .getOplusFreezePackageState(applicationInfo.packageName, context.getUserId()) == 2;
        } catch (RemoteException remoteException) {
            SafeCenterLog.logErrorTagged("PackageUtils", "isOPlusFreezed : " + remoteException);
            return false;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            // Flags 0 asks for basic package info only; a missing package throws
            // NameNotFoundException, which becomes false.
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return false;
        }
        return installed;
    }

    // Masks the middle third of the text; texts shorter than three characters are masked entirely.
    public static String maskMiddle(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Example: "abcdef" has length 6, so start 2 and end 4 give "ab**ef"; "abcdefg" gives
        // "ab**efg". The masked run is always length/3 characters, rounded down.
        int start = text.length() / 3;
        if (start == 0) {
            return text.replaceAll(".", "*");
        }
        int end = start * 2;
        String masked = text.substring(start, end).replaceAll(".", "*");
        return new StringBuilder(text).replace(start, end, masked).toString();
    }

    /**
     * Writes only when the state differs, which skips redundant package manager calls and log
     * lines. DONT_KILL_APP keeps the app running.
     */
    public static void setComponentEnabled(Context context, Class clazz, int state) {
        ComponentName componentName = new ComponentName(context, clazz);
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.getComponentEnabledSetting(componentName) != state) {
            packageManager.setComponentEnabledSetting(componentName, state, PackageManager.DONT_KILL_APP);
            SafeCenterLog.logDebug("PackageUtils", clazz.getSimpleName() + " setComponentEnabled: " + state);
        }
    }
}
