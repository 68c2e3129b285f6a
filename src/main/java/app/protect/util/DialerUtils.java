/*
 * Answers which dialer, contacts and camera packages to use on this device. The dialer checks
 * branch on whether PackageUtils reports the alternative dialer package as installed. The camera
 * lookup falls back to a second string resource when the first package is not installed.
 */
package app.protect.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.oplus.safecenter.privacy.R;

import app.safecenter.utils.PackageUtils;

public class DialerUtils {
    
    /**
     * Returns true only if both the dialer alias and the contacts alias in the contacts package
     * resolve to an activity. If either one is missing, the result is false.
     */
    public static boolean hasContactsActivities(Context context) {
        ComponentName dialerComp = new ComponentName(
                "com.android.contacts", 
                "com.android.contacts.DialtactsActivityAlias");
        Intent dialerIntent = new Intent(Intent.ACTION_MAIN);
        dialerIntent.setComponent(dialerComp);
        
        ComponentName contactsComp = new ComponentName(
                "com.android.contacts", 
                "com.android.contacts.PeopleActivityAlias");
        Intent contactsIntent = new Intent(Intent.ACTION_MAIN);
        contactsIntent.setComponent(contactsComp);
        return context.getPackageManager().resolveActivity(dialerIntent, PackageManager.MATCH_DEFAULT_ONLY) != null 
            && context.getPackageManager().resolveActivity(contactsIntent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    public static boolean isDialerActivity(Context context, String activityName) {
        // Null or empty names are never dialer activities.
        if (TextUtils.isEmpty(activityName)) return false;
        boolean isGoogleDialerInstalled = PackageUtils.isGoogleDialerInstalled(context);
        // When the alternative dialer is installed, any name containing its package counts, and
        // the two stock class names below are not matched at all. For example,
        // "com.android.dialer.DialtactsActivity" then returns false.
        if (isGoogleDialerInstalled) {
            return activityName.contains("com.google.android.dialer");
        }
        return TextUtils.equals("com.android.dialer.DialtactsActivity", activityName) 
                || TextUtils.equals("com.android.contacts.DialtactsActivityAlias", activityName);
    }

    /**
     * Uses the same installed check as isDialerActivity, so both methods agree on which dialer is
     * in use.
     */
    public static String getDialerPackage(Context context) {
        return PackageUtils.isGoogleDialerInstalled(context) 
                ? "com.google.android.dialer" 
                : "com.android.contacts";
    }
    
    /**
     * Returns pk_camera when it is installed. Otherwise it returns pk_camera2 without checking
     * whether that one is installed.
     */
    public static String getCameraPackage(Context context) {
        String packageName = context.getString(R.string.pk_camera);
        if (!PackageUtils.isPackageInstalled(context, packageName)) {
            packageName = context.getString(R.string.pk_camera2);
        }
        return packageName;
    }
}
