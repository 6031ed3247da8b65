/*
 * Builds the home screen. It inflates the layout, creates a SoundPool for the click sound, wires
 * the floating buttons, start button and pro card to view model events or listener classes, and
 * restyles the screen whenever ThemeSettings.themeLiveData emits. The helper classes in this
 * package call back into viewModel and playClickSound. A new sound pool is created in each
 * onCreateView, and the pool is released in onDestroy.
 */
package app.goal

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.dialog.flow.DialogActions
import app.events.HomeEventInterstitial
import app.events.HomeEventLoadAds
import app.events.HomeLoadEvent
import app.events.HomeEventSoundToggled
import app.events.HomeEventThemeChanged
import app.main.AdLog
import app.main.DarkTheme
import app.main.LightTheme
import app.main.ThemeSettings
import app.pelrevel.BottomNavigationHolder
import app.util.applyButtonStyle
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel
import java.lang.ref.WeakReference

class HomeFragment : Fragment() {

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity get the same instance.
     */
    val viewModel: HomeFragmentViewModel by activityViewModels()
    var rootView: View? = null
    var soundPool: SoundPool? = null
    /**
     * -1 means no sample is loaded; playClickSound returns early while it holds.
     */
    var soundId: Int = -1

    /** The main screen's bottom navigation (the pro card selects the plans tab there). */
    @JvmField
    var bottomNavigation: BottomNavigationHolder? = null

