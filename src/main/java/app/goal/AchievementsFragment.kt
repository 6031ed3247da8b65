/*
 * Builds the achievements screen: onCreateView inflates the layout, adds one tab per difficulty
 * label, colors the title card, tabs and pager from ThemeSettings.themeColors, then gives the
 * ViewPager2 a TabPagerAdapter with one page per tab. Tabs and pages are wired both ways: a
 * ContainerHolder given the pager is registered as the tab layout's selection listener, and a
 * TabLayoutPageListener given the tab layout is registered as the pager's page callback. View
 * models asked for by this fragment go through the factory override below.
 */
package app.goal

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.main.ThemeSettings
import app.pager.TabPagerAdapter
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import java.lang.ref.WeakReference

class AchievementsFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var achievementsView : View

    /** The tab's view models (shared by its pages) come from the app component, as the activity's do. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.main.Checks.activityViewModelFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        achievementsView =
            inflater.inflate(R.layout.fragment_achievements, container, false)

        if (this::achievementsView.isInitialized) {
            val ctx = WeakReference(achievementsView.context).get() ?: achievementsView.context
            val tabLayout = achievementsView.findViewById<TabLayout>(R.id.tab_layout)
            val viewPager = achievementsView.findViewById<ViewPager2>(R.id.view_pager)
            val titleCV = achievementsView.findViewById<MaterialCardView>(R.id.title_cv)
            val titleTV = achievementsView.findViewById<MaterialTextView>(R.id.title_tv)

            // The order sets tab positions: Easy is 0, Medium 1, Hard 2; the number of labels
            // later sizes the adapter.
            val levels = listOf("Easy","Medium", "Hard")

            levels.forEach { label ->
                tabLayout.addTab(tabLayout.newTab().apply { text = label })
            }

            tabLayout.tabGravity = TabLayout.GRAVITY_FILL

            tabLayout.addOnTabSelectedListener(ContainerHolder(viewPager, 0))

            titleCV.setCardBackgroundColor(ctx.getColor(ThemeSettings.themeColors.backgroundColor))
            titleTV.setTextColor(ctx.getColor(ThemeSettings.themeColors.textColor))

            tabLayout.setSelectedTabIndicatorColor(ctx.getColor(ThemeSettings.themeColors.accentColor))
            tabLayout.setTabTextColors(ColorStateList.valueOf(ctx.getColor(ThemeSettings.themeColors.textColor)))
            tabLayout.setTabRippleColor(ColorStateList.valueOf(ctx.getColor(ThemeSettings.themeColors.rippleColor)))
            // Two-color overload: unselected tabs use textColor and the selected tab uses
            // accentColor.
            tabLayout.setTabTextColors(
                ctx.getColor(ThemeSettings.themeColors.textColor),
                ctx.getColor(ThemeSettings.themeColors.accentColor)
            )

            tabLayout.setBackgroundTintList(
                ColorStateList.valueOf(ctx.getColor(ThemeSettings.themeColors.backgroundColor))
            )

            viewPager.setBackgroundColor(ctx.getColor(ThemeSettings.themeColors.backgroundColor))

            // The pager is only set up while an activity is attached; if building or attaching the
            // adapter throws, the view is still returned, just without pages.
            activity?.let {
                try {
                    // The page count is tabCount, three here, so the tabs must be added before
                    // this runs.
                    val adapter = TabPagerAdapter(
                        childFragmentManager, lifecycle, tabLayout.tabCount, 0)

                    viewPager.adapter = adapter
                    viewPager.registerOnPageChangeCallback(
                        TabLayoutPageListener(tabLayout, 0)
                    )
                } catch (e: Exception) {
                }
            }
        }

        return achievementsView
    }

}
