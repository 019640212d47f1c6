/*
 * Connects a ViewPager2 to a MagicIndicator that is used as a plain container for a row of text
 * tabs. A tap on a tab sets the pager's current item, and a page change callback redraws the tabs,
 * so swipes and taps both keep the selection in step.
 */
package com.garrilix.mvvm.ext

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** Shows the fragments as the pager's pages, in list order. */
fun ViewPager2.init(activity: FragmentActivity, fragments: List<Fragment>): ViewPager2 {
    // The adapter returns the fragments from the list instead of making new ones.
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }
    return this
}

/**
 * One tab per title: a tap selects that page, and the tab of the current page is drawn selected.
 * With [adjustMode] the tabs share the width equally; [padding] is each tab's side padding in dp.
 */
fun MagicIndicator.bindViewPager2(viewPager: ViewPager2, titles: List<String>, adjustMode: Boolean = false, padding: Int = 10) {
    removeAllViews()
    val row = LinearLayout(context)
    // Padding is dp times density: 10 dp at density 3 is 30 px.
    val side = (padding * resources.displayMetrics.density).toInt()
    titles.forEachIndexed { index, title ->
        val tab = TextView(context)
        tab.text = title
        tab.gravity = Gravity.CENTER
        tab.textSize = 16f
        tab.setPadding(side, 0, side, 0)
        tab.setOnClickListener { viewPager.currentItem = index }
        // With adjustMode each tab gets zero width and weight 1, so the row's width is split
        // equally.
        val width = if (adjustMode) 0 else LinearLayout.LayoutParams.WRAP_CONTENT
        row.addView(tab, LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT, if (adjustMode) 1f else 0f))
    }
    addView(row, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    fun select(position: Int) {
        for (i in 0 until row.childCount) {
            val tab = row.getChildAt(i) as TextView
            // isSelected lets a selector background on the tab follow the selection too.
            tab.isSelected = i == position
            tab.setTextColor(if (i == position) Color.parseColor("#FF257EFC") else Color.parseColor("#FF666666"))
            tab.typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
    // Drawn once now so the first page shows as selected before any change event.
    select(viewPager.currentItem)
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = select(position)
    })
}
