/*
 * Shows statistics on three tabs (Easy, Medium, Hard), with a ViewPager2 whose StatsPagerAdapter
 * is built from the tab count, the child fragment manager and this fragment's lifecycle. The tab
 * layout gets a ContainerHolder that holds the pager, and the pager gets a TabLayoutPageListener
 * that holds the tab layout, so each side has a listener referring to the other. View models
 * created for this fragment come from the factory returned by app.main.Checks, and colors come
 * from ThemeSettings.currentTheme.
 */
package app.goal

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import app.main.ThemeSettings
import adapters.StatsPagerAdapter
import java.lang.ref.WeakReference

class StatsFragment : Fragment() {
    var rootView: View? = null

    /** The tab's view models (shared by its pages) come from the app component, as the activity's do. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.main.Checks.activityViewModelFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_stats, container, false)
        val view = rootView
        if (view != null) {
            val context = WeakReference(view.context).get() ?: view.context

            val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
            val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)
            val titleCard = view.findViewById<MaterialCardView>(R.id.title_cv)
            val titleText = view.findViewById<MaterialTextView>(R.id.title_tv)
            tabLayout.apply {
                addTab(newTab().setText("Easy"))
                addTab(newTab().setText("Medium"))
                addTab(newTab().setText("Hard"))
                tabGravity = TabLayout.GRAVITY_FILL
                // Added after the tabs exist, so selecting the first added tab does not reach this
                // listener.
                addOnTabSelectedListener(ContainerHolder(viewPager, 1))
            }

            titleCard.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.background))
            titleText.setTextColor(context.getColor(ThemeSettings.currentTheme.onBackground))
            tabLayout.setSelectedTabIndicatorColor(context.getColor(ThemeSettings.currentTheme.primary));
            tabLayout.setTabTextColors(ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.onBackground)));
            tabLayout.setTabRippleColor(ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.primaryContainer)));
            // The two-color form sets onBackground for unselected tabs and primary for the
            // selected one, replacing the single-color list set two lines above.
            tabLayout.setTabTextColors(
                    context.getColor(ThemeSettings.currentTheme.onBackground),
                    context.getColor(ThemeSettings.currentTheme.primary)
            )
            tabLayout.setBackgroundTintList(ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.background)));
            viewPager.setBackgroundColor(context.getColor(ThemeSettings.currentTheme.background));

            // The adapter is set only while an activity is present; any exception from creating it
            // or registering the callback is caught, which leaves the pager without an adapter.
            activity?.let {
                try {
                    // tabCount is 3 at this point because the tabs were added above, so the
                    // adapter is built for three pages.
                    viewPager.adapter =
                        StatsPagerAdapter(
                            childFragmentManager, lifecycle,
                            tabLayout.tabCount, 1
                        )
                    val pageChangeCallback = TabLayoutPageListener(tabLayout, 1)
                    viewPager.registerOnPageChangeCallback(pageChangeCallback)

                } catch (e: Exception) {
                }
            }
        }
        return rootView
    }
}
