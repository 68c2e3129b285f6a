/*
 * Creates and migrates the SQLite database safe.db that backs the common provider, at schema
 * version 28. A fresh install goes through onCreate, which builds every table directly in its
 * latest shape, seeds settings from a bundled XML resource, fills ssm_status_track with one zeroed
 * row per summary item and asks a service in the same package to populate permission data. An
 * existing database goes through onUpgrade, which applies every step whose threshold lies above
 * the stored version, in source order, so one call can carry a database across many versions. From
 * the version-13 step on, each step catches and logs SQL failures so later steps still run.
 * Several steps that add permission columns then ask the same service to refill them.
 */
package com.oplus.safecenter.common.provider;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.log2.SafeCenterLog;
import com.oplus.safecenter.common.R;
import app.protect.util.DeviceUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * SQLiteOpenHelper compares the stored schema version with 28 and calls onCreate, onUpgrade or
 * onDowngrade inside a transaction before handing out the database, so none of these methods are
 * called directly.
 */
public class SafeDatabaseHelper extends SQLiteOpenHelper{
    
    private static final String TAG = "SafeProvider";
    /**
     * Used long after construction, to load the settings XML and to start the permission service,
     * so it must stay valid whenever the database is first opened or upgraded.
     */
    private Context context;

    public SafeDatabaseHelper(Context context) {
        // A null cursor factory gives the default cursors. Construction does not open the file;
        // creation or upgrade happens on the first getReadableDatabase or getWritableDatabase
        // call. Raising 28 is what triggers onUpgrade on existing installs.
        super(context, "safe.db", null, 28);
        this.context = context;
    }
    
    /**
     * onCreate calls this after initSafeStatusTable; it zeroes the status columns of every summary
     * item.
     */
    private void resetSafeStatus(SQLiteDatabase db) {
        resetSafeStatusTable(db);
    }
    
    /**
     * Selects a service in this app's own package by action. startService returns immediately and
     * the service runs apart from onCreate, so pp_permission may still be empty when the database
     * is first handed out.
     */
    private void initPermissionDatabase() {
        SafeCenterLog.logDebug(TAG, "initPermissionDatabase().");
        Intent intent =new Intent();  
        intent.setPackage(context.getPackageName());
        intent.setAction("oplus.intent.action.INIT_PERMISSION_DATABASE");
        context.startService(intent); 
    }

    /**
     * Inserts one row per entry of summaryItems with all three flags at 0, so three items give
     * three rows. It never checks for existing rows, so calling it on a populated table adds a
     * second row per module name.
     */
    private void initSafeStatusTable(SQLiteDatabase db) {
        SafeCenterLog.logWarning(TAG, "initSafeStatusTable()... ");
        try {
            ContentValues values = new ContentValues();
            for (int i = 0; i < SafeProviderContract.SummaryColumns.summaryItems.length; i++) {
                values.put("module_name", SafeProviderContract.SummaryColumns.summaryItems[i]);
                values.put("status_dot", 0);
                values.put("status_hint", 0);
                values.put("status_alert", 0);
                db.insert("ssm_status_track", null, values);
                // The same ContentValues is reused for every row; clearing it keeps one
                // iteration's values out of the next.
                values.clear();
            }
        } catch (Exception e) {
            SafeCenterLog.logErrorTagged(TAG, "initSafeStatusTable() Exception: " + e);
        }
    }
     
    /**
     * Issues one update per summary item. Rows whose module_name is not in summaryItems keep their
     * flags, and an item with no row matches nothing, because no row is created here.
     */
    private void resetSafeStatusTable(SQLiteDatabase db) {
        SafeCenterLog.logWarning(TAG, "resetSafeStatusTable()... ");
        try {
            ContentValues values = new ContentValues();
            for (int i = 0; i < SafeProviderContract.SummaryColumns.summaryItems.length; i++) {
                values.put("status_dot", 0);
                values.put("status_hint", 0);
                values.put("status_alert", 0);
                // The item name is placed inside single quotes with no bound arguments, so an item
                // x gives the clause module_name='x'.
                String where = "module_name" + "=" + "'" + SafeProviderContract.SummaryColumns.summaryItems[i] + "'";
                db.update("ssm_status_track", values, where, null);
                values.clear();
            }
        } catch (Exception e) {
            SafeCenterLog.logErrorTagged(TAG, "resetSafeStatusTable() Exception: " + e);
        }
    }
    