    /**
     * The button background takes surfaceVariant and the icon takes onSurfaceVariant, both read
     * from ThemeSettings.currentTheme at call time.
     */
    fun tintFab(fab: FloatingActionButton, context: Context) {
        fab.backgroundTintList = ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.surfaceVariant))
        fab.drawable.setTint(context.getColor(ThemeSettings.currentTheme.onSurfaceVariant))
    }

    fun playClickSound() {
        try {
            val pool = soundPool ?: return
            // A null soundEnabled value counts as off, the same as false.
            if (ThemeSettings.soundEnabled.value != true || soundId == -1) return
            // The arguments are left volume 0.99, right volume 0.999, priority 1, loop 0 (play
            // once) and rate 0.99. Any exception from the pool is swallowed, so a click never
            // crashes the screen.
            pool.play(soundId, 0.99f, 0.999f, 1, 0, 0.99f)
        } catch (_: Exception) {
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_home, container, false)
        if (rootView != null) {
            // onCreateView can run again on the same fragment instance, so the previous pool is
            // released before it is replaced.
            soundPool?.release()
            // If building fails, soundPool stays null and every later playClickSound call returns
            // without sound.
            soundPool = try {
                SoundPool.Builder()
                    .setMaxStreams(8)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    )
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            soundPool?.let {
                // Here context is the fragment's own context property. The local val of the same
                // name is declared only on the next line.
                soundId = it.load(context, R.raw.ui_click, 1)
            }
            // The value is the root view's context in either case. The listeners and the theme
            // observer below capture it.
            val context = WeakReference<Context>(rootView!!.context).get() ?: rootView!!.context
            val toggleTopControl = rootView?.findViewById<LinearLayoutCompat>(R.id.top_control)
            val toggleFAB = rootView?.findViewById<FloatingActionButton>((R.id.fab_toggle_top_control))
            val shareFAB = rootView?.findViewById<FloatingActionButton>(R.id.fab_share)
            val soundFAB = rootView?.findViewById<FloatingActionButton>(R.id.fab_sound)
            val themeFAB = rootView?.findViewById<FloatingActionButton>(R.id.fab_theme)
            val settingsFAB = rootView?.findViewById<FloatingActionButton>(R.id.fab_settings)
            val tutorialFAB = rootView?.findViewById<FloatingActionButton>(R.id.fab_tutorial)
            val pageDecor = rootView?.findViewById<MaterialCardView>(R.id.home_page_decor_cv)
            val largeLogo = rootView?.findViewById<ImageView>(R.id.jumbo_fill_iv)
            val appNameView = rootView?.findViewById<MaterialTextView>(R.id.app_name)
            // Non-null asserted, so the layout must contain start_btn. It is a var because the
            // theme observer reassigns it.
            var startBtn: MaterialCardView = rootView?.findViewById<MaterialCardView>(R.id.start_btn)!!
            startBtn.applyButtonStyle(
                text = "START GAME",
                backgroundColor = ThemeSettings.currentTheme.primary,
                contentColor = ThemeSettings.currentTheme.onPrimary,
                strokeWidth = 2f,
                textSize = 20f,
            )
            val enablePro = rootView?.findViewById<MaterialCardView>(R.id.enable_pro)

            if (ThemeSettings.darkModeEnabled) {
                // In dark mode the pro card is hidden, and its !! requires the layout to contain
                // enable_pro. In light mode its click goes to NavigationClickListener with index
                // 0.
                enablePro!!.visibility = View.GONE
            } else {
                enablePro?.setOnClickListener {
                    NavigationClickListener(this, 0).onClick(it)
                }
            }
            toggleFAB?.setOnClickListener {
                playClickSound()
                // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE. VISIBLE
                // becomes GONE.
                toggleTopControl?.visibility =
                    if (toggleTopControl?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            tutorialFAB?.setOnClickListener {
                // The tutorial, share and settings buttons differ only in the MenuClickListener
                // index (0, 1 and 2 respectively). Each is passed through AdLog.handleClick.
                AdLog.handleClick(it, { MenuClickListener(this, context, 0).onClick(it) })
            }
            shareFAB?.setOnClickListener {
                AdLog.handleClick(it, { MenuClickListener(this, context, 1).onClick(it) })
            }
            soundFAB?.setOnClickListener {
                // The new value is the inverse of the current one. A null value counts as off, so
                // the first tap turns sound on.
                val enabled = ThemeSettings.soundEnabled.value != true
                viewModel.handleEvent(HomeEventSoundToggled(enabled))
                if (enabled) playClickSound()
            }
            themeFAB?.setOnClickListener {
                playClickSound()
                // Light switches to Dark and Dark to Light. A null theme value fails the !!, and
                // any other theme type throws NoWhenBranchMatchedException.
                viewModel.handleEvent(when (ThemeSettings.themeLiveData.value!!) {
                    is LightTheme -> HomeEventThemeChanged(DarkTheme)
                    is DarkTheme -> HomeEventThemeChanged(LightTheme)
                    else -> throw NoWhenBranchMatchedException()
                })
            }
            settingsFAB?.setOnClickListener {
                AdLog.handleClick(it, { MenuClickListener(this, context, 2).onClick(it) })
            }
            startBtn.setOnClickListener {
                playClickSound()
                // The click sound plays before AdLog.handleClick receives the callback that sends
                // HomeLoadEvent.
                AdLog.handleClick(it, {viewModel.handleEvent(HomeLoadEvent)})
            }
            // LiveData gives an observer the latest value once it becomes active, so these colors
            // are also applied on first display. Binding to viewLifecycleOwner removes the
            // observer when the view is destroyed.
            ThemeSettings.themeLiveData.observe(viewLifecycleOwner) { theme ->
                // The start button is restyled with the colors of the new theme
                val startButton = rootView!!.findViewById<MaterialCardView>(R.id.start_btn)
                startButton.applyButtonStyle(
                    text = "START GAME",
                    backgroundColor = ThemeSettings.currentTheme.primary,
                    contentColor = ThemeSettings.currentTheme.onPrimary,
                    strokeWidth = 2f,
                    textSize = 20f,
                )
                // Keeps the local startBtn pointing at the view found inside the observer.
                startBtn = startButton
                // The colors come from ThemeSettings.currentTheme, while the logo below is chosen
                // by the emitted theme.
                val background = ThemeSettings.currentTheme.background
                rootView?.setBackgroundColor(context.getColor(background))
                val appNameColor = context.getColor(ThemeSettings.currentTheme.primary)
                appNameView?.setTextColor(appNameColor)
                // All six buttons are non-null asserted here, although the listener setup used
                // safe calls, so the layout must contain every one of them.
                tintFab(toggleFAB!!, context)
                tintFab(shareFAB!!, context)
                tintFab(soundFAB!!, context)
                tintFab(themeFAB!!, context)
                tintFab(settingsFAB!!, context)
                tintFab(tutorialFAB!!, context)
                // Light and Dark each have their own large icon. Any other theme type throws.
                largeLogo?.setImageDrawable(ContextCompat.getDrawable(context, when (theme) {
                    is LightTheme -> R.drawable.app_large_icon
                    is DarkTheme -> R.drawable.app_large_icon_dark
                    else -> throw NoWhenBranchMatchedException()
                }))
            }
            // Home state changes are passed to DialogActions, built with the root view, context,
            // this fragment and index 2, for as long as the view lifecycle lasts.
            viewModel.homeStateView.observe(viewLifecycleOwner, Observer(DialogActions(rootView!!, context, this, 2)))
            // Sent on every view creation, after the observers are attached.
            viewModel.handleEvent(HomeEventLoadAds)
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Release runs in onDestroy, not onDestroyView. Views recreated in between rely on the
            // release at the start of onCreateView, and any exception here is ignored.
            soundPool?.release()
        } catch (_: Exception) {}
    }

    companion object {
        /** Read (and ignored) by the home's Java listeners. */
        const val DEFAULT_FLAG = 0
    }
}
