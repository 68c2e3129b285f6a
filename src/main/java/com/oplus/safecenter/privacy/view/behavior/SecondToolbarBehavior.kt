/*
 * Fades and widens the divider line under an AppBarLayout header as the attached list scrolls.
 * onStartNestedScroll never claims the scroll. It records the scrolling view, measures the header
 * once, and hooks a scroll listener that calls onListScroll. On each scroll, updateScrollTarget
 * finds the window Y of a tracked child. onListScroll then turns that Y into the divider's alpha
 * and side margins. setDividerState lets callers pin the divider at full width or hand it back to
 * this scroll tracking.
 */
package com.oplus.safecenter.privacy.view.behavior

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ListView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.COUIRecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.oplus.safecenter.privacy.R
import kotlin.math.absoluteValue

/**
 * AppbarLayout行为. 滑动时Header上面的分割线动画.
 */
class SecondToolbarBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<AppBarLayout>(context, attrs), AbsListView.OnScrollListener {
    companion object {
        private const val INVALID_POS = -1
        private const val INVALID_VIEW_LOCATION = -1
    }

    private var dividerView: View? = null
    private var scrollTarget: View? = null
    private var currentChild: View? = null
    private var dividerLayoutParams: AppBarLayout.LayoutParams? = null

    /**
     * Window Y of the tracked child, or INVALID_VIEW_LOCATION once that child has scrolled away.
     */
    private var currentScrollY = 0
    private var headerOffset = 0
    private var dividerOffset = 0
    private var headerHeight = 0
    private var alphaStartY = 0
    private var dividerStartY = 0
    private var dividerEndY = 0
    private var alphaFraction = 0f
    private var dividerFraction = 0f

    private var resources: Resources = context.resources
    /**
     * Reused buffer for getLocationInWindow, where index 1 holds the Y value.
     */
    private var location = IntArray(2)
    private var commonMargin: Int
    //分割线透明度变化的滑动范围
    private var alphaRangeOffset: Int
    private var dividerWidthChangeOffset: Int

    /**
     * Adapter position of the RecyclerView item being tracked, kept across scroll events and reset
     * to INVALID_POS to pick a new one.
     */
    private var firstVisiblePosition: Int = INVALID_POS

    init {
        commonMargin = resources.getDimensionPixelOffset(R.dimen.common_margin)
        alphaRangeOffset = resources.getDimensionPixelOffset(R.dimen.line_alpha_range_change_offset)
        dividerWidthChangeOffset =
            resources.getDimensionPixelOffset(R.dimen.divider_width_change_offset)
    }

    private fun updateScrollTarget() {
        // If no branch below finds a child, the scroll target itself is measured.
        currentChild = scrollTarget
        when (scrollTarget) {
            is RecyclerView -> {
                val layoutManager = (scrollTarget as RecyclerView).layoutManager
                if (layoutManager is LinearLayoutManager) {
                    if (firstVisiblePosition < 0) {
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    }
                    layoutManager.findFirstVisibleItemPosition().apply {
                        // The list moved back above the remembered item, so tracking restarts on
                        // the next call.
                        if (firstVisiblePosition > this) {
                            firstVisiblePosition = INVALID_POS
                        } else if (firstVisiblePosition == this) {
                            currentChild = layoutManager.findViewByPosition(firstVisiblePosition)
                            currentChild?.apply {
                                currentChild?.getLocationInWindow(location)
                                currentScrollY = location[1]
                            }
                        } else {
                            // The remembered item scrolled off the top: a still-attached
                            // zero-height view resets tracking, anything else gives -1, which
                            // reads as fully scrolled.
                            currentChild = layoutManager.findViewByPosition(firstVisiblePosition)
                            if (currentChild != null && currentChild?.height == 0) {
                                firstVisiblePosition = INVALID_POS
                            } else {
                                currentScrollY = INVALID_VIEW_LOCATION
                            }
                        }
                    }
                }
            }
            is ListView -> {
                if ((scrollTarget as ListView).firstVisiblePosition == 0) {
                    currentChild = (scrollTarget as ListView).getChildAt(0)
                    currentChild?.getLocationInWindow(location)
                    currentScrollY = location[1]
                } else {
                    currentScrollY = INVALID_VIEW_LOCATION
                }
            }
            is ViewGroup -> {
                // Tracks the first VISIBLE child; with none, the scroll target's own position is
                // used.
                if ((scrollTarget as ViewGroup).childCount > 0) {
                    val size = (scrollTarget as ViewGroup).childCount
                    if (size > 0) {
                        var i = 0
                        while (i < size) {
                            if ((scrollTarget as ViewGroup).getChildAt(i).visibility == View.VISIBLE) {
                                currentChild = (scrollTarget as ViewGroup).getChildAt(i)
                                break
                            }
                            i++
                        }
                    }
                }
                currentChild?.getLocationInWindow(location)
                currentScrollY = location[1]
            }
        }
    }

