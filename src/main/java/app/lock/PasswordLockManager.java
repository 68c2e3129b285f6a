/*
 * Runs a password lockout state machine. Verification results and countdown events become handler
 * messages (0 ready, 1 unlocked, 2 failed, 3 tick), and LockHandler turns each into a
 * LockStateListener callback on the handler's thread. Subclasses supply the password check, the
 * stored failure count, the remaining lockout time and the saving of the lock start time. A
 * lockout runs a LockoutTimer: its ticks report the remaining time, and its finish returns to
 * ready with zero failures. release stops the timer and all pending messages.
 */
package app.lock;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import app.protect.util.NewAppEncryptLog;

public abstract class PasswordLockManager {

    public interface ResetListener {
        void onReset();
    }

    public interface VerifyCallback {
        void onPass();

        void onFail();
    }

    public interface LockStateListener {
        void onReady(int failedTimes);

        void onLocked(long remaining);

        void onUnlocked();

        void onFailed();
    }

    static class LockHandler extends WeakStaticHandler<PasswordLockManager> {
        public LockHandler(PasswordLockManager manager) {
            super(manager);
        }

        @Override
        public void dispatchMessage(Message msg, PasswordLockManager manager) {
            switch (msg.what) {
                case 0: {
                    // A null obj means the count is read from storage through loadFailedTimes. The
                    // timer's finish sends 0, so a finished lockout reports zero failures.
                    int failedTimes = msg.obj == null ? manager.loadFailedTimes(manager.context) : (int) msg.obj;
                    manager.handleReadyState(manager.context, failedTimes);
                    break;
                }

                case 1:
                    manager.handleUnlocked(manager.context);
                    break;

                case 2:
                    manager.handleFailedState(manager.context);
                    break;

                case 3:
                    // Remaining millis arrive boxed as a Long from the tick listener.
                    long millis = (long) msg.obj;
                    manager.handleCountTime(manager.context, millis);
                    break;
            }
        }
    }

    /**
     * Holds the only running countdown. startTimer cancels any old one before creating a new one,
     * so at most one lockout timer is live.
     */
    private LockoutTimer timer = null;
    private Context context;
    private LockStateListener stateListener;
    private LockHandler handler;
    private LockoutTimer.TickListener tickListener;

    PasswordLockManager(Context context, LockStateListener stateListener) {
        this.context = context;
        this.stateListener = stateListener;

        handler = new LockHandler(this);

        tickListener = new LockoutTimer.TickListener() {
            @Override
            public void onCountdownTick(final long millis, final int tag) {
                // Ticks are first posted to the handler and then sent as message 3, so onLocked
                // runs on the handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Message timeMsg = Message.obtain();
                        timeMsg.what = 3;
                        timeMsg.obj = millis;
                        handler.sendMessage(timeMsg);
                    }
                });
            }

            @Override
            public void onCountdownFinish(int tag) {
                Message finishMsg = Message.obtain();
                finishMsg.what = 0;
                finishMsg.obj = 0;
                handler.sendMessage(finishMsg);
            }
        };

        // This runs during construction, before a subclass constructor body, so loadLockRemaining
        // cannot rely on fields that body assigns. A pending lockout resumes with isInit false,
        // which keeps its stored start time; otherwise message 0 with a null obj makes the handler
        // load the failure count.
        long lockRemaining = loadLockRemaining(context);
        if (lockRemaining > 0) {
            handleLockState(context, lockRemaining, false);
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startTimer(long millis, LockoutTimer.TickListener listener) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // After any old timer is cancelled, a zero or negative duration leaves no timer, so no
        // tick or finish events follow.
        if (millis <= 0) return;

        timer = (LockoutTimer) new LockoutTimer(millis, 1000).start();
        timer.setListener(listener);
    }

    public abstract void bindActivity(Context context, Activity activity);


    protected abstract void checkPassword(final Context context, int mode, String[] passwords, VerifyCallback callback, Handler handler);


    protected abstract int loadFailedTimes(Context context);

    protected abstract long loadLockRemaining(Context context);

    protected abstract void saveLockTime(Context context, long currentTime);

    /**
     * The outcome goes through this manager's own handler as message 1 or 2 rather than straight
     * to the listener, so state changes run on that handler's thread. The handler argument is
     * passed only to checkPassword.
     */
    public void verifyPassword(Context context, int mode, String[] passwords, Handler handler) {
        checkPassword(context, mode, passwords, new VerifyCallback() {
            @Override
            public void onPass() {
                PasswordLockManager.this.handler.sendEmptyMessage(1);
            }

            @Override
            public void onFail() {
                PasswordLockManager.this.handler.sendEmptyMessage(2);
            }
        }, handler);
    }


    /**
     * Clearing the listener turns any handle* call that still arrives into a no-op. The context
     * field is kept.
     */
    public void release(Context context) {
        cancelTimer();
        handler.removeCallbacksAndMessages(null);
        stateListener = null;
    }

    protected void handleFailedState(Context context) {
        NewAppEncryptLog.logVerbose("PwdManager", "onFailedState");
        if (stateListener != null) {
            stateListener.onFailed();
        }
    }

    protected void handleCountTime(Context context, long millis) {
        if (stateListener != null) {
            stateListener.onLocked(millis);
        }
    }

    protected void handleUnlocked(Context context) {
        // Stops any running lockout, so no further ticks report a locked state after an unlock.
        cancelTimer();
        if (stateListener != null) {
            stateListener.onUnlocked();
        }
    }

    protected void handleReadyState(Context context, int failedTimes) {
        cancelTimer();
        NewAppEncryptLog.logVerbose("PwdManager", "onReadyState failedTimes==" + failedTimes);
        if (stateListener != null) {
            stateListener.onReady(failedTimes);
        }
    }

    /**
     * isInit true marks a new lockout: the current time is saved through saveLockTime before the
     * countdown starts. Resumed lockouts pass false.
     */
    protected void handleLockState(Context context, long lockRemaining, boolean isInit) {
        NewAppEncryptLog.logVerbose("PwdManager", "onStartLockState countTime==" + lockRemaining + " initState=" + isInit);
        if (isInit) {
            saveLockTime(context, System.currentTimeMillis());
        }
        startTimer(lockRemaining, tickListener);
    }


}
