/*
 * Shows nothing itself. It starts password setup through PrivacyPasswordHelper only when
 * isPasswordSecure is false, and then finishes.
 */
package com.oplus.safecenter.privacy.view;

import android.app.Activity;
import android.os.Bundle;

import app.protect.util.PrivacyPasswordHelper;

/**
 * Opened by the app-lock tile when no privacy password is set: asks the Settings app for one,
 * then closes.
 */
public class ExchangePasswordActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PrivacyPasswordHelper.isPasswordSecure(this)) {
            PrivacyPasswordHelper.startPasswordSetup(this, -1);
        }
        // Finishes in every case, including when a password already exists.
        finish();
    }
}
