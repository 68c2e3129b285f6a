/*
 * Helpers for stealth-mode screens. They read the global stealth switch and the auto-rotate
 * setting, and they limit how far a title grows under large font scales.
 */
package stealth.window

import android.content.Context
import android.provider.Settings
import android.util.TypedValue
import android.widget.TextView

object StealthModeUtils {
    /** The system's stealth-mode switch (Settings.Global): 1 on, 0 off. */
    const val STEALTH_MODE_SETTING = "stealth_security_mode"
    private const val TITLE_MAX_FONT_SCALE = 1.3f

    /**
     * A null context or a missing setting counts as off.
     */
    fun isStealthMode(context: Context?): Boolean =
        context != null && Settings.Global.getInt(context.contentResolver, STEALTH_MODE_SETTING, 0) == 1

    /**
     * Same result as isStealthMode, for callers holding a non-null context.
     */
    fun isStealthModeEnabled(context: Context): Boolean = isStealthMode(context)

    /** The window follows the display's rotation only while auto-rotate is on. */
    fun isRotationSupported(context: Context): Boolean =
        Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    /** Keeps the title from growing past 1.3 times its size under a large font scale. */
    fun adjustTitleStyle(textView: TextView) {
        val scale = textView.resources.configuration.fontScale
        if (scale > TITLE_MAX_FONT_SCALE) {
            // With font scale 1.5 and a 60 px title, the size becomes 60 / 1.5 × 1.3 = 52 px.
            // Scales up to 1.3 leave it unchanged.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize / scale * TITLE_MAX_FONT_SCALE)
        }
    }
}
