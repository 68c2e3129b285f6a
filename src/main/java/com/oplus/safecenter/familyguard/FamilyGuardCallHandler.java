/*
 * Answers the family-guard provider calls: isFamilyGuardMethod tells a caller whether a method
 * name belongs here, and handleCall runs the matching read or write and returns a Bundle. Reads
 * query the given SQLiteDatabase directly over the family_guard_settings and guard_info tables.
 * Writes go through the ContentResolver with URIs from SafeProviderContract. Request parameters
 * come from extras under "key" and "value", and answers go back under "value". Database and
 * resolver errors inside each branch are caught and logged, so a failure returns that branch's
 * default answer instead of throwing.
 */
package com.oplus.safecenter.familyguard;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import app.log2.SafeCenterLog;
import com.oplus.safecenter.common.provider.SafeProviderContract;

import java.util.ArrayList;

public class FamilyGuardCallHandler {

    /**
     * 监护方法参数的key值
     */
    private final static String METHOD_PARAMS_KEY = "key";

    /**
     * 监护方法参数的value值
     */
    private final static String METHOD_PARAMS_VALUE = "value";

    /**
     * 返回值
     */
    private final static String METHOD_RESULT_KEY = "is_call_connected";

    /**
     * 返回值true
     */
    private final static String METHOD_RESULT_CONNECTED = "true";

    /**
     * 调用者方法名称
     */
    private final static String METHOD_GET_FAMILY_GUARD_SETTING_VALUE = "method_get_family_guard_setting_value";
    private final static String METHOD_SET_FAMILY_GUARD_SETTING_VALUE = "method_set_family_guard_setting_value";
    private final static String METHOD_IS_BOUND = "method_is_bound";
    private final static String METHOD_IS_ADMIN = "method_is_admin";
    private final static String METHOD_DELETE_FAMILY_GUARD = "method_delete_family_guard";
    private final static String METHOD_INSERT_GUARDER_LIST = "method_insert_guarder_list";
    private final static String METHOD_CLEAR_ALL_GUARDER = "method_clear_all_guarder";

    private static final String TAG = "ProviderCallOfFamilyGuard";

    /**
     * Matches are exact and case-sensitive against the seven method names, and null or empty input
     * gives false. Checking here first keeps handleCall from being given a name it would not act
     * on.
     */
    public static boolean isFamilyGuardMethod(String method) {
        if (TextUtils.isEmpty(method)) {
            return false;
        }
        return TextUtils.equals(METHOD_GET_FAMILY_GUARD_SETTING_VALUE, method)
            || TextUtils.equals(METHOD_SET_FAMILY_GUARD_SETTING_VALUE, method)
            || TextUtils.equals(METHOD_IS_BOUND, method)
            || TextUtils.equals(METHOD_IS_ADMIN, method)
            || TextUtils.equals(METHOD_DELETE_FAMILY_GUARD, method)
            || TextUtils.equals(METHOD_INSERT_GUARDER_LIST, method)
            || TextUtils.equals(METHOD_CLEAR_ALL_GUARDER, method);
    }

