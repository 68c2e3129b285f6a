package app.protect.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.preference.COUIPreferenceFragment;
import com.oplus.safecenter.privacy.view.widget.HighLightSwitchPreference;

public class HighlightAnimUtils {
    
    /**
     * Frames: 6 fade-in steps of 16 ms, solid color for 250 ms, 31 fade-out steps, transparent for
     * 400 ms, then the old background for 400 ms.
     */
    private static AnimationDrawable createBlinkAnimation(int color, Drawable itemBackground) {
        AnimationDrawable blinkAnimationDrawable = new AnimationDrawable();

        final int FADE_IN_STEPS = 6;
        for (int i = 0; i < FADE_IN_STEPS; i++) {
            ColorDrawable colorDrawable2 = new ColorDrawable(color);
            // Alpha rises 0, 42, 85 ... 212 and never reaches 255 in this loop.
            double alpha = 255 * (i + 0.0) / (double) FADE_IN_STEPS;
            colorDrawable2.setAlpha((int) alpha);
            if (itemBackground != null) {
                // The item's own background sits under the tint so it stays visible.
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {itemBackground,
                        colorDrawable2});
                blinkAnimationDrawable.addFrame(layerDrawable, 16); 
            } else {
                blinkAnimationDrawable.addFrame(colorDrawable2, 16);
            }
        }
        blinkAnimationDrawable.addFrame(new ColorDrawable(color), 250);

        final int SUSTAIN_DURATION = 31;
        for (int i = 0; i < SUSTAIN_DURATION; i++) {
            ColorDrawable colorDrawable2 = new ColorDrawable(color);
            // Alpha falls from 255 down to 8.
            double alpha = 255 * (SUSTAIN_DURATION - i - 0.0) / (double) SUSTAIN_DURATION;
            colorDrawable2.setAlpha((int) alpha);
            if (itemBackground != null) {
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {itemBackground, colorDrawable2});
                blinkAnimationDrawable.addFrame(layerDrawable, 16);
            } else {
                blinkAnimationDrawable.addFrame(colorDrawable2, 16);
            }
            if (i == SUSTAIN_DURATION - 1) {
                blinkAnimationDrawable.addFrame(new ColorDrawable(0), 400);
            }
        }
        if (itemBackground != null) {
            blinkAnimationDrawable.addFrame(itemBackground, 400);
        }
        return blinkAnimationDrawable;
    }

    /**
     * A null preference does nothing. The list view must be a COUIRecyclerView or the cast fails.
     */
    public static void highlightPreference(final COUIPreferenceFragment fragment, final HighLightSwitchPreference preference) {
        if (preference == null) {
            return;
        }
        
        ((COUIRecyclerView) fragment.getListView()).postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.scrollToPreference(preference.getKey());
                
                // Null when the item is not bound, and then no highlight is shown.
                RecyclerView.ViewHolder viewHolder = preference.getViewHolder();
                if (viewHolder != null) {
                    final View currentItemView = viewHolder.itemView;
                    final Drawable drawable = currentItemView.getBackground();
                    final AnimationDrawable pulsingDrawable = createBlinkAnimation(-1776412, drawable);
                    viewHolder.itemView.setBackgroundDrawable(pulsingDrawable);
                    pulsingDrawable.start();
                    // The background captured before the tint comes back after 1000 ms, before the
                    // frames end at about 1242 ms.
                    viewHolder.itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentItemView.setBackground(drawable);
                        }
                    }, 1000L);
                }
            }
        }, 200);
    }
}
