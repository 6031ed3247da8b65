package app.stats

import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel

/** A stats page's controller as GoalScreenHandler (kind 3) reads it: the page's view model. */
interface StatsHolder {
    val viewModel: StatsFragmentViewModel
}
