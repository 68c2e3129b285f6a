/*
 * Steps a TextView's font down between three dimension sizes when a string's measured glyph width
 * is too wide. The single-line variant drops 16dp to 14dp. The multi-line variant allows maxLines
 * times the per-line pixel limit and can go from 16dp to 14dp to 12dp by calling itself once after
 * the first shrink. Nothing changes unless the current size exactly equals one of those pixel
 * sizes.
 */
package app.protect.util

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes
import com.oplus.safecenter.privacy.R

private val size16dp = R.dimen.tiny_text_size_16dp

private val size14dp = R.dimen.tiny_text_size_14dp

private val size12dp = R.dimen.tiny_text_size_12dp

object TinyTextSizeUtils {
@JvmStatic
fun adjustTextSizeDefault(context: Context?, textView: TextView?, textStr: String) {
    adjustTextSize(context, textView, textStr)
}

@JvmStatic
fun shrinkTextIfOverflowDefault(textView: TextView?, textStr: String) {
    textView.shrinkTextIfOverflow(textStr)
}

fun TextView?.shrinkTextIfOverflow(textStr: String, lineMaxPx: Int = 304) {
    if (this == null) return
    val rect = Rect()
    if (textSize == context.getDimenPixelSize(size16dp).toFloat()) {
        paint.getTextBounds(textStr, 0, textStr.length, rect)
        // Width is the tight bounds of the glyphs at the current paint size, compared against one
        // line only.
        if (rect.width() > lineMaxPx) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimenPixelSize(size14dp).toFloat())
        }
    }
}


@JvmStatic
fun adjustTextSize(context: Context?, textView: TextView?, textStr: String, lineMaxPx: Int = 304) {
    if (context == null || TextUtils.isEmpty(textStr) || textView == null) {
        NewAppEncryptLog.logDebug("TinyTextSizeUtils", "adjustTextSize, context ,textStr or textview is null")
        return
    }
    NewAppEncryptLog.logDebug("TinyTextSizeUtils", "adjustTextSize = $textStr")
    val rect = Rect()
    val textSize = textView.textSize
    val dimenPixelSize16 = context.getDimenPixelSize(size16dp)
    if (textSize == dimenPixelSize16.toFloat()) {
        textView.paint.getTextBounds(textStr, 0, textStr.length, rect)
        // Example: maxLines 2 and lineMaxPx 304 give a 608 px limit; a 650 px string drops to
        // 14dp, and if it still exceeds 608 the recursive call drops it to 12dp.
        if (rect.width() > textView.maxLines * lineMaxPx) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimenPixelSize(size14dp).toFloat())
            adjustTextSize(context, textView, textStr, lineMaxPx)
        }
    } else {
        val dimenPixelSize14 = context.getDimenPixelSize(size14dp)
        if (textView.textSize == dimenPixelSize14.toFloat()) {
            textView.paint.getTextBounds(textStr, 0, textStr.length, rect)
            if (rect.width() > textView.maxLines * lineMaxPx) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimenPixelSize(size12dp).toFloat())
            }
        }
    }
}

}

private fun Context.getDimenPixelSize(@DimenRes id: Int): Int =
    this.resources.getDimensionPixelSize(id)
