package app.holders

import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel

/** An achievements page as GoalScreenHandler (kind 2) reads it: the page's view model. */
interface AchievementsHolder {
    val viewModel: AchievementsFragmentViewModel
}