    /**
     * The method must not be null, because a switch on a null String throws NullPointerException.
     * An unknown name falls to the default case and returns a Bundle holding only the connected
     * flag. The delete and insert branches put no answer under "value".
     */
    public static Bundle handleCall(SQLiteDatabase db, Context context, String method,
                                    String arg, Bundle extras) {
        SafeCenterLog.logInfo(TAG, "call() method: " + method);
        Bundle result = new Bundle();
        // The connected flag is set before dispatch, so every returned Bundle carries it, even
        // when the branch fails or the name is unknown.
        result.putString(METHOD_RESULT_KEY, METHOD_RESULT_CONNECTED);
        Cursor cursor = null;
        // One ContentValues is shared by the set and insert branches, and each of them clears it
        // after a successful write.
        ContentValues values = new ContentValues();
        ContentResolver contentResolver = context.getContentResolver();
        switch (method) {
            case METHOD_GET_FAMILY_GUARD_SETTING_VALUE:
                String value = "";
                try {
                    if (extras != null) {
                        cursor = db.query("family_guard_settings", new String[]{"guard_value"}, "guard_key=?", new String[]{extras.getString(METHOD_PARAMS_KEY)}, null, null, null);
                        // Only the first matching row is read. If several rows share a guard_key,
                        // the rest are ignored. The answer stays empty when extras is null, no row
                        // matches, the column is missing, or the query throws.
                        if (cursor != null && cursor.moveToFirst()) {
                            int index = cursor.getColumnIndex("guard_value");
                            if (index >= 0) {
                                value = cursor.getString(index);
                            }
                        }
                    }
                } catch (Exception e) {
                    SafeCenterLog.logErrorTagged(TAG, "getFamilyGuardSettingValue() e: " + e);
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e2) {
                            SafeCenterLog.logErrorTagged(TAG, "getFamilyGuardSettingValue closeQuietly: " + e2);
                        }
                    }
                }
                result.putString(METHOD_PARAMS_VALUE, value);
                break;
            case METHOD_SET_FAMILY_GUARD_SETTING_VALUE:
                // The answer defaults to false and becomes true only when the insert path below is
                // taken.
                result.putBoolean(METHOD_PARAMS_VALUE, false);
                if (extras != null) {
                    values.put("guard_value", extras
                            .getString(METHOD_PARAMS_VALUE));
                    try {
                        // Works as an upsert: update the rows whose guard_key matches, and insert
                        // only when no row changed. Example: key "k" is absent, so update returns
                        // 0 and a row {guard_key: k, guard_value: v} is inserted, with the answer
                        // true. Key "k" already exists, so update returns 1 and the answer stays
                        // false. The insert's returned Uri is not checked.
                        if (context.getContentResolver().update(SafeProviderContract.familyGuardSettingsUri,
                                values, "guard_key=?", new String[]{
                                        extras.getString(METHOD_PARAMS_KEY)
                                }) == 0) {
                            values.put("guard_key", extras
                                    .getString(METHOD_PARAMS_KEY));
                            context.getContentResolver().insert(SafeProviderContract.familyGuardSettingsUri, values);
                            result.putBoolean(METHOD_PARAMS_VALUE, true);
                        }
                        // Only reached when neither the update nor the insert threw.
                        values.clear();
                    } catch (Exception e) {
                        SafeCenterLog.logErrorTagged(TAG, "setFamilyGuardSettingValue() e: " + e);
                    }
                }
                break;
            case METHOD_IS_BOUND:
                // True as soon as guard_info has at least one row, whatever its guard_id.
                result.putBoolean(METHOD_PARAMS_VALUE, false);
                try {
                    cursor = db.query("guard_info", new String[]{
                            "guard_id"
                    }, null, null, null, null, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        result.putBoolean(METHOD_PARAMS_VALUE, true);
                    }
                } catch (Exception e) {
                    SafeCenterLog.logWarning(TAG, "getGuarderList() e: " + e);
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e2) {
                            SafeCenterLog.logError("IoUtilsNative.closeQuietly cursor: " + e2);
                        }
                    }
                }
                break;
            case METHOD_IS_ADMIN:
                result.putBoolean(METHOD_PARAMS_VALUE, false);
                try {
                    if (extras != null) {
                        // True only if a guard_info row has this guard_id with guard_is_admin
                        // equal to 1.
                        cursor = db.query("guard_info", new String[]{"guard_id"}, "guard_id=? and guard_is_admin= 1", new String[]{extras.getString(METHOD_PARAMS_KEY)}, null, null, null);
                        if (cursor != null && cursor.getCount() > 0) {
                            result.putBoolean(METHOD_PARAMS_VALUE, true);
                        }
                    }
                } catch (Exception e) {
                    SafeCenterLog.logWarning(TAG, "method_is_admin e: " + e);
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e2) {
                            SafeCenterLog.logError("IoUtilsNative.closeQuietly cursor: " + e2);
                        }
                    }
                }
                break;
            case METHOD_DELETE_FAMILY_GUARD:
                // Removes the rows whose guard_id equals extras "key". When extras is null,
                // nothing is deleted.
                if (extras != null) {
                    try {
                        contentResolver
                                .delete(SafeProviderContract.guardInfoUri, "guard_id=?",
                                        new String[]{extras.getString(METHOD_PARAMS_KEY)});
                    } catch (Exception e) {
                        SafeCenterLog.logWarning(TAG, "method_delete_family_guard e: " + e);
                    }
                }
                break;
            case METHOD_INSERT_GUARDER_LIST:
                if (extras != null) {
                    // Bundle unparcels lazily, so the class loader has to be set before
                    // getParcelableArrayList. That way the GuardInfo items can be rebuilt through
                    // their CREATOR.
                    extras.setClassLoader(GuardInfo.class.getClassLoader());
                    ArrayList<GuardInfo> guardInfoList = extras.getParcelableArrayList(METHOD_PARAMS_VALUE);
                    if (guardInfoList != null && !guardInfoList.isEmpty()) {
                        for (GuardInfo guardInfo : guardInfoList) {
                            // Each list item becomes one guard_info row. Every column is put again
                            // on each pass, so values left from an item whose insert failed are
                            // overwritten. The admin flag is stored as 1 or 0, which the
                            // method_is_admin query compares against 1.
                            values.put("guard_id", guardInfo.getObserverUserId());
                            values.put("guard_avatar", guardInfo.getObserverAvatar());
                            values.put("guard_name", guardInfo.getObserverName());
                            values.put("guard_telephone", guardInfo.getObserverPhone());
                            values.put("guard_is_admin", guardInfo.isAdmin() ? 1 : 0);
                            // Inserts are done one item at a time. A failed insert is logged and
                            // the loop moves on to the next item. Earlier rows are never removed
                            // here.
                            if (contentResolver != null) {
                                try {
                                    contentResolver.insert(SafeProviderContract.guardInfoUri, values);
                                    values.clear();
                                } catch (Exception e) {
                                    SafeCenterLog.logWarning(TAG, "insertGuardInfoList() e: " + e);
                                }
                            }
                        }
                    }
                }
                break;
            case METHOD_CLEAR_ALL_GUARDER:
                // A null selection deletes every guard_info row.
                try {
                    contentResolver
                            .delete(SafeProviderContract.guardInfoUri, null, null);
                } catch (Exception e) {
                    SafeCenterLog.logWarning(TAG, "insertGuardInfoList() e: " + e);
                }
                break;
            default:
                break;
        }
        return result;
    }
}