    /**
     * Same service request as initPermissionDatabase, plus an update_type extra naming the group
     * of columns to refill, such as browser_calendar. onUpgrade calls it after adding permission
     * columns, and the service runs asynchronously.
     */
    private void updatePermissionDatabase(String type) {
        SafeCenterLog.logDebug(TAG, "updatePermissionDatabase().");
        Intent intent =new Intent();
        intent.setPackage(context.getPackageName());
        intent.putExtra("update_type", type);
        intent.setAction("oplus.intent.action.UPDATE_PERMISSION_DATABASE");
        context.startService(intent);
    }
    
    /**
     * Inserts the default key/value pairs listed in the bundled settings XML.
     */
    private void updateSettingDatabase(SQLiteDatabase db) {
        SafeCenterLog.logDebug(TAG,"0305--- updateSettingDatabase");
        // Every item element becomes one settings row. Its first attribute is taken as the key and
        // its second as the value, by position rather than by name, so attribute order in the XML
        // matters.
        XmlResourceParser parser = context.getResources().getXml(R.xml.common_settings_list);
        
        // Returning here keeps the finally block from closing a null parser.
        if (parser==null) {
        	return;
        }
        
        ContentValues values = new ContentValues();
        
        try {
            // Each pass handles the current event, then parser.next at the bottom advances one
            // event, until END_DOCUMENT. The first event seen is the start-document event.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT)
            {
                if (parser.getEventType() == XmlPullParser.START_TAG)
                {
                    // Only item elements insert. Other start tags, end tags and text fall through
                    // the empty branches.
                    if ("item".equals(parser.getName()))
                    {
                        String name = parser.getAttributeValue(0);
                        String value = parser.getAttributeValue(1);
                        
                        values.put("key", name);
                        values.put("value", value);
                        // settings has no unique constraint on key, so each call adds a fresh row
                        // per item. The method is called only from onCreate, once per database.
                        db.insert("settings", null, values);
                        
                        values.clear();
                    }
                } else if (parser.getEventType() == XmlPullParser.END_TAG)
                {
                    
                } else {
                    
                }
                // next both advances and returns the new event type, which is logged. It must run
                // on every pass, or the loop would stall on the same event.
                SafeCenterLog.logDebug(TAG,"result "+parser.next());
            }
            
        } catch (XmlPullParserException e) {
        	SafeCenterLog.logErrorTagged(TAG, "updateSettingDatabase XmlPullParserException "+e);
        } catch (IOException e) {
        	SafeCenterLog.logErrorTagged(TAG, "updateSettingDatabase IOException "+e);
		} finally {
        	// Releases the resource parser whether the loop ended at END_DOCUMENT or by exception.
        	parser.close();
        }
    }
    
    /**
     * Runs for databases at version 1. It removes ten power-management keys from settings, then
     * inserts six auto-mode keys with defaults paired by index, so pm_settings_auto_enter_value
     * gets 3 and pm_last_enter_mode_and_state gets -1.
     */
    private void upgradeVersion1To2(SQLiteDatabase db) {
        SafeCenterLog.logWarning(TAG, "upgradeVersion1To2()... ");
        try {
            String[] keys = { "pm_normal_saving", "pm_reduce_brightness",
                    "pm_close_touch_feedback", "pm_close_gps_wifi_bt_data",
                    "pm_disable_anim", "pm_underlocking_cpu",
                    "pm_pure_background", "pm_super_saving",
                    "pm_low_battery_enter_super_saving",
                    "pm_low_battery_reminder" };

            for (int i = 0; i < keys.length; i++) {
                // With the bound ? argument, every row holding that key is deleted, duplicates
                // included; a key not present deletes nothing.
                db.delete("settings", "key" + "=?",
                        new String[] { keys[i] });
            }

            String[] keys_auto = { "pm_settings_auto_enter_state",
                    "pm_settings_auto_enter_value",
                    "pm_settings_auto_enter_mode",
                    "pm_settings_charge_exit_saving",
                    "pm_settings_notify_enter_saving",
                    "pm_last_enter_mode_and_state" };

            // Must match keys_auto in length and order, because index i of each array forms one
            // row.
            int[] values_auto = { 1, 3, 0, 1, 1, -1 };

            ContentValues values = new ContentValues();

            for (int i = 0; i < keys_auto.length; i++) {
                values.put("key", keys_auto[i]);
                // The int goes into the TEXT value column, where SQLite's text affinity stores it
                // as the number's text, so 3 is read back as "3".
                values.put("value", values_auto[i]);
                db.insert("settings", null, values);
                values.clear();
            }
        } catch (Exception e) {
            SafeCenterLog.logErrorTagged(TAG, "upgradeVersion1To2() Exception: " + e);
        }
    }

