package app.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.settings.GameLevel
import app.state.SharedState
import com.fourshape.numbermatch.R
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel

/**
 * One level's page of the achievements tab: on each resume a SharedState page shows the spinner,
 * then the level's achievement rows once they are loaded.
 */
class AchievementsLevelFragment : Fragment() {

    /** Shared with the sibling pages: scoped to the achievements tab. */
    private val viewModel: AchievementsFragmentViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        extrasProducer = { requireParentFragment().defaultViewModelCreationExtras },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.achievements_fragment_level_specific, container, false)

    override fun onResume() {
        super.onResume()
        val page = SharedState(GameLevel.of(requireArguments().getInt(LEVEL)), viewModel, requireView(), viewLifecycleOwner)
        page.showContentLoading()
        page.launchDifficultyLevel()
    }

    companion object {
        private const val LEVEL = "level"

        fun of(level: GameLevel) = AchievementsLevelFragment().apply { arguments = bundleOf(LEVEL to level.level) }
    }
}
