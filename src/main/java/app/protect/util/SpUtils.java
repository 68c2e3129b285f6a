/*
 * Stores and reads integer flags in one private SharedPreferences file. Booleans are written as 1
 * or 0 and read back as true only when the value equals 1. A missing key reads as 0, so an unset
 * flag reads as false.
 */
package app.protect.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private static final String TAG = "SpUtils";
    private static final String SP_FILE = "app_protect_sp_file";
    private static final String KEY_DISABLE_APP_LOCK_BY_SELF = "key_disable_app_lock_by_self";
    private static final String KEY_HIDE_ALL_NOTIFICATION = "key_hide_all_notification";

    public static boolean hasPref(Context context, String key) {
        return context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE).contains(key);
    }

    public static int getPrefInt(Context context, String key) {
        // Returns 0 when the key is absent. hasPref tells an absent key apart from a stored 0.
        return context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static boolean isAppLockDisabled(Context context) {
        return getPrefInt(context, KEY_DISABLE_APP_LOCK_BY_SELF) == 1;
    }

    public static boolean isAllNotificationHidden(Context context) {
        return getPrefInt(context, KEY_HIDE_ALL_NOTIFICATION) == 1;
    }

    public static boolean isFlagSet(Context context, String key) {
        // Any stored value other than 1, including values such as 2, reads as false.
        return getPrefInt(context, key) == 1;
    }

    public static void setAppLockDisabled(Context context, boolean isDisabled) {
        putPrefInt(context, KEY_DISABLE_APP_LOCK_BY_SELF, isDisabled ? 1 : 0);
    }

    public static void putPrefInt(Context context, String key, int value) {
        // The same file the readers open. apply() writes to disk asynchronously, but later reads
        // in this process see the new value at once.
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setHideAllNotification(Context context, boolean isHide) {
        putPrefInt(context, KEY_HIDE_ALL_NOTIFICATION, isHide ? 1 : 0);
    }

    /**
     * The caller chooses the key, so each restore flag lives under its own name in the shared
     * file.
     */
    public static void setNeedRestoreData(Context context, String key, boolean needRestoreData) {
        putPrefInt(context, key, needRestoreData ? 1 : 0);
        NewAppEncryptLog.logDebug(TAG, "setNeedRestoreData: key: " + key + ",needRestore: " + needRestoreData);
    }
}
