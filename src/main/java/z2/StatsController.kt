/*
 * Drives one level's stats page: setUp puts the page in its loading look, themes the spinner and
 * scroll view, and hooks a GoalScreenHandler (inside a CallbackObserver) to the view model's
 * isLoading. refresh asks the view model to load this controller's level. setUp should run first,
 * so the observer is registered before the load it reacts to ends. The handler gets the spinner,
 * scroll view, container, context and this controller, so everything it touches comes from here.
 */
package z2

import android.content.res.ColorStateList
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import app.goal.GoalScreenHandler
import app.main.ThemeSettings
import app.pelrevel.CallbackObserver
import app.settings.GameLevel
import com.fourshape.numbermatch.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel

/**
 * One level's stats page: [setUp] shows the spinner and renders the rows (GoalScreenHandler) each
 * time the view model's load ends; [refresh] loads the level's stats.
 */
class StatsController(
    val viewModel: StatsFragmentViewModel,
    val level: GameLevel,
    val view: View,
    val owner: LifecycleOwner
) {
    fun setUp() {
        val context = view.context
        val scrollView = view.findViewById<ScrollView>(R.id.main_content)
        val container = view.findViewById<LinearLayoutCompat>(R.id.main_content_container)
        val progress = view.findViewById<CircularProgressIndicator>(R.id.progress_circular)
        // The page starts hidden behind the spinner and stays so until the observer reacts to
        // isLoading.
        scrollView.visibility = View.GONE
        progress.visibility = View.VISIBLE
        // Colours are read from ThemeSettings.currentTheme once, at setUp, so a later theme change
        // does not reach views already set up.
        scrollView.backgroundTintList = ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.background))
        progress.setTrackColor(context.getColor(ThemeSettings.currentTheme.surfaceVariant))
        progress.setIndicatorColor(context.getColor(ThemeSettings.currentTheme.primary))
        // The observer is bound to owner's lifecycle, so it stops getting updates once owner is
        // destroyed; calling setUp twice registers a second handler.
        viewModel.isLoading.observe(owner, CallbackObserver(8, GoalScreenHandler(progress, scrollView, container, context, this, 3)))
    }

    /**
     * Only starts the load; the page is redrawn through the observer registered in setUp.
     */
    fun refresh() {
        viewModel.refreshStats(level)
    }
}
