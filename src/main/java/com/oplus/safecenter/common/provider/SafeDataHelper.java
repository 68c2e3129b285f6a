/*
 * Reads and writes safe-center data. Suggested permission masks come straight from a
 * SafeDatabaseHelper's database, while the children-mode app list and secure item counts go
 * through the content URIs of SafeProviderContract. Each cursor is closed by try-with-resources.
 */
package com.oplus.safecenter.common.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

public class SafeDataHelper {
    private static final String[] SUGGEST_COLUMNS = {"suggest_accept", "suggest_reject", "suggest_prompt"};

    /**
     * The package's suggested accept, reject and prompt masks; empty when it has no row.
     */
    public static Bundle getSuggestPermission(SafeDatabaseHelper dbHelper, Context context, String pkg) {
        Bundle bundle = new Bundle();
        // Only the first matching row is read. Its columns come back in SUGGEST_COLUMNS order, so
        // index i matches name i.
        try (Cursor cursor = dbHelper.getReadableDatabase().query("pp_suggest_permission", SUGGEST_COLUMNS,
                "pkg_name=?", new String[]{pkg}, null, null, null)) {
            if (cursor.moveToFirst()) {
                for (int i = 0; i < SUGGEST_COLUMNS.length; i++) {
                    bundle.putLong(SUGGEST_COLUMNS[i], cursor.getLong(i));
                }
            }
        }
        return bundle;
    }

    /**
     * Returns the package names of every row at childrenModeUri. A null cursor gives an empty
     * list, since try-with-resources skips a null resource.
     */
    public static ArrayList<String> getChildrenApps(Context context) {
        ArrayList<String> apps = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(SafeProviderContract.childrenModeUri,
                new String[]{"pkg_name"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                apps.add(cursor.getString(0));
            }
        }
        return apps;
    }

    /**
     * Counts one more report of the item type and keeps its last time (extra "last_time", else
     * now): the first report inserts the row with count 1.
     */
    public static boolean setSecureItem(Context context, String type, Bundle extras) {
        // A null or empty type is rejected before any query.
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // extras must not be null. Without last_time, the current time is stored.
        values.put("last_time", extras.getLong("last_time", System.currentTimeMillis()));
        try (Cursor cursor = resolver.query(SafeProviderContract.secureItemsUri, new String[]{"count"},
                "type=?", new String[]{type}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Reads and then writes. For example, a stored count of 3 is updated to 4, and
                // success means at least one row changed.
                values.put("count", cursor.getInt(0) + 1);
                return resolver.update(SafeProviderContract.secureItemsUri, values, "type=?", new String[]{type}) > 0;
            }
            values.put("type", type);
            values.put("count", 1);
            // Success means the provider returned a row URI.
            return resolver.insert(SafeProviderContract.secureItemsUri, values) != null;
        } catch (Exception e) {
            // Any exception from the query, update or insert ends here as false.
            return false;
        }
    }
}
