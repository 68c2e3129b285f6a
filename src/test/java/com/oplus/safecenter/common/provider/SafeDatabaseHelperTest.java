/*
 * Opens the app database through SafeDatabaseHelper twice: once from nothing, to check version 28
 * and its seed rows, and once over a hand-made version-27 file, to check that the upgrade adds
 * what version 28 needs.
 */
package com.oplus.safecenter.common.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafeDatabaseHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void createsVersion28WithItsSeeds() {
        // On a fresh application no database file exists yet, so the first open creates it.
        SQLiteDatabase db = new SafeDatabaseHelper(app).getWritableDatabase();
        assertEquals(28, db.getVersion());
        try (Cursor c = db.query("settings", new String[]{"value"}, "key=?", new String[]{"pp_privacy_protect_mode"}, null, null, null)) {
            c.moveToFirst();
            assertEquals("0", c.getString(0));
        }
        // Creation seeds seven rows into ssm_status_track.
        assertEquals(7, DatabaseUtils.queryNumEntries(db, "ssm_status_track"));
        // Creating the database also starts a service with this action.
        assertEquals("oplus.intent.action.INIT_PERMISSION_DATABASE", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void upgradesVersion27() {
        // Uses the same file name the helper opens, so the helper upgrades this file instead of
        // creating a new one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("safe.db"), null);
        // The old table has no multi_show_in_background column, so the insert below throws unless
        // the upgrade added it.
        old.execSQL("create table pp_privacy_protect (_id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT,protected INTEGER);");
        // Version 27 makes the next open run the upgrade from 27 to 28.
        old.setVersion(27);
        old.close();

        SQLiteDatabase db = new SafeDatabaseHelper(app).getWritableDatabase();
        assertEquals(28, db.getVersion());
        ContentValues v = new ContentValues();
        v.put("pkg_name", "a.b");
        v.put("multi_show_in_background", 1);
        db.insertOrThrow("pp_privacy_protect", null, v);
        // The count query succeeds only if the upgrade created this table, and the table is still
        // empty.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "wellbeing_user_modification"));
    }
}
