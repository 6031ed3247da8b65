package app.ui

import androidx.viewpager2.widget.ViewPager2
import app.goal.ContainerHolder
import com.google.android.material.tabs.TabLayout

/** A tab row's listener (ContainerHolder): selecting a tab moves the held pager to that page. */
interface ContainerCallback : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        ((this as ContainerHolder).container as ViewPager2).currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
