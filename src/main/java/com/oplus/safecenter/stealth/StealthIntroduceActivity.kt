/*
 * Shows the stealth mode introduction page as a single inflated card inside a RecyclerView,
 * beneath a toolbar with a back arrow. onCreate sets the layout and a transparent status bar, then
 * setupViews installs the toolbar together with a status-bar placeholder, wires up the list and
 * colors the navigation bar and app bar. After the app bar has been laid out, a posted task pads
 * the list by the app bar's measured height and scrolls back to the top. Back is handled both by
 * the toolbar navigation click and by the home menu item, and each one finishes the activity.
 */
package com.oplus.safecenter.stealth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.COUIRecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.cardlist.COUICardListHelper
import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout
import com.garberex.appcompat.contextutil.COUIContextUtil
import com.garberex.appcompat.toolbar.COUIToolbar
import com.google.android.material.appbar.AppBarLayout
import ui.SingleViewAdapter
import app.safecenter.utils.StatusBarUtils

class StealthIntroduceActivity : AppCompatActivity() {
    /**
     * Isolated view types and isolated stable IDs stop the ConcatAdapter from mixing IDs or view
     * types across any adapters added to it. The single view adapter below also enables stable
     * IDs.
     */
    private val adapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(true)
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS).build(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stealth_introduce_activity)

        StatusBarUtils.setTransparentStatusBar(this)
        // An empty title keeps the action bar from showing the activity label, because
        // setupToolbar installs the toolbar as the support action bar.
        setTitle("")

        setupViews()
    }

    private fun setupViews() {
        setupToolbar(this)
        window?.navigationBarColor = COUIContextUtil.getAttrColor(
            this,
            com.oplus.safecenter.common.R.attr.couiColorBackgroundWithCard,
        )
        val recyclerView = findViewById<COUIRecyclerView>(R.id.stealth_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Passing false as the last argument gives the card layout params for the RecyclerView
        // without attaching it, which leaves attaching the view to the adapter.
        val listCard = LayoutInflater.from(this).inflate(
            R.layout.stealth_introduce_list,
            recyclerView,
            false,
        )
        adapter.addAdapter(
            SingleViewAdapter(
                listCard,
                CardBackgroundBinder,
            ).apply { setHasStableIds(true) },
        )

        // This click listener is set after setupToolbar, so it handles the navigation tap. The
        // home branch in onOptionsItemSelected has the same effect.
        findViewById<COUIToolbar>(R.id.toolbar)
            .apply {
                setNavigationIcon(R.drawable.coui_back_arrow)
                setNavigationOnClickListener { onBackClicked(this@StealthIntroduceActivity, it) }
            }

        findViewById<AppBarLayout>(R.id.appbar_layout).apply {
            setBackgroundColor(
                COUIContextUtil.getAttrColor(this@StealthIntroduceActivity, R.attr.couiColorBackgroundWithCard),
            )

            // measuredHeight is zero until the app bar has been measured, so the padding is
            // applied in a posted task that runs after layout.
            post {
                applyTopPaddingAndScroll(this, recyclerView)
            }
        }
    }

    /**
     * The view argument is ignored, and the page simply finishes.
     */
    private fun onBackClicked(activity: StealthIntroduceActivity, view: View) {
        activity.finish()
    }

    /**
     * The top padding equal to the app bar height starts the first item below the app bar. Turning
     * clipToPadding off lets content scroll under it, and the scroll puts position 0 right at the
     * padded top.
     */
    private fun applyTopPaddingAndScroll(appBarLayout: AppBarLayout, recyclerView: COUIRecyclerView) {
        recyclerView.setPadding(0, appBarLayout.measuredHeight, 0, 0)
        recyclerView.clipToPadding = false

        val layoutManager = recyclerView.layoutManager

        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * Applies fixed card-background arguments to the two item layouts in the card, whatever
     * adapter position it is given.
     */
    private object CardBackgroundBinder : (RecyclerView.ViewHolder, Int) -> Unit {
        private fun bindCardBackground(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val permissionLayout = viewHolder.itemView
                .findViewById<COUICardListSelectedItemLayout>(R.id.layout_permission)
            COUICardListHelper.setItemCardBackground(
                permissionLayout,
                1,
            )

            val chipLayout = viewHolder.itemView
                .findViewById<COUICardListSelectedItemLayout>(R.id.layout_chip)
            COUICardListHelper.setItemCardBackground(
                chipLayout,
                3,
            )
        }

        override fun invoke(viewHolder: RecyclerView.ViewHolder, position: Int) {
            bindCardBackground(viewHolder, position)
        }
    }

    /**
     * The placeholder is inserted at index 0, above the toolbar in the app bar. It fills the space
     * of the transparent status bar and uses the same card background color.
     */
    private fun setupToolbar(activity: AppCompatActivity) {
        val toolbar = activity.findViewById<COUIToolbar>(R.id.toolbar)
        val appBarLayout = activity.findViewById<AppBarLayout>(R.id.appbar_layout)
        activity.setSupportActionBar(toolbar)

        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val statusBarPlaceholder = StatusBarUtils.createStatusBarPlaceholder(this).apply {
            setBackgroundColor(
                COUIContextUtil.getAttrColor(this@StealthIntroduceActivity, R.attr.couiColorBackgroundWithCard),
            )
        }
        appBarLayout.addView(statusBarPlaceholder, 0, statusBarPlaceholder.layoutParams)
    }

    /**
     * The home item is the up arrow enabled in setupToolbar. Pressing it closes the page instead
     * of navigating to a parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
