/*
 * Shows easy-level statistics inside a parent fragment: the layout is inflated in onCreateView,
 * and every resume builds a StatsController over it, calling setUp before refresh.
 */
package app.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.fourshape.numbermatch.R
import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel
import app.settings.EasyLevel
import app.settings.HardLevel
import app.settings.GameLevel
import app.settings.MediumLevel
import z2.StatsController

class EasyLevelStatsFragment : Fragment() {

    /**
     * Scoped to the parent fragment, so fragments under the same parent share one
     * StatsFragmentViewModel; requireParentFragment throws if there is no parent.
     */
    private val viewModel: StatsFragmentViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        extrasProducer = { requireParentFragment().defaultViewModelCreationExtras },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory },
    )

    private var view: View? = null
    private var controller: StatsController? = null
    private val level: GameLevel = EasyLevel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // level is EasyLevel, so the else branch picks stats_fragment_level_specific.
        val resourceId = when (level) {
            is MediumLevel -> R.layout.stats_fragment_medium_level_specific
            is HardLevel -> R.layout.stats_fragment_hard_level_specific
            else -> R.layout.stats_fragment_level_specific
        }
        view = inflater.inflate(resourceId, container, false)
        return view!!
    }

    override fun onResume() {
        super.onResume()
        view?.let { v ->
            controller = StatsController(viewModel, level, v, viewLifecycleOwner)
            controller!!.setUp()
            controller?.refresh()
        }
    }
}
