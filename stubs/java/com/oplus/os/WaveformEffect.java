/*
 * Stand-in for the vendor's haptic waveform description: an effect type and whether it loops.
 */
package com.oplus.os;

public final class WaveformEffect {
    private final int effectType;
    private final boolean effectLoop;

    private WaveformEffect(int effectType, boolean effectLoop) {
        this.effectType = effectType;
        this.effectLoop = effectLoop;
    }

    public int getEffectType() {
        return effectType;
    }

    public boolean getEffectLoop() {
        return effectLoop;
    }

    public static final class Builder {
        private int effectType;
        private boolean effectLoop;

        public Builder setEffectType(int type) {
            effectType = type;
            return this;
        }

        public Builder setEffectLoop(boolean loop) {
            effectLoop = loop;
            return this;
        }

        public WaveformEffect build() {
            return new WaveformEffect(effectType, effectLoop);
        }
    }
}
