/*
 * Helpers for RecyclerViews with a LinearLayoutManager: they find the first visible position, the
 * view at a position and that view's top in window coordinates, and scroll smoothly by animating a
 * pixel distance. Any other layout manager makes the lookups give 0 or null.
 */
package app.protect.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.PathInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {
    /**
     * Falls back to 0 when the layout manager is not a LinearLayoutManager.
     */
    @JvmStatic
    fun getFirstVisibleItemPosition(recyclerView: RecyclerView): Int =
        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

    @JvmStatic
    fun getViewAtPosition(recyclerView: RecyclerView, position: Int): View? =
        (recyclerView.layoutManager as? LinearLayoutManager)?.findViewByPosition(position)

    @JvmStatic
    fun getChildTopInWindow(recyclerView: RecyclerView, position: Int): Int {
        val intArray = IntArray(2)
        // Returns 0 when position is at or before the first visible item, or when no view is laid
        // out for that adapter position.
        if (getFirstVisibleItemPosition(recyclerView) < position) {
            getViewAtPosition(recyclerView, position)?.apply {
                getLocationInWindow(intArray)
                // Index 1 of the location array is the y coordinate in window space.
                return intArray[1]
            }
        }
        return 0
    }

    @JvmStatic
    fun animateScrollBy(
        recyclerView: RecyclerView,
        distance: Int,
        listener: Animator.AnimatorListener?
    ) {
        val valueAnimator = ValueAnimator()
        valueAnimator.setIntValues(0, distance)
        valueAnimator.duration = 250L
        // Cubic easing curve with control points (0.3, 0) and (0.9, 1).
        valueAnimator.interpolator = PathInterpolator(0.3f, 0f, 0.9f, 1f)
        // Amount already scrolled; each frame scrolls only the remaining delta
        var dy = 0
        // Example: distance 100 with frame values 30, 70 and 100 scrolls by 30, 40 and 30, for a
        // total of exactly 100.
        valueAnimator.addUpdateListener { animation ->
            recyclerView.scrollBy(
                0,
                animation.animatedValue as Int - dy
            )
            dy = animation.animatedValue as Int
        }
        listener?.let {
            valueAnimator.addListener(it)
        }
        valueAnimator.start()
    }
}
