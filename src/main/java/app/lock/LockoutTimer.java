/*
 * A CountDownTimer that passes each tick and the finish to one TickListener, together with the
 * caller-set count field.
 */
package app.lock;

import android.os.CountDownTimer;

public class LockoutTimer extends CountDownTimer {
    /**
     * Not changed by this class. Callers set it, and it is passed unchanged to every listener
     * call.
     */
    public int count = 0;
    private TickListener listener;
    public LockoutTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public interface TickListener {
        public void onCountdownTick(long millis, int count);
        public void onCountdownFinish(int count);
    }

    /**
     * Must be called before start(), because onTick and onFinish call the listener without
     * checking for null.
     */
    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        this.listener.onCountdownFinish(count);
        onTimeUpdate(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.listener.onCountdownTick(millisUntilFinished, count);
        onTimeUpdate(millisUntilFinished);
    }

    private void onTimeUpdate(long millis) {
    }
}
