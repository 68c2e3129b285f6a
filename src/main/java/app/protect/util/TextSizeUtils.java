/*
 * Rescales a TextView's current pixel size using the system font scale and the given scaling level
 * through the COUI helper, then writes the result back in pixels.
 */
package app.protect.util;

import android.util.TypedValue;
import android.widget.TextView;

import com.garberex.appcompat.textutil.COUIChangeTextUtil;

public class TextSizeUtils {
    
    public static void setSuitableTextSize(TextView textView, int scaling) {
        float fontScale = textView.getResources().getConfiguration().fontScale;
        float textSize = textView.getTextSize();
        float suitableTextSize = COUIChangeTextUtil.getSuitableFontSize(textSize, fontScale, scaling);
        // The cast truncates to whole pixels, so 41.7 becomes 41.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) suitableTextSize);
    }
}
