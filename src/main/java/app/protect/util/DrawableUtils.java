/*
 * Redraws any icon onto a square ARGB_8888 bitmap whose side is ActivityManager's launcher large
 * icon size, and wraps the result as a BitmapDrawable with the context's resources.
 */
package app.protect.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableUtils {
    /**
     * The icon redrawn at the launcher's icon size, so every app shows at one size; null stays
     * null.
     */
    public static Drawable createIconDrawable(Context context, Drawable icon) {
        if (icon == null) {
            return null;
        }
        int size = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Bounds are set on a mutated copy taken from the constant state, so the caller's icon
        // keeps its own bounds. An icon without a constant state is drawn directly, and its own
        // bounds change.
        Drawable copy = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
        copy.setBounds(0, 0, size, size);
        copy.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
