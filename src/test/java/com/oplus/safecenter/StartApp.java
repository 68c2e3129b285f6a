/*
 * Builds the start intent, attaches typed extras from a system property, and drives the named
 * activity through setup. It then runs the tasks queued on the main looper and reports what the
 * screen shows. Text is collected by a depth-first walk of the decor view that skips hidden
 * subtrees. NATIVE graphics mode makes drawing the decor view into a bitmap produce real pixels
 * for the picture.
 */
package com.oplus.safecenter;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start in its host: boots the Application of the manifest, starts the launcher activity
 * as Android's launcher would (or the activity named by -Dstart.activity, with the extras of
 * -Dstart.extras="key=value;key2=12;key3=true"), prints the texts the screen shows and writes a
 * PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // which the assertion below reports.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        assertNotNull("no launcher activity in the manifest", intent);
        // Splitting an empty property gives one empty string; it has no '=' and is skipped, as is
        // any pair with no key before '='.
        for (String pair : System.getProperty("start.extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq).trim();
                String value = pair.substring(eq + 1).trim();
                // An optional minus sign followed by digits becomes an int: "key2=12" gives 12. A
                // digit string too large for an int still matches the pattern, and parseInt then
                // throws. "1.5" stays a String.
                if (value.matches("-?\\d+")) {
                    intent.putExtra(key, Integer.parseInt(value));
                } else if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        // A launcher starts activities in a new task, so the flag is added here too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs what the activity posted during start-up, so the texts and the picture show the
        // settled screen.
        ShadowLooper.idleMainLooper();
        Activity activity = controller.get();
        System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
        // peek leaves the started intent queued, so printing it changes nothing.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("started: " + next);
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // A decor view that was never laid out has zero size, and createBitmap rejects a zero
        // width or height.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Relative to the working directory. The target folder must already exist or the
            // stream cannot be opened.
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png.getAbsolutePath());
        }
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
