/*
 * Hosts the settings screen: builds the option cards once, routes every card tap or switch flip to
 * an action object, and keeps the cards in step with the shared ThemeSettings values through
 * LiveData observers. Creation only prepares a one-stream SoundPool for the click sound; all views
 * are bound on the first onResume, and later resumes just reload settings and ask for consent. The
 * companion exposes static forms of the card-styling methods so outside helpers can restyle cards
 * when the theme or text size changes. The private showingSwitchState flag is shared between
 * setSwitchState and each switch listener, so a value shown from storage is not treated as a user
 * change. Consent is requested on later resumes and whenever the window regains focus, except the
 * first focus gain after prepareToLeaveApp.
 */
package com.valdaza

import app.pelrevel.ManagedComponentActivity
import android.content.res.ColorStateList
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.main.Checks
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fourshape.numbermatch.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel
import app.pelrevel.CallbackObserver
import app.pelrevel.CardToggleAction
import app.pelrevel.PurchaseResultHandler
import app.pelrevel.SettingsMenuAction
import app.pelrevel.SettingsSwitchAction
import app.pelrevel.ThemeApplier
import app.main.ThemeSettings
import app.main.DarkTheme
import app.main.LightTheme
import app.main.provideUserConsent
import app.settings.AlternateSettingValue
import app.settings.BoardFontMedium
import app.settings.BoardFontSize
import app.settings.BoardFontSmall
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

/**
 * Dagger Hilt injects this activity, which is needed for the viewModels() delegate to build a Hilt
 * view model. The constructor argument is passed to the superclass as it stands.
 */
@AndroidEntryPoint
class SettingsActivity : ManagedComponentActivity(3) {

    /**
     * Members here need no instance state: three forward to the instance methods of the activity
     * they are given, and one touches only the card passed in.
     */
    companion object {
        /**
         * Both constants are 0, and DEFAULT_FLAG is defined as this one, so changing this value
         * changes both.
         */
        const val DEFAULT_VALUE = 0

        /** The board's pause listener (app.pelrevel.ActionClickListener) reads this name. */
        const val DEFAULT_FLAG = DEFAULT_VALUE

        // The static forms that ThemeApplier, PurchaseResultHandler and the switch actions call.
        @JvmStatic
        fun updateSizeOptionStyle(activity: SettingsActivity, card: MaterialCardView, selected: BoardFontSize, current: BoardFontSize) =
            activity.updateSizeOptionStyle(card, selected, current)

        /**
         * Forwards to initializeNavigationItemTheme, which recolors the card from
         * ThemeSettings.currentTheme at the moment of the call.
         */
        @JvmStatic
        fun styleNavigationCard(activity: SettingsActivity, card: MaterialCardView) = activity.initializeNavigationItemTheme(card)

        /**
         * Forwards to initializeSwitchItemTheme, so the colors come from whatever theme is current
         * when this is called.
         */
        @JvmStatic
        fun styleSwitchCard(activity: SettingsActivity, card: MaterialCardView) = activity.initializeSwitchItemTheme(card)

        /**
         * Unlike setSwitchState, this does not raise showingSwitchState. A real change of the
         * checked value therefore reaches the card's listener from setupSwitchItem, which then
         * runs that card's action.
         */
        @JvmStatic
        fun setSwitchChecked(card: MaterialCardView, isChecked: Boolean) {
            card.findViewById<MaterialSwitch>(R.id.mtrl_switch).isChecked = isChecked
        }
    }

    /**
     * Guards onResume so views, listeners and observers are attached once. Without it, every
     * resume would stack another set of LiveData observers and click handlers on the same cards.
     */
    private var viewsBound = false
    /**
     * Read and cleared by onWindowFocusChanged. One gain of focus after it is set skips the
     * consent request.
     */
    private var leavingApp = false

    /** The view model, for the switch actions. */
    @JvmName("settingsViewModel")
    fun getViewModel(): SettingsScreenViewModel = viewModel

    /** Called before an outside app (browser, store, mail) opens: consent is not asked again on return. */
    fun prepareToLeaveApp() {
        leavingApp = true
    }

