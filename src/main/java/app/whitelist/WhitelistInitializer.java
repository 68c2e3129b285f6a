/*
 * Appends a fixed set of package names, read from string resources plus one camera package from
 * DialerUtils, to the shared PackageLists.customWhitelist.
 */
package app.whitelist;

import android.content.Context;

import app.protect.util.DialerUtils;

import com.oplus.safecenter.privacy.R;

import java.util.List;

public class WhitelistInitializer {
    /**
     * Only appends and never clears or checks for existing entries, so each further call adds all
     * nineteen names again; the list's order follows the order of these calls.
     */
    public static void addDefaultWhitelist(Context context) {
        List<String> whitelist = PackageLists.customWhitelist;
        whitelist.add(context.getString(R.string.pk_bd_input));
        whitelist.add(context.getString(R.string.pk_c_safecenter));
        whitelist.add(context.getString(R.string.pk_alarmclock));
        whitelist.add(context.getString(R.string.pk_compass));
        whitelist.add(context.getString(R.string.pk_compass2));
        whitelist.add(context.getString(R.string.pk_flashlight));
        whitelist.add(context.getString(R.string.pk_speechassist));
        whitelist.add(context.getString(R.string.pk_old_speechassist));
        whitelist.add(context.getString(R.string.pk_old_alarmclock));
        whitelist.add(context.getString(R.string.pk_drivemode));
        whitelist.add(context.getString(R.string.pk_calculator));
        whitelist.add(context.getString(R.string.pk_systemclone));
        whitelist.add(context.getString(R.string.pk_autonavi));
        // The only entry not taken from a string resource; its value comes from DialerUtils.
        whitelist.add(DialerUtils.getCameraPackage(context));
        whitelist.add(context.getString(R.string.pk_lock_screen_wallpaper));
        whitelist.add(context.getString(R.string.pk_brick_mode));
        whitelist.add(context.getString(R.string.pk_pay_joy));
        whitelist.add(context.getString(R.string.pk_jio_mobilock));
        whitelist.add(context.getString(R.string.pk_airtelx_airtelkiosk));
    }
}
