/*
 * Fills the whole view with a vertical gradient, from one resource color at the top to another at
 * the bottom. The paint and colors are set up in the constructor. onSizeChanged rebuilds the
 * drawing rectangle and the gradient shader to match the new height, and onDraw paints that
 * rectangle.
 */
package com.oplus.safecenter.stealth

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * 线性渐变的View
 */
class LinearGradientView : View {
    var rectF: RectF = RectF()
    private var gradientStartColor: Int = 0x0
    private var gradientEndColor: Int = 0x0
    lateinit var paint: Paint

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Every constructor ends here, so the lateinit paint exists before onSizeChanged sets its
        // shader.
        initPaint(context)
    }

    private fun initPaint(context: Context) {
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.isDither = true
        gradientStartColor =
            context.getColor(R.color.stealth_mode_background_color_gradient_start)
        gradientEndColor = context.getColor(R.color.stealth_mode_background_color_gradient_end)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Until the first size change, rectF is empty and nothing visible is drawn.
        canvas?.drawRect(rectF, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // The gradient runs from y=0 to the view's height, and CLAMP repeats the end colors beyond
        // that range.
        paint.shader = LinearGradient(
            0f, 0f,
            0f, rectF.bottom,
            gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP
        )
    }
}
