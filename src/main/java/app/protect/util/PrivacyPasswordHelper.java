/*
 * Provides helpers around the privacy password. Checks and status queries each build a fresh
 * PrivacyPasswordUtils. Setup launches a settings activity for a result. The protect mode is
 * written through SafeProviderUris and read back from its settings table.
 */
package app.protect.util;

import app.protect.SafeProviderUris;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.fragment.app.Fragment;

import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;

public class PrivacyPasswordHelper {

    public static void checkPassword(Context context, int userId, String password, 
            PrivacyPasswordUtils.OnCheckPasswordCallback callback) {
        // A new PrivacyPasswordUtils is created per call, and the result arrives through the
        // callback.
        PrivacyPasswordUtils utils = new PrivacyPasswordUtils(context);
        utils.checkPassword(userId, password, callback);
    }

    /**
     * target must be an Activity or an androidx Fragment. Any other object starts nothing and
     * reports nothing. requestCode comes back in the caller's onActivityResult.
     */
    public static void startPasswordSetup(Object target, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.android.settings", 
                    "com.oplus.settings.privacy.ChooseGenericPrivacy");
            intent.putExtra("choose_password_type", 2);
            
            if (target instanceof Activity) {
                ((Activity) target).startActivityForResult(intent, requestCode);
            } else if (target instanceof Fragment) {
                ((Fragment) target).startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            // A missing settings activity is only logged, and the caller receives no result.
            NewAppEncryptLog.logErrorWithTag("NewPrivacyPasswordUtils", 
                    "createPrivacyPwdInternal failed e:" + e.toString());
        }
    }

    public static void openPasswordSettings(Context context) {
        if (context != null) {
            // Writes mode 0 through SafeProviderUris. A null context does nothing.
            SafeProviderUris.setPrivacyProtectMode(context, 0);
        }
    }

    public static int getRetryCountUsed(Context context) {
        PrivacyPasswordUtils utils = new PrivacyPasswordUtils(context);
        int retryCountLeft = utils.getPrivacyIno().mRetryCountLeft;
        // Counts attempts against a total of 5, so 2 left gives 3 used.
        return 5 - retryCountLeft;
    }

    public static boolean isPrivacyProtectModeOn(Context context) {
        if (context == null) {
            return false;
        }
        // The mode stays 0, which means off, when there is no row, the cursor is null, or the
        // query throws.
        int mode = 0;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    SafeProviderUris.settingsUri,
                    new String[]{ "value" },
                    "key = ?",
                    new String[]{ "pp_privacy_protect_mode" },
                    null);
            
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("value");
                mode = cursor.getInt(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return mode != 0;
    }

    public static long getLockTimeLeftMillis(Context context) {
        PrivacyPasswordUtils utils = new PrivacyPasswordUtils(context);
        // The remaining time is treated as seconds, so 30 becomes 30000 ms.
        return utils.getPrivacyIno().mLockTimeLeft * 1000L;
    }

    public static boolean isPasswordSecure(Context context) {
        PrivacyPasswordUtils utils = new PrivacyPasswordUtils(context);
        return utils.getPrivacyIno().isSecure();
    }

    public static int getPasswordQuality(Context context) {
        PrivacyPasswordUtils utils = new PrivacyPasswordUtils(context);
        return utils.getPrivacyIno().mPasswordQuality;
    }
}
