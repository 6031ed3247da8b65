package flow

import app.main.PrimaryMode
import app.main.SecondaryMode
import app.pelrevel.MainActivityAction
import com.fourshape.numbermatch.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valdaza.MainActivity
import com.valdaza.ui.feature.viewmodels.InitScreenViewModel
import startup.StartupTask

/**
 * MainActivity's navigation observer. PrimaryMode and SecondaryMode show the main screen with its
 * bottom navigation; the initial state shows the splash and runs the start-up checks, whose task
 * moves the state on to PrimaryMode. [kind] is the start path handed to that task.
 */
class FlowCallback(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (state) {
            is PrimaryMode, is SecondaryMode -> showMainScreen()
            else -> showSplash()
        }
    }

    private fun showSplash() {
        activity.setContentView(R.layout.activity_splash)
        MainActivity.applyTheme(activity)
        val model = activity.initViewModel
        InitScreenViewModel.runInitialChecks(model)
        InitScreenViewModel.initWithSettings(model, StartupTask(MainActivityAction(activity, 1), kind))
    }

    private fun showMainScreen() {
        activity.setContentView(R.layout.activity_main)
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        navigation.selectedItemId = activity.mainViewModel.currentNavId
        navigation.setOnItemSelectedListener { item ->
            activity.mainViewModel.currentNavId = item.itemId
            true
        }
    }
}