    /**
     * Created lazily on first use and kept across configuration changes. It must not be read
     * before the activity is attached, which holds for onResume and the action callbacks.
     */
    private val viewModel: SettingsScreenViewModel by viewModels()

    /**
     * Stays null when building the pool throws. playClickSound then does nothing.
     */
    private var soundPool: SoundPool? = null
    /**
     * -1 marks that no sound was loaded. It stays -1 when the pool is null, and playClickSound
     * checks it.
     */
    private var soundId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the layout and the sound pool are set up here. Finding views and wiring them waits
        // until the first onResume.
        setContentView(R.layout.activity_settings)

        // Initialize SoundPool
        fun initializeSoundPool() {
            // A failure while building the pool is printed and turned into null, so the screen
            // still opens without sound.
            soundPool = try {
                SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(
                        android.media.AudioAttributes.Builder()
                            .setUsage(android.media.AudioAttributes.USAGE_GAME)
                            .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    )
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // load is asynchronous and returns an ID at once. A tap that plays before loading
            // finishes may produce no sound.
            soundPool?.let { pool ->
                soundId = pool.load(this, R.raw.ui_click, 1)
            }
        }

        // Runs once per activity instance, and onDestroy releases the result.
        initializeSoundPool()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the pool's native resources. The field is not reset, so playClickSound must not
        // run after this point.
        soundPool?.release()
    }

    // Helper function to play sound
    /** Before the ad consent is reset (ClickActionListener mode 1): the click sound. */
    fun prepareConsentReset() = playClickSound()

    /**
     * Plays only when the audio setting is exactly true. A null LiveData value counts as off here,
     * although the switch observer shows null as on.
     */
    fun playClickSound() {
        // Only play sound if enabled and successfully loaded
        if (ThemeSettings.audioEffectsEnabled.value == true &&
            soundPool != null && soundId != -1) {
            try {
                // Under the SoundPool.play signature this uses near-full left and right volume,
                // priority 1, no looping (0) and a rate just under normal speed. Any exception
                // from play is swallowed, so a missing sound never reaches the caller.
                soundPool?.play(soundId, 0.99f, 0.999f, 1, 0, 0.99f)
            } catch (e: Exception) { }
        }
    }

