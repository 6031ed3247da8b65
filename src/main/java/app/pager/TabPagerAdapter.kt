/*
 * Builds the level pages of a tab row's ViewPager2, with positions 0, 1 and 2 standing for Easy,
 * Medium and Hard. Kind 0 gives an AchievementsLevelFragment for the position's level, and any
 * other kind gives that level's stats fragment.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.settings.EasyLevel
import app.settings.HardLevel
import app.settings.MediumLevel
import app.stats.HardLevelStatsFragment
import app.stats.EasyLevelStatsFragment
import app.stats.MediumLevelStatsFragment

/**
 * The level pages of a tab row, one per tab (Easy, Medium, Hard): [kind] 0 the achievements
 * pages, 1 the stats pages.
 */
class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val count: Int,
    private val kind: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count comes from the caller, not from the three levels.
     */
    override fun getItemCount() = count

    /**
     * Any kind other than 0 gives stats pages.
     */
    override fun createFragment(position: Int): Fragment = if (kind == 0) {
        AchievementsLevelFragment.of(listOf(EasyLevel, MediumLevel, HardLevel)[position])
    } else {
        // Position 2 and every higher position give the hard stats page.
        when (position) {
            0 -> EasyLevelStatsFragment()
            1 -> MediumLevelStatsFragment()
            else -> HardLevelStatsFragment()
        }
    }
}
