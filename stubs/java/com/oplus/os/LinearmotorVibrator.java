/*
 * Stand-in for the vendor's linear-motor vibrator service (a device): it plays the effect on the
 * platform vibrator, a short click for a single effect and a repeating one for a looped effect.
 */
package com.oplus.os;

import android.os.VibrationEffect;
import android.os.Vibrator;

public class LinearmotorVibrator {
    private final Vibrator vibrator;

    public LinearmotorVibrator(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    public void vibrate(WaveformEffect effect) {
        vibrator.vibrate(effect.getEffectLoop()
                ? VibrationEffect.createWaveform(new long[] {0, 80}, 0)
                : VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
    }
}
