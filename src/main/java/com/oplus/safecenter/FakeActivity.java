/*
 * Forwards the user to another screen. It sets a translucent status bar and shows its own layout,
 * then launches an explicitly targeted activity in another package with no transition animation,
 * and finishes itself right after.
 */
package com.oplus.safecenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

public class FakeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fake_activity);
        Intent intent = new Intent("com.oplus.safe.permission.PermissionTopActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The explicit component decides which activity receives the intent, whatever the action
        // string says. If that component is not installed, startActivity throws
        // ActivityNotFoundException.
        intent.setComponent(new ComponentName("com.oplus.safecenter", "com.oplus.privacypermissionsentry"));
        startActivity(intent);
        finish();
    }
}
