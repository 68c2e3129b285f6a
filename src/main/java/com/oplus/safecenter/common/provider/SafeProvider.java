/*
 * Exposes a set of SQLite tables through a content provider: each request URI is matched to a
 * numeric code, the code is turned into a table name, and insert, update, delete and query run on
 * the writable database from SafeDatabaseHelper, then notify observers of the URI. The helper and
 * resolver are created in onCreate and shared by every method afterwards. Named calls go through
 * call(), which hands some to SafeDataHelper or PermissionUtils and passes family guard methods to
 * FamilyGuardCallHandler. Batches run inside one database transaction so they apply all or
 * nothing.
 */
package com.oplus.safecenter.common.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;

import com.oplus.safecenter.familyguard.FamilyGuardCallHandler;
import app.log2.SafeCenterLog;
import userstate.UserUnlockChecker;
import app.safecenter.utils.PackageUtils;
import app.safecenter.utils.PermissionUtils;

import java.util.ArrayList;

public class SafeProvider extends ContentProvider {
    /**
     * Static matcher filled once in the static block; each path under the provider's authority
     * maps to a code, and an unmatched URI yields NO_MATCH (-1), which getTableName rejects. A new
     * path needs both a code here and a table name in getTableName, or every operation on it
     * throws.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Set in onCreate; update and applyBatch check it for null, while insert, delete and query use
     * it directly.
     */
    private SafeDatabaseHelper dbHelper = null;
    /**
     * Used to send change notifications and, in query, to forward permission reads to another
     * provider.
     */
    private ContentResolver resolver = null;

