/*
 * Handles the older lock password, which is stored in the SafeProviderUris settings table under
 * "pp_privacy_protect_pwd" and compared in this process. The fail count is held in a field and
 * mirrored to shared preferences, so it survives a restart. The fifth failure starts a 29999 ms
 * lockout, and the start of that lockout is saved as a timestamp. The hooks are called by
 * PasswordLockManager.
 */
package app.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;

import app.protect.SafeProviderUris;
import app.protect.util.NewAppEncryptLog;

import com.oplus.safecenter.privacy.view.QuestionCheckActivity;

public class OldPasswordManager extends PasswordLockManager {
    private static final String TAG = "OldPwdManager";
    /**
     * Read from the provider on first use and then kept for the life of this manager, so a
     * password changed later is not seen.
     */
    private String cachedPassword = null;
    private int failCount;

    public OldPasswordManager(Context context, LockStateListener listener) {
        super(context, listener);
        // Starts from the persisted count, so a lockout in progress carries over when a new
        // manager is created.
        this.failCount = AppLockHelper.getSavedFailCount(context);
        NewAppEncryptLog.logVerbose(TAG, "new OldPwdManager");
    }

    /**
     * A null result is not cached, so the provider is queried again on the next call.
     */
    private String getCachedPassword(Context context) {
        if (cachedPassword == null) {
            cachedPassword = readPasswordFromProvider(context);
        }

        return cachedPassword;
    }

    /**
     * Returns null when the cursor is null or empty, or when the query throws. The cursor is
     * always closed in finally.
     */
    private String readPasswordFromProvider(Context context) {
        Cursor cursor = null;
        String password = null;
        try {
            cursor = context.getApplicationContext().getContentResolver().query(
                    SafeProviderUris.settingsUri,
                    new String[]{"value"},
                    "key = ?",
                    new String[]{"pp_privacy_protect_pwd"},
                    null);
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            password = cursor.getString(cursor.getColumnIndex("value"));
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag(TAG, "getPasswordFromDatebase: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return password;
    }

    /**
     * Keeps the field and the preference value in step, because loadFailedTimes reads only the
     * field.
     */
    private void saveFailCount(Context context, int failCount) {
        this.failCount = failCount;
        AppLockHelper.saveInputFailCount(context, failCount);
    }

    /**
     * Opens QuestionCheckActivity for password recovery. FLAG_ACTIVITY_FORWARD_RESULT passes its
     * result back to whoever started this activity, and this activity is then finished if it is
     * not already finishing.
     */
    @SuppressLint("NewApi")
    @Override
    public void bindActivity(Context context, Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(context, QuestionCheckActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            activity.startActivity(intent);
            if (!activity.isFinishing()) {
                activity.finish();
                return;
            }
            return;
        }
        NewAppEncryptLog.logWarn(TAG, "checkForgetPwd failed! activity is null!");
    }

    @Override
    protected void checkPassword(Context context, int mode, String[] passwords, final VerifyCallback callback, Handler handler) {
        if (callback == null) {
            NewAppEncryptLog.logErrorWithTag(TAG, "OldPwdManager checkPwd failed! callback is null!!");
            return;
        }
        // The first entry must be non-empty, or the check fails without reading the provider.
        if (passwords != null && passwords.length >= 1 && !TextUtils.isEmpty(passwords[0])) {
            String providerPwd = getCachedPassword(context);

            boolean found = false;
            // The check passes when any entry matches, either as typed or as its MD5.
            for (String inputPwd : passwords) {
                found = found || AppLockHelper.isPasswordMatch(providerPwd, inputPwd);
            }

            if (found) {
                callback.onPass();
            } else {
                callback.onFail();
            }
        } else {
            NewAppEncryptLog.logErrorWithTag(TAG, "OldPwdManager checkPwd failed! pwd is null!!");
            callback.onFail();
            return;
        }
    }

    @Override
    protected int loadFailedTimes(Context context) {
        return this.failCount;
    }

    /**
     * Measures how much of the 29999 ms lockout is left since the saved fail time. For example, a
     * fail time 10000 ms ago leaves 19999 ms, and one 40000 ms ago leaves 0. Math.abs counts a
     * clock that moved backwards as elapsed time too.
     */
    @Override
    public long loadLockRemaining(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app_protect_sp_file", Context.MODE_PRIVATE);
        long lockedTime = 0;
        long failedTime = sp.getLong("five_failed_input_time_key", 0);
        if (failedTime <= 0) {
            return 0;
        }
        long remainingTime = 29999L - Math.abs(System.currentTimeMillis() - failedTime);
        if (remainingTime > 0) {
            lockedTime = remainingTime;
        }
        return lockedTime;
    }

    /**
     * Adds one to the count and saves it. The count before this call is 4 on the fifth failure, so
     * it becomes 5 and the 29999 ms lock starts.
     */
    @Override
    protected void handleFailedState(Context context) {
        super.handleFailedState(context);

        int failedCount = loadFailedTimes(context);
        failedCount++;
        saveFailCount(context, failedCount);
        if (failedCount >= 5) {
            handleLockState(context, 29999L, true);
        }
    }

    @Override
    protected void handleUnlocked(Context context) {
        super.handleUnlocked(context);

        saveFailCount(context, 0);
    }

    /**
     * Clears the persisted count only when the caller reports zero failures, so any other count is
     * kept.
     */
    @Override
    protected void handleReadyState(Context context, int failedTimes) {
        super.handleReadyState(context, failedTimes);

        if (failedTimes == 0) {
            saveFailCount(context, 0);
        }
    }

    /**
     * Writes the same key that loadLockRemaining and AppLockHelper.saveFailedInputTime use, so the
     * value must be a currentTimeMillis timestamp.
     */
    @Override
    protected void saveLockTime(Context context, long ms) {
        SharedPreferences.Editor spe = context.getSharedPreferences("app_protect_sp_file", Context.MODE_PRIVATE).edit();
        spe.putLong("five_failed_input_time_key", ms);
        spe.apply();
    }
}
