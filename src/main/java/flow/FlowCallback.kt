package flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.coroutines2.initScreenFlowCoroutine
import app.goal.GoalFragment
import app.goal.HomeFragment
import app.goal.PremiumPlansFragment
import app.goal.AchievementsFragment
import app.goal.StatsFragment
import app.main.PrimaryMode
import app.main.SecondaryMode
import app.pelrevel.BottomNavigationHolder
import app.pelrevel.MainActivityAction
import com.fourshape.numbermatch.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valdaza.MainActivity
import kotlinx.coroutines.launch

/**
 * MainActivity's navigation observer. PrimaryMode and SecondaryMode show the main screen with its
 * bottom navigation; the initial state shows the splash and runs the start flow (stored theme,
 * ads-free period, consent, start-up checks), whose task moves the state on to PrimaryMode. [kind]
 * is the number MainActivity gives this observer; the start flow picks its own path numbers.
 */
class FlowCallback(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {

    /** The screen each bottom-navigation item shows in nav_host_container. */
    private val destinations: Map<Int, () -> Fragment> = mapOf(
        R.id.nav_home to ::HomeFragment,
        R.id.nav_goal to ::GoalFragment,
        R.id.nav_plans to ::PremiumPlansFragment,
        R.id.nav_stats to { StatsFragment() },
        R.id.nav_achievements to { AchievementsFragment() },
    )

    override fun invoke(state: Any?) {
        when (state) {
            is PrimaryMode, is SecondaryMode -> showMainScreen()
            else -> showSplash()
        }
    }

    private fun showSplash() {
        activity.setContentView(R.layout.activity_splash)
        MainActivity.applyTheme(activity)
        activity.lifecycleScope.launch {
            initScreenFlowCoroutine(activity, activity.initViewModel, MainActivityAction(activity, 0), MainActivityAction(activity, 1))
        }
    }

    private fun showMainScreen() {
        activity.setContentView(R.layout.activity_main)
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        navigation.setOnItemSelectedListener { item ->
            activity.mainViewModel.currentNavId = item.itemId
            showDestination(item.itemId)
            true
        }
        navigation.selectedItemId = activity.mainViewModel.currentNavId
    }

    private fun showDestination(itemId: Int) {
        val screen = destinations[itemId] ?: return
        val fragment = screen()
        // The home's pro card selects the plans tab through the bottom navigation it is handed.
        (fragment as? HomeFragment)?.bottomNavigation = BottomNavigationHolder(activity.findViewById(R.id.bottom_navigation))
        activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_container, fragment).commitNow()
    }
}