    /**
     * Views, listeners and observers are bound on the first resume only; later resumes reload the
     * settings and ask for consent again.
     */
    override fun onResume() {
        super.onResume()
        // A returning user, for example coming back from the tutorial or a browser, gets freshly
        // read settings; the existing observers then push them into the switches.
        if (viewsBound) {
            viewModel.reloadSettings()
            provideUserConsent()
            return
        }
        // Set before any binding, so a second resume can never bind twice, even if something below
        // throws.
        viewsBound = true

        // Find the views
        val rootLayout = findViewById<ConstraintLayout>(R.id.parent_cl)
        val toolbar = findViewById<MaterialToolbar>(R.id.mtrl_toolbar)

        val premiumLayout = findViewById<MaterialCardView>(R.id.get_premium)
        val updateLayout = findViewById<MaterialCardView>(R.id.update_app)
        val howToPlayLayout = findViewById<MaterialCardView>(R.id.tutorial)

        val app_premium_container_cv = findViewById<MaterialCardView>(R.id.app_premium_container_cv)
        val app_wide_settings_container_cv =
            findViewById<MaterialCardView>(R.id.app_wide_settings_container_cv)
        val theme_settings_container_cv =
            findViewById<MaterialCardView>(R.id.theme_settings_container_cv)
        val board_settings_container_cv =
            findViewById<MaterialCardView>(R.id.board_settings_container_cv)
        val app_links_container_cv = findViewById<MaterialCardView>(R.id.app_links_container_cv)

        val audio_effects_switch_layout = findViewById<MaterialCardView>(R.id.audio_effects_switch)
        val ads_mute_switch_layout = findViewById<MaterialCardView>(R.id.mute_ads_switch)
        val light_theme_switch_layout = findViewById<MaterialCardView>(R.id.day_theme_switch)
        val dark_theme_switch_layout = findViewById<MaterialCardView>(R.id.dark_theme_switch)
        val score_switch_layout = findViewById<MaterialCardView>(R.id.score_switch)
        val timer_switch_layout = findViewById<MaterialCardView>(R.id.timer_switch)
        val steps_switch_layout = findViewById<MaterialCardView>(R.id.step_switch)
        val score_animation_switch_layout =
            findViewById<MaterialCardView>(R.id.score_animation_switch)
        val solved_number_visibility_switch_layout =
            findViewById<MaterialCardView>(R.id.solved_number_visibility_switch)

        val privacyPolicyLayout = findViewById<MaterialCardView>(R.id.privacy_policy)
        val emailMeLayout = findViewById<MaterialCardView>(R.id.email_us)

        val textSizeTitleIcon = findViewById<ImageView>(R.id.board_text_size_title_iv)
        val textSizeTitle = findViewById<MaterialTextView>(R.id.board_text_size_title_tv)

        val smallTextSizeCard = findViewById<MaterialCardView>(R.id.small_text_size)
        val mediumTextSizeCard = findViewById<MaterialCardView>(R.id.medium_text_size)
        val largeTextSizeCard = findViewById<MaterialCardView>(R.id.large_text_size)

        // Handling Ads Settings
        val revokeConsentContainerCv = findViewById<MaterialCardView>(R.id.revoke_ad_consent_container_cv)
        val revokeConsentOneTv = findViewById<MaterialTextView>(R.id.revoke_ad_consent_ques_tv)
        val revokeConsentTwoTv = findViewById<MaterialTextView>(R.id.revoke_ad_consent_notice_tv)
        val revokeConsentButtonCv = findViewById<MaterialCardView>(R.id.revoke_ad_consent_cv)
        val revokeConsentButtonTv = findViewById<MaterialTextView>(R.id.revoke_ad_consent_tv)

        // While GDPR applies, the revoke-consent block is shown; otherwise it is removed from
        // layout. Null counts as not applying, so the block starts hidden until a true value
        // arrives.
        viewModel.gdprAppliesState.observe(this) { enabled ->
            val gdprApplies = enabled ?: false
            // For example, true gives VISIBLE and false or null gives GONE.
            val layoutVisibility = View.VISIBLE.takeIf { gdprApplies } ?: View.GONE
            revokeConsentContainerCv.visibility = layoutVisibility
        }

        // get() on a reference just made from this returns this, so activity is this activity. It
        // is handed to the menu actions, the theme observer and the consent dialog.
        val activity = WeakReference(this).get() ?: this

        // Text size options
        val onSmallTextSizeSelected: (BoardFontSize) -> Unit = { size ->
            SettingsSwitchAction(this, 7)(size)
        }
        // All three size cards run the same action (SettingsSwitchAction mode 7) and differ only
        // in the size value they pass. The card showing as selected is set by the text-size
        // observer, not here.
        smallTextSizeCard.setOnClickListener { onSmallTextSizeSelected(BoardFontSmall) }

        val onMediumTextSizeSelected: (BoardFontSize) -> Unit = { size ->
            SettingsSwitchAction(this, 7)(size)
        }
        mediumTextSizeCard.setOnClickListener { onMediumTextSizeSelected(BoardFontMedium) }

        val onLargeTextSizeSelected: (BoardFontSize) -> Unit = { size ->
            SettingsSwitchAction(this, 7)(size)
        }
        // The large card passes AlternateSettingValue, not a dedicated large-size value.
        // updateSizeOptionStyle compares sizes by class, so the card highlights only when the
        // stored size has that same class.
        largeTextSizeCard.setOnClickListener { onLargeTextSizeSelected(AlternateSettingValue) }

        // The toolbar's back arrow closes this screen. The activity calls no other navigation
        // itself.
        toolbar.setNavigationOnClickListener { finish() }

        // Navigation Items
        setupNavigationItem(premiumLayout, R.drawable.crown, "Get Premium") {
            // Each navigation card runs SettingsMenuAction with its own mode number.
            // setupNavigationItem gives the card its icon, title and card color, but not its text
            // and arrow tint, which come from initializeNavigationItemTheme.
            SettingsMenuAction(this, activity, 1)()  // Open the premium screen
        }

        setupNavigationItem(updateLayout, R.drawable.ic_download, "Update Game") {
            SettingsMenuAction(this, activity, 2)() // Open Google Play Store page
        }

        setupNavigationItem(howToPlayLayout, R.drawable.ic_read_book, "How To Play") {
            SettingsMenuAction(this, activity, 3)() // Open the Tutorial Activity
        }

        setupNavigationItem(emailMeLayout, R.drawable.email, "Email Us") {
            SettingsMenuAction(this, activity, 4)() // Share feedback via email
        }

        setupNavigationItem(privacyPolicyLayout, R.drawable.ic_external_link_open, "Privacy Policy") {
            SettingsMenuAction(this, activity, 0)() // Open privacy policy
        }

        // Switch Items
        setupSwitchItem(audio_effects_switch_layout, R.drawable.ic_sound_on, "Audio Effects", null) { isChecked ->
            SettingsSwitchAction(this, 0)(isChecked)
        }

        // Only this switch and the four board switches below get a subtitle. Cards passed null
        // hide the subtitle view.
        setupSwitchItem(ads_mute_switch_layout, R.drawable.ads, "Mute Ads", "This setting is independent of the Game's sound settings. In addition, It may not work on all ads.") { isChecked ->
            SettingsSwitchAction(this, 1)(isChecked)
        }

        // Day on (or Dark off) stores the light theme and checks only Day; the other switch's
        // listener then gets the same theme, so the two switches cannot ping-pong.
        setupSwitchItem(light_theme_switch_layout, R.drawable.ic_sun, "Day Mode", null,
            CardToggleAction(this, light_theme_switch_layout, dark_theme_switch_layout, 1))

        // The light and dark cards use the same CardToggleAction class with both cards and a
        // different mode. This lets the action set one switch and clear the other.
        setupSwitchItem(dark_theme_switch_layout, R.drawable.ic_moon, "Dark Mode", null,
            CardToggleAction(this, light_theme_switch_layout, dark_theme_switch_layout, 0))

        setupSwitchItem(score_switch_layout, R.drawable.score_ico, "Show Score", "Hiding the score doesn't stop its counting.") { isChecked ->
            SettingsSwitchAction(this, 2)(isChecked)
        }

        setupSwitchItem(timer_switch_layout, R.drawable.timer, "Show Timer", "You can hide the score, however, it will still be running in background.") { isChecked ->
            SettingsSwitchAction(this, 3)(isChecked)
        }

        setupSwitchItem(steps_switch_layout, R.drawable.stack_simple, "Show Steps", "When enabled, it shows the number of steps you've cleared.") { isChecked ->
            SettingsSwitchAction(this, 4)(isChecked)
        }

        setupSwitchItem(score_animation_switch_layout, R.drawable.animation, "Enable Score Animation", "When enabled, it displays the increase in score with beautiful animations.") { isChecked ->
            SettingsSwitchAction(this, 5)(isChecked)
        }

        setupSwitchItem(solved_number_visibility_switch_layout, R.drawable.ic_visibility_on, "Display Solved Numbers", "When enabled, it displays the solved numbers. It's recommended that you keep it enabled as the solved numbers easily distinguishable from unsolved numbers.") { isChecked ->
            SettingsSwitchAction(this, 6)(isChecked)
        }

        // Observe theme changes
        val themeObserver = ThemeApplier(rootLayout,activity,toolbar,textSizeTitleIcon,textSizeTitle,this,
            smallTextSizeCard,mediumTextSizeCard,largeTextSizeCard,premiumLayout,updateLayout,howToPlayLayout,emailMeLayout,privacyPolicyLayout,
            app_premium_container_cv,app_wide_settings_container_cv,board_settings_container_cv,
            theme_settings_container_cv,app_links_container_cv,
            audio_effects_switch_layout,ads_mute_switch_layout,light_theme_switch_layout,
            dark_theme_switch_layout,score_switch_layout,timer_switch_layout,steps_switch_layout,
            score_animation_switch_layout,solved_number_visibility_switch_layout,revokeConsentButtonCv,
            revokeConsentButtonTv,revokeConsentOneTv,revokeConsentTwoTv,revokeConsentContainerCv)

        // Observing while resumed delivers the current theme at once if one is set, so the screen
        // is colored before the user sees it. Later theme changes recolor all the cards passed in.
        ThemeSettings.themeLiveData.observe(this,themeObserver)

        // The handler receives the three size cards. Wrapped in CallbackObserver, it reacts to
        // each text-size value, the current one included.
        val textSizeObservers = PurchaseResultHandler(this,smallTextSizeCard,mediumTextSizeCard,largeTextSizeCard,1)

        // Bound to this activity's lifecycle, so it stops when the activity is destroyed, like
        // every observer here.
        ThemeSettings.textSizeLiveData.observe(this,CallbackObserver(2, textSizeObservers))

        // Observe audio effects setting changes
        ThemeSettings.audioEffectsEnabled.observe(this) { enabled ->
            audio_effects_switch_layout.let { card ->
                setSwitchState(card, enabled ?: true)
            }
        }

        // Observe ads muted setting changes
        ThemeSettings.adsMutedState.observe(this) { isMuted ->
            ads_mute_switch_layout.let { card ->
                setSwitchState(card, isMuted ?: false)
            }
        }

        // Observe score visibility setting changes
        ThemeSettings.scoreVisible.observe(this) { visible ->
            setSwitchState(score_switch_layout, visible ?: false)
        }

        // Observe timer visibility setting changes
        ThemeSettings.timerVisible.observe(this) { visible ->
            setSwitchState(timer_switch_layout, visible ?: false)
        }

        // Observe steps visibility setting changes
        ThemeSettings.stepsVisible.observe(this) { visible ->
            setSwitchState(steps_switch_layout, visible ?: false)
        }

        // Observe score animation setting changes
        ThemeSettings.scoreAnimation.observe(this) { enabled ->
            setSwitchState(score_animation_switch_layout, enabled ?: true)
        }

        // Observe solved numbers visibility setting changes
        ThemeSettings.solvedNumbersVisible.observe(this) { visible ->
            setSwitchState(solved_number_visibility_switch_layout, visible ?: true)
        }

        // Set initial states based on current theme
        setSwitchState(light_theme_switch_layout, ThemeSettings.themeLiveData.value == LightTheme)
        // There is no theme observer that sets these switches, so they are set once here from the
        // theme value at binding time. If the value is neither LightTheme nor DarkTheme, or is
        // null, both switches start off. setSwitchState raises showingSwitchState, so this does
        // not run CardToggleAction.
        setSwitchState(dark_theme_switch_layout, ThemeSettings.themeLiveData.value == DarkTheme)

        // The dialog gets both the context and the activity reference made above.
        revokeConsentButtonCv.setOnClickListener {
            RevokeAdConsentDialog(this, activity).show()
        }

        // Loads the stored settings after all observers are attached, so the values reach the
        // cards instead of being missed.
        viewModel.reloadSettings()

        // The first request for consent happens only once the screen is fully bound.
        provideUserConsent()
    }

