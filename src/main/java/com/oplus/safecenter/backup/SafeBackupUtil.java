/*
 * Holds the shared names for the safety settings backup: XML tags, attribute and type values,
 * setting keys, file and folder names, and the backup id used for size estimation. It also has
 * UTF-8 Base64 helpers that map null, empty or failing input to an empty string.
 */
package com.oplus.safecenter.backup;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class SafeBackupUtil {
    public static final String ATTR_TYPE = "type";
    public static final String ATTR_VALUE = "value";
    public static final String BACKUP_ALERT_FOR_PERMISSIONS_DENIAL = "pp_alert_for_permission_denial";
    public static final String BACKUP_AUTOEXAMINATION = "auto_examination";
    public static final String BACKUP_CLOUD_DEFAULT_VIRUS_SCAN_ENGINE = "cloud_default_virus_scan_engine";
    public static final String BACKUP_DB_ANSWER_KEY = "app_protect_answer_key";
    public static final String BACKUP_DB_DEEP_PROTECT_PWD = "deep_protect_pwd";
    public static final String BACKUP_DB_EPHEMERAL_PROTECT = "pp_ephemaral_protect";
    public static final String BACKUP_DB_QUESTION_KEY = "app_protect_question_key";
    public static final String BACKUP_DEFAULT_VIRUS_SCAN_ENGINE = "default_virus_scan_engine";
    public static final String BACKUP_DISABLED_VIRUS_SCAN_ENGINE = "disable_virus_scan_engine";
    public static final String BACKUP_HIDE_ALL_NOTIFICATION = "hide_all_notification";
    public static final String BACKUP_LOCK_ALL_NOTIFICATION = "app_lock_hide_notification";
    public static final String BACKUP_PRIVACY_PROTECT = "pp_privacy_protect";
    public static final String BACKUP_PRIVACY_PROTECT_MODE = "pp_privacy_protect_mode";
    public static final String BACKUP_PRIVACY_PROTECT_PWD = "pp_privacy_protect_pwd";
    public static final String BACKUP_VIRUS_SCAN_ENGINE = "virus_scan_engine";
    public static final String BACKUP_WLAN_AUTO_UPDATE_SELF = "main_wlan_auto_update_self";
    public static final String FLOATWINDOW_SYSTEM_ALERT_CFG = "systemalertcfg.xml";
    public static final String FLOATWINDOW_TOAST_CFG = "toastcfg.xml";
    /**
     * Matches the single progress item both plugins report; they pass the literal 1 to
     * ProgressHelper instead of this constant.
     */
    public static final int MAX_COUNT = 1;
    public static final String SAFE_BACKUP_FILE = "safecenter_backup.xml";
    /**
     * The backup plugin's onPreview passes this id to DataSizeUtils.estimateSize to get the
     * preview size.
     */
    public static final int SAFE_BACKUP_ID = 870;
    /**
     * The backup plugin writes the composed XML under this name, and the restore plugin reads the
     * same name. Renaming it on one side alone breaks restore.
     */
    public static final String SAFE_ENCRYPT_BACKUP_FILE = "safecenter_encrypt_backup.xml";
    /**
     * Subfolder under both the backup root and the restore root. The encrypted XML and the six
     * startup list files all sit directly inside it.
     */
    public static final String SAFE_ROOT_FOLDER = "SafeCenter";
    public static final String TAG_APP = "app";
    public static final String TAG_APP_VERSION_R = "app_version_R";
    public static final String TAG_ENCRYPT = "encrypt";
    public static final String TAG_SAFE_CENTER = "safecenter";
    public static final String TAG_SAFE_SETTINGS = "settings";
    public static final String TYPE_ENCRYPT = "type_encrypt";
    public static final String TYPE_HIDE = "type_hide";

    /**
     * Null or empty input returns "". Any failure also returns "", so callers cannot tell an error
     * from empty data. With Base64.DEFAULT, "abc" encodes to "YWJj" followed by a newline.
     */
    public static String base64Encode(String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                return "";
            }
            // Base64.DEFAULT wraps output lines at 76 characters and ends with a newline, so long
            // values span several lines. base64Decode with DEFAULT accepts that form.
            return new String(Base64.encode(data.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Mirrors base64Encode: null or empty input yields "". Malformed input makes Base64.decode
     * throw IllegalArgumentException, which is caught and also yields "". The bytes are read as
     * UTF-8, so "YWJj" decodes to "abc".
     */
    public static String base64Decode(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            return new String(Base64.decode(text, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
