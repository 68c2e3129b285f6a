/*
 * Checks the statistics PeriodStaticDataService reports when started through startStatistics,
 * reading the newest event logged to OplusTrack. The framework never starts the service here. The
 * test takes the intent startStatistics asked to start, builds the service with it and calls
 * onHandleIntent directly, so the work runs on the test thread.
 */
package com.oplus.safecenter.privacy.control;

import static com.oplus.safecenter.privacy.control.Host.install;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.protect.AppProtectDataManager;

import com.oplus.safecenter.privacy.view.apphide.AppHidePwdDemoActivity;
import com.oplus.statistics.OplusTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PeriodStaticDataServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void reportsTheLockedAppsWhenTheListCloses() {
        install("com.example.notes");
        AppProtectDataManager.setEncryptEnabled(app, true);
        AppProtectDataManager.addEncryptedApp("com.example.notes");

        // Type 2 gives the app-lock list report. The intent the call recorded is run through the
        // service's handler synchronously.
        PeriodStaticDataService.startStatistics(app, 2);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PeriodStaticDataService.class, started).create().get().onHandleIntent(started);
        List<OplusTrack.Event> events = OplusTrack.getEvents();
        OplusTrack.Event last = events.get(events.size() - 1);
        // With lock on and one locked app, the event reports enabled as "true" and the count as
        // "1", both strings.
        assertEquals("app_lock_list_static", last.eventId);
        assertEquals("true", last.data.get("key_encrypt_enabled"));
        assertEquals("1", last.data.get("key_encrypt_count"));
    }

    @Test
    public void reportsTheLengthOfTheAccessNumberSet() {
        // Opening the demo activity with #24680# sets it as the access number.
        Robolectric.buildActivity(AppHidePwdDemoActivity.class, new Intent(app, AppHidePwdDemoActivity.class).putExtra("key", "#24680#")).setup();
        // Clearing started services ensures getNextStartedService returns the statistics intent
        // and not one the demo activity started.
        shadowOf(app).clearStartedServices();
        PeriodStaticDataService.startStatistics(app, 3);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PeriodStaticDataService.class, started).create().get().onHandleIntent(started);
        List<OplusTrack.Event> events = OplusTrack.getEvents();
        // #24680# is reported as length 5, so the two # signs are not counted.
        assertEquals("5", events.get(events.size() - 1).data.get("key_access_num_length"));
    }
}
