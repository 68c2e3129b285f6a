/*
 * Shared helpers for the privacy tests, all acting on Robolectric's shadows of the single test
 * application. They install packages into the shadow package manager, poll for the results of
 * background work, count sent broadcasts and find views by their text. The methods are static and
 * keep no state of their own: what they change lives in the shadow package manager, and what they
 * read comes from the application shadow or the given views.
 */
package com.oplus.safecenter.privacy.control;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.function.BooleanSupplier;

/** The host's side in tests: apps in its package manager, waiting for background work, views on its screen. */
public final class Host {
    /**
     * Static helpers only, so the class cannot be instantiated.
     */
    private Host() {
    }

    private static ShadowPackageManager packageManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** Installs bare packages: no label, no activity. */
    public static void install(String... packageNames) {
        for (String packageName : packageNames) {
            installLabelled(packageName, null);
        }
    }

    /** Installs an app the launcher lists: labelled, with a main activity answering MAIN/LAUNCHER. */
    public static void installLaunchable(String packageName, String label) {
        // The launcher entry points at packageName.Main and reuses the installed ApplicationInfo,
        // so a label read through the resolve info matches the installed one.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = installLabelled(packageName, label);
        // The resolve info is registered under MAIN with CATEGORY_LAUNCHER only, so launcher
        // queries list the app while other intents still resolve to nothing.
        Intent main = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager().addResolveInfoForIntent(main, launcher);
    }

    private static ApplicationInfo installLabelled(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // With install's null label, nonLocalizedLabel stays null, so those packages carry no
        // label of their own.
        info.applicationInfo.nonLocalizedLabel = label;
        packageManager().installPackage(info);
        return info.applicationInfo;
    }

    /** Waits up to 5 s for work on the app's own threads, running the main looper meanwhile; fails if it never comes true. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Checks before each sleep, so a condition already true returns at once. Otherwise it runs
        // up to 100 rounds of 50 ms, idling the main looper each time so results posted back to it
        // run. For example, work that ends after 120 ms is seen on the fourth check, at about 150
        // ms.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more check after the loop, so a condition that turns true during the last sleep
        // still passes.
        assertTrue(done.getAsBoolean());
    }

    /** How many broadcasts with this action the app has sent. */
    public static long sent(String action) {
        // Counts every matching broadcast sent during the test, not only those since the previous
        // call.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> action.equals(i.getAction())).count();
    }

    /** The first TextView in the tree that shows exactly this text, or null. */
    public static TextView findText(View root, String text) {
        // contentEquals compares characters with any CharSequence, so styled text with the same
        // characters matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Depth-first in child order: a match deep inside an earlier child wins over a shallow one
        // in a later child.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The preference list's row on screen whose title is this text. */
    public static View row(RecyclerView list, String title) {
        // Only rows currently attached to the RecyclerView are searched, so a row scrolled off
        // screen fails with the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows with no android.R.id.title view give null and are skipped.
            TextView text = list.getChildAt(i).findViewById(android.R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " is not on screen");
    }
}
