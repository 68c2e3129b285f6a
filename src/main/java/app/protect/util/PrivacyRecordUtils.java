/*
 * Collects usage statistics for the privacy screens in the "record_privacy_preference"
 * preferences. recordShowTime adds up display time and a count per activity name. Once a day-long
 * window has passed, it reports the total through TrackUtils and starts a new window. The put
 * methods copy the stored access-number length and the current lock, fingerprint and face states
 * into the caller's map as strings.
 */
package app.protect.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.lock.AppLockHelper;

public class PrivacyRecordUtils {
    /**
     * Returns -1 for a null context, 0 when face lock is not active, 1 when it is active and
     * enabled, and 2 when it is active but not enabled.
     */
    private static int getFaceState(final Context context) {
        if (context == null) {
            return -1;
        }
        final boolean faceLockActive = AppLockHelper.isFaceLockActive(context);
        int state;
        if (faceLockActive) {
            state = (AppLockHelper.isFaceUnlockEnabled(context) ? 1 : 2);
        }
        else {
            state = 0;
        }
        return state;
    }
    
    /**
     * Uses the same -1, 0, 1, 2 encoding as getFaceState, but for fingerprint.
     */
    private static int getFingerState(final Context context) {
        if (context == null) {
            return -1;
        }
        final boolean fingerprintLockActive = AppLockHelper.isFingerprintLockActive(context);
        int state;
        if (fingerprintLockActive) {
            state = (AppLockHelper.isFingerprintUnlockEnabled(context) ? 1 : 2);
        }
        else {
            state = 0;
        }
        return state;
    }
    
    public static void putAccessNumLength(final Context context, final Map<String, String> map) {
        if (context == null || map == null) {
            return;
        }
        // The stored length reads as 0 until setAccessNumLength has run.
        map.put("key_access_num_length", String.valueOf(context.getSharedPreferences("record_privacy_preference", Context.MODE_PRIVATE).getInt("key_access_num_length", 0)));
    }
    
    public static void putLockStates(final Context context, final Map<String, String> map) {
        if (context == null || map == null) {
            return;
        }
        // context is non-null here, so none of these three helpers returns -1.
        final int lockMode = getLockMode(context);
        final int fingerState = getFingerState(context);
        final int faceState = getFaceState(context);
        map.put("key_ephemeral_witch", String.valueOf(lockMode));
        map.put("key_finger_switch", String.valueOf(fingerState));
        map.put("key_face_switch", String.valueOf(faceState));
    }
    
    public static void setAccessNumLength(final Context context, final int length) {
        if (context == null) {
            return;
        }
        final SharedPreferences.Editor edit = context.getSharedPreferences("record_privacy_preference", Context.MODE_PRIVATE).edit();
        edit.putInt("key_access_num_length", length);
        // apply writes to disk asynchronously, but later reads in this process see the new value
        // immediately.
        edit.apply();
    }
    
    @SuppressLint({ "NewApi" })
    public static void recordShowTime(final Context context, final String activityName, final long duration) {
        if (context == null || TextUtils.isEmpty(activityName)) {
            NewAppEncryptLog.logWarn("RecordUtils", "recordShowTimeAndTypes failed");
            return;
        }
        // There are three keys per activity name: total milliseconds, count, and window start.
        final String timeKey = activityName + "_time";
        final String freqKey = activityName + "_freq";
        final String recordTimeKey = activityName + "_record_time";
        final SharedPreferences sharedPreferences = context.getSharedPreferences("record_privacy_preference", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        long totalTime = sharedPreferences.getLong(timeKey, 0L);
        int frequency = sharedPreferences.getInt(freqKey, 0);
        final long recordTime = sharedPreferences.getLong(recordTimeKey, 0L);
        final long currentTimeMillis = System.currentTimeMillis();
        // Reports only once a full day has passed since the window start; 0 means no window yet.
        if (currentTimeMillis - recordTime >= DateUtils.DAY_IN_MILLIS && recordTime != 0L) {
            // The window restarts at now. Only the total time is reported, in seconds with at most
            // 3 decimals, so 1234 ms becomes "1.234". The count is reset without being reported.
            edit.putLong(recordTimeKey, currentTimeMillis);
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            // Locale.US keeps '.' as the decimal separator whatever the device locale is.
            final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
            numberFormat.setMaximumFractionDigits(3);
            hashMap.put("key_activity", activityName);
            hashMap.put("key_time", numberFormat.format(totalTime / 1000.0f));
            TrackUtils.trackCommon(context, "appencrypt_event_activity_show_time", hashMap);
            // The reset values are the base for this call's duration, so a new window begins with
            // this call's duration and a count of 1.
            totalTime = 0L;
            frequency = 0;
        }
        // The very first call starts the window but reports nothing.
        if (recordTime == 0L) {
            edit.putLong(recordTimeKey, currentTimeMillis);
        }
        // duration is added to the window's total, which a new window starts at 0.
        final long newTotalTime = totalTime + duration;
        // For example, a first call with 500 ms sets the start to now and stores 500 with a count
        // of 1. A call 25 hours later with 200 ms reports "0.5", then stores 200 with a count of
        // 1.
        final int newFrequency = frequency + 1;
        edit.putLong(timeKey, newTotalTime);
        edit.putInt(freqKey, newFrequency);
        // Prints only when the NewAppEncryptLog debug flag is on.
        NewAppEncryptLog.logVerbose("RecordUtils", "INCREASE  " + timeKey + ": " + newTotalTime + "  " + freqKey + ": " + newFrequency);
        edit.apply();
    }
    
    private static int getLockMode(final Context context) {
        if (context == null) {
            return -1;
        }
        // Read for the current user, defaulting to 0 when the setting is unset.
        return Settings.Secure.getInt(context.getContentResolver(), "access_control_lock_mode", 0);
    }
}