    /**
     * Runs only when safe.db does not exist yet. Every table is created here in its version-28
     * form, so no onUpgrade step runs for a fresh install.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // settings must exist before updateSettingDatabase inserts the XML defaults into it.
        db.execSQL("create table if not exists settings (_id INTEGER PRIMARY KEY AUTOINCREMENT,key TEXT NOT NULL,value TEXT NOT NULL);");
        
        updateSettingDatabase(db);
        
        // virus_whitelist is created only when DeviceUtils.isSupported() returns false, and no
        // upgrade step creates it, so readers must cope with its absence.
        if (!DeviceUtils.isSupported()) {
            db.execSQL("create table if not exists virus_whitelist (_id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT,path TEXT,type INTEGER);");
        }
        
        // pp_privacy_protect and pp_permission already hold every column the upgrade steps add one
        // by one, so fresh and upgraded databases end with the same columns, though column order
        // can differ.
        db.execSQL("create table if not exists pp_privacy_protect (_id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT,protected INTEGER,protect_type INTEGER,show_notification INTEGER,show_in_background INTEGER,multi_protect_type INTEGER,multi_show_notification INTEGER,multi_show_in_background INTEGER);");
        
        db.execSQL("create table if not exists pp_float_window (_id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT,allowed INTEGER);");
        
        db.execSQL("create table if not exists pp_permission (_id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT NOT NULL,accept INTEGER,reject INTEGER,prompt INTEGER,state INTEGER,trust INTEGER,call INTEGER,read_call INTEGER,write_call INTEGER,read_contacts INTEGER,write_contacts INTEGER,read_sms INTEGER,read_mms INTEGER,send_sms INTEGER,send_mms INTEGER,write_sms INTEGER,write_mms INTEGER,change_gprs_state INTEGER,change_wifi_state INTEGER,change_bt_state INTEGER,gps_location INTEGER,camera INTEGER,record_audio INTEGER,change_nfc_state INTEGER,read_browser INTEGER,read_calendar INTEGER,write_calendar INTEGER,delete_call INTEGER,delete_contacts INTEGER,delete_sms INTEGER,delete_mms INTEGER,delete_calendar INTEGER,get_accounts INTEGER,read_phone_state INTEGER,add_voicemail INTEGER,use_sip INTEGER,process_outgoing_calls INTEGER,receive_sms INTEGER,receive_mms INTEGER,receive_wap_push INTEGER,body_sensors INTEGER,external_storage INTEGER,external_img INTEGER);");
        
        db.execSQL("create table if not exists pp_auto_start (_id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT,allowed INTEGER);");
        
        // The table name cm_clear_wihtlist must be spelled exactly this way in the upgrade steps
        // and in queries.
        db.execSQL("create table if not exists cm_clear_wihtlist (_id INTEGER PRIMARY KEY AUTOINCREMENT,trash_type INTEGER,trash_describe TEXT,trash_path TEXT,trash_package_name TEXT);");
        
        db.execSQL("create table if not exists ssm_status_track (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_name TEXT,status_dot INTEGER DEFAULT 0,status_hint INTEGER DEFAULT 0,status_alert INTEGER DEFAULT 0);");

        db.execSQL("create table if not exists opt_auto_start_whitelist (_id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT,opt_auto_app_name TEXT);");
        
        db.execSQL("create table if not exists vd_virus (_id INTEGER PRIMARY KEY AUTOINCREMENT,apkType INTEGER,packageName TEXT NOT NULL,path TEXT NOT NULL);");
        
        db.execSQL("create table if not exists packageinstaller_whitelist (_id INTEGER PRIMARY KEY AUTOINCREMENT,packageName TEXT NOT NULL,switch INTEGER);");
        
        db.execSQL("create table if not exists pp_suggest_permission (_id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT NOT NULL,suggest_accept LONG,suggest_reject LONG,suggest_prompt LONG);");
        
        db.execSQL("create table if not exists children_mode (_id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT);");
        
        db.execSQL("create table if not exists secure_items (_id INTEGER PRIMARY KEY AUTOINCREMENT,type TEXT NOT NULL,count INTEGER,last_time LONG,reserve INTEGER,reserve1 LONG,reserve2 TEXT);");
        db.execSQL("create table if not exists family_guard_settings (_id INTEGER PRIMARY KEY AUTOINCREMENT,guard_key TEXT,guard_value TEXT);");
        db.execSQL("create table if not exists app_usage (_id INTEGER PRIMARY KEY AUTOINCREMENT,app_package TEXT NOT NULL,app_name TEXT,app_foreground INTEGER,used_time_stamp LONG,time_calibrated INTEGER);");

        db.execSQL("create table if not exists map_fence (_id INTEGER PRIMARY KEY AUTOINCREMENT,fence_id INTEGER,fence_name TEXT,fence_position TEXT,fence_radius INTEGER,fence_repeat_Day INTEGER,fence_begin_Time TEXT,fence_end_Time TEXT);");

        db.execSQL("create table if not exists app_delay (_id INTEGER PRIMARY KEY AUTOINCREMENT,client_id TEXT,app_package TEXT,app_name TEXT,type INTEGER,data INTEGER);");
        db.execSQL("create table if not exists guard_info (_id INTEGER PRIMARY KEY AUTOINCREMENT,guard_id TEXT,guard_name TEXT,guard_telephone TEXT,guard_is_admin INTEGER DEFAULT 0,guard_content_category INTEGER DEFAULT 0,guard_avatar TEXT);");

        db.execSQL("create table if not exists limit_use_app (_id INTEGER PRIMARY KEY AUTOINCREMENT,app_package TEXT NOT NULL);");
        // app_delay was just created without these columns, and the ALTERs here repeat those of
        // the version-26 and version-27 steps. They have no try block, so any failure would abort
        // database creation.
        db.execSQL("ALTER TABLE app_delay ADD COLUMN delay_times INTEGER;");
        db.execSQL("create table if not exists game_round_supports (_id INTEGER PRIMARY KEY AUTOINCREMENT,app_packages TEXT,round_support INTEGER );");
        db.execSQL("ALTER TABLE app_delay ADD delay_action_time_stamp INTEGER;");
        db.execSQL("ALTER TABLE app_delay ADD delay_date TEXT;");
        db.execSQL("ALTER TABLE app_delay ADD delay_limit_type INTEGER DEFAULT 0;");
        db.execSQL("ALTER TABLE app_delay ADD rounds INTEGER DEFAULT 0;");

        db.execSQL("create table if not exists wellbeing_user_modification (_id INTEGER PRIMARY KEY AUTOINCREMENT,user_modify INTEGER );");

        // The status rows are inserted only after ssm_status_track exists. The permission service
        // is then asked to fill pp_permission, and resetSafeStatus sets the new rows' flags to
        // zero once more.
        initSafeStatusTable(db);
        initPermissionDatabase();
        resetSafeStatus(db);
    }

    /**
     * Replaces SQLiteOpenHelper's default behaviour, which throws on a downgrade. Here the version
     * change is only logged and no table is altered, so a downgraded install keeps its newer
     * schema.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SafeCenterLog.logWarning(TAG, "onDowngrade() oldVersion = " + oldVersion
                + ", newVersion = " + newVersion);
    }

    /**
     * Each block runs when the stored version is below its threshold, and the <= and < forms both
     * appear: oldVersion <= 14 and oldVersion < 15 select the same versions. A database at 25 runs
     * the privacy-protect block, then the steps under 26, 27 and 28.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SafeCenterLog.logWarning(TAG, "Upgrading settings database from version " + oldVersion + " to " + newVersion);
        // Only version 1 reaches this step, because a version-0 database is sent to onCreate
        // instead.
        if (oldVersion <= 1) {
            upgradeVersion1To2(db);
        }

        // The steps at 2 and 4 both create cm_clear_wihtlist. Because of if not exists, the second
        // does nothing when the first already ran. These early steps have no try block, so an SQL
        // error propagates and fails the open.
        if (oldVersion <= 2) {
            db.execSQL("create table if not exists cm_clear_wihtlist (_id INTEGER PRIMARY KEY AUTOINCREMENT,trash_type INTEGER,trash_describe TEXT,trash_path TEXT,trash_package_name TEXT);");
        }

        if (oldVersion <= 3) {
            db.execSQL("create table if not exists ssm_status_track (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_name TEXT,status_dot INTEGER DEFAULT 0,status_hint INTEGER DEFAULT 0,status_alert INTEGER DEFAULT 0);");
            
            // initSafeStatusTable inserts without checking, so it relies on the table created just
            // above being empty.
            initSafeStatusTable(db);
        }
        
        if (oldVersion <= 4) {
            db.execSQL("create table if not exists cm_clear_wihtlist (_id INTEGER PRIMARY KEY AUTOINCREMENT,trash_type INTEGER,trash_describe TEXT,trash_path TEXT,trash_package_name TEXT);");
        }
        
        if (oldVersion <= 7) {
            // Versions up to 7 get their flags zeroed, so a version-3 database first inserts its
            // status rows above and then resets them here.
            resetSafeStatusTable(db);
        }
        
        if (oldVersion <= 8) {
            // The steps for 8, 9, 10 and 12 only create tables, with no try block. No step tests
            // version 11 alone; it is covered by the <= 12 test.
            db.execSQL("create table if not exists opt_auto_start_whitelist (_id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT,opt_auto_app_name TEXT);");
        }
        
        if (oldVersion <= 9) {
            db.execSQL("create table if not exists vd_virus (_id INTEGER PRIMARY KEY AUTOINCREMENT,apkType INTEGER,packageName TEXT NOT NULL,path TEXT NOT NULL);");
        }
        
        if (oldVersion <= 10) {
            db.execSQL("create table if not exists packageinstaller_whitelist (_id INTEGER PRIMARY KEY AUTOINCREMENT,packageName TEXT NOT NULL,switch INTEGER);");
        }
        
        if (oldVersion <= 12) {
            db.execSQL("create table if not exists pp_suggest_permission (_id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT NOT NULL,suggest_accept LONG,suggest_reject LONG,suggest_prompt LONG);");
        }

        // The column additions and the service request share one try. If an ALTER fails, for
        // example because the column already exists, the rest of the block, including the request,
        // is skipped.
        if(oldVersion <= 13) {
            try {
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN read_browser INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN read_calendar INTEGER;");
                updatePermissionDatabase("browser_calendar");
            } catch (Exception e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion13 " + e);
            }
        }

        if(oldVersion <= 14) {
            try {
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN write_calendar INTEGER;");
                updatePermissionDatabase("browser_calendar");
            } catch (Exception e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion14 " + e);
            }
        }

        if(oldVersion < 15) {
            try {
                // This block and the next catch only SQLException, while the other guarded blocks
                // catch Exception.
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN delete_call INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN delete_contacts INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN delete_sms INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN delete_mms INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN delete_calendar INTEGER;");
                updatePermissionDatabase("delete_permissions");
            }catch (SQLException e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion15 " + e);
            }
        }

        if (oldVersion < 16) {
            try {
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN get_accounts INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN read_phone_state INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN add_voicemail INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN use_sip INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN process_outgoing_calls INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN receive_sms INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN receive_mms INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN receive_wap_push INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN body_sensors INTEGER;");
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN external_storage INTEGER;");
                updatePermissionDatabase("extra_runtime_permissions");
            }catch (SQLException e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion16 " + e);
            }
        }

        if(oldVersion < 17) {
            try {
                // external_img is added without any refill request to the permission service.
                db.execSQL("ALTER TABLE pp_permission ADD COLUMN external_img INTEGER;");
            }catch (Exception e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion17 " + e);
            }
        }
        if(oldVersion < 18) {
            try {
                db.execSQL("create table if not exists children_mode (_id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT);");
            }catch (Exception e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion18 " + e);
            }
        }
        if(oldVersion < 19) {
            try {
                // This step changes no schema; it only asks the permission service to run with its
                // own update type.
                updatePermissionDatabase("oplus_dcim_permissions");
            }catch (Exception e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion19 " + e);
            }
        }
        if(oldVersion < 20) {
            try {
                db.execSQL("create table if not exists secure_items (_id INTEGER PRIMARY KEY AUTOINCREMENT,type TEXT NOT NULL,count INTEGER,last_time LONG,reserve INTEGER,reserve1 LONG,reserve2 TEXT);");
            }catch (Exception e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion20 " + e);
            }
        }
        // No step tests 21 to 23. This block sits before the under-24 step but uses the < 28 test,
        // so every database below 28 runs it. The six ALTERs share one try, so one failing ALTER
        // leaves the columns after it unadded.
        if (oldVersion < 28) {
            try {
                db.execSQL("ALTER TABLE pp_privacy_protect ADD COLUMN protect_type INTEGER;");
                db.execSQL("ALTER TABLE pp_privacy_protect ADD COLUMN show_notification INTEGER;");
                db.execSQL("ALTER TABLE pp_privacy_protect ADD COLUMN show_in_background INTEGER;");
                db.execSQL("ALTER TABLE pp_privacy_protect ADD COLUMN multi_protect_type INTEGER;");
                db.execSQL("ALTER TABLE pp_privacy_protect ADD COLUMN multi_show_notification INTEGER;");
                db.execSQL("ALTER TABLE pp_privacy_protect ADD COLUMN multi_show_in_background INTEGER;");
            } catch (Exception e) {
                SafeCenterLog.logErrorThrowable(TAG, "Failed to update privacy protect table ", e);
            }
        }
        // Creates the family-guard tables. app_delay is made here in its base form and gains extra
        // columns in the under-26 and under-27 steps, so this step must stay ahead of them.
        if (oldVersion < 24) {
            try {
                db.execSQL("create table if not exists app_usage (_id INTEGER PRIMARY KEY AUTOINCREMENT,app_package TEXT NOT NULL,app_name TEXT,app_foreground INTEGER,used_time_stamp LONG,time_calibrated INTEGER);");
                db.execSQL("create table if not exists family_guard_settings (_id INTEGER PRIMARY KEY AUTOINCREMENT,guard_key TEXT,guard_value TEXT);");
                db.execSQL("create table if not exists map_fence (_id INTEGER PRIMARY KEY AUTOINCREMENT,fence_id INTEGER,fence_name TEXT,fence_position TEXT,fence_radius INTEGER,fence_repeat_Day INTEGER,fence_begin_Time TEXT,fence_end_Time TEXT);");
                db.execSQL("create table if not exists app_delay (_id INTEGER PRIMARY KEY AUTOINCREMENT,client_id TEXT,app_package TEXT,app_name TEXT,type INTEGER,data INTEGER);");
                db.execSQL("create table if not exists guard_info (_id INTEGER PRIMARY KEY AUTOINCREMENT,guard_id TEXT,guard_name TEXT,guard_telephone TEXT,guard_is_admin INTEGER DEFAULT 0,guard_content_category INTEGER DEFAULT 0,guard_avatar TEXT);");
            } catch (Exception e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion24 " + e);
            }
        }

        if (oldVersion < 25) {
            try {
                db.execSQL("create table if not exists limit_use_app (_id INTEGER PRIMARY KEY AUTOINCREMENT,app_package TEXT NOT NULL);");
            } catch (Exception e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion25 " + e);
            }
        }
        if (oldVersion < 26) {
            try {
                db.execSQL("ALTER TABLE app_delay ADD COLUMN delay_times INTEGER;");
            } catch (Exception e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion26 " + e);
            }
        }
        if (oldVersion < 27) {
            try {
                // game_round_supports is created first, so it exists even if a later ALTER on
                // app_delay fails and ends the block.
                db.execSQL("create table if not exists game_round_supports (_id INTEGER PRIMARY KEY AUTOINCREMENT,app_packages TEXT,round_support INTEGER );");
                db.execSQL("ALTER TABLE app_delay ADD delay_action_time_stamp INTEGER;");
                db.execSQL("ALTER TABLE app_delay ADD delay_date TEXT;");
                db.execSQL("ALTER TABLE app_delay ADD delay_limit_type INTEGER DEFAULT 0;");
                db.execSQL("ALTER TABLE app_delay ADD rounds INTEGER DEFAULT 0;");
            } catch (Exception e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion27 " + e);
            }
        }

        // Second block using the < 28 threshold, run last. A new step belongs after it, with a
        // threshold equal to the new version passed to the constructor.
        if (oldVersion < 28) {
            try {
                db.execSQL("create table if not exists wellbeing_user_modification (_id INTEGER PRIMARY KEY AUTOINCREMENT,user_modify INTEGER );");
            } catch (Exception e) {
                SafeCenterLog.logErrorTagged(TAG, "onUpgrade oldVersion <= databaseVersion28 " + e);
            }
        }
    }

}
