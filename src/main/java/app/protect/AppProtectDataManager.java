/*
 * Keeps per-package hide and encrypt flags in the system access-control manager in step with app
 * state, splitting per-package writes between the current user and user 999 for cloned packages.
 * Reads go through getAppInfos, which merges both users under suffixed package keys and, as a side
 * effect, resets entries of packages that are no longer available. Writes go through
 * setSingleAppInfo or setAccessControlInfo, which choose the user and strip the suffix again.
 * Values are bit flags combined with BitUtils, and -9 and -2 are the reset values for the encrypt
 * and hide types. initProtection runs the startup sequence, which includes migrating rows from the
 * legacy provider table.
 */
package app.protect;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.lock.AppProtectManager;
import app.protect.util.BitUtils;
import app.protect.util.DeviceUtils;
import app.protect.util.MultiAppUtils;
import app.protect.util.NewAppEncryptLog;
import app.protect.util.PackageAliasManager;
import app.protect.util.PrivacyPasswordHelper;
import app.protect.util.SpUtils;
import app.safecenter.utils.PackageUtils;

import com.oplus.app.OPlusAccessControlManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppProtectDataManager {

    /**
     * Marker for the current user, passed to the manager calls; cloned-package entries go to user
     * id 999 instead, and both ids are queried wherever a full list is read.
     */
    public static final int currentUser = OPlusAccessControlManager.USER_CURRENT;

    /**
     * Sends the whole package-to-flag map for one type and user in a single manager call. The loop
     * only logs, runs only when NewAppEncryptLog.isLogOn is true, and masks each package name with
     * PackageUtils.maskMiddle.
     */
    private static void setAccessControlInfo(String type, Map<String, Integer> map, int userId) {
        if (map != null) {
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                if (NewAppEncryptLog.isLogOn()) {
                    NewAppEncryptLog.logDebug("AppProtectDataManager",
                            "setInfo: type: " + type + ",pkg: "
                                    + PackageUtils.maskMiddle(entry.getKey()) + ",value: "
                                    + entry.getValue() + ",userId: " + userId);
                }
            }
        }
        OPlusAccessControlManager.getInstance().setAccessControlAppsInfo(type, map,
                userId);
    }

    /**
     * Switches a type as a whole rather than per package, and only for the current user; user 999
     * has no separate switch here.
     */
    public static void setAccessControlEnabled(String type, boolean enable) {
        NewAppEncryptLog.logDebug("AppProtectDataManager",
                "setAccessControlEnabled: type: " + type + ",enable: " + enable);
        OPlusAccessControlManager.getInstance().setAccessControlEnabled(type, enable, currentUser);
    }

    public static void setHideEnabled(boolean enable) {
        setAccessControlEnabled("type_hide", enable);
    }

    /**
     * Keeps the app-lock-disabled preference as the inverse of the encrypt switch, so enabling
     * encryption writes false there and disabling it writes true.
     */
    public static void setEncryptEnabled(Context context, boolean enable) {
        setAccessControlEnabled("type_encrypt", enable);
        SpUtils.setAppLockDisabled(context, !enable);
    }

    public static void setLockMode(Context context, boolean enable) {
        // Stored as 1 when enabled and 0 otherwise; isLockModeOn and isLockModeDisabled read this
        // secure setting back.
        Settings.Secure.putInt(context.getContentResolver(),
                "access_control_lock_mode", !enable ? 0 : 1);
    }

    // Cloned packages are stored under user 999, all others under the current user.
    private static void setSingleAppInfo(String type, String pkg, int value) {
        // For example, a package that isCloneUserPackage accepts goes to user 999 under its
        // stripped name, and any other package goes to the current user; the one-entry map is then
        // sent like a normal batch.
        int userId = MultiAppUtils.isCloneUserPackage(pkg) ? 999 : currentUser;
        Map<String, Integer> arrayMap = new ArrayMap<>();
        arrayMap.put(MultiAppUtils.stripSuffix(pkg), value);
        setAccessControlInfo(type, arrayMap, userId);
    }

    /**
     * Rewrites the hide flags of every package listed under the hide-ignore type: bit 4 is set
     * when enable is true and cleared otherwise, and bit 2 is added when BitUtils.hasNoBits
     * reports it missing. Results are grouped per user, so only two manager writes happen.
     */
    public static void applyHideIgnoreSettings(Context context, boolean enable) {
        Map<String, Integer> currentUserInfos = new HashMap<>();
        Map<String, Integer> cloneUserInfos = new HashMap<>();
        for (Map.Entry<String, Integer> entry : getAppInfos(context, "type_hide_ignore_enable").entrySet()) {
            String pkg = entry.getKey();
            int value = entry.getValue();
            int newValue;
            if (enable) {
                newValue = BitUtils.bitOr(value, 4);
            } else {
                newValue = BitUtils.bitClear(value, 4);
            }
            // The test reads the stored value, not newValue, so the bit 4 change above has no
            // effect on whether bit 2 is added.
            if (BitUtils.hasNoBits(value, 2)) {
                newValue = BitUtils.bitOr(newValue, 2);
            }
            // Keys from getAppInfos carry the user suffix, so the suffix decides the target user
            // and is stripped before storing.
            if (MultiAppUtils.isCloneUserPackage(pkg)) {
                cloneUserInfos.put(MultiAppUtils.stripSuffix(pkg), newValue);
            } else {
                currentUserInfos.put(MultiAppUtils.stripSuffix(pkg), newValue);
            }
        }
        setAccessControlInfo("type_hide", currentUserInfos, currentUser);
        setAccessControlInfo("type_hide", cloneUserInfos, 999);
    }


    /**
     * Order matters: the alias sync and legacy migration run before the fingerprint and hide
     * steps, so the later getAppInfos reads see migrated entries. The hide-all-notification
     * default is written only when that preference has never been set, so an existing choice
     * survives repeated calls.
     */
    public static void initProtection(Context context) {
        PackageAliasManager.getInstance(context).syncPackageAliases();
        migrateAppData(context);
        if (!AppProtectManager.hasFingerprintIds(context)) {
            AppProtectManager.updateFingerprintSetting(context);
        }
        syncHiddenApps(context);
        applyHideIgnoreSettings(context, true);
        if (!SpUtils.hasPref(context, "key_hide_all_notification")) {
            SpUtils.setHideAllNotification(context, true);
        }
    }

    public static void hideApp(String pkg, int value) {
        setSingleAppInfo("type_hide", pkg, value);
    }

    // The main app and its clone each build their flags from bit 1.
    public static void restoreHideState(String pkg, int protectType, boolean show, boolean foreground, int multiType, boolean multiShow, boolean multiForeground) {
        // Each branch runs only when its protect type is exactly 1. With show false, bit 4 joins
        // bit 1, and with foreground false, bit 2 is added, all through BitUtils.bitOr.
        int bitOr = 1;
        if (protectType == 1) {
            if (!show) {
                bitOr = BitUtils.bitOr(1, 4);
            }
            if (!foreground) {
                bitOr = BitUtils.bitOr(bitOr, 2);
            }
            // The current-user suffix makes setSingleAppInfo route this key back to the current
            // user; the clone branch below uses the 999 suffix so its flags go to user 999.
            hideApp(MultiAppUtils.appendSuffix(pkg, currentUser), bitOr);
        }
        if (multiType == 1) {
            bitOr = 1;
            if (!multiShow) {
                bitOr = BitUtils.bitOr(bitOr, 4);
            }
            if (!multiForeground) {
                bitOr = BitUtils.bitOr(bitOr, 2);
            }
            hideApp(MultiAppUtils.appendSuffix(pkg, 999), bitOr);
        }
    }

    /**
     * Sends 8 for the package; removeEncryptedApp sends -9 for the same key format.
     */
    public static void addEncryptedApp(String pkg) {
        setSingleAppInfo("type_encrypt", pkg, 8);
    }

    /**
     * protect is read through two MultiAppUtils checks: one decides the main-user entry and the
     * other the clone entry, so a package can get both, one or neither.
     */
    public static void applyProtectType(String pkg, int protect) {
        if (MultiAppUtils.isNotSpecialUser(protect)) {
            addEncryptedApp(pkg);
        }
        if (MultiAppUtils.isMultiAppUser(protect)) {
            addEncryptedApp(MultiAppUtils.appendSuffix(pkg, 999));
        }
    }

    /**
     * Returns true only when hide was off and enableHideProtection therefore ran; when hide is
     * already on, nothing is written.
     */
    public static boolean initHideIfNeeded(Context context) {
        boolean isHideEnabled = isHideEnabled();
        if (!isHideEnabled) {
            enableHideProtection(context);
        }
        return !isHideEnabled;
    }

    /**
     * Same pattern as the hide variant, but after enabling it also opens the password settings
     * screen through PrivacyPasswordHelper.
     */
    public static boolean initEncryptIfNeeded(Context context) {
        boolean isEncryptEnabled = isEncryptEnabled();
        if (!isEncryptEnabled) {
            enableEncryptProtection(context);
            PrivacyPasswordHelper.openPasswordSettings(context);
        }
        return !isEncryptEnabled;
    }

    /**
     * Overwrites every value in place, so the same map can be pushed straight back: encrypt maps
     * get -9 and hide maps get -2, the same values removeEncryptedApp and the hide resets send.
     */
    private static void resetInfoValues(Map<String, Integer> map, String type) {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            Integer resetValue = null;
            if ("type_encrypt".equals(type)) {
                resetValue = -9;
            } else if ("type_hide".equals(type)) {
                resetValue = -2;
            }
            entry.setValue(resetValue);
        }
    }

    /**
     * Reads the ignore-enable list for each user and sends every package in it under the main type
     * with its reset value. The reset has to come before the push, or the ignore map's own values
     * would be written.
     */
    public static void refreshAppInfo(String type) {
        String ignoreType = type;
        if ("type_encrypt".equals(type)) {
            ignoreType = "type_encrypt_ignore_enable";
        } else if ("type_hide".equals(type)) {
            ignoreType = "type_hide_ignore_enable";
        }
        Map<String, Integer> currentUserInfos = OPlusAccessControlManager.getInstance().getAccessControlAppsInfo(ignoreType, currentUser);
        Map<String, Integer> cloneUserInfos = OPlusAccessControlManager.getInstance().getAccessControlAppsInfo(ignoreType, 999);
        resetInfoValues(currentUserInfos, type);
        resetInfoValues(cloneUserInfos, type);
        pushAppInfo(type, currentUserInfos, currentUser);
        pushAppInfo(type, cloneUserInfos, 999);
    }

    /**
     * A null map from the manager is skipped rather than passed on.
     */
    private static void pushAppInfo(String type, Map<String, Integer> map, int userId) {
        if (map != null) {
            OPlusAccessControlManager.getInstance().setAccessControlAppsInfo(type, map, userId);
        }
    }

    /**
     * The legacy switches are migrated only while the provider flag reads 1, and the flag is
     * cleared afterwards, so this step runs once. Hide is switched on only when a deep protect
     * password exists.
     */
    public static void migrateAppData(Context context) {
        if (SafeProviderUris.isPrivacyProtectEnabled(context)) {
            setEncryptEnabled(context, true);
            if (AppProtectManager.getDeepProtectPassword(context) != null) {
                setHideEnabled(true);
            }
            SafeProviderUris.setPrivacyProtectEnabled(context, false);
        }
        ArrayMap<String, ProtectedAppData> protectedApps = AppProtectManager.getProtectedApps(context);
        if (protectedApps != null && !protectedApps.isEmpty()) {
            Iterator<Map.Entry<String, ProtectedAppData>> iterator = protectedApps.entrySet().iterator();
            // Both checks are taken once, before the loop, so writes made for earlier apps do not
            // stop later apps from being migrated. A type is imported only when the manager had no
            // entries for it.
            boolean hasEncryptInfo = !getAppInfos(context, "type_encrypt").isEmpty();
            boolean hasHideInfo = !getAppInfos(context, "type_hide").isEmpty();
            while (iterator.hasNext()) {
                ProtectedAppData protectedAppData = iterator.next().getValue();
                if (!hasEncryptInfo) {
                    applyProtectType(protectedAppData.packageName, protectedAppData.protect);
                }
                if (!hasHideInfo) {
                    restoreHideState(protectedAppData.packageName, protectedAppData.protectType, protectedAppData.showNotification, protectedAppData.showInBackground, protectedAppData.multiProtectType, protectedAppData.multiShowNotification, protectedAppData.multiShowInBackground);
                }
            }
            // Legacy provider rows are deleted only after every app has been processed, and only
            // when there was at least one app.
            deleteAllSettings(context);
        }
    }

    /**
     * Merges both users into one map keyed by suffixed package names; if two keys were equal, the
     * user 999 value would win because it is added second. Never returns null, and may write
     * resets for unavailable packages as a side effect.
     */
    public static Map<String, Integer> getAppInfos(Context context, String type) {
        Map<String, Integer> arrayMap = new ArrayMap<>();
        arrayMap.putAll(getAppInfosForUser(context, type, currentUser));
        arrayMap.putAll(getAppInfosForUser(context, type, 999));
        return arrayMap;
    }

    // Drops entries of packages that are no longer available and returns the rest.
    private static Map<String, Integer> getAppInfosForUser(Context context, String type, int userId) {
        // The log line starts with the type and user id, followed by one masked package_value pair
        // for each entry.
        StringBuilder sb = new StringBuilder();
        sb.append(type);
        sb.append(userId);
        sb.append(": ");
        Map<String, Integer> arrayMap = new ArrayMap<>();
        Map<String, Integer> accessControlAppsInfo = OPlusAccessControlManager.getInstance().getAccessControlAppsInfo(type, userId);
        if (accessControlAppsInfo != null) {
            for (Map.Entry<String, Integer> entry : accessControlAppsInfo.entrySet()) {
                String key = entry.getKey();
                int value = entry.getValue();
                String userPkg = MultiAppUtils.appendSuffix(key, userId);
                // Unavailable packages are not simply skipped: encrypt entries are sent -9 through
                // removeEncryptedApp and hide entries -2 through hideApp, both with the suffixed
                // key so the right user is updated. Other types are only logged, with _-1 as the
                // value.
                if (DeviceUtils.isPackageAvailable(context, key)) {
                    sb.append(PackageUtils.maskMiddle(key));
                    sb.append("_");
                    sb.append(value);
                    sb.append(";");
                    arrayMap.put(userPkg, value);
                } else {
                    if ("type_encrypt".equals(type)) {
                        removeEncryptedApp(userPkg);
                    } else if ("type_hide".equals(type)) {
                        hideApp(userPkg, -2);
                    }
                    sb.append(PackageUtils.maskMiddle(key) + "_-1;");
                }
            }
        }
        NewAppEncryptLog.logDebug("AppProtectDataManager", "getInfo: " + sb);
        return arrayMap;
    }

    /**
     * Only the current user's switch is consulted.
     */
    public static boolean isAccessControlEnabled(String type) {
        boolean accessControlEnabled = OPlusAccessControlManager.getInstance().getAccessControlEnabled(type, currentUser);
        NewAppEncryptLog.logDebug("AppProtectDataManager",
                "getAccessControlEnabled: type: " + type + ",enabled: " + accessControlEnabled);
        return accessControlEnabled;
    }

    /**
     * True when either user has at least one hide entry; unlike getAppInfos, this also counts
     * entries of unavailable packages and writes nothing.
     */
    public static boolean hasHiddenApps() {
        Map<String, Integer> map = OPlusAccessControlManager.getInstance().getAccessControlAppsInfo("type_hide", currentUser);
        if (map != null && map.size() > 0) {
            return true;
        }
        Map<String, Integer> map2 = OPlusAccessControlManager.getInstance().getAccessControlAppsInfo("type_hide", 999);
        if (map2 == null || map2.size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * True if either ignore list still holds an available package; both reads may reset entries of
     * unavailable packages along the way.
     */
    public static boolean hasIgnoredApps(Context context) {
        Map<String, Integer> encryptedAppInfos = getAppInfos(context, "type_encrypt_ignore_enable");
        Map<String, Integer> hiddenAppInfos = getAppInfos(context, "type_hide_ignore_enable");
        if ((encryptedAppInfos == null || encryptedAppInfos.isEmpty()) && (hiddenAppInfos == null || hiddenAppInfos.isEmpty())) {
            return false;
        }
        return true;
    }

    public static boolean isHideEnabled() {
        return isAccessControlEnabled("type_hide");
    }

    public static boolean isEncryptEnabled() {
        return isAccessControlEnabled("type_encrypt");
    }

    /**
     * A missing setting defaults to 0 and counts as off; only the exact value 1 counts as on.
     */
    public static boolean isLockModeOn(Context context) {
        boolean lockModeOn = false;
        if (Settings.Secure.getInt(context.getContentResolver(),
                "access_control_lock_mode", 0) == 1) {
            lockModeOn = true;
        }
        return lockModeOn;
    }

    /**
     * The default -1 comes back only when the setting was never written, because setLockMode
     * writes only 0 or 1; so true means lock mode was never set, not that it is off.
     */
    public static boolean isLockModeDisabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(),
                "access_control_lock_mode", -1) == -1;
    }


    /**
     * Deletes every row of the legacy protect table. Returns true only when at least one row was
     * removed, and false when none were or on any exception, which is printed rather than
     * rethrown.
     */
    public static boolean deleteAllSettings(Context context) {
        try {
            if (context.getContentResolver().delete(SafeProviderUris.privacyProtectUri, null, null) > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void removeEncryptedApp(String pkg) {
        setSingleAppInfo("type_encrypt", pkg, -9);
    }

    /**
     * Runs the per-user cleanup for the current user first, then for user 999.
     */
    public static void removeUninstalledPkg(Context context, String type) {
        removeUninstallPkgForUser(context, type, currentUser);
        removeUninstallPkgForUser(context, type, 999);
    }

    /**
     * An empty type is logged and returns, and a null map from the manager returns silently.
     */
    public static void removeUninstallPkgForUser(Context context, String type, int userId) {
        if (TextUtils.isEmpty(type)) {
            NewAppEncryptLog.logDebug("AppProtectDataManager", "removeUninstallPkg: type is empty");
            return;
        }
        Map<String, Integer> accessControlAppsInfo = OPlusAccessControlManager.getInstance().getAccessControlAppsInfo(type, userId);
        if (accessControlAppsInfo == null) {
            return;
        }
        // Any type containing type_hide, including the hide-ignore type, resets to -2; every other
        // type resets to -9.
        int resetValue = -9;
        if (type.contains("type_hide")) {
            resetValue = -2;
        }
        for (Map.Entry<String, Integer> entry : accessControlAppsInfo.entrySet()) {
            String key = entry.getKey();
            // Clone entries are kept only while AppProtectManager.isMultiApp accepts the key, and
            // current-user entries only while the package is available. For example, a clone entry
            // whose key isMultiApp rejects is reset even if the package is installed.
            if (userId == 999) {
                if (!AppProtectManager.isMultiApp(key)) {
                    accessControlAppsInfo.put(key, resetValue);
                }
            } else if (!DeviceUtils.isPackageAvailable(context, key)) {
                accessControlAppsInfo.put(key, resetValue);
            }
        }
        // The full map, changed and unchanged entries alike, is written back in one call.
        OPlusAccessControlManager.getInstance().setAccessControlAppsInfo(type, accessControlAppsInfo, userId);
    }

    public static boolean deleteProtectedApp(Context context, String pkg) {
        AppProtectManager.getProtectedApp(context, pkg);
        try {
            // Removes the legacy row whose pkg_name matches. Returns true only when a row was
            // deleted, and false when none was or on an exception.
            if (context.getContentResolver().delete(SafeProviderUris.privacyProtectUri, "pkg_name=?", new String[]{pkg}) > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Names from the hide-ignore list are compared without their suffix against the uninstallable
     * list, but hideApp gets the suffixed key so that -2 reaches the right user.
     */
    public static void syncHiddenApps(Context context) {
        List<String> uninstallableHideApps = AppProtectManager.getUninstallableHideApps();
        for (String pkg : getAppInfos(context, "type_hide_ignore_enable").keySet()) {
            if (uninstallableHideApps.contains(MultiAppUtils.stripSuffix(pkg))) {
                hideApp(pkg, -2);
            }
        }
    }

    /**
     * Forces hide-all-notification on, deletes the deep protect password, then resets and
     * re-pushes the hide entries from the hide-ignore list; the type_hide switch itself is not
     * changed here.
     */
    public static void enableHideProtection(Context context) {
        SpUtils.setHideAllNotification(context, true);
        AppProtectManager.deleteDeepProtectPassword(context);
        refreshAppInfo("type_hide");
    }

    /**
     * setEncryptEnabled(false) turns the encrypt switch off and sets the app-lock-disabled
     * preference to true, then the next line sets that preference back to false, so this order
     * leaves it false.
     */
    public static void enableEncryptProtection(Context context) {
        refreshAppInfo("type_encrypt");
        setEncryptEnabled(context, false);
        SpUtils.setAppLockDisabled(context, false);
    }

    public static boolean saveProtectedAppData(Context context, ProtectedAppData data) {
        NewAppEncryptLog.logDebug("AppProtectDataManager", "saveProtectedAppData protectedAppData = " + data);
        // Only available packages are saved; any other package returns false before the provider
        // is touched.
        if (!DeviceUtils.isPackageAvailable(context, data.packageName)) {
            NewAppEncryptLog.logDebug("AppProtectDataManager",
                    "saveProtectedAppData: save data failed");
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("pkg_name", data.packageName);
        values.put("protect_type", data.protectType);
        values.put("show_notification", data.showNotification);
        values.put("show_in_background", data.showInBackground);
        values.put("multi_protect_type", data.multiProtectType);
        values.put("multi_show_notification", data.multiShowNotification);
        values.put("multi_show_in_background", data.multiShowInBackground);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(SafeProviderUris.privacyProtectUri, null, "pkg_name=?", new String[]{data.packageName}, null);
            // With no existing row, the row is inserted with the caller's protect value unchanged.
            if (cursor == null || cursor.getCount() == 0) {
                values.put("protected", data.protect);
                context.getContentResolver().insert(SafeProviderUris.privacyProtectUri, values);
            } else {
                if (cursor.moveToNext()) {
                    // With an existing row, the stored protected value and data.protect are merged
                    // through MultiAppUtils.withFlag, and the result is written back into data, so
                    // the caller's object changes too.
                    data.protect = MultiAppUtils.withFlag(cursor.getInt(cursor.getColumnIndex("protected")), data.protect);
                    values.put("protected", data.protect);
                }
                // The update runs by package name, like the query, and rewrites the other columns
                // even when no merge took place.
                context.getContentResolver().update(SafeProviderUris.privacyProtectUri, values, "pkg_name=?", new String[]{data.packageName});
            }
            // True means the insert or update ran without an exception; the number of affected
            // rows is not checked.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
