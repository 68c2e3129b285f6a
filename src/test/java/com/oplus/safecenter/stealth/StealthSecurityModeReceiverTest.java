/*
 * Plays a stealth mode switch end to end. The test writes the Global stealth_security_mode value,
 * sends the switched broadcast, and takes the newest global window as that mode's overlay. It then
 * hands the video view an output surface and advances the main looper in 16 ms frames. Along the
 * way it checks the overlay's texts, the change broadcast to com.oplus.exsystemservice, and that
 * each window is removed once its timeline ends.
 */
package com.oplus.safecenter.stealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Surface;
import android.view.View;
import android.view.inspector.WindowInspector;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StealthSecurityModeReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void switchingStealthModeShowsItsWindowRunsItsTimelineAndTellsTheSystem() {
        ShadowChoreographer.setPaused(true);
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        // Registers the raw video with a 1000 ms duration and no preparation delay, so the shadow
        // player can prepare it and play it through.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(
                "android.resource://com.oplus.safecenter/" + R.raw.stealth_mode_video)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));

        View enter = switchTo(1);
        assertEquals("Stealth mode on", text(enter, R.id.title));
        assertEquals(app.getString(R.string.stealth_mode_on_desc), text(enter, R.id.desc));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The change notice is the latest broadcast sent.
        Intent told = sent.get(sent.size() - 1);
        assertEquals("oplus.intent.action.STEALTH_SECURITY_MODE_CHANGED", told.getAction());
        assertEquals("com.oplus.exsystemservice", told.getPackage());
        playVideo(enter, 2000);
        assertEquals(1f, enter.findViewById(R.id.title).getAlpha(), 0.01f);
        // After 2 s of video and 3 s more, the enter window must be gone.
        idle(3000);
        assertFalse(WindowInspector.getGlobalWindowViews().contains(enter));

        // The exit is run with the screen not interactive; its window has no description and must
        // be gone within 2.5 s.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        View exit = switchTo(0);
        assertEquals("Stealth mode off", text(exit, R.id.title));
        assertNull(exit.findViewById(R.id.desc));
        playVideo(exit, 2500);
        assertFalse(WindowInspector.getGlobalWindowViews().contains(exit));
    }

    private View switchTo(int mode) {
        // The setting is written before the broadcast, so the new mode is already in place when
        // the receiver runs.
        Settings.Global.putInt(app.getContentResolver(), "stealth_security_mode", mode);
        app.sendBroadcast(new Intent("oplus.safecenter.intent.action.STEALTH_SECURITY_MODE_SWITCHED"));
        idle(400);
        // The newest overlay is taken to be the last global window view.
        List<View> windows = WindowInspector.getGlobalWindowViews();
        assertTrue(windows.size() > 0);
        return windows.get(windows.size() - 1);
    }

    /** Plays the GL thread's part: the renderer hands its surface to the video view. */
    private static void playVideo(View window, long millis) {
        AlphaVideoGLSurfaceView video = window.findViewById(R.id.videoView);
        video.setOutputSurface(new Surface(new SurfaceTexture(0)));
        idle(millis);
    }

    /** Frame by frame, as the display would draw them. */
    private static void idle(long millis) {
        // Steps of 16 ms until millis is reached: 400 ms takes 25 steps, exactly 400 ms, while
        // 2500 ms takes 157 steps, or 2512 ms.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static String text(View window, int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }
}
