/*
 * Draws attention to one switch preference. After 200 ms it scrolls the list to the preference. It
 * then swaps the row background for a frame animation that fades a color overlay in, holds it, and
 * fades it out. After one second it restores the original background. The row's view holder comes
 * from the preference, so nothing is animated when the row is not bound.
 */
package app.protect.util;

import android.graphics.Color;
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
     * The frames are: 6 fade-in frames of 16 ms with alpha 0 up to 212, a 250 ms solid frame, and
     * 31 fade-out frames from 255 down to 8. These are followed by a 400 ms transparent frame,
     * then the original background for 400 ms when there is one. The restore at 1000 ms therefore
     * lands during the transparent frame.
     */
    private static AnimationDrawable createBlinkAnimation(int color, Drawable itemBackground) {
        AnimationDrawable blinkAnimationDrawable = new AnimationDrawable();

        final int FADE_IN_STEPS = 6;
        for (int i = 0; i < FADE_IN_STEPS; i++) {
            ColorDrawable colorDrawable = new ColorDrawable(color);
            double alpha = 255 * (i + 0.0) / FADE_IN_STEPS;
            colorDrawable.setAlpha((int) alpha);
            if (itemBackground != null) {
                // Each frame layers the overlay over the row's own background, so the row shows
                // through while the overlay is partly transparent. The same background instance is
                // shared by every frame.
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {itemBackground,
                        colorDrawable});
                blinkAnimationDrawable.addFrame(layerDrawable, 16); 
            } else {
                blinkAnimationDrawable.addFrame(colorDrawable, 16);
            }
        }
        // The hold frame gets no setAlpha call, so it keeps the color's own alpha.
        blinkAnimationDrawable.addFrame(new ColorDrawable(color), 250);

        final int FADE_OUT_STEPS = 31;
        for (int i = 0; i < FADE_OUT_STEPS; i++) {
            ColorDrawable colorDrawable = new ColorDrawable(color);
            double alpha = 255 * (FADE_OUT_STEPS - i - 0.0) / FADE_OUT_STEPS;
            colorDrawable.setAlpha((int) alpha);
            if (itemBackground != null) {
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {itemBackground, colorDrawable});
                blinkAnimationDrawable.addFrame(layerDrawable, 16);
            } else {
                blinkAnimationDrawable.addFrame(colorDrawable, 16);
            }
            // Added once, right after the last fade-out frame.
            if (i == FADE_OUT_STEPS - 1) {
                blinkAnimationDrawable.addFrame(new ColorDrawable(Color.TRANSPARENT), 400);
            }
        }
        if (itemBackground != null) {
            blinkAnimationDrawable.addFrame(itemBackground, 400);
        }
        return blinkAnimationDrawable;
    }

    public static void highlightPreference(final COUIPreferenceFragment fragment, final HighLightSwitchPreference preference) {
        // With a null preference, nothing is scheduled.
        if (preference == null) {
            return;
        }
        
        ((COUIRecyclerView) fragment.getListView()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolling comes first so the row is on screen. If the view holder is still null
                // afterwards, only the scroll happens.
                fragment.scrollToPreference(preference.getKey());
                
                RecyclerView.ViewHolder viewHolder = preference.getViewHolder();
                if (viewHolder != null) {
                    final View currentItemView = viewHolder.itemView;
                    // The original background is captured before it is replaced, so the delayed
                    // runnable can put it back.
                    final Drawable drawable = currentItemView.getBackground();
                    final AnimationDrawable pulsingDrawable = createBlinkAnimation(-1776412, drawable);
                    viewHolder.itemView.setBackgroundDrawable(pulsingDrawable);
                    pulsingDrawable.start();
                    // Restores the captured background on the same item view after 1000 ms.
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