    private fun onListScroll() {
        updateScrollTarget()
        // Example: headerHeight 200 and alphaRangeOffset 40 give alphaStartY 160. At Y 180 the
        // offset is 20 and alpha is 20/40 = 0.5. Above 200 alpha is 0, and at 160 or below it is
        // 1.
        headerOffset = when {
            currentScrollY < alphaStartY -> {
                alphaRangeOffset
            }
            currentScrollY > headerHeight -> {
                0
            }
            else -> {
                headerHeight - currentScrollY
            }
        }
        dividerOffset = headerOffset
        // At exactly alphaStartY, or at -1, this is false, so the divider stays opaque.
        if (currentScrollY > alphaStartY) {
            alphaFraction = headerOffset.absoluteValue.toFloat() / alphaRangeOffset
            dividerView?.alpha = alphaFraction
        } else {
            dividerView?.alpha = 1F
        }
        // Example: dividerEndY 180 and dividerWidthChangeOffset 30 give dividerStartY 150. At Y
        // 165 the fraction is 0.5 and each side margin is half of commonMargin. Below 150 the
        // fraction is 1 and the margins are 0 (full width). Above 180 the margins are the full
        // commonMargin.
        dividerOffset = when {
            currentScrollY < dividerStartY -> {
                dividerWidthChangeOffset
            }
            currentScrollY > dividerEndY -> {
                0
            }
            else -> {
                dividerEndY - currentScrollY
            }
        }
        headerOffset = dividerOffset
        dividerFraction =
            headerOffset.absoluteValue.toFloat() / dividerWidthChangeOffset
        dividerLayoutParams?.setMargins(
            (commonMargin * (1 - dividerFraction)).toInt(),
            dividerLayoutParams!!.topMargin,
            (commonMargin * (1 - dividerFraction)).toInt(),
            dividerLayoutParams!!.bottomMargin
        )
        // Reassigning the params makes the view apply the new margins.
        dividerView?.layoutParams = dividerLayoutParams
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Acts only on vertical scrolls where the content leaves no more than the header's height
        // of the coordinator uncovered.
        if (nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0 &&
            coordinatorLayout.height - directTargetChild.height <= child.height
        ) {
            if (scrollTarget != target) {
                scrollTarget = target
            }

            // Header metrics are computed once, on the first scroll with a measured header. Every
            // range in onListScroll depends on them.
            if (headerHeight <= 0) {
                headerHeight = child.measuredHeight
                dividerView = child.findViewById<View>(R.id.divider_line)
                dividerLayoutParams = dividerView?.layoutParams as? AppBarLayout.LayoutParams
                dividerEndY =
                    headerHeight - resources.getDimensionPixelOffset(R.dimen.divider_width_start_count_offset)
                dividerStartY = dividerEndY - dividerWidthChangeOffset
                alphaStartY = headerHeight - alphaRangeOffset
            }
            // From API M the listener goes on any view through setOnScrollChangeListener. Older
            // versions support only AbsListView and COUIRecyclerView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                target.setOnScrollChangeListener { _: View?, _: Int, _: Int, _: Int, _: Int ->
                    onListScroll()
                }
            } else if (target is AbsListView) {
                target.setOnScrollListener(this)
            } else if (target is COUIRecyclerView) {
                target.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        onListScroll()
                    }
                })
            }
        }
        // Returning false keeps the behavior out of the nested scroll itself. It only observes the
        // scroll through the listeners above.
        return false
    }

    /**
     * 1: search open, the divider shows at full width; 2: search closed, it follows the list again.
     */
    fun setDividerState(divider: View, state: Int) {
        dividerView = divider
        dividerLayoutParams = divider.layoutParams as? AppBarLayout.LayoutParams
        // Other states recompute the divider from the current scroll position right away.
        if (state == 1) {
            divider.alpha = 1F
            dividerLayoutParams?.let {
                it.setMargins(0, it.topMargin, 0, it.bottomMargin)
                divider.layoutParams = it
            }
        } else {
            onListScroll()
        }
    }

    /**
     * 列表滚动监听
     */
    override fun onScroll(
        absListView: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        onListScroll()
    }

    /**
     * 列表滚动条状态监听
     */
    override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {

    }
}
