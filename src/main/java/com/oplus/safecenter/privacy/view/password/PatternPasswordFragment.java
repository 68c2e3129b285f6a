/*
 * Pattern-lock variant of the password fragment, in which the pattern view itself collects the
 * input. The input view is a stub that never completes, so verification comes only from the
 * pattern listener. That listener rejects patterns of fewer than 4 cells, shows them as wrong and
 * schedules a clear after 2 s. Longer patterns are verified in two encodings. clearPatternTask is
 * cancelled whenever a new pattern starts or the pattern is cleared, so a stale delayed clear
 * cannot wipe the next attempt.
 */
package com.oplus.safecenter.privacy.view.password;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garberex.appcompat.lockview.COUILockPatternUtils;
import com.garberex.appcompat.lockview.COUILockPatternView;
import com.oplus.safecenter.privacy.R;

import app.lock.password.KeyboardView;
import app.lock.password.PasswordInputView;

import java.nio.charset.Charset;
import java.util.List;

public class PatternPasswordFragment extends AbsPwdFragment {

    private COUILockPatternView patternView;
    private Runnable clearPatternTask = new Runnable() {
        @Override
        public void run() {
            patternView.clearPattern();
        }
    };

    /**
     * Maps each cell to one byte, row*3+column, in drawing order; for example, row 1, column 2
     * gives 5. A null list gives "", and the bytes are decoded with the platform default charset.
     */
    public static String encodePattern(List<COUILockPatternView.Cell> pattern) {
        if (pattern == null) {
            return "";
        }
        final int patternSize = pattern.size();
        byte[] res = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            COUILockPatternView.Cell cell = pattern.get(i);
            res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        return new String(res, Charset.defaultCharset());
    }

    @Override
    protected PasswordInputView createInputView(LayoutInflater inflater, ViewGroup parent) {
        // Pattern Fragment中布局没有Password Edit布局
        PasswordInputView passwordInput = new PasswordInputView() {
            @Override
            public boolean isComplete() {
                return false;
            }

            @Override
            public String getPassword() {
                return "";
            }

            @Override
            public void reset() {

            }

            @Override
            public void delete() {

            }

            @Override
            public void append(String text) {

            }

            @Override
            public void clear() {

            }
        };

        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            int bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_30);
            // Sets the top margin to 0 and the bottom margin to dp_30, keeping start and end.
            params.setMargins(params.getMarginStart(), 0, params.getMarginEnd(), bottomMargin);
        }
        return passwordInput;
    }

    @Override
    protected KeyboardView createKeyboardView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.keyboard_pattern, parent);
        patternView = view.findViewById(R.id.lock_pattern);
        patternView.setFocusable(false);
        patternView.setOnPatternListener(new COUILockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                patternView.removeCallbacks(clearPatternTask);
            }

            @Override
            public void onPatternCleared() {
                patternView.removeCallbacks(clearPatternTask);
            }

            @Override
            public void onPatternCellAdded(List<COUILockPatternView.Cell> pattern) {
            }

            @Override
            public void onPatternDetected(List<COUILockPatternView.Cell> pattern) {
                // For example, 3 cells show Wrong and clear after 2000 ms. The earlier
                // removeCallbacks keeps at most one clear pending.
                if (pattern.size() < 4) {
                    patternView.setDisplayMode(COUILockPatternView.DisplayMode.Wrong);

                    patternView.removeCallbacks(clearPatternTask);
                    patternView.postDelayed(clearPatternTask, 2000);

                } else {
                    // Passes both the library's string form and the byte form from encodePattern.
                    verifyPassword(COUILockPatternUtils.patternToString(pattern),
                            encodePattern(pattern));
                }
            }
        });
        patternView.setInStealthMode(false);
        patternView.setTactileFeedbackEnabled(true);

        return new KeyboardView() {
            @Override
            public void setEnabled(boolean isEnabled) {
                patternView.setEnabled(isEnabled);
            }
        };
    }

    @Override
    public void onUnlocked() {
        super.onUnlocked();
        patternView.setDisplayMode(COUILockPatternView.DisplayMode.Correct);
    }

    @Override
    public void onFailed() {
        super.onFailed();
        patternView.setDisplayMode(COUILockPatternView.DisplayMode.Wrong);
    }
}