    static {
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "settings", 100);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "pp_privacy_protect", 200);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "pp_float_window", 201);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "pp_permission", 202);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "pp_auto_start", 203);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "ssm_status_track", 402);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "vd_virus", 403);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "packageinstaller_whitelist", 404);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "pp_suggest_permission", 204);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "children_mode", 501);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "opt_auto_start_whitelist", 601);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "cm_clear_wihtlist", 602);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "secure_items", 701);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "family_guard_settings", 900);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "app_usage", 901);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "map_fence", 902);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "app_delay", 903);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "guard_info", 904);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "limit_use_app", 905);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "game_round_supports", 906);
        uriMatcher.addURI("com.oplus.provider.SafeProvider", "wellbeing_user_modification", 907);
    }

    private String getTableName(Uri uri) {
        int match = uriMatcher.match(uri);
        String tableName;
        if (match == 100) {
            tableName = "settings";
        } else if (match == 295) {
            tableName = "virus_whitelist";
        } else if (match != 501) {
            if (match != 601) {
                if (match == 701) {
                    tableName = "secure_items";
                } else if (match != 602) {
                    switch (match) {
                        case 907:
                            tableName = "wellbeing_user_modification";
                            break;
                        case 906:
                            tableName = "game_round_supports";
                            break;
                        case 905:
                            tableName = "limit_use_app";
                            break;
                        case 904:
                            tableName = "guard_info";
                            break;
                        default:
                            switch (match) {
                                case 200:
                                    tableName = "pp_privacy_protect";
                                    break;
                                case 201:
                                    tableName = "pp_float_window";
                                    break;
                                case 202:
                                    tableName = "pp_permission";
                                    break;
                                case 203:
                                    tableName = "pp_auto_start";
                                    break;
                                default:
                                    switch (match) {
                                        case 402:
                                            tableName = "ssm_status_track";
                                            break;
                                        case 403:
                                            tableName = "vd_virus";
                                            break;
                                        case 404:
                                            tableName = "packageinstaller_whitelist";
                                            break;
                                        case 204:
                                            tableName = "pp_suggest_permission";
                                            break;
                                        default:
                                            switch (match) {
                                                case 900:
                                                    tableName = "family_guard_settings";
                                                    break;
                                                case 901:
                                                    tableName = "app_usage";
                                                    break;
                                                case 902:
                                                    tableName = "map_fence";
                                                    break;
                                                case 903:
                                                    tableName = "app_delay";
                                                    break;
                                                default:
                                                    throw new IllegalArgumentException("Error Uri: " + uri);
                                            }
                                    }
                            }
                    }
                } else {
                    tableName = "cm_clear_wihtlist";
                }
            } else {
                tableName = "opt_auto_start_whitelist";
            }
        } else {
            tableName = "children_mode";
        }
        return tableName;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        // Only builds the helper and takes the resolver; opening the database is left to each
        // method's own getWritableDatabase call.
        Context context = getContext();
        this.dbHelper = new SafeDatabaseHelper(context);
        this.resolver = context.getContentResolver();
        return false;
    }

    @Override // android.content.ContentProvider
    public Bundle call(String method, String arg, Bundle extras) {
        // Starts empty so that unknown methods, and failures in the branches below, still return a
        // non-null Bundle.
        Bundle bundle = new Bundle();
        if ("getSuggestPermission".equals(method)) {
            try {
                bundle = SafeDataHelper.getSuggestPermission(this.dbHelper, getContext(), arg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("getOptPermissionNum".equals(method)) {
            // A null, empty or "all" argument asks for the total across everything; any other
            // value is passed to getOptPermissionNum as it stands.
            if (arg == null || arg.equals("") || arg.equals("all")) {
                bundle.putInt("result", PermissionUtils.getAllOptPermissionNum(getContext()));
            } else {
                bundle.putInt("result", PermissionUtils.getOptPermissionNum(getContext(), arg));
            }
        } else if ("getChildrenApps".equals(method)) {
            bundle.putStringArrayList("result", SafeDataHelper.getChildrenApps(getContext()));
        } else if ("setSecureItem".equals(method)) {
            // setSecureItem needs the extras; without them the answer is false, stored under a key
            // equal to the method name, so the caller reads bundle.getBoolean("setSecureItem").
            if (extras == null) {
                SafeCenterLog.logErrorTagged("SafeProvider", "METHOD_SET_SECURE_ITEM null extra! args = " + arg);
                bundle.putBoolean(method, false);
            } else {
                bundle.putBoolean(method, SafeDataHelper.setSecureItem(getContext(), arg, extras));
            }
        }
        // Family guard methods are checked after the chain above, and when one matches, the
        // handler's Bundle replaces the local one. Any exception from the check or the handler is
        // logged and the local bundle is returned instead.
        try {
            if (FamilyGuardCallHandler.isFamilyGuardMethod(method)) {
                return FamilyGuardCallHandler.handleCall(this.dbHelper.getWritableDatabase(), getContext(), method, arg, extras);
            }
            return bundle;
        } catch (Exception e) {
            SafeCenterLog.logErrorTagged("SafeProvider", "error :" + e);
            return bundle;
        }
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, so any non-negative id means a row was
        // written; id 7 on .../settings gives .../settings/7, which is both what observers are
        // notified of and what the caller gets back.
        long rowId = this.dbHelper.getWritableDatabase().insert(getTableName(uri), null, values);
        if (rowId >= 0) {
            Uri rowUri = ContentUris.withAppendedId(uri, rowId);
            if (rowUri != null) {
                this.resolver.notifyChange(rowUri, null);
            }
            return rowUri;
        }
        // Failure is reported by throwing rather than by returning a null Uri.
        throw new SQLiteException("Unable to insert " + values + " for " + uri);
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns -1 instead of throwing when the helper or database is missing, a value no real
        // row count can take, so callers can tell it from zero matched rows.
        if (this.dbHelper == null) {
            SafeCenterLog.logError("create DatabaseHelper is null pointer!");
            return -1;
        }
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        if (writableDatabase == null) {
            SafeCenterLog.logError("create SQLiteDatabase is null pointer!");
            return -1;
        }
        int count = writableDatabase.update(getTableName(uri), values, selection, selectionArgs);
        // Observers of the URI are notified even when count is 0.
        if (this.resolver != null) {
            this.resolver.notifyChange(uri, null);
        }
        return count;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        // Resolved outside the try, so an unknown URI still throws IllegalArgumentException; only
        // SQLException from the delete itself becomes a count of 0.
        String tableName = getTableName(uri);
        try {
            int count = writableDatabase.delete(tableName, selection, selectionArgs);
            if (this.resolver != null) {
                this.resolver.notifyChange(uri, null);
            }
            return count;
        } catch (SQLException e) {
            SafeCenterLog.logErrorTagged("SafeProvider", "delete entry error!");
            return 0;
        }
    }

    @Override // android.content.ContentProvider
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // Returns null rather than an empty array when the helper was never set up.
        if (this.dbHelper == null) {
            return null;
        }
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        // super.applyBatch applies each operation through this provider's insert, update and
        // delete, so wrapping it in one transaction makes the batch all or nothing: if any
        // operation throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls every change back.
        writableDatabase.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            writableDatabase.setTransactionSuccessful();
            return results;
        } finally {
            writableDatabase.endTransaction();
        }
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SafeCenterLog.logDebug("SafeProvider", "query calling package : " + PackageUtils.maskMiddle(getCallingPackage()));
        // Before the user unlocks, every URI gets null instead of a cursor.
        if (!UserUnlockChecker.isUserUnlocked(getContext())) {
            SafeCenterLog.logDebug("SafeProvider", "SafeProvider not support before user unlock");
            return null;
        }
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        // Resolved before the try, so an unknown URI throws to the caller instead of ending as a
        // null cursor.
        String tableName = getTableName(uri);
        Cursor cursor = null;
        try {
            // Only pp_permission (code 202) is split: the package com.oplus.securitypermission
            // reads the local table, and every other caller is redirected. All other URIs always
            // read their local table.
            if (uriMatcher.match(uri) != 202 || "com.oplus.securitypermission".equals(getCallingPackage())) {
                cursor = writableDatabase.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
                // Ties the cursor to the request URI, so notifyChange from insert, update or
                // delete on that same URI tells it to reload.
                cursor.setNotificationUri(this.resolver, uri);
            } else {
                // Permission rows for other callers are served by the permission provider
                cursor = this.resolver.query(SafeProviderContract.ppPermissionUri, projection, selection, selectionArgs, sortOrder);
                if (cursor != null) {
                    // The forwarded cursor is tied to the permission provider's URI, so
                    // notifications sent by this provider for its own pp_permission path do not
                    // reach it.
                    cursor.setNotificationUri(this.resolver, SafeProviderContract.ppPermissionUri);
                }
            }
        } catch (Exception e) {
            // Errors are swallowed here, so the caller gets null, or the cursor itself if it was
            // created before the failure.
            e.printStackTrace();
        }
        return cursor;
    }
}
