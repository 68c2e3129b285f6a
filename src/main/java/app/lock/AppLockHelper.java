/*
 * Unlocks and relaunches apps protected by the app lock, and reads and writes the unlock settings
 * and counters that the lock screens use. launchProtectedApp is the entry point: it reads the
 * launch extras, grants an encrypt pass through OPlusAccessControlManager, and then either brings
 * an existing task to the front or starts the intent. Starting the intent goes through
 * startAppFromLauncher or startAppFromApp, and each of these tries a freeform zoom window before a
 * normal start. The face and fingerprint switches live in Settings.Secure. The input fail count
 * and the fail time share the "app_protect_sp_file" preferences with OldPasswordManager.
 */
package app.lock;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import app.feature.FeatureOption;
import app.fingerprint.FingerprintAuthenticator;
import app.lock.cache.LockStateCache;
import app.protect.util.DialerUtils;
import app.protect.util.Md5Utils;
import app.protect.util.NewAppEncryptLog;
import app.protect.util.DeviceUtils;
import app.safecenter.utils.PackageUtils;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.R;
import com.oplus.wrapper.os.UserHandle;
import com.oplus.zoomwindow.OplusZoomWindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppLockHelper {
    private static final String TAG = "InputPasswordManager";

    /**
     * Grants the pass before any launch, so the target can open without the lock screen coming
     * back. The Pocket Studio branch grants a pass for every listed package and always falls
     * through to the intent launch. The normal branch grants one pass and returns early when a
     * task can simply be moved to the front.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    public static void launchProtectedApp(Context context, Intent intent, Bundle extras) {
        // When no user id is given, the pass and launch use USER_CURRENT.
        int userId = extras.getInt("Access_Control_Package_UserId", OPlusAccessControlManager.USER_CURRENT);
        String pkgName = extras.getString("Access_Control_Package_Name");
        int taskId = extras.getInt("task_id", -1);
        int launchWindowingMode = extras.getInt("Launch_Windowing_Mode", 0);
        boolean isFromPocketStudio = extras.getBoolean("Access_Control_From_Pocket_Studio", false);
        boolean isNeedKeepShowing = extras.getBoolean("is_keep_shown", false);
        Bundle startBundle = extras.getBundle("Source_Bundle_from_Pocket_Studio");
        if (isFromPocketStudio) {
            ArrayList<String> pktPkgNameList = extras.getStringArrayList("Access_Control_Packages_From_Pocket_Studio");
            if (pktPkgNameList != null) {
                Iterator<String> it = pktPkgNameList.iterator();
                while (it.hasNext()) {
                    String pktPkgName = it.next();
                    NewAppEncryptLog.logDebug(TAG, "Pocket Studio pkName = " + PackageUtils.maskMiddle(pktPkgName));
                    OPlusAccessControlManager.getInstance().addEncryptPass(pktPkgName, launchWindowingMode, userId);
                }
            }
        } else {
            NewAppEncryptLog.logDebug(TAG, "startProtectedApp userId=" + userId + ", packageName=" + PackageUtils.maskMiddle(pkgName)
                    + ", taskId=" + taskId + ", windowMode=" + launchWindowingMode + " isNeedKeepShowing = " + isNeedKeepShowing);
            OPlusAccessControlManager.getInstance().addEncryptPass(pkgName, launchWindowingMode, userId);
            // A taskId of -1 means there is no task to reuse. "is_keep_shown" forces a fresh
            // launch even when a task id exists.
            if (taskId != -1 && !isNeedKeepShowing) {
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(taskId, 0);
                return;
            }
        }
        // With a null intent, only the pass is granted and nothing is started.
        if (intent != null) {
            if (isMainLauncherIntent(intent)) {
                startAppFromLauncher(context, findRecentTaskInfo(context, intent, userId), intent, launchWindowingMode, userId, startBundle);
            } else {
                startAppFromApp(context, intent, launchWindowingMode, userId, startBundle);
            }
        }
    }

    /**
     * Fetches up to 20 recent tasks and returns the one whose base component matches the intent's
     * package and class. When several match, the last match in the list wins, and null means there
     * was no match. When multi-user support is on, a match must also belong to userId.
     */
    private static ActivityManager.RecentTaskInfo findRecentTaskInfo(Context context, Intent intent, int userId) {
        ActivityManager.RecentTaskInfo recentTaskInfo = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RecentTaskInfo> recentTasks = am.getRecentTasks(20, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
        if (FeatureOption.multiUserSupported) {
            // Starts at index 1, so the first entry returned by getRecentTasks is never matched.
            for (int i = 1; i < recentTasks.size(); i++) {
                ActivityManager.RecentTaskInfo recentTask = recentTasks.get(i);
                if (intent.getComponent().getPackageName().equals(recentTask.baseIntent.getComponent().getPackageName())
                        && intent.getComponent().getClassName().equals(recentTask.baseIntent.getComponent().getClassName())) {
                    NewAppEncryptLog.logInfo(TAG, "getAppInfoFromRecentTask() extraUserId = " + userId + ", intentUserId = " + recentTask.userId);
                    if (userId == recentTask.userId) {
                        recentTaskInfo = recentTask;
                    }
                }
            }
        } else {
            for (int i = 1; i < recentTasks.size(); i++) {
                ActivityManager.RecentTaskInfo recentTask = recentTasks.get(i);
                if (intent.getComponent().getPackageName().equals(recentTask.baseIntent.getComponent().getPackageName())
                        && intent.getComponent().getClassName().equals(recentTask.baseIntent.getComponent().getClassName())) {
                    recentTaskInfo = recentTask;
                }
            }
        }
        return recentTaskInfo;
    }

    public static boolean isProtectionAvailable(Context context) {
        return AppProtectManager.isDeviceLocked(context);
    }

    /**
     * Reads the face switch from Settings.Secure, where -1 means unset. When it is unset, the
     * value is read from the key named in the face_unlock_app_encryption_switch resource and
     * written back under the new key, so later calls skip this step. For example, a value of 1
     * under the resource key saves 1 and returns true, and a missing value there saves 0 and
     * returns false. Any exception is logged and yields false.
     */
    public static boolean isFaceUnlockEnabled(Context context) {
        boolean isFaceUnlockEnabled = false;
        try {
            int isFaceUnlockSwitchValue = Settings.Secure.getInt(context.getContentResolver(), "oplus_customize_face_unlock_app_encryption_switch", -1);
            if (isFaceUnlockSwitchValue == -1) {
                String prevKey = context.getString(R.string.face_unlock_app_encryption_switch);
                if (prevKey != null) {
                    isFaceUnlockSwitchValue = Settings.Secure.getInt(context.getContentResolver(), prevKey, -1);
                }
                saveFaceUnlockEnabled(context, isFaceUnlockSwitchValue == 1);
            }
            if (isFaceUnlockSwitchValue == 1) {
                isFaceUnlockEnabled = true;
            }
            NewAppEncryptLog.logDebug(TAG, "isFingerprintUnlockEnabled: " + isFaceUnlockEnabled);
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag(TAG, "isFaceUnlockEnabled: " + e.getMessage());
        }
        return isFaceUnlockEnabled;
    }

    /**
     * All three must hold: the LockStateCache reports active, the switch is on, and the device is
     * secure.
     */
    public static boolean isFaceUnlockUsable(Context context) {
        return isFaceLockActive(context) && isFaceUnlockEnabled(context) && isPrivacyPasswordSet(context);
    }

    /**
     * Works the same way as isFaceUnlockEnabled, but uses the fingerprint keys and saves through
     * saveFingerprintUnlockEnabled.
     */
    public static boolean isFingerprintUnlockEnabled(Context context) {
        boolean isFingerprintUnlockEnabled = false;
        try {
            int isFingerprintUnlockSwitchValue = Settings.Secure.getInt(context.getContentResolver(), "oplus_customize_fingerprint_app_encryption_switch", -1);
            if (isFingerprintUnlockSwitchValue == -1) {
                String prevKey = context.getString(R.string.fingerprint_app_encryption_switch);
                if (prevKey != null) {
                    isFingerprintUnlockSwitchValue = Settings.Secure.getInt(context.getContentResolver(), prevKey, -1);
                }
                saveFingerprintUnlockEnabled(context, isFingerprintUnlockSwitchValue == 1);
            }
            if (isFingerprintUnlockSwitchValue == 1) {
                isFingerprintUnlockEnabled = true;
            }
            NewAppEncryptLog.logDebug(TAG, "isFingerprintUnlockEnabled: " + isFingerprintUnlockEnabled);
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag(TAG, "isFingerprintUnlockEnabled: " + e.getMessage());
        }
        return isFingerprintUnlockEnabled;
    }

    /**
     * All three must hold: a fingerprint is enrolled, the switch is on, and the device is secure.
     */
    public static boolean isFingerprintUnlockUsable(Context context) {
        return isFingerprintLockActive(context) && isFingerprintUnlockEnabled(context) && isPrivacyPasswordSet(context);
    }

    /**
     * Accepts either a stored value equal to the input as typed or a stored value equal to the MD5
     * of the input, so one check covers both forms of stored password.
     */
    public static boolean isPasswordMatch(String providerPassword, String input) {
        if (TextUtils.equals(providerPassword, input) || TextUtils.equals(providerPassword, Md5Utils.md5(input))) {
            return true;
        }
        return false;
    }

    public static boolean isFaceLockCached(Context context) {
        return LockStateCache.getInstance(context).isCached();
    }

    public static boolean isFaceLockActive(Context context) {
        return LockStateCache.getInstance(context).isActive();
    }

    public static boolean isMainLauncherIntent(Intent intent) {
        return Intent.ACTION_MAIN.equals(intent.getAction());
    }

    public static boolean isFingerprintLockActive(Context context) {
        return FingerprintAuthenticator.hasEnrolledFingerprints(context);
    }

    public static long getRemainingLockTime(Context context) {
        return LockStateCache.getInstance(context).getRemainingTime();
    }

    public static int getCachedFailCount(Context context) {
        return LockStateCache.getInstance(context).getFailCount();
    }

    public static int getStoredFailCount(Context context) {
        return FingerprintAuthenticator.getFailedAttempts(context);
    }

    /**
     * Reads the same preference key that saveInputFailCount writes, and defaults to 0 when nothing
     * has been saved.
     */
    public  static  int getSavedFailCount(Context context) {
        return context.getSharedPreferences("app_protect_sp_file", Context.MODE_PRIVATE).getInt("inuput_fail_key", 0);
    }

    public static boolean isFingerprintLockCached(Context context) {
        return FingerprintAuthenticator.isFingerprintDisabled(context);
    }

    private static boolean isPrivacyPasswordSet(Context context) {
        return AppProtectManager.isDeviceSecure(context);
    }

    public static long getLockTimeLeft(Context context) {
        return FingerprintAuthenticator.getLockoutRemainingTime(context);
    }

    /**
     * Returns the package of the EXTRA_INTENT component, or this app's own package when there is
     * no nested intent or it has no component.
     */
    public static String getTargetPackage(Context context, Intent intent) {
        Intent targetIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (targetIntent == null || targetIntent.getComponent() == null)
            return context.getPackageName();
        return targetIntent.getComponent().getPackageName();
    }

    /**
     * Stores 1 or 0 under the face switch key and logs whether the write succeeded. Exceptions are
     * caught, so a failed write leaves the old value in place.
     */
    public static void saveFaceUnlockEnabled(final Context context, boolean enabled) {
        try {
            NewAppEncryptLog.logInfo(TAG, "saveFaceUnlockEnabled: " + Settings.Secure.putInt(context.getContentResolver(), "oplus_customize_face_unlock_app_encryption_switch", enabled ? 1 : 0));
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag(TAG, "saveFaceUnlockEnabled: " + e.getMessage());
        }
    }

    /**
     * Updates the fingerprint provider first, inside the try. The Settings.Secure write comes
     * after the try, so it still runs when the provider update throws.
     */
    public static void saveFingerprintUnlockEnabled(Context context, boolean enabled) {
        try {
            Uri uri = Uri.parse("content://oplus.provider.settings.FingerprintProvider/fingerprint_preference");
            ContentValues values = new ContentValues();
            values.put("fingerprint_encrypt", enabled);
            context.getContentResolver().update(uri, values, null, null);
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag(TAG, "saveFingerprintUnlockEnabled: " + e.getMessage());
        }
        Settings.Secure.putInt(context.getContentResolver(), "oplus_customize_fingerprint_app_encryption_switch", enabled ? 1 : 0);
    }

    /**
     * loadLockRemaining in OldPasswordManager reads this key to work out how much of the 29999 ms
     * lockout is left.
     */
    public static void saveFailedInputTime(Context context, long time) {
        SharedPreferences.Editor spe = context.getSharedPreferences("app_protect_sp_file", Context.MODE_PRIVATE).edit();
        spe.putLong("five_failed_input_time_key", time);
        spe.apply();
    }

    public static void saveInputFailCount(Context context, int failCount) {
        SharedPreferences.Editor spe = context.getSharedPreferences("app_protect_sp_file", Context.MODE_PRIVATE).edit();
        spe.putInt("inuput_fail_key", failCount);
        spe.apply();
    }

    /**
     * Only windowing mode 100 is sent to OplusZoomWindowManager. A return of true means the zoom
     * window started and the caller must not start the intent again. A return of false, either for
     * another mode or after an exception, lets the caller fall back to a normal start.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean startFreeformWindow(Intent intent, int windowingMode, int userId, String callingPackage) {
        if (windowingMode == 100) {
            ActivityOptions options = ActivityOptions.makeBasic();
            options.setLaunchWindowingMode(windowingMode);
            Bundle bundle = options.toBundle();
            try {
                NewAppEncryptLog.logVerbose(TAG, "startActivityForFreeform userId = " + userId);
                OplusZoomWindowManager.getInstance().startZoomWindow(intent, bundle, userId, callingPackage);
                return true;
            } catch (Exception e) {
                NewAppEncryptLog.logErrorWithTag(TAG, "error: method startActivityForFreeform");
            }
        }
        return false;
    }

    /**
     * Adds FLAG_ACTIVITY_MULTIPLE_TASK for the default dialer so it opens in a new task, tries
     * freeform, and otherwise starts the intent for userId with the given options bundle. The
     * context must be an Activity, because the method ends by casting it to override the
     * transition animation. This cast runs even when ActivityNotFoundException was caught.
     */
    private static void startAppFromApp(Context context, Intent intent, int windowingMode, int userId, Bundle bundle) {
        if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(DialerUtils.getDialerPackage(context))) {
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        if (FeatureOption.isFreeformSupported() && startFreeformWindow(intent, windowingMode, userId, context.getPackageName())) {
            return;
        }
        try {
            if (FeatureOption.multiUserSupported) {
                UserHandle userHandle = new UserHandle(userId);
                NewAppEncryptLog.logInfo(TAG, "startAppFromApp() userId = " + userId + ", userHandle: " + userHandle);
                context.startActivityAsUser(intent, bundle, userHandle.getUserHandle());
            } else {
                context.startActivity(intent, bundle);
            }
        } catch (ActivityNotFoundException e) {
            NewAppEncryptLog.logErrorWithTag(TAG, "startAppFromApp: " + e);
        }
        ((Activity) context).overridePendingTransition(R.anim.wallpaper_close_enter, R.anim.wallpaper_close_exit);
    }
    /**
     * Works out whether the target is in recents, but the result only decides a log line: the
     * launch path is the same as startAppFromApp except that no dialer flag is added. The context
     * must be an Activity, for the same transition cast.
     */
    private static void startAppFromLauncher(Context context, ActivityManager.RecentTaskInfo taskInfo, Intent intent, int windowingMode, int userId, Bundle bundle) {
        boolean isInRecent = false;
        if (taskInfo != null) {
            isInRecent = true;
        }
        // Dialer and contacts launches are never treated as recent tasks.
        if (isInRecent && (intent.getComponent().getPackageName().equals("com.android.dialer")
                || intent.getComponent().getPackageName().equals("com.android.contacts"))) {
            isInRecent = false;
        }
        // An intent carrying data is never treated as a recent task either.
        if (isInRecent && intent.getData() != null) {
            isInRecent = false;
        }
        if (FeatureOption.isFreeformSupported() && startFreeformWindow(intent, windowingMode, userId, context.getPackageName())) {
            return;
        }
        // Reached only when freeform did not start. It only logs, and the intent is started just
        // below either way.
        if (isInRecent && taskInfo.id != -1 && !DeviceUtils.isScreenResized()) {
            NewAppEncryptLog.logInfo(TAG, "startAppFromLaucher: inRecentTask");
        }
        try {
            if (FeatureOption.multiUserSupported) {
                UserHandle userHandle = new UserHandle(userId);
                NewAppEncryptLog.logInfo(TAG, "startAppFromLaucher() userId = " + userId + ", userHandle: " + userHandle);
                context.startActivityAsUser(intent, bundle, userHandle.getUserHandle());
            } else {
                context.startActivity(intent, bundle);
            }
        } catch (ActivityNotFoundException e) {
            NewAppEncryptLog.logErrorWithTag(TAG, "startAppFromLaucher: " + e);
        }
        ((Activity) context).overridePendingTransition(R.anim.wallpaper_close_enter, R.anim.wallpaper_close_exit);
    }

}
