/*
 * Stand-in for the SDK of the system's privacy-password service. The password is set in the
 * Settings app, never by this app: setPasswordForTest plays the Settings app's part in a run or a
 * test. Like the service, it counts wrong entries: after five it refuses checks for 29999 ms (the
 * app's own lockout), and when that lockout ends the retries start again. Its state lives as long as the application
 * it was made for, as the service's lives as long as the device is up.
 */
package com.oplus.safecenter.privacy.sdk;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

public class PrivacyPasswordUtils {
    private static final int MAX_RETRIES = 5;
    private static final long LOCKOUT_MILLIS = 29999L;

    private static Application owner;
    private static String password;
    private static int quality;
    private static int failures;
    private static long lockoutEnd;

    public interface OnCheckPasswordCallback {
        void onChecked(boolean success, byte[] token);
    }

    public static class PrivacyInfo {
        public int mRetryCountLeft;
        public int mLockTimeLeft;
        public int mPasswordQuality;
        private boolean secure;

        public boolean isSecure() {
            return secure;
        }
    }

    public PrivacyPasswordUtils(Context context) {
    }

    /** The Settings app's part: sets (or, with null, removes) the privacy password and its quality. */
    public static synchronized void setPasswordForTest(String newPassword, int newQuality) {
        state();
        password = newPassword;
        quality = newPassword == null ? 0 : newQuality;
        failures = 0;
        lockoutEnd = 0;
    }

    private static void state() {
        Application app = ActivityThread.currentApplication();
        if (owner != app) {
            owner = app;
            password = null;
            quality = 0;
            failures = 0;
            lockoutEnd = 0;
        }
        if (failures >= MAX_RETRIES && SystemClock.elapsedRealtime() >= lockoutEnd) {
            failures = 0;
        }
    }

    public PrivacyInfo getPrivacyIno() {
        synchronized (PrivacyPasswordUtils.class) {
            state();
            PrivacyInfo info = new PrivacyInfo();
            info.secure = password != null;
            info.mPasswordQuality = quality;
            info.mRetryCountLeft = MAX_RETRIES - failures;
            long left = failures >= MAX_RETRIES ? lockoutEnd - SystemClock.elapsedRealtime() : 0;
            info.mLockTimeLeft = (int) ((left + 999) / 1000);
            return info;
        }
    }

    public void checkPassword(int userId, String entry, OnCheckPasswordCallback callback) {
        boolean success;
        synchronized (PrivacyPasswordUtils.class) {
            state();
            if (password == null || failures >= MAX_RETRIES) {
                success = false;
            } else {
                success = TextUtils.equals(password, entry);
                failures = success ? 0 : failures + 1;
                if (failures >= MAX_RETRIES) {
                    lockoutEnd = SystemClock.elapsedRealtime() + LOCKOUT_MILLIS;
                }
            }
        }
        callback.onChecked(success, success ? new byte[0] : null);
    }
}
