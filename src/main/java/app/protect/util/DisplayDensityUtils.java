/*
 * Finds the lowest screen density that display zoom can reach. getMinDensityValue first reads a
 * comma-separated density list from a system property chosen by a secure resolution setting. Only
 * when that list is empty does it build zoom steps around the default density and take the
 * smallest. When nothing nonzero is found, it returns 408.
 */
package app.protect.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.MathUtils;
import android.view.Display;

import app.safecenter.utils.WindowInsetsUtils;

import com.oplus.wrapper.os.SystemProperties;
import com.oplus.wrapper.os.UserHandle;

import java.util.Arrays;

public class DisplayDensityUtils {
    
    /**
     * 获取密度数组
     */
    private static int[] getDensityArray(Context context) {
        // The default density of display 0 is the 1.0 scale point that every step below is built
        // around.
        int defaultDpi = WindowInsetsUtils.getDefaultDisplayDensity(0);
        
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = context.getDisplay();
        // Without a display, the metrics keep their zero fields, so currentDpi and the screen size
        // are both 0 and the upper step count clamps to 0.
        if (display != null) {
            display.getRealMetrics(metrics);
        }
        int currentDpi = metrics.densityDpi;
        
        // This is integer math on the shorter side, halved before being stored as a float. For
        // example, a side of 1080 px gives 540.
        float screenSizeDp = Math.min(metrics.widthPixels, metrics.heightPixels) * 160 / 320;
        // The upper range is the size-to-density ratio capped at 1.5, minus 1. For example, 540 /
        // 480 = 1.125 gives 0.125.
        float upperMaxScale = Math.min(1.5f, screenSizeDp / defaultDpi) - 1.0f;
        // Counts how many 0.09 steps fit in the range, clamped to 0 through 3. For example, 0.125
        // / 0.09 ≈ 1.39 gives 1 step, and a negative range gives 0.
        int upperStepCount = (int) MathUtils.constrain(upperMaxScale / 0.09f, 0, 3);
        // The range is split evenly. With zero steps, this value is never read, because the upper
        // loop does not run.
        float upperStep = upperMaxScale / upperStepCount;
        
        // The lower side is fixed at a 0.85 scale, a range of 0.15. Since 0.15 / 0.09 ≈ 1.67, it
        // clamps to a single step of 0.15.
        float lowerMaxScale = 1 - 0.85f;
        int lowerStepCount = (int) MathUtils.constrain(lowerMaxScale / 0.09f, 0, 1);
        float lowerStep = lowerMaxScale / lowerStepCount;
        
        // Slots hold the lower steps, then the default, then the upper steps, so the array is
        // ascending.
        int[] densities = new int[upperStepCount + 1 + lowerStepCount];
        
        int currentIndex = -1;
        int i = 0;
        
        // Fills from the smallest scale upward to keep the order ascending. For example, with a
        // default of 480 this gives about 0.85 × 480.
        for (int j = lowerStepCount - 1; j >= 0; j--) {
            float value = (lowerStep * (j + 1));
            float scale = 1 - value;
            // The cast truncates, then the mask clears the lowest bit, so every generated density
            // is even and odd results drop by one.
            int dpiValue = (int) ((scale * defaultDpi) ) & 0xFFFFFFFE;
            if (currentDpi == dpiValue) {
                currentIndex = i;
            }
            densities[i] = dpiValue;
            i++;
        }
        
        // currentIndex stays -1 unless the live density equals one of the generated values.
        if (currentDpi == defaultDpi) {
            currentIndex = i;
        }
        densities[i] = defaultDpi;
        i++;
        
        for (int j = 0; j < upperStepCount; j++) {
            float stepNumber = j + 1.0f;
            float growth = upperStep * stepNumber;
            float scale = growth + 1;
            // For example, a default of 480 with a step of 0.125 gives 1.125 × 480 = 540, which is
            // already even.
            int dpiValue = (int) ((scale * defaultDpi) ) & 0xFFFFFFFE;
            
            if (currentDpi == dpiValue) {
                currentIndex = i;
            }
            densities[i] = dpiValue;
            i++;
        }
        
        // A live density that is not in the list is appended. Since i equals the old length,
        // densities[i] is the new last slot, so that density can still be the minimum.
        if (currentIndex < 0) {
            densities = Arrays.copyOf(densities, densities.length + 1);
            densities[i] = currentDpi;
        }
        
        for (int value : densities) {
            NewAppEncryptLog.logDebug("DisplayUtils", "getDensityArray value: " + value);
        }
        return densities;
    }
    
    /**
     * 获取密度值
     */
    private static String getDensityValue(Context context) {
        String densityValue = null;
        // Reads this secure setting for the system user, defaulting to 3 when it is unset. Values
        // 1 and 3 pick one property, 2 picks the other, and any other value leaves the result
        // null.
        int oplusScreenResolutionAdjust = Settings.Secure.getIntForUser(
                context.getContentResolver(),
                "oplus_customize_screen_resolution_adjust",
                3,
                UserHandle.USER_SYSTEM);
        switch (oplusScreenResolutionAdjust) {
            case 1:
            case 3: {
                densityValue = SystemProperties.get("ro.density.screenzoom.qdh");
                break;
            }
            case 2: {
                densityValue = SystemProperties.get("ro.density.screenzoom.fdh");
                break;
            }
        }
        NewAppEncryptLog.logDebug("DisplayUtils", "getDensityValue: " + densityValue);
        return densityValue;
    }
    
    /**
     * 获取最小的密度值
     */
    public static int getMinDensityValue(Context context) {
        int minDensityValue = 0;
        String densityValue = getDensityValue(context);
        // A missing or empty property switches to the computed array. Otherwise the property's own
        // list is used.
        if (TextUtils.isEmpty(densityValue)) {
            for (Integer i : getDensityArray(context)) {
                // 0 doubles as "no value yet", so the first entry seeds the minimum.
                if (minDensityValue == 0) {
                    minDensityValue = i;
                } else {
                    minDensityValue = Math.min(minDensityValue, i);
                }
            }
        } else {
            for (String s : densityValue.split(",")) {
                // Entries that do not parse, including ones padded with spaces, are logged and
                // skipped. For example, "480,408" gives 408.
                try {
                    int i = Integer.parseInt(s);
                    if (minDensityValue == 0) {
                        minDensityValue = i;
                    } else {
                        minDensityValue = Math.min(minDensityValue, i);
                    }
                } catch (NumberFormatException e) {
                    NewAppEncryptLog.logErrorWithTag("DisplayUtils", "getDensityValue error: " + e.getMessage());
                }
            }
        }
        NewAppEncryptLog.logDebug("DisplayUtils", "getMinDensityValue: " + minDensityValue);
        // Falls back to 408 when no nonzero minimum was found.
        return minDensityValue == 0 ? 408 : minDensityValue;
    }
}
