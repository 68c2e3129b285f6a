/*
 * Exercises the app's content provider through the ContentResolver. Covered: settings reads and
 * writes, insert, update, query and delete on pp_privacy_protect with change notices, the call
 * methods, counting of secure items, URI matching, and refusing queries while the user is locked.
 * PermissionProvider is registered under the outside authority only in the tests whose calls or
 * queries the app forwards there.
 */
package com.oplus.safecenter.common.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserManager;

import app.protect.SafeProviderUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafeProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    /**
     * Call methods are invoked on this URI, and table paths are appended to it.
     */
    private final Uri base = SafeProviderContract.baseUri;

    /** The outside permission provider, as the device's would answer. */
    public static class PermissionProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle b = new Bundle();
            // Answers 9 for arg "all" and 2 for anything else, so a test can tell which argument
            // was forwarded.
            b.putInt("result", "all".equals(arg) ? 9 : 2);
            return b;
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Always one row, "outside.app", whatever is asked, so a test can tell the row came
            // from here.
            MatrixCursor c = new MatrixCursor(new String[]{"pkg_name"});
            c.addRow(new Object[]{"outside.app"});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void settingsAreSeededReadAndWritten() {
        // A new database reads mode 0 from its seed row.
        assertEquals(0, SafeProviderUris.getPrivacyProtectMode(app));
        assertFalse(SafeProviderUris.isPrivacyProtectEnabled(app));
        SafeProviderUris.setPrivacyProtectEnabled(app, true);
        assertTrue(SafeProviderUris.isPrivacyProtectEnabled(app));
        SafeProviderUris.setMainSettingsValue(app, "deep_protect_pwd", "1234");
        assertEquals("1234", SafeProviderUris.getMainSettingsValue(app, "deep_protect_pwd"));
        assertEquals(1, resolver.delete(SafeProviderUris.settingsUri, "key=?", new String[]{"deep_protect_pwd"}));
        // A missing key reads back as the text "null", not as a Java null.
        assertEquals("null", SafeProviderUris.getMainSettingsValue(app, "deep_protect_pwd"));
    }

    @Test
    public void privacyProtectRowsAreInsertedQueriedUpdatedDeletedAndNotified() {
        ContentValues v = new ContentValues();
        v.put("pkg_name", "a.b");
        v.put("protected", 1);
        Uri row = resolver.insert(SafeProviderUris.privacyProtectUri, v);
        // The first row in the new table gets id 1, and the returned URI is the table URI plus
        // that id.
        assertEquals(Uri.withAppendedPath(SafeProviderUris.privacyProtectUri, "1"), row);
        // The insert notifies observers on the new row's URI.
        assertEquals(row, shadowOf(resolver).getNotifiedUris().get(0).uri);
        v.put("protected", 0);
        assertEquals(1, resolver.update(SafeProviderUris.privacyProtectUri, v, "pkg_name=?", new String[]{"a.b"}));
        try (Cursor c = resolver.query(SafeProviderUris.privacyProtectUri, new String[]{"protected"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
        // A null selection deletes every row, which here is the single updated row.
        assertEquals(1, resolver.delete(SafeProviderUris.privacyProtectUri, null, null));
    }

    @Test
    public void callAnswersItsMethods() {
        Robolectric.buildContentProvider(PermissionProvider.class).create("com.oplusos.provider.PermissionProvider");
        ContentValues v = new ContentValues();
        v.put("pkg_name", "kid.app");
        // kid.app becomes the only package in the children-mode table, which getChildrenApps
        // lists.
        resolver.insert(SafeProviderContract.childrenModeUri, v);
        v.put("suggest_accept", 6L);
        resolver.insert(Uri.withAppendedPath(base, "pp_suggest_permission"), v);

        // getSuggestPermission looks up the package passed as arg.
        assertEquals(6L, resolver.call(base, "getSuggestPermission", "kid.app", null).getLong("suggest_accept"));
        // getOptPermissionNum passes its arg on to the outside provider: "all" returns 9 and any
        // other arg returns 2.
        assertEquals(9, resolver.call(base, "getOptPermissionNum", "all", null).getInt("result"));
        assertEquals(2, resolver.call(base, "getOptPermissionNum", "kid.app", null).getInt("result"));
        assertEquals("[kid.app]", resolver.call(base, "getChildrenApps", null, null).getStringArrayList("result").toString());
    }

    @Test
    public void setSecureItemTwiceKeepsOneCountedRow() {
        Bundle extras = new Bundle();
        extras.putLong("last_time", 42L);
        // Both calls with last_time succeed; the third call has no extras and reports false.
        assertTrue(resolver.call(base, "setSecureItem", "virus", extras).getBoolean("setSecureItem"));
        assertTrue(resolver.call(base, "setSecureItem", "virus", extras).getBoolean("setSecureItem"));
        assertFalse(resolver.call(base, "setSecureItem", "virus", null).getBoolean("setSecureItem"));
        try (Cursor c = resolver.query(SafeProviderContract.secureItemsUri, new String[]{"count", "last_time"}, "type=?", new String[]{"virus"}, null)) {
            // Repeated calls update one row per type. count is 2 because the failed call added
            // nothing, and last_time keeps 42.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(2, c.getInt(0));
            assertEquals(42L, c.getLong(1));
        }
    }

    @Test
    public void urisMatchTheirTablesAndPermissionRowsComeFromOutside() {
        Robolectric.buildContentProvider(PermissionProvider.class).create("com.oplusos.provider.PermissionProvider");
        // Rows for pp_permission come from the outside provider, not from a local table.
        try (Cursor c = resolver.query(Uri.withAppendedPath(base, "pp_permission"), null, null, null, null)) {
            c.moveToFirst();
            assertEquals("outside.app", c.getString(0));
        }
        // A local path that matches an empty table gives a cursor with no rows.
        try (Cursor c = resolver.query(Uri.withAppendedPath(base, "wellbeing_user_modification"), null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        try {
            // A path the provider does not match throws IllegalArgumentException; if the query
            // returns instead, the test fails.
            resolver.query(Uri.withAppendedPath(base, "virus_whitelist"), null, null, null, null);
            throw new AssertionError("unmatched path answered");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void answersNoQueryBeforeTheUserIsUnlocked() {
        // While the user is locked, queries answer null instead of a cursor.
        shadowOf(app.getSystemService(UserManager.class)).setUserUnlocked(false);
        assertNull(resolver.query(SafeProviderUris.settingsUri, null, null, null, null));
    }
}
