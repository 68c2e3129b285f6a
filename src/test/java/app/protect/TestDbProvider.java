package app.protect;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/** An in-memory provider whose first path segment names its table: stands in for SafeProvider and the ROM-update provider. */
public class TestDbProvider extends ContentProvider {
    private SQLiteDatabase db;

    public static TestDbProvider register(String authority) {
        return Robolectric.setupContentProvider(TestDbProvider.class, authority);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE settings (key TEXT, value TEXT)");
        db.execSQL("CREATE TABLE pp_privacy_protect (pkg_name TEXT, protected INTEGER, protect_type INTEGER,"
                + " show_notification INTEGER, show_in_background INTEGER, multi_protect_type INTEGER,"
                + " multi_show_notification INTEGER, multi_show_in_background INTEGER)");
        db.execSQL("CREATE TABLE update_list (filtername TEXT, version INTEGER, xml TEXT)");
        return true;
    }

    public void put(String table, Object... keyValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keyValues.length; i += 2) {
            values.put((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        }
        db.insert(table, null, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert(uri.getPathSegments().get(0), null, values)));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(uri.getPathSegments().get(0), values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(uri.getPathSegments().get(0), selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
