/*
 * Lays out the stored question, an answer field and a button. All checking happens in the button's
 * click listener, which compares the trimmed answer with AppProtectManager's stored answer through
 * AppLockHelper.isPasswordMatch.
 */
package com.oplus.safecenter.privacy.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.lock.AppLockHelper;
import app.lock.AppProtectManager;

import com.oplus.safecenter.privacy.R;

/**
 * Forgotten legacy password: shows the security question stored with it and checks the answer
 * typed (kept plain or as MD5, like the password). A right answer ends the lockout and returns OK.
 */
public class QuestionCheckActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_question_check);
        ((TextView) findViewById(R.id.app_protect_check_question)).setText(AppProtectManager.getProtectQuestion(this));
        EditText answer = findViewById(R.id.app_protect_check_answer);
        findViewById(R.id.app_protect_check_button).setOnClickListener(v -> {
            // Trimming means spaces around the answer are ignored, and an answer of only spaces
            // counts as empty.
            String typed = answer.getText().toString().trim();
            if (TextUtils.isEmpty(typed)) {
                answer.setError(getString(R.string.privacy_app_protect_question_input_error));
            } else if (AppLockHelper.isPasswordMatch(AppProtectManager.getProtectAnswer(this), typed)) {
                // Both the fail count and the failed time are zeroed before RESULT_OK is set.
                AppLockHelper.saveInputFailCount(this, 0);
                AppLockHelper.saveFailedInputTime(this, 0);
                setResult(RESULT_OK);
                finish();
            } else {
                // A wrong answer only shows the error; no fail count is kept for the question.
                answer.setError(getString(R.string.privacy_app_protect_answer_error));
            }
        });
    }
}
