/*
 * Static helpers that read device and display state (screen size, fold state, locale, keyguard,
 * current user, multi-window), play a long-click haptic, build a blurred wallpaper drawable and
 * hide this app's task from recents. The only shared state is the cached Vibrator:
 * performLongClickHaptic fills it on first fallback use, and resetVibrator clears it so the next
 * call fetches it again. Several checks just forward to others: isSupported to isOplusDevice,
 * isBottomNoticeSupported to isHardwareSupported, and isLargeScreen combines isTablet with the
 * fold state.
 */
package app.protect.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.icu.util.ULocale;
import android.os.RemoteException;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.IWindowManager;
import android.view.WindowManagerGlobal;

import androidx.core.util.Consumer;
import androidx.window.embedding.SplitController;
import androidx.window.embedding.SplitInfo;

import app.config.FeatureConfig;
import app.safecenter.utils.FoldStateManager;
import app.safecenter.utils.PackageUtils;
import app.safecenter.utils.RomVersionUtils;

import com.oplus.launcher.graphic.GaussianBlur;
import com.oplus.os.LinearmotorVibrator;
import com.oplus.os.WaveformEffect;
import com.oplus.safecenter.privacy.R;
import com.oplus.wrapper.os.SystemProperties;
import com.oplus.wrapper.os.UserHandle;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeviceUtils {

    /** Fingerprint unlock of protected apps, a feature of the build. */
    public static boolean fingerprintSupported = FeatureConfig.fingerprintUnlockSupported;

    /**
     * Fetched from whichever context first needs the fallback, then reused by later calls until
     * resetVibrator sets it back to null.
     */
    private static Vibrator vibrator;

    /**
     * perform long click haptic feedback.
     *
     * @param context Context
     */
    @SuppressLint("MissingPermission")
    public static void performLongClickHaptic(Context context) {
        // Vibrator.vibrate(long[], int) reads this as alternating off/on times in milliseconds:
        // wait 0, buzz 80, pause 50, buzz 80. A repeat index of -1 plays it once.
        long[] pattern = {0, 80, 50, 80};
        try {
            // When this service is missing, the call returns null and the standard vibrator plays
            // the pattern instead.
            LinearmotorVibrator linearmotorVibrator = (LinearmotorVibrator) context.getSystemService("linearmotor");
            if (linearmotorVibrator != null) {
                WaveformEffect waveformEffect = new WaveformEffect.Builder()
                        .setEffectType(3)
                        .setEffectLoop(false)
                        .build();
                linearmotorVibrator.vibrate(waveformEffect);
            } else {
                if (vibrator == null) {
                    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                }
                vibrator.vibrate(pattern, -1);
            }
        } catch (NoClassDefFoundError e) {
            NewAppEncryptLog.logErrorWithTag("Utils", "doHapticKeyLongClick error:" + e.toString());
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(pattern, -1);
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag("Utils", "doHapticKeyLongClick e:" + e.toString());
        }
    }

    /**
     * @return blurred wallpaper drawable
     */
    public static synchronized BitmapDrawable getBlurredWallpaper(Context context) {
        // Bitmap sources are tried in order: a screenshot when a live wallpaper is set
        // (getWallpaperInfo is non-null only then), then the static wallpaper drawable, then the
        // bundled default. Being static synchronized, concurrent calls run one at a time on the
        // class lock.
        Bitmap wallpaperBitmap = null;
        Matrix matrix = new Matrix();
        // The bitmap is shrunk to a fifth on each axis before blurring. For example, 1080x2400
        // becomes 216x480, which is 1/25 of the pixels.
        matrix.postScale(0.2f, 0.2f);
        GaussianBlur instance = GaussianBlur.getInstance();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null && wallpaperManager.getWallpaperInfo() != null) {
            IWindowManager wms = WindowManagerGlobal.getWindowManagerService();
            if (wms != null) {
                try {
                    wallpaperBitmap = wms.screenshotWallpaper();
                    NewAppEncryptLog.logDebug("Utils", "getDynamicGaussianBackground: screenshot");
                } catch (Exception e) {
                    NewAppEncryptLog.logDebug("Utils", "getDynamicGaussianBackground error: " + e.getMessage());
                }
            }
        }
        if (wallpaperBitmap == null && wallpaperManager != null) {
            BitmapDrawable drawable = (BitmapDrawable) wallpaperManager.getDrawable();
            if (drawable != null) {
                wallpaperBitmap = drawable.getBitmap();
                NewAppEncryptLog.logDebug("Utils", "getDynamicGaussianBackground: getDrawable");
            }
        }
        if (wallpaperBitmap == null) {
            wallpaperBitmap = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.drawable.oplus_default_wallpaper)).getBitmap();
            NewAppEncryptLog.logDebug("Utils", "getDynamicGaussianBackground: get default wallpaper");
        }
        // The scale matrix is applied here, and the final true filters the bitmap while scaling.
        Bitmap scaledBitmap = Bitmap.createBitmap(wallpaperBitmap, 0, 0, wallpaperBitmap.getWidth(), wallpaperBitmap.getHeight(), matrix, true);
        // The drawable is built with the application context's resources, so it holds no reference
        // to the caller's context.
        return new BitmapDrawable(context.getApplicationContext().getResources(), instance.generateGaussianBitmap(scaledBitmap, 25, 0.8f, true));
    }

    /**
     * check is set in window multi-mode.
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isInSplitMode(Context context) {
        // The context must be an Activity, otherwise the cast throws ClassCastException. A split
        // listener is told the current splits as soon as it is added.
        Activity activity = (Activity) context;
        // A one-element array lets the lambda write the result, because a captured local must be
        // effectively final.
        boolean[] embedded = {false};
        Consumer<List<SplitInfo>> listener = splits -> {
            for (SplitInfo split : splits) {
                // The |= keeps the flag true once any split reports that it contains the activity.
                embedded[0] |= split.contains(activity);
            }
        };
        // Runnable::run runs the callback on this thread, so the result is already in embedded
        // when the listener is removed on the next line.
        SplitController.getInstance().addSplitListener(activity, Runnable::run, listener);
        SplitController.getInstance().removeSplitListener(listener);
        return embedded[0];
    }

    public static boolean isMapNotEmpty(Map<String, Integer> map) {
        // A null map counts as empty.
        return null != map && !map.isEmpty();
    }

    public static boolean isPackageAvailable(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // A package that is not installed throws here. The exception is logged and packageInfo
            // stays null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag("Utils", "isPkgAvailable error: " + e.getMessage());
        }
        // A disabled package still counts as available when PackageUtils reports it frozen.
        return packageInfo != null && (packageInfo.applicationInfo.enabled || PackageUtils.isPackageFrozen(context, packageInfo.applicationInfo));
    }

    public static boolean isRtlLayout() {
        // The direction comes from the default locale, not from any view's or configuration's
        // layout direction.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            return true;
        }
        return false;
    }

    public static boolean isScreenResized() {
        try {
            // Any docked-stack side other than -1 counts as resized. A failed remote call is
            // treated as not resized.
            if (WindowManagerGlobal.getWindowManagerService().getDockedStackSide() != -1) {
                return true;
            }
            return false;
        } catch (RemoteException e) {
            NewAppEncryptLog.logErrorWithTag("Utils", "isScreenResize error: " + e.getMessage());
            return false;
        }
    }

    public static boolean isSystemUser() {
        // The check compares the foreground user, not the user this process runs as, with the
        // system user.
        return ActivityManager.getCurrentUser() == UserHandle.USER_SYSTEM;
    }

    public static void excludeFromRecents(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getAppTasks lists only this app's own tasks. Only the first task whose base activity
        // belongs to packageName is excluded, then the method returns.
        for (ActivityManager.AppTask appTask : activityManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            if (taskInfo != null && taskInfo.baseActivity != null) {
                if (taskInfo.baseActivity.getPackageName().equals(packageName)) {
                    appTask.setExcludeFromRecents(true);
                    NewAppEncryptLog.logDebug("Utils", "setExcludeFromRecent");
                    return;
                }
            }
        }
    }

    public static void resetVibrator() {
        vibrator = null;
    }

    public static boolean isKnownType(int type) {
        // True for exactly these four values. Any other value is false.
        return type == 1 ||
                type == 2 ||
                type == 3 ||
                type == 8;
    }

    /**
     * A device of the vendor's OS reports its ROM version; elsewhere it is 0.
     */
    public static boolean isOplusDevice() {
        return RomVersionUtils.getRomVersionCode() > 0;
    }

    public static boolean isTablet() {
        // A substring match, so a value listing several characteristics, such as
        // "tablet,nosdcard", still counts.
        return SystemProperties.get("ro.build.characteristics").contains("tablet");
    }

    public static boolean isInMultiWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    /**
     * A screen under 300dp on its short side. It reads the system's display metrics, not the
     * context's resources, which the caller may be overriding.
     */
    public static boolean isTinyScreen(Context context) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Example: 1080x2400 px at density 2.75 gives 1080 < 825, which is false. A 720 px short
        // side at that density gives 720 < 825, which is true.
        return Math.min(metrics.widthPixels, metrics.heightPixels) < 300 * metrics.density;
    }

    public static boolean isFoldDevice(Context context) {
        // The context is not read. The answer comes from the FoldStateManager singleton.
        return FoldStateManager.INSTANCE.isFoldable();
    }

    public static boolean isOpenFold(Context context) {
        return FoldStateManager.INSTANCE.isUnfolded();
    }

    public static boolean isReversePortrait(Context context) {
        // Only an upside-down rotation of 180 degrees counts; 90 and 270 return false. The context
        // must be tied to a display, or getDisplay throws.
        return context.getDisplay().getRotation() == Surface.ROTATION_180;
    }

    /**
     * Whether the device is locked behind the keyguard.
     */
    public static boolean isLocked() {
        // The process's Application supplies the service, so no context is needed. A null service
        // reads as unlocked.
        KeyguardManager keyguard = ActivityThread.currentApplication().getSystemService(KeyguardManager.class);
        return keyguard != null && keyguard.isDeviceLocked();
    }

    /** A tablet, or a foldable while open. */
    public static boolean isLargeScreen() {
        return isTablet() || FoldStateManager.INSTANCE.isUnfolded();
    }

    /**
     * A window narrower than 600dp.
     */
    public static boolean isCompactWindow(Context context) {
        // This is the current window's width, so it changes with split-screen and resizing. A
        // 411dp phone is compact, and a 673dp unfolded screen is not.
        return context.getResources().getConfiguration().screenWidthDp < 600;
    }

    /**
     * A device of the vendor's OS is supported; elsewhere the database keeps its own virus whitelist.
     */
    public static boolean isSupported() {
        return isOplusDevice();
    }

    /**
     * The alphabet index shows Latin letters only where the device's language is written in Latin
     * letters.
     */
    public static boolean isLatinIndexOnly() {
        // addLikelySubtags fills in a missing script. For example, "en" becomes en_Latn_US, which
        // gives true, and "zh" becomes zh_Hans_CN, which gives false.
        return "Latn".equals(ULocale.addLikelySubtags(ULocale.getDefault()).getScript());
    }

    /**
     * The security chip: a StrongBox keystore, a secure element of its own.
     */
    public static boolean isHardwareSupported() {
        // FEATURE_STRONGBOX_KEYSTORE is declared only by devices with a StrongBox-backed keystore.
        return ActivityThread.currentApplication().getPackageManager().hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE);
    }

    /**
     * The bottom notice tells of the security chip's protection, so it shows where the chip is.
     */
    public static boolean isBottomNoticeSupported() {
        return isHardwareSupported();
    }
}
