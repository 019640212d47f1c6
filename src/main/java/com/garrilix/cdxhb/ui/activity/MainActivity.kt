/*
 * Main screen: six fragments in a ViewPager2 that changes page only when a tab in the row below is
 * tapped. Each page's fragment is made fresh by its factory when the adapter needs it. Every
 * selection marks the matching tab and posts the page index to the shared eventViewModel, which
 * other code can observe.
 */
package com.garrilix.cdxhb.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.cdxhb.R
import com.garrilix.cdxhb.ui.fragment.DeviceInfoFragment
import com.garrilix.cdxhb.ui.fragment.ToolChargingCalendarFragment
import com.garrilix.cdxhb.ui.fragment.ToolMainFragment
import com.garrilix.cdxhb.ui.fragment.ToolMainWaterFragment
import com.garrilix.cdxhb.ui.fragment.ToolReadFragment
import com.garrilix.cdxhb.ui.fragment.ToolUserFragment
import com.garrilix.common.app.eventViewModel

/**
 * Launcher: the app's top-level pages in a pager with a tab row. Selecting a page posts its index
 * to eventViewModel.selectedPage.
 */
class MainActivity : AppCompatActivity() {

    /**
     * A page's index, its title string resource and a factory that makes its fragment.
     */
    private class Page(val index: Int, val title: Int, val create: () -> Fragment)

    /**
     * The list order is both the pager position and the tab order. Each index equals its position.
     */
    private val pages = listOf(
        Page(0, R.string.tab_battery) { ToolMainFragment() },
        Page(1, R.string.tab_water) { ToolMainWaterFragment() },
        Page(2, R.string.tab_read) { ToolReadFragment() },
        Page(3, R.string.tab_device) { DeviceInfoFragment() },
        Page(4, R.string.tab_calendar) { ToolChargingCalendarFragment() },
        Page(5, R.string.tab_user) { ToolUserFragment() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pager = findViewById<ViewPager2>(R.id.vpMain)
        val tabs = findViewById<LinearLayout>(R.id.llTabs)
        // Swiping is off, so only the tabs change the page.
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            // Each call makes a new fragment. FragmentStateAdapter may destroy and recreate pages
            // that are off screen.
            override fun createFragment(position: Int) = pages[position].create()
        }
        pages.forEachIndexed { position, page ->
            val tab = layoutInflater.inflate(R.layout.item_main_tab, tabs, false) as TextView
            tab.setText(page.title)
            // Only moves the pager. The page-change callback then updates the tabs and the event.
            tab.setOnClickListener { pager.currentItem = position }
            tabs.addView(tab)
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Exactly the tab at the new position is selected.
                for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == position
                eventViewModel.selectedPage.value = pages[position].index
            }
        })
    }
}
