/*
 * Static helpers for locking and hiding apps: they read device lock and biometric state, read and
 * write protection rows and the deep-protect password, question and answer through a content
 * provider, and keep a '#'-joined list of fingerprint ids in a secure setting. The lists of
 * lockable and hideable apps start from a cached query of launcher activities. An exclusion list
 * built by filterIgnoredApps is applied, createAppItem turns each remaining package into an item,
 * and the sorted result is cached in AppCache. A cached list is reused until it is empty. The
 * password writers and checkPassword share one settings row, and the fingerprint methods share one
 * secure setting.
 */
package app.lock;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.Fingerprint;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.customize.OplusCustomizeRestrictionManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import app.config.FeatureConfig;
import app.model.IndexableItem;
import app.protect.AppCache;
import app.protect.AppProtectDataManager;
import app.protect.ProtectedAppData;
import app.protect.SafeProviderUris;
import app.safecenter.utils.PackageUtils;
import app.text.index.ChineseNameComparator;
import app.whitelist.CustomWhitelistReader;
import app.whitelist.PackageLists;

import app.protect.util.DialerUtils;
import app.protect.util.DeviceUtils;
import app.protect.util.DrawableUtils;
import app.protect.util.MultiAppUtils;
import app.protect.util.Md5Utils;
import app.protect.util.NewAppEncryptLog;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.multiapp.OplusMultiAppManager;
import com.oplus.safecenter.privacy.R;
import com.oplus.util.OplusLog;
import com.oplus.wrapper.os.UserHandle;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppProtectManager {
    /**
     * List entry for one app under one user. The inherited index key is the display name, so
     * indexing and sorting go by label rather than by package.
     */
    public static class AppItem extends IndexableItem {
        public Drawable icon;
        public int state;
        public boolean enabled;
        public int flags;

        @Override
        public String getIndexKey() {
            return getAppName();
        }

        /**
         * Builds the label from the package name and userId through MultiAppUtils, so the main
         * entry and the clone entry of one package get distinct labels.
         */
        public String getLabel() {
            return MultiAppUtils.appendSuffix(packageName, userId);
        }
    }

    /**
     * Returns false when the keyguard service is missing or isKeyguardSecure throws, so a failing
     * query counts as an insecure device rather than an error.
     */
    public static boolean isDeviceSecure(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null) {
            try {
                return keyguardManager.isKeyguardSecure();
            } catch (Exception e) {
                NewAppEncryptLog.logErrorWithTag("APManager", "isKeyguardSecure: " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * The context is ignored; the result comes only from the static feature flag.
     */
    public static boolean isFaceUnlockSupported(Context context) {
        return FeatureConfig.faceUnlockSupported;
    }

    /**
     * All three checks must pass: the feature flag, an active face lock, and a secure keyguard.
     * Face unlock is never offered on a device without a secure lock screen.
     */
    public static boolean isFaceUnlockAvailable(Context context) {
        return isFaceUnlockSupported(context) && AppLockHelper.isFaceLockActive(context) && isDeviceSecure(context);
    }

    /**
     * Same three-way rule as face unlock: the feature flag, an active fingerprint lock and a
     * secure keyguard.
     */
    public static boolean isFingerprintUnlockAvailable(Context context) {
        return FeatureConfig.fingerprintUnlockSupported && AppLockHelper.isFingerprintLockActive(context) && isDeviceSecure(context);
    }

    /**
     * Unlike isFaceUnlockAvailable, this checks only the flag and the saved preference, not
     * keyguard security, so it can be true while the feature is unavailable.
     */
    public static boolean isFaceUnlockEnabled(Context context) {
        return FeatureConfig.faceUnlockSupported && AppLockHelper.isFaceUnlockEnabled(context);
    }

    public static boolean isFingerprintUnlockEnabled(Context context) {
        return FeatureConfig.fingerprintUnlockSupported && AppLockHelper.isFingerprintUnlockEnabled(context);
    }

    /**
     * A missing setting reads as 0, and only the exact value 1 counts as on.
     */
    public static boolean isChildrenModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "children_mode_on", 0) == 1;
    }

    /**
     * Uses the application context, and reports unlocked when the keyguard service is unavailable.
     */
    public static boolean isDeviceLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager)context.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isDeviceLocked();
    }

    /**
     * Accepts only '#', a non-negative long, then '#', with a total length of 3 to 18. For example
     * "#1234#" parses 1234 and passes, "#-5#" gives -5 and fails, "##" fails on length, and "#ab#"
     * throws NumberFormatException, which is logged and yields false.
     */
    public static boolean isPasswordFormat(String pwd) {
        if (pwd == null) {
            return false;
        }
        if (pwd.length() <= 2 || pwd.length() > 18) {
            return false;
        }
        try {
            // The length cap leaves at most 16 characters between the hashes, so any all-digit
            // value fits in a long and parsing cannot overflow.
            if (pwd.startsWith("#") && pwd.endsWith("#")) {
                long id = Long.parseLong(pwd.substring(1, pwd.length() - 1));
                return id >= 0L;
            }
        } catch (NumberFormatException e) {
            Log.e("APManager", "not number");
        }
        return false;
    }

    /**
     * True when the shared fingerprint setting holds any text, including a bare status written by
     * setFingerprintStatus.
     */
    public static boolean hasFingerprintIds(Context context) {
        return !TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), "fingerprint_for_privacy"));
    }

    /**
     * Synchronized on the class, as are getHideItems and getLockItems, which call it while already
     * holding the same reentrant lock. A cached empty list is treated as missing and queried
     * again.
     */
    @SuppressWarnings("rawtypes")
    private static synchronized List<ResolveInfo> queryLauncherApps(Context context) {
        List<ResolveInfo> appList = (List<ResolveInfo>)AppCache.getInstance().get("app_package_list");
        if (appList == null || appList.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            // Flags 0 with a MAIN/LAUNCHER intent returns every launchable activity, so one
            // package with several launcher activities appears several times. buildAppItems
            // removes these duplicates.
            appList = packageManager.queryIntentActivities(intent, 0);
            AppCache.getInstance().put("app_package_list", appList);
        }
        return appList;
    }

    public static ArrayMap<String, ProtectedAppData> getProtectedApps(Context context) {
        return queryProtectedApps(context, false);
    }

    /**
     * Never returns null. It returns an empty map when the provider gives no rows, and a partial
     * map when a row throws part way, because entries already put are kept. A repeated package
     * name overwrites its earlier entry.
     */
    public static ArrayMap<String, ProtectedAppData> queryProtectedApps(Context context, boolean isCheckMultiApp) {
        ArrayMap<String, ProtectedAppData> map = new ArrayMap<>();
        Cursor cursor = null;
        try {
            Uri url = SafeProviderUris.privacyProtectUri;
            cursor = context.getContentResolver().query(url, null, null, null, null);
            if (cursor == null || cursor.getCount() == 0) {
                return map;
            }
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(cursor.getColumnIndex("pkg_name"));
                if (packageName != null) {
                    ProtectedAppData pAppData = new ProtectedAppData();
                    pAppData.packageName = packageName;
                    pAppData.protect = cursor.getInt(cursor.getColumnIndex("protected"));
                    // With the multi-app check on, a corrected protect value is written back to
                    // the provider at once, so later reads without the check see the same value.
                    if (isCheckMultiApp) {
                        int protect = MultiAppUtils.resolveMultiAppType(packageName, pAppData.protect);
                        if (protect != pAppData.protect) {
                            pAppData.protect = protect;
                            ContentValues values = new ContentValues();
                            values.put("protected", protect);
                            context.getContentResolver().update(SafeProviderUris.privacyProtectUri, values, "pkg_name=?", new String[]{packageName});
                        }
                    }
                    // The package name is masked before logging.
                    NewAppEncryptLog.logDebug("APManager", "pkg: " + PackageUtils.maskMiddle(packageName) + ",mProtect: " + pAppData.protect);
                    pAppData.protectType = cursor.getInt(cursor.getColumnIndex("protect_type"));
                    pAppData.showNotification = cursor.getInt(cursor.getColumnIndex("show_notification")) == 1;
                    pAppData.showInBackground = cursor.getInt(cursor.getColumnIndex("show_in_background")) == 1;
                    pAppData.multiProtectType = cursor.getInt(cursor.getColumnIndex("multi_protect_type"));
                    pAppData.multiShowNotification = cursor.getInt(cursor.getColumnIndex("multi_show_notification")) == 1;
                    pAppData.multiShowInBackground = cursor.getInt(cursor.getColumnIndex("multi_show_in_background")) == 1;
                    map.put(packageName, pAppData);
                }
            }
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag("APManager", "queryAllProtectedAppData: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }

    /**
     * Returns null when no row matches, when the query throws, or when pkgName is null. Only the
     * first matching row is read.
     */
    public static ProtectedAppData getProtectedApp(Context context, String pkgName) {
        ProtectedAppData pAppData = null;
        Cursor cursor = null;
        try {
            Uri url = SafeProviderUris.privacyProtectUri;
            cursor = context.getContentResolver().query(url, null, "pkg_name=?", new String[]{pkgName}, null);
            if (cursor == null || cursor.getCount() == 0) {
                return pAppData;
            }
            if (cursor.moveToNext()) {
                cursor.getColumnIndex("pkg_name");
                // the stored package name is not read back; the queried one is used
                if (pkgName != null) {
                    pAppData = new ProtectedAppData();
                    pAppData.packageName = pkgName;
                    pAppData.protect = cursor.getInt(cursor.getColumnIndex("protected"));
                    pAppData.protectType = cursor.getInt(cursor.getColumnIndex("protect_type"));
                    pAppData.showNotification = cursor.getInt(cursor.getColumnIndex("show_notification")) == 1;
                    pAppData.showInBackground = cursor.getInt(cursor.getColumnIndex("show_in_background")) == 1;
                    pAppData.multiProtectType = cursor.getInt(cursor.getColumnIndex("multi_protect_type"));
                    pAppData.multiShowNotification = cursor.getInt(cursor.getColumnIndex("multi_show_notification")) == 1;
                    pAppData.multiShowInBackground = cursor.getInt(cursor.getColumnIndex("multi_show_in_background")) == 1;
                }
            }
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag("APManager", "queryProtectedAppData: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return pAppData;
    }

    /**
     * Silently does nothing when the feature flag is off, so the stored preference stays
     * unchanged.
     */
    public static void setFaceUnlockEnabled(Context context, boolean enable) {
        if (FeatureConfig.faceUnlockSupported) {
            AppLockHelper.saveFaceUnlockEnabled(context, enable);
        }
    }

    /**
     * After saving the preference, rewrites the shared fingerprint setting with all enrolled ids,
     * which replaces any status suffix left by setFingerprintStatus.
     */
    public static void setFingerprintUnlockEnabled(Context context, boolean enable) {
        if (FeatureConfig.fingerprintUnlockSupported) {
            AppLockHelper.saveFingerprintUnlockEnabled(context, enable);
            updateFingerprintSetting(context);
        }
    }

    /**
     * Joins the enrolled biometric ids with '#', for example ids 11 and 22 give "11#" then
     * "11#22#", and dropping the final '#' stores "11#22". With no enrolled fingerprints it
     * returns early and leaves the old value in place.
     */
    public static void updateFingerprintSetting(Context context) {
        FingerprintManager fingerprintManager = (FingerprintManager)context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null) {
            return;
        }
        List<Fingerprint> fingerprints = fingerprintManager.getEnrolledFingerprints(UserHandle.myUserId());
        if (fingerprints == null || fingerprints.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Fingerprint fp : fingerprints) {
            sb.append(fp.getBiometricId());
            sb.append("#");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        Settings.Secure.putString(context.getContentResolver(), "fingerprint_for_privacy", sb.toString());
    }

    /**
     * Ordered broadcast to receivers holding the given permission. The flags let manifest
     * receivers in the background get it and run it at foreground priority.
     */
    @SuppressLint({"WrongConstant"})
    public static void sendDeepProtectAppsBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("oplus.intent.action.SHOW_DEEP_PROTECT_APPS");
        intent.addFlags(Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND);
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        context.sendOrderedBroadcast(intent, "oplus.permission.OPLUS_COMPONENT_SAFE");
    }

    /**
     * Keeps only stored ids that are still enrolled, each followed by '#', then appends the
     * status. Stored "11#22#33" with 11 and 33 enrolled and status 1 becomes "11#33#1". The status
     * therefore becomes the last token that getFingerprintIds returns. If the manager is missing,
     * nothing is written.
     */
    public static void setFingerprintStatus(Context context, int status) {
        String[] prints = getFingerprintIds(context);
        FingerprintManager fingerprintManager = (FingerprintManager)context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null) {
            return;
        }
        List<Fingerprint> fingerprints = fingerprintManager.getEnrolledFingerprints(UserHandle.myUserId());
        StringBuilder sb = new StringBuilder();
        if (prints != null && fingerprints != null) {
            for (String id : prints) {
                for (Fingerprint finger : fingerprints) {
                    if (String.valueOf(finger.getBiometricId()).equals(id)) {
                        sb.append(id);
                        sb.append("#");
                        break;
                    }
                }
            }
        }
        sb.append(status);
        Settings.Secure.putString(context.getContentResolver(), "fingerprint_for_privacy", sb.toString());
    }

    /**
     * Compares the stored value with the digest of the given text, so it only matches rows written
     * as a digest, such as those from saveEncodedDeepProtectPassword. When no password is stored,
     * the null never equals a digest and the check fails.
     */
    public static boolean checkPassword(Context context, String password) {
        return TextUtils.equals(getDeepProtectPassword(context), Md5Utils.md5(password));
    }

    /**
     * True only if at least one row was deleted. A missing row or a provider error both give
     * false.
     */
    public static boolean deleteDeepProtectPassword(Context context) {
        boolean result = false;
        try {
            int deleted = context.getContentResolver().delete(SafeProviderUris.settingsUri, "key=?", new String[]{"deep_protect_pwd"});
            if (deleted > 0) {
                result = true;
            }
        } catch (Exception e) {
            NewAppEncryptLog.logWarn("APManager", e.toString());
        }
        return result;
    }

    /**
     * Stores the value exactly as given, with no hashing, as an upsert: it inserts when the key is
     * absent and otherwise updates. Errors are printed and swallowed, so callers cannot tell that
     * a save failed.
     */
    public static void saveDeepProtectPassword(Context context, String password) {
        ContentValues value = new ContentValues();
        value.put("key", "deep_protect_pwd");
        value.put("value", password);
        Cursor cursor = null;
        try {
            Uri uri = SafeProviderUris.settingsUri;
            cursor = context.getContentResolver().query(uri, null, "key=?", new String[]{"deep_protect_pwd"}, null);
            if (cursor == null || cursor.getCount() == 0) {
                context.getContentResolver().insert(uri, value);
            } else {
                context.getContentResolver().update(uri, value, "key=?", new String[]{"deep_protect_pwd"});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    NewAppEncryptLog.logErrorWithTag("APManager", "close sDPP cursor error.");
                }
            }
        }
    }

    /**
     * Input that fails isPasswordFormat is ignored without error. Otherwise the digits between the
     * hashes are hashed and stored, so "#1234#" saves md5("1234"), which checkPassword later
     * matches for "1234".
     */
    public static void saveEncodedDeepProtectPassword(Context context, String password) {
        if (!isPasswordFormat(password)) {
            return;
        }
        Cursor cursor = null;
        try {
            ContentValues value = new ContentValues();
            value.put("key", "deep_protect_pwd");
            value.put("value", Md5Utils.md5(password.substring(1, password.length() - 1)));
            Uri uri = SafeProviderUris.settingsUri;
            cursor = context.getContentResolver().query(uri, null, "key=?", new String[]{"deep_protect_pwd"}, null);
            if (cursor == null || cursor.getCount() == 0) {
                context.getContentResolver().insert(uri, value);
            } else {
                context.getContentResolver().update(uri, value, "key=?", new String[]{"deep_protect_pwd"});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Log.e("APManager", "close sDPP cursor error.");
                }
            }
        }
    }

    /**
     * Sends only when the resolved dialer package is the contacts app, as a plain broadcast
     * limited to that package.
     */
    public static void notifyContactsProtectApps(Context context) {
        String pkgName = DialerUtils.getDialerPackage(context);
        if ("com.android.contacts".equals(pkgName)) {
            Intent intent = new Intent("oplus.intent.action.SHOW_DEEP_PROTECT_APPS");
            intent.setPackage(pkgName);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Returns null for an empty label or an unavailable package, so callers must skip nulls. The
     * base icon always comes from the package, and the cloned-profile case replaces it with the
     * badged variant.
     */
    private static AppItem createAppItem(Context context, String packageName, int user, String label) {
        if (label == null || label.isEmpty()) {
            return null;
        }
        if (!DeviceUtils.isPackageAvailable(context, packageName)) {
            return null;
        }
        AppItem item = new AppItem();
        item.packageName = packageName;
        item.userId = user;
        item.setAppName(label);
        Drawable icon = PackageUtils.getAppIcon(context, item.packageName, context.getPackageManager());
        item.icon = DrawableUtils.createIconDrawable(context, icon);
        // user 999 is the cloned (multi-app) profile
        if (user == 999) {
            item.icon = DrawableUtils.createIconDrawable(context, context.getPackageManager().getUserBadgedIcon(icon, new UserHandle(999).getUserHandle()));
        }
        return item;
    }

    /**
     * Reads every matching row and keeps the last value, so duplicates resolve to the final row.
     * Returns null when no row exists or the query fails.
     */
    public static String getProtectAnswer(Context context) {
        String res = null;
        Cursor cursor = null;
        try {
            Uri url = SafeProviderUris.settingsUri;
            cursor = context.getContentResolver().query(url, null, "key=?", new String[]{"app_protect_answer_key"}, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    res = cursor.getString(cursor.getColumnIndex("value"));
                }
            }
        } catch (Exception e) {
            NewAppEncryptLog.logWarn("APManager", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return res;
    }

    /**
     * Same last-row-wins rule and null result as getProtectAnswer, for the question key.
     */
    public static String getProtectQuestion(Context context) {
        String res = null;
        Cursor cursor = null;
        try {
            Uri url = SafeProviderUris.settingsUri;
            cursor = context.getContentResolver().query(url, null, "key=?", new String[]{"app_protect_question_key"}, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    res = cursor.getString(cursor.getColumnIndex("value"));
                }
            }
        } catch (Exception e) {
            NewAppEncryptLog.logWarn("APManager", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return res;
    }

    /**
     * The returned list serves callers as an exclusion list. It holds the protect items plus
     * excludePackages, minus every package that is a key in the access-control map for the given
     * switch and current user, so those packages stay eligible. The iterator removal avoids a
     * ConcurrentModificationException while pruning.
     */
    private static List<String> filterIgnoredApps(Context context, String filterSwitch, List<String> excludePackages) {
        List<String> packageList = getProtectItemList(context);
        if (excludePackages != null) {
            packageList.addAll(excludePackages);
        }
        if (!packageList.isEmpty()) {
            Map map = OPlusAccessControlManager.getInstance().getAccessControlAppsInfo(filterSwitch, AppProtectDataManager.currentUser);
            if (map != null && !map.isEmpty()) {
                for (Iterator<String> it = packageList.iterator(); it.hasNext(); ) {
                    String pkg = it.next();
                    if (map.containsKey(pkg)) {
                        it.remove();
                    }
                }
            }
        }
        return packageList;
    }

    /**
     * Cached after the first non-empty build. An empty result is rebuilt on every call, and later
     * changes to installed apps are not seen while the cache holds a list.
     */
    public static synchronized ArrayList<AppItem> getHideItems(Context context) {
        ArrayList<AppItem> list = (ArrayList<AppItem>)AppCache.getInstance().get("app_hide_item_list");
        if (list != null && !list.isEmpty()) {
            return list;
        }
        Context appContext = context.getApplicationContext();
        List<String> addPackages = new ArrayList<>();
        addPackages.add(DialerUtils.getDialerPackage(appContext));
        List<String> excludeList = filterIgnoredApps(appContext, "type_hide_ignore_enable", addPackages);
        // Added after filtering, so these packages stay excluded even if the access-control map
        // lists them. A null result from the reflective lookup is simply skipped.
        List<String> uninstallableList = getUninstallableHideApps();
        if (uninstallableList != null) {
            excludeList.addAll(uninstallableList);
        }
        ArrayList<AppItem> resultList = buildAppItems(appContext, excludeList);
        AppCache.getInstance().put("app_hide_item_list", resultList);
        return resultList;
    }

    /**
     * Same caching rule as getHideItems, with the settings package always in the candidate
     * exclusions and a different access-control switch.
     */
    public static synchronized ArrayList<AppItem> getLockItems(Context context) {
        ArrayList<AppItem> list = (ArrayList<AppItem>)AppCache.getInstance().get("app_lock_item_list");
        if (list != null && !list.isEmpty()) {
            return list;
        }
        Context appContext = context.getApplicationContext();
        List<String> addPackages = new ArrayList<>();
        addPackages.add("com.android.settings");
        List<String> excludeList = filterIgnoredApps(appContext, "type_encrypt_ignore_enable", addPackages);
        ArrayList<AppItem> resultList = buildAppItems(appContext, excludeList);
        AppCache.getInstance().put("app_lock_item_list", resultList);
        return resultList;
    }

    /**
     * Returns "" for a null or unknown package, and createAppItem turns an empty label into no
     * item. The contacts package gets a combined label only when contacts activities exist.
     */
    public static String getAppLabel(Context context, String packageName) {
        if (packageName == null) {
            return "";
        }
        if (packageName.equals("com.android.contacts")) {
            if (DialerUtils.hasContactsActivities(context)) {
                return context.getResources().getString(R.string.privacy_contacts_and_dial);
            }
        }
        String appLabel = "";
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            appLabel = ai.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            NewAppEncryptLog.logErrorWithTag("APManager", "getAppName error: " + e.getMessage());
        }
        return appLabel;
    }

    /**
     * Works in launcher order, skips excluded packages, and adds each package once, plus a second
     * clone entry for multi-app packages. If the first activity of a package yields no item, a
     * later activity of the same package is tried again, because the duplicate check only sees
     * items that were added.
     */
    @SuppressWarnings("rawtypes")
    private static ArrayList<AppItem> buildAppItems(Context context, List<String> excluded) {
        ArrayList<AppItem> itemList = new ArrayList<>();
        List<ResolveInfo> launcherApps = queryLauncherApps(context);
        if (launcherApps == null || launcherApps.isEmpty()) {
            return itemList;
        }
        for (ResolveInfo info : launcherApps) {
            String pkg = info.activityInfo.applicationInfo.packageName;
            if (excluded.contains(pkg)) {
                continue;
            }
            boolean isNewApp = true;
            // Linear scan over the items built so far, so the whole loop is quadratic in the
            // number of launcher activities.
            for (AppItem item : itemList) {
                if (item.getPackageName().equals(pkg)) {
                    isNewApp = false;
                    break;
                }
            }
            if (isNewApp) {
                String label = getAppLabel(context, pkg);
                AppItem appItem = createAppItem(context, pkg, OPlusAccessControlManager.USER_CURRENT, label);
                if (appItem != null) {
                    itemList.add(appItem);
                }
                if (isMultiApp(pkg)) {
                    AppItem multiItem = createAppItem(context, pkg, 999, MultiAppUtils.getMultiAppAlias(pkg));
                    if (multiItem != null) {
                        itemList.add(multiItem);
                    }
                }
            }
        }
        if (itemList.size() > 1) {
            try {
                // Collections.sort throws IllegalArgumentException when a comparator breaks its
                // contract. That case is logged and the list is returned in launcher order.
                Collections.sort(itemList, ChineseNameComparator.PINYIN_FIRST_COMPARATOR);
            } catch (IllegalArgumentException e) {
                Log.w("APManager", "Collections.sort err");
            }
        }
        return itemList;
    }

    /**
     * Queries the multi-app list for user 0 on every call, and buildAppItems calls it once per new
     * package.
     */
    public static boolean isMultiApp(String packageName) {
        return OplusMultiAppManager.getInstance().getMultiAppList(0).contains(packageName);
    }

    /**
     * Reads the setting for the current user. A missing value reads as 0, meaning off.
     */
    public static boolean isFocusModeOn(Context context) {
        return Settings.Secure.getIntForUser(context.getContentResolver(), "focusmode_switch", 0, UserHandle.USER_CURRENT) == 1;
    }

    /**
     * Gathers candidate exclusions from several sources and may contain duplicates. A failing
     * whitelist read is logged and the remaining sources are still added.
     */
    private static List<String> getProtectItemList(Context context) {
        ArrayList<String> items = new ArrayList<>();
        try {
            List<String> whitelist = CustomWhitelistReader.getWhitelist(context);
            if (whitelist != null) {
                items.addAll(whitelist);
            }
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag("APManager", "getAppProtectItemList: " + e.getMessage());
        }
        items.addAll(PackageLists.inputMethodPackages);
        items.addAll(PackageLists.customWhitelist);
        OplusCustomizeRestrictionManager restrictionManager = OplusCustomizeRestrictionManager.getInstance(context);
        if (restrictionManager != null) {
            // Each fetched list is passed back to the setter with the same code before the next
            // code is queried.
            List<String> disabledApps = restrictionManager.getApplicationDisabledInLauncherOrRecentTask(4097);
            if (disabledApps != null) {
                items.addAll(disabledApps);
                restrictionManager.setApplicationDisabledInLauncherOrRecentTask(disabledApps, 4097);
            }
            disabledApps = restrictionManager.getApplicationDisabledInLauncherOrRecentTask(268500992);
            if (disabledApps != null) {
                items.addAll(disabledApps);
                restrictionManager.setApplicationDisabledInLauncherOrRecentTask(disabledApps, 268500992);
            }
        }
        return items;
    }

    /**
     * Returns the stored value of the first matching row, or null when there is none or the query
     * fails. Callers get the stored form as is, not plain text.
     */
    public static String getDeepProtectPassword(Context context) {
        String password = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(SafeProviderUris.settingsUri, null, "key=?", new String[]{"deep_protect_pwd"}, null);
            if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
                password = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Exception e) {
            NewAppEncryptLog.logWarn("APManager", e.toString());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    NewAppEncryptLog.logErrorWithTag("APManager", "close cDPP cursor error.");
                }
            }
        }
        return password;
    }

    /**
     * Falls back to the digest of "0000" when nothing or an empty value is stored, so the result
     * is never null.
     */
    public static String getPasswordOrDefault(Context context) {
        String pwd = getDeepProtectPassword(context);
        if (pwd == null || pwd.isEmpty()) {
            pwd = Md5Utils.md5("0000");
        }
        return pwd;
    }

    /**
     * Any failure while loading or wrapping the drawable is swallowed and yields null.
     */
    public static Drawable getDefaultIcon(Context context) {
        Drawable drawable = null;
        try {
            drawable = context.getDrawable(R.drawable.privacy_file_apk_icon);
            if (drawable != null) {
                drawable = DrawableUtils.createIconDrawable(context, drawable);
            }
        } catch (Exception exception) {}
        return drawable;
    }

    /**
     * Returns null for an unset or empty setting, otherwise the '#'-separated tokens. After
     * setFingerprintStatus runs, the last token is the status.
     */
    public static String[] getFingerprintIds(Context context) {
        String ids = Settings.Secure.getString(context.getContentResolver(), "fingerprint_for_privacy");
        NewAppEncryptLog.logDebug("APManager", "getFingerprintIdForPrivacy: " + ids);
        if (!TextUtils.isEmpty(ids)) {
            return ids.split("#");
        }
        return null;
    }

    /**
     * Compares as strings, so id 7 matches the token "7" but not "07". It also matches any token,
     * including a trailing status value.
     */
    public static boolean containsFingerprintId(Context context, int id) {
        String[] ids = getFingerprintIds(context);
        if (ids != null) {
            for (String s : ids) {
                if (s.equals(String.valueOf(id))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when any reflective step fails, so callers must handle null, as getHideItems
     * does.
     */
    @SuppressWarnings("rawtypes")
    public static List<String> getUninstallableHideApps() {
        List<String> list = null;
        try {
            // OplusPackageManager is only reachable through reflection
            Class<?> managerClass = Class.forName("android.content.pm.OplusPackageManager");
            Object manager = managerClass.getDeclaredConstructor().newInstance();
            java.lang.reflect.Method method = managerClass.getDeclaredMethod("getUninstallableAppConfig", int.class);
            // A new manager instance is created through its no-argument constructor on every call,
            // and the result is cast without checking its element type.
            list = (List<String>) method.invoke(manager, 4);
        } catch (ClassNotFoundException | InvocationTargetException | IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            OplusLog.e("APManager", "getUnInstallableHideIcon error");
        }
        return list;
    }
}