    /**
     * Styles one text-size card as selected when both sizes share a runtime class, ignoring their
     * fields. For example, with BoardFontSmall both selected and current, the card gets the accent
     * colors and the checked icon. Every other card gets muted colors and the radio icon. The card
     * background is cardColor in both cases.
     */
    fun updateSizeOptionStyle(card: MaterialCardView, selectedColorSet: BoardFontSize, currentColorSet: BoardFontSize) {
        val context = WeakReference(card.context).get() ?: card.context
        val titleTv = card.findViewById<MaterialTextView>(R.id.size_title_tv)
        val previewTv = card.findViewById<MaterialTextView>(R.id.size_preview_tv)
        val previewCardView = card.findViewById<MaterialCardView>(R.id.size_preview_cv)
        val checkCircle = card.findViewById<ImageView>(R.id.size_check_iv)

        // Apply theme colors based on current theme and selection status
        if (currentColorSet.javaClass == selectedColorSet.javaClass) {
            // Selected state
            card.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.cardColor))
            // The title strip, preview box and stroke all use accentColor, with onAccentColor text
            // on top, so the selected card is outlined and filled in the accent color.
            titleTv.setBackgroundColor(context.getColor(ThemeSettings.currentTheme.accentColor))
            titleTv.setTextColor(context.getColor(ThemeSettings.currentTheme.onAccentColor))
            previewCardView.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.accentColor))
            previewTv.setTextColor(context.getColor(ThemeSettings.currentTheme.onAccentColor))
            card.setStrokeColor(context.getColor(ThemeSettings.currentTheme.accentColor))

            checkCircle.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_checked_circle
                )
            )
            // The check icon is tinted with accentColor. The unselected branch below tints its
            // radio icon with mutedColor instead.
            checkCircle.imageTintList = ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.accentColor))
        } else {
            // Unselected state
            card.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.cardColor))
            titleTv.setBackgroundColor(context.getColor(ThemeSettings.currentTheme.mutedColor))
            titleTv.setTextColor(context.getColor(ThemeSettings.currentTheme.secondaryTextColor))
            previewCardView.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.mutedColor))
            previewTv.setTextColor(context.getColor(ThemeSettings.currentTheme.primaryTextColor))
            card.setStrokeColor(context.getColor(ThemeSettings.currentTheme.mutedColor))

            checkCircle.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.radio_button
                )
            )
            checkCircle.imageTintList = ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.mutedColor))
        }
    }

    // Initialize theme for navigation items
    fun initializeNavigationItemTheme(card: MaterialCardView) {
        // Recolors a navigation card from the current theme: background, icon and title use the
        // primary text color, and the trailing arrow uses the secondary text color. It looks up
        // the same view IDs that setupNavigationItem uses, and the card must contain them or
        // findViewById returns null.
        val context = WeakReference(card.context).get() ?: card.context
        card.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.cardColor))
        val icon = card.findViewById<ImageView>(R.id.icon_iv)
        val title = card.findViewById<MaterialTextView>(R.id.title_tv)
        val rightArrow = card.findViewById<ImageView>(R.id.right_arrow_iv)

        icon.imageTintList = ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.primaryTextColor))
        title.setTextColor(context.getColor(ThemeSettings.currentTheme.primaryTextColor))
        rightArrow.imageTintList = ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.secondaryTextColor))
    }

    // Initialize theme for switch items
    fun initializeSwitchItemTheme(card: MaterialCardView) {
        // Recolors a switch card from ThemeSettings.currentTheme. Its icon, title and switch track
        // change, and the subtitle changes only when shown.
        val context = WeakReference(card.context).get() ?: card.context
        card.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.cardColor))
        val icon = card.findViewById<ImageView>(R.id.icon_iv)
        val title = card.findViewById<MaterialTextView>(R.id.switch_title_tv)
        val subtitle = card.findViewById<MaterialTextView>(R.id.switch_subtitle_tv)
        val switch = card.findViewById<MaterialSwitch>(R.id.mtrl_switch)

        icon.imageTintList = ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.primaryTextColor))
        title.setTextColor(context.getColor(ThemeSettings.currentTheme.primaryTextColor))
        // A subtitle hidden by setupSwitchItem (null text) keeps its old color, because only
        // visible subtitles are recolored.
        if (subtitle.visibility == View.VISIBLE) {
            subtitle.setTextColor(context.getColor(ThemeSettings.currentTheme.secondaryTextColor))
        }

        // ColorStateList takes the first state set that matches. An unchecked switch matches the
        // first row and uses mutedColor; a checked one matches the second and uses
        // BlueSwitchPrimary.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),  // Unchecked state
            intArrayOf(android.R.attr.state_checked)    // Checked state
        )
        val colors = intArrayOf(
            context.getColor(ThemeSettings.currentTheme.mutedColor), // Unchecked color
            context.getColor(R.color.BlueSwitchPrimary) // Checked color
        )
        // The checked track color is a fixed resource, not a theme field, so it stays the same in
        // both themes. Only the unchecked track follows the theme.
        switch.trackTintList = ColorStateList(states, colors)
        switch.trackTintMode = android.graphics.PorterDuff.Mode.MULTIPLY
        switch.thumbTintMode = android.graphics.PorterDuff.Mode.MULTIPLY
    }

    // True while setSwitchState shows a stored value, so the switch's listener leaves it alone.
    private var showingSwitchState = false

    // Set the checked state of a switch item
    fun setSwitchState(card: MaterialCardView, isChecked: Boolean) {
        // Shows a stored value on a switch without treating it as a user action.
        val switch = card.findViewById<MaterialSwitch>(R.id.mtrl_switch)
        // The flag covers only the synchronous isChecked assignment. The listener runs inside that
        // call, sees true, and skips onSwitch. It is reset right after, so real taps reach the
        // action. Everything runs on the main thread, so no other code can see the flag in
        // between.
        showingSwitchState = true
        switch.isChecked = isChecked
        showingSwitchState = false
    }

    /**
     * Sets a navigation card's background, icon and title, and sends taps to onClick. Text and
     * arrow colors are left to initializeNavigationItemTheme.
     */
    fun setupNavigationItem(card: MaterialCardView, iconRes: Int, titleText: String, onClick: () -> Unit) {
        val context = WeakReference(card.context).get() ?: card.context
        card.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.cardColor))
        val icon = card.findViewById<ImageView>(R.id.icon_iv)
        val title = card.findViewById<MaterialTextView>(R.id.title_tv)

        icon.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        title.text = titleText
        card.setOnClickListener { onClick() }
    }

    /**
     * Wires a switch card so both paths end in onSwitch: flipping the switch passes its new
     * checked value, and tapping the card passes the opposite of what the switch shows now.
     */
    fun setupSwitchItem(
        card: MaterialCardView,
        iconRes: Int,
        titleText: String,
        subtitleText: String?,
        onSwitch: (Boolean) -> Unit
    ) {
        val context = WeakReference(card.context).get() ?: card.context
        val icon = card.findViewById<ImageView>(R.id.icon_iv)
        val title = card.findViewById<MaterialTextView>(R.id.switch_title_tv)
        val subtitle = card.findViewById<MaterialTextView>(R.id.switch_subtitle_tv)
        val switch = card.findViewById<MaterialSwitch>(R.id.mtrl_switch)

        icon.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        title.text = titleText
        // With text, the subtitle shows it. With null, the subtitle is set to GONE, which also
        // makes initializeSwitchItemTheme skip recoloring it.
        subtitleText?.let { subtitle.text = it } ?: run { subtitle.visibility = View.GONE }
        // Setting isChecked from code also fires this listener when the value actually changes;
        // a value that setSwitchState shows is skipped, so it plays no click and is not written back.
        switch.setOnCheckedChangeListener { _, isChecked ->
            if (!showingSwitchState) onSwitch(isChecked)
        }
        // A tap on the card does not flip the switch itself. For example, a switch showing on
        // sends false to onSwitch, and the switch changes only if something then updates it, such
        // as an observer calling setSwitchState. Taps on the switch itself go to the switch's own
        // listener instead.
        card.setOnClickListener {
            onSwitch(!switch.isChecked)
        } // Handle click toggling
    }

    /**
     * Besides the onResume path, consent is also requested each time the window gains focus, for
     * example after a dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // After prepareToLeaveApp, the first regained focus only clears the flag and returns, so
        // consent is not requested on that return. Losing focus (false) never clears it, so one
        // skip waits for the next gain. A later gain asks again.
        if (hasFocus && leavingApp) {
            leavingApp = false
            return
        }
        // Focus loss does nothing, and every other focus gain calls provideUserConsent.
        if (hasFocus) {
            provideUserConsent()
        }
    }
}
