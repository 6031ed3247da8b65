/*
 * Shows medium-level statistics inside a parent fragment; it inflates
 * stats_fragment_level_specific and, on each resume, builds a StatsController for MediumLevel,
 * then calls setUp before refresh.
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
import app.settings.MediumLevel
import z2.StatsController

class MediumLevelStatsFragment : Fragment() {

    /**
     * Resolved from the parent fragment's store, factory and extras, so siblings under that parent
     * see the same view model instance.
     */
    private val viewModel: StatsFragmentViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        extrasProducer = { requireParentFragment().defaultViewModelCreationExtras },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory },
    )

    private var view: View? = null
    private var controller: StatsController? = null
    private val level: MediumLevel = MediumLevel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = inflater.inflate(R.layout.stats_fragment_level_specific, container, false)
        return view!!
    }

    override fun onResume() {
        super.onResume()
        // view is set only in onCreateView, so no controller is built until a layout has been
        // inflated; each resume replaces the earlier one.
        view?.let { v ->
            controller = StatsController(viewModel, level, v, viewLifecycleOwner)
            controller!!.setUp()
            controller?.refresh()
        }
    }
}
