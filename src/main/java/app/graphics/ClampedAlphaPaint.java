/*
 * A Paint that clamps every alpha passed to setAlpha into 0..255 before applying it, and ignores
 * calls to setTextLocales; two constructors also install a PorterDuff transfer mode.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.airbnb.lottie.utils.MiscUtils;

public class ClampedAlphaPaint extends Paint {
    /**
     * The empty body leaves the paint's text locales as they already were.
     */
    @Override
    public void setTextLocales(LocaleList localeList) {
    }

    public ClampedAlphaPaint() {
    }

    public ClampedAlphaPaint(int flags) {
        super(flags);
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below Android R the alpha goes into the color instead: the low 24 bits keep RGB and
            // the clamped alpha fills the top byte, so 300 becomes 255.
            setColor((getColor() & 16777215) | (MiscUtils.clamp(alpha, 0, 255) << 24));
        } else {
            super.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        }
    }

    public ClampedAlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedAlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
