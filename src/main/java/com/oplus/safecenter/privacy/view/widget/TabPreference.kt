/*
 * A two-button tab selector. setTabTexts stores the labels and calls notifyChanged to request a
 * rebind; onBindViewHolder then writes the labels and wires each button's click to selectTab.
 * selectTab records the tab, restyles the pair and notifies the listener. Because the buttons are
 * lateinit, selectTab(1) or selectTab(2) before the first bind throws
 * UninitializedPropertyAccessException.
 */
package com.oplus.safecenter.privacy.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.garberex.appcompat.button.COUIButton
import com.garberex.appcompat.contextutil.COUIContextUtil
import com.oplus.safecenter.privacy.R

class TabPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    interface OnTabSelectedListener {
        fun onTabSelected(tab: Int)
    }

    /**
     * Defaults to 1, but no button styling is applied until selectTab runs.
     */
    private var selectedTab = 1
    private var tabListener: OnTabSelectedListener? = null

    private lateinit var button1: COUIButton
    private lateinit var button2: COUIButton
    /**
     * Empty until setTabTexts is called, so an earlier bind shows blank buttons.
     */
    private var text1 = ""
    private var text2 = ""

    init {
        layoutResource = R.layout.privacy_double_button
    }

    fun getSelectedTab(): Int = selectedTab

    /**
     * Any value is stored, but only 1 or 2 restyle and notify; selecting the current tab again
     * still fires the listener.
     */
    fun selectTab(tab: Int) {
        selectedTab = tab
        if (tab == 1) {
            updateButtonStyles(context, button1, button2)
            tabListener?.onTabSelected(1)
        } else if (tab == 2) {
            updateButtonStyles(context, button2, button1)
            tabListener?.onTabSelected(2)
        }
    }

    fun setTabListener(listener: OnTabSelectedListener) {
        tabListener = listener
    }

    fun setTabTexts(text1: String, text2: String) {
        this.text1 = text1
        this.text2 = text2
        notifyChanged()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Fetched again on each bind so the lateinit fields point at the current row's views.
        button1 = holder.itemView.findViewById(R.id.btn1)
        button2 = holder.itemView.findViewById(R.id.btn2)

        button1.text = text1
        button2.text = text2

        button1.setOnClickListener { selectTab(1) }
        button2.setOnClickListener { selectTab(2) }
    }

    companion object {
        /**
         * 更新按钮样式 - 被选中的按钮使用主色调，未选中的使用次要背景色
         *
         * @param context 上下文对象
         * @param clickBtn 被选中的按钮
         * @param btn 未选中的按钮
         */
        @JvmStatic
        fun updateButtonStyles(
            context: Context, clickBtn: COUIButton,
            btn: COUIButton
        ) {
            // The selected button gets white text and the theme's primary colour as its fill.
            clickBtn.setTextColor(context.getColor(R.color.common_white_color_for_light_and_dark_mode))
            clickBtn.setDrawableColor(
                COUIContextUtil.getAttrColor(
                    context,
                    R.attr.couiColorPrimary
                )
            )
            // The other button gets black text and the keyboard side-setting background colour.
            btn.setTextColor(context.getColor(R.color.common_black_color_for_light_and_dark_mode))
            btn.setDrawableColor(context.getColor(R.color.numberic_keyboard_side_setting_background_color))
        }
    }
}
