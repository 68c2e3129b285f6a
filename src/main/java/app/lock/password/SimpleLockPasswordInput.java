/*
 * Keeps the PIN in its own StringBuilder and shows its length on a COUISimpleLock as filled dots.
 * Every change ends by passing the new length to setFilledCount, so the dots always match code.
 */
package app.lock.password;

import android.content.Context;

import com.garberex.appcompat.lockview.COUISimpleLock;

/**
 * A PIN of fixed length shown as dots: type 0 takes 4 digits, type 1 takes 6. Digits past the
 * length are dropped.
 */
public class SimpleLockPasswordInput implements PasswordInputView {
    private final COUISimpleLock simpleLock;
    private final int length;
    private final StringBuilder code = new StringBuilder();

    public SimpleLockPasswordInput(COUISimpleLock simpleLock, int type, Context context) {
        this.simpleLock = simpleLock;
        // Any type other than 1 gives 4, not only type 0.
        this.length = type == 1 ? 6 : 4;
        simpleLock.setCount(length);
    }

    @Override
    public boolean isComplete() {
        return code.length() == length;
    }

    @Override
    public String getPassword() {
        return code.toString();
    }

    @Override
    public void reset() {
        clear();
    }

    @Override
    public void delete() {
        if (code.length() > 0) {
            code.setLength(code.length() - 1);
        }
        simpleLock.setFilledCount(code.length());
    }

    @Override
    public void append(String text) {
        if (code.length() < length) {
            code.append(text);
        }
        // The dots are updated even when a digit is refused. For example, a fifth digit at length
        // 4 leaves 4 dots filled.
        simpleLock.setFilledCount(code.length());
    }

    @Override
    public void clear() {
        code.setLength(0);
        simpleLock.setFilledCount(0);
    }
}
