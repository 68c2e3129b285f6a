/*
 * Tests the daily reporting of show time, where time from several calls adds up within a window of
 * one day and is reported when the next window starts. A helper moves the stored window start back
 * a day to make a day pass, and the last tracked event is read back to see what was sent.
 */
package app.protect.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;

import com.oplus.statistics.OplusTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyRecordUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Moves the window's start back past a day, as if a day had gone by. */
    private void dayPasses() {
        // Shifts the stored start of the Main window back 86,400,000 ms, one full day.
        SharedPreferences prefs = app.getSharedPreferences("record_privacy_preference", 0);
        prefs.edit().putLong("Main_record_time", prefs.getLong("Main_record_time", 0L) - 86400000L).apply();
    }

    private String lastReportedTime() {
        // The last tracked event must be the show-time event; its key_time value is what the test
        // compares.
        List<OplusTrack.Event> events = OplusTrack.getEvents();
        OplusTrack.Event last = events.get(events.size() - 1);
        assertEquals("appencrypt_event_activity_show_time", last.eventId);
        return last.data.get("key_time");
    }

    @Test
    public void eachDayReportsTheShowTimeOfItsOwnWindow() {
        // 1000 ms + 2000 ms in the first window are reported as "3" seconds once a day has passed.
        PrivacyRecordUtils.recordShowTime(app, "Main", 1000L);
        PrivacyRecordUtils.recordShowTime(app, "Main", 2000L);
        dayPasses();
        PrivacyRecordUtils.recordShowTime(app, "Main", 500L);
        assertEquals("3", lastReportedTime());
        // The new window's counter is 1.
        assertEquals(1, app.getSharedPreferences("record_privacy_preference", 0).getInt("Main_freq", 0));
        dayPasses();
        // The 500 ms from the second window are reported as "0.5" seconds.
        PrivacyRecordUtils.recordShowTime(app, "Main", 0L);
        assertEquals("0.5", lastReportedTime());
    }
}
