/*
 * Stand-in for the UI library's PIN dots: a row of circles, as many filled as digits typed.
 */
package com.garberex.appcompat.lockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class COUISimpleLock extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot = getResources().getDisplayMetrics().density * 12;
    private int count = 4;
    private int filled;

    public COUISimpleLock(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(dot / 6);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
    }

    public void setFilledCount(int filled) {
        this.filled = filled;
        invalidate();
    }

    public int getFilledCount() {
        return filled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (dot * (2 * count - 1)), widthMeasureSpec),
                resolveSize((int) dot * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getWidth() - dot * (2 * count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i < filled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(left + dot * (2 * i + 0.5f), getHeight() / 2f, dot / 2, paint);
        }
    }
}
