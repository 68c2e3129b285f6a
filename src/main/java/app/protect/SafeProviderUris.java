/*
 * Builds content URIs for a settings table and a privacy-protect table under one provider
 * authority, and wraps key/value reads and writes on the settings table. Reads go through
 * getMainSettingsValue, which uses the string "null" as its missing marker. The typed getters
 * parse that string, and the setters convert their values to strings and write them with
 * setMainSettingsValue.
 */
package app.protect;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.protect.util.NewAppEncryptLog;

public class SafeProviderUris {

    public static final Uri authorityUri = Uri.parse("content://com.oplus.provider.SafeProvider");
    public static final Uri settingsUri = Uri.withAppendedPath(authorityUri, "settings");
    public static final Uri privacyProtectUri = Uri.withAppendedPath(authorityUri, "pp_privacy_protect");

    // Returns the string "null" when the key is missing or the query fails.
    public static String getMainSettingsValue(Context context, String key) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(settingsUri, new String[]{"value"}, "key= ?", new String[]{key}, null);
            String value;
            // moveToFirst reads only the first matching row if the key appears more than once.
            if (cursor != null && cursor.moveToFirst()) {
                value = cursor.getString(cursor.getColumnIndex("value"));
            } else {
                value = "null";
            }
            // Closing the cursor and setting it to null here means finally closes it only on the
            // exception path.
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
            return value;
        } catch (Exception e) {
            return "null";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * A missing key gives 0, while a stored value that is not an integer makes parseInt throw
     * NumberFormatException to the caller.
     */
    public static int getPrivacyProtectMode(Context context) {
        String mainSettingsValue = getMainSettingsValue(context, "pp_privacy_protect_mode");
        if (!mainSettingsValue.equals("null")) {
            return Integer.parseInt(mainSettingsValue);
        }
        return 0;
    }

    public static boolean isPrivacyProtectEnabled(Context context) {
        String mainSettingsValue = getMainSettingsValue(context, "pp_privacy_protect");
        // Only a stored value of exactly 1 counts as enabled; for example, "0" or a missing key
        // gives false.
        if (mainSettingsValue.equals("null") || Integer.parseInt(mainSettingsValue) != 1) {
            return false;
        }
        return true;
    }

    public static void setMainSettingsValue(Context context, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("value", value);
        try {
            // Update comes first, and only when no row matched is the key added and a new row
            // inserted, so each key keeps a single row; failures are logged, not thrown.
            if (context.getContentResolver().update(settingsUri, values, "key= ?", new String[]{key}) == 0) {
                values.put("key", key);
                context.getContentResolver().insert(settingsUri, values);
            }
            values.clear();
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag("DataBaseUtil", "setMainSettingsValue: " + e.getMessage());
        }
    }

    public static void setPrivacyProtectMode(Context context, int mode) {
        setMainSettingsValue(context, "pp_privacy_protect_mode", String.valueOf(mode));
    }

    /**
     * Stored as "1" or "0"; a null Boolean throws NullPointerException on unboxing.
     */
    public static void setPrivacyProtectEnabled(Context context, Boolean enabled) {
        setMainSettingsValue(context, "pp_privacy_protect", enabled ? "1" : "0");
    }
}
