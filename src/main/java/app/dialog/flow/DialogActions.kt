/*
 * Packs several unrelated one-argument callbacks into one Function1, where kind picks both the
 * branch and how captured0, captured1 and captured2 are cast. Kinds 0, 3 and every unlisted kind
 * pass p1 as a Throwable to handleCancellation, which closes a channel and hands leftover elements
 * to undelivered-element callbacks. Kind 1 repaints a frame and a bottom navigation bar from the
 * current theme colors when an AppTheme arrives. Kind 2 reacts to a DialogState by emptying the
 * fragment's dialog container, showing a tutorial alert, or building theme, sound, start or
 * difficulty dialogs that are attached through ViewSwapLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.dialog.flow

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.goal.HomeClickHandler
import app.goal.HomeFragment
import app.goal.HomeLaunchAction
import app.goal.HomeNavigationRunner
import app.goal.IntentLambda
import app.goal.ViewSwapLambda
import app.main.AppTheme
import app.main.DarkTheme
import app.main.LightTheme
import app.main.ThemeSettings
import app.rate.showStartDialog
import app.share.showDifficultyDialog
import app.state.AppThemeState
import app.state.ClearDialogState
import app.state.DialogState
import app.state.TutorialDialogState
import app.state.DifficultyDialogState
import app.state.SharedState
import app.state.ShowDialogState
import app.state.SoundState
import app.theme.ChangeValueClickListener
import app.theme.ObserverCloseClickListener
import app.theme.ThemeSwitchObserver
import app.theme.TutorialClickListener
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.fourshape.numbermatch.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.valdaza.MainActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.NO_RECEIVE_RESULT
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.selects.SelectInstance

// Several one-argument callbacks in one class; [kind] selects which one runs.
class DialogActions(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Each kind casts the captures to different types, so pairing a kind with captures meant for
     * another one fails with ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                // p1 may be null; it is forwarded unchanged as the close cause.
                handleCancellation(p1 as Throwable?)
            }
            1 -> {
                // For kind 1, captured0 is the frame, captured1 the activity that resolves colors,
                // and captured2 the navigation bar.
                val it = p1 as AppTheme
                val frameLayout = captured0 as FrameLayout
                val mainActivity = captured1 as MainActivity
                // All colors are read from ThemeSettings.ThemeColors at call time; the incoming
                // theme value only decides the active text appearance further down.
                frameLayout.setBackgroundColor(
                    mainActivity.getColor(ThemeSettings.ThemeColors.surface)
                )
                val bottomNavigationView = captured2 as BottomNavigationView
                // Surface is used for both the frame and the bar background, so the two always
                // match.
                bottomNavigationView.setBackgroundTintList(
                    ColorStateList.valueOf(
                        mainActivity.getColor(ThemeSettings.ThemeColors.surface)
                    )
                )
                // Icons and labels share onSurface, and only the active indicator takes primary.
                bottomNavigationView.setItemIconTintList(
                    ColorStateList.valueOf(
                        mainActivity.getColor(ThemeSettings.ThemeColors.onSurface)
                    )
                )
                bottomNavigationView.setItemTextColor(
                    ColorStateList.valueOf(
                        mainActivity.getColor(ThemeSettings.ThemeColors.onSurface)
                    )
                )
                bottomNavigationView.setItemActiveIndicatorColor(
                    ColorStateList.valueOf(
                        mainActivity.getColor(ThemeSettings.ThemeColors.primary)
                    )
                )


                // LightTheme maps to the Day style and DarkTheme to the Night style; any other
                // AppTheme throws NoWhenBranchMatchedException before the bar is touched again.
                val textAppearance =
                    when (it) {
                        is LightTheme -> R.style.TextAppearance_BottomNavigationView_Active_Text_Day
                        is DarkTheme -> R.style.TextAppearance_BottomNavigationView_Active_Text_Night
                        else -> throw NoWhenBranchMatchedException()
                    }
                bottomNavigationView.setItemTextAppearanceActive(textAppearance)
            }
            2 -> {
                // For kind 2, captured0 is the fragment's root view, captured1 a Context and
                // captured2 the HomeFragment.
                val dialogState = p1 as DialogState
                val view = captured0 as View
                // The container is looked up again on every state, so the branches always work on
                // the view currently in the layout.
                val dialogContainer = view.findViewById<FrameLayout>(R.id.dialog_container)

                when (dialogState) {
                    is ClearDialogState -> {
                        // Removes whatever view an earlier branch placed in the container; the
                        // tutorial branch's alert is not inside it and is unaffected.
                        dialogContainer.removeAllViews()
                    }
                    is TutorialDialogState -> {
                        val context = captured1 as Context
                        val homeFragment = captured2 as HomeFragment
                        // onYes and onNo are wired to the two tutorial cards below, yes to
                        // need_tutorial and no to dont_need_tutorial.
                        val onYes = HomeLaunchAction(homeFragment, context, 1)
                        val onNo = HomeNavigationRunner(homeFragment, 3)
                        val builder = MaterialAlertDialogBuilder(context)
                        // Inflated with a null parent because the builder hosts the view; the
                        // root's layout params from XML are therefore not applied.
                        val dialogView = LayoutInflater.from(context).inflate(R.layout.tutorial_dialog, null)
                        builder.setView(dialogView)
                        val parentCard = dialogView.findViewById<MaterialCardView>(R.id.parent_cv)
                        val titleText: MaterialTextView = dialogView.findViewById(R.id.title_tv)
                        val needTutorialCard: MaterialCardView = dialogView.findViewById(R.id.need_tutorial_cv)
                        val needTutorialText: MaterialTextView = dialogView.findViewById(R.id.need_tutorial_tv)
                        val dontNeedTutorialCard: MaterialCardView = dialogView.findViewById(R.id.dont_need_tutorial_cv)
                        val dontNeedTutorialText: MaterialTextView = dialogView.findViewById(R.id.dont_need_tutorial_tv)
                        // Colors are set by hand from ThemeColors instead of from the dialog
                        // theme, so they follow the app's current theme.
                        parentCard.setCardBackgroundColor(context.getColor(ThemeSettings.ThemeColors.dialogSurface))
                        titleText.setTextColor(context.getColor(ThemeSettings.ThemeColors.dialogTitle))
                        needTutorialCard.setCardBackgroundColor(context.getColor(ThemeSettings.ThemeColors.buttonSurface))
                        needTutorialText.setTextColor(context.getColor(ThemeSettings.ThemeColors.buttonText))
                        dontNeedTutorialCard.setCardBackgroundColor(context.getColor(ThemeSettings.ThemeColors.buttonSurface))
                        dontNeedTutorialText.setTextColor(context.getColor(ThemeSettings.ThemeColors.buttonText))
                        // The dialog is created and shown before setCanceledOnTouchOutside, so an
                        // outside tap cannot close it and the listeners are the only way out.
                        val dialog = builder.create()
                        dialog.show()
                        dialog.setCanceledOnTouchOutside(false)
                        // Each listener receives the dialog together with its action and a
                        // distinct last argument, 0 for no and 1 for yes.
                        dontNeedTutorialCard.setOnClickListener(TutorialClickListener(onNo, dialog, 0))
                        needTutorialCard.setOnClickListener(TutorialClickListener(onYes, dialog, 1))
                    }

                    is AppThemeState -> {
                        val context = captured1 as Context
                        val homeFragment = captured2 as HomeFragment
                        // The view's lifecycle owner is used, so the observer below is tied to the
                        // fragment's view rather than to the fragment object.
                        val viewLifecycleOwner: LifecycleOwner = homeFragment.viewLifecycleOwner
                        // changeSelectedPosition serves both option cards; changePosition is
                        // handed only to the close listener.
                        val changeSelectedPosition = HomeClickHandler(homeFragment, 2)
                        val showView = ViewSwapLambda(dialogContainer, 7)
                        val changePosition = HomeClickHandler(homeFragment, 3)
                        // The same layout serves theme and sound; here day_theme and dark_theme
                        // hold the DAY and DARK options.
                        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_app_theme_control, null)
                        val cardView = dialogView.findViewById<MaterialCardView>(R.id.mtrl_card_view)
                        val dayCard = dialogView.findViewById<MaterialCardView>(R.id.day_theme)
                        val dayIcon = dayCard.findViewById<ImageView>(R.id.control_icon)
                        val dayText = dayCard.findViewById<MaterialTextView>(R.id.control_text)
                        val darkCard = dialogView.findViewById<MaterialCardView>(R.id.dark_theme)
                        val darkIcon = darkCard.findViewById<ImageView>(R.id.control_icon)
                        val darkText = darkCard.findViewById<MaterialTextView>(R.id.control_text)
                        val closeCard = dialogView.findViewById<MaterialCardView>(R.id.close_btn)
                        val closeText = closeCard.findViewById<MaterialTextView>(R.id.close_tv)
                        dayIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sun))
                        dayText.text = "DAY"
                        darkIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_moon))
                        darkText.text = "DARK"
                        cardView.setCardBackgroundColor(context.getColor(ThemeSettings.ThemeColors.surface))
                        // The same observer class is used by the sound branch; the last argument
                        // is 1 here and 0 there.
                        val themeObserver = ThemeSwitchObserver(
                            cardView, context, dayCard, dayIcon, dayText, darkCard, darkIcon, darkText,
                            closeCard, closeText, 1
                        )
                        // Registered before the view is shown, so the observer is attached to
                        // ThemeSettings.appTheme when the dialog appears.
                        ThemeSettings.appTheme.observe(viewLifecycleOwner, themeObserver)
                        // The close listener is handed the observer registered above,
                        // changePosition and the inflated view.
                        closeCard.setOnClickListener(ObserverCloseClickListener(themeObserver, changePosition, dialogView, 1))
                        // Both cards share one handler and differ only by value, 2 for day and 3
                        // for dark.
                        dayCard.setOnClickListener(ChangeValueClickListener(2, changeSelectedPosition))
                        darkCard.setOnClickListener(ChangeValueClickListener(3, changeSelectedPosition))
                        // Attached last, after text, icons, colors, the observer and every
                        // listener are in place.
                        showView.invoke(dialogView)
                    }

                    is SoundState -> {
                        val context = captured1 as Context
                        val homeFragment = captured2 as HomeFragment
                        val viewLifecycleOwner: LifecycleOwner = homeFragment.viewLifecycleOwner
                        // Uses handlers 4 and 5 where the theme branch uses 2 and 3, while the
                        // inflated layout and observer class are the same.
                        val changeSelectedPosition = HomeClickHandler(homeFragment, 4)
                        val showView = ViewSwapLambda(dialogContainer, 8)
                        val changePosition = HomeClickHandler(homeFragment, 5)
                        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_app_theme_control, null)
                        val cardView = dialogView.findViewById<MaterialCardView>(R.id.mtrl_card_view)
                        // The day_theme and dark_theme ids hold sound on and sound off here.
                        val soundOnCard = dialogView.findViewById<MaterialCardView>(R.id.day_theme)
                        val soundOnIcon = soundOnCard.findViewById<ImageView>(R.id.control_icon)
                        val soundOnText = soundOnCard.findViewById<MaterialTextView>(R.id.control_text)
                        val soundOffCard = dialogView.findViewById<MaterialCardView>(R.id.dark_theme)
                        val soundOffIcon = soundOffCard.findViewById<ImageView>(R.id.control_icon)
                        val soundOffText = soundOffCard.findViewById<MaterialTextView>(R.id.control_text)
                        val closeCard = dialogView.findViewById<MaterialCardView>(R.id.close_btn)
                        val closeText = closeCard.findViewById<MaterialTextView>(R.id.close_tv)
                        soundOnIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sound_on))
                        soundOnText.text = "SOUND ON"
                        soundOffIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sound_off))
                        soundOffText.text = "SOUND OFF"
                        cardView.setCardBackgroundColor(context.getColor(ThemeSettings.ThemeColors.surface))
                        val soundObserver = ThemeSwitchObserver(
                            cardView, context, soundOnCard, soundOnIcon, soundOnText, soundOffCard, soundOffIcon,
                            soundOffText, closeCard, closeText, 0
                        )
                        // Observes ThemeSettings.sound rather than appTheme, with the same view
                        // lifecycle owner.
                        ThemeSettings.sound.observe(viewLifecycleOwner, soundObserver)
                        closeCard.setOnClickListener(ObserverCloseClickListener(soundObserver, changePosition, dialogView, 0))
                        // Values 0 and 1 go to the same handler, matching the on and off cards.
                        soundOnCard.setOnClickListener(ChangeValueClickListener(0, changeSelectedPosition))
                        soundOffCard.setOnClickListener(ChangeValueClickListener(1, changeSelectedPosition))
                        showView.invoke(dialogView)
                    }

                    is ShowDialogState -> {
                        val homeFragment = captured2 as HomeFragment
                        // With level Medium and date 02/05/2024 this yields "Medium • 02/05/2024". When
                        // hasSavedGame is false (no saved game) it is null.
                        val currentScores =
                            if (homeFragment.viewModel.hasSavedGame)
                                "${homeFragment.viewModel.savedGameLevel} \u2022 ${homeFragment.viewModel.savedGameDate}"
                            else null
                        // currentScores is passed as is, so showStartDialog receives null when
                        // there is no saved game.
                        val context = captured1 as Context
                        // The container swap uses 6, while the navigation runner, launch action
                        // and click handler each take index 1 or 0.
                        showStartDialog(
                            context,
                            ViewSwapLambda(dialogContainer, 6),
                            HomeNavigationRunner(homeFragment, 1),
                            HomeLaunchAction(homeFragment, context, 0),
                            currentScores,
                            HomeClickHandler(homeFragment, 1)
                        )
                    }

                    is DifficultyDialogState -> {
                        // Unlike the other dialog branches, no extra views are built here;
                        // showDifficultyDialog gets the container swap, an IntentLambda built from
                        // the context, and a click handler.
                        val context = captured1 as Context
                        showDifficultyDialog(
                            context,
                            ViewSwapLambda(dialogContainer, 9),
                            IntentLambda(context, 1),
                            HomeClickHandler(captured2 as HomeFragment, 0)
                        )
                    }
                }
            }
            3 -> {
                // Kind 3 shares the plain cancellation path, and handleCancellation tells it apart
                // by kind.
                handleCancellation(p1 as Throwable?)
            }
            else -> {
                // Every unlisted kind also casts p1 to Throwable?, so a non-Throwable argument
                // throws ClassCastException here.
                handleCancellation(p1 as Throwable?)
            }
        }
    }

    /**
     * Only reached from invoke with kind 0, 3 or an unlisted kind, and each of these reads the
     * captures differently.
     */
    fun handleCancellation(throwable: Throwable?): Unit {
        when (kind) {
            0 -> {
                // For kind 0, captured0 is the cancellation callback, captured1 the SharedState
                // holding the channel, and captured2 the undelivered-element callback.
                val onCancellation = captured0 as (Throwable?) -> Unit
                val closedReason = throwable

                // The callback runs before the close; after the close no send succeeds, so the
                // drain below sees a fixed set of elements.
                onCancellation(closedReason)
                // close keeps buffered elements receivable, which is why they can still be drained
                // and handed on with the same cause.
                val clause = captured1 as SharedState
                (clause.channel as Channel<Any?>).close(closedReason)

                // Hand every message still queued to the undelivered-element callback.
                while (true) {
                    (clause.channel as Channel<Any?>).tryReceive().getOrNull()?.let { element ->
                        (captured2 as (Any?, Throwable?) -> Unit)(element, closedReason)
                    } ?: break
                }
            }
            3 -> {
                // NO_RECEIVE_RESULT marks that the select never received an element, so there is
                // nothing to report.
                if (captured0 !== NO_RECEIVE_RESULT) {
                    // captured0 is the received element, captured1 its channel and captured2 the
                    // select whose context is used.
                    val receiveChannel = captured1 as BufferedChannel<Any?>
                    val select = captured2 as SelectInstance<*>
                    // The double-bang throws NullPointerException if the channel was built without
                    // an onUndeliveredElement callback.
                    receiveChannel.onUndeliveredElement!!.callUndeliveredElement(captured0, select.context)
                }
            }
            else -> {
                // Here captured0 is the callback, captured1 the element and captured2 the
                // coroutine context passed to the kotlinx.coroutines helper.
                val onUndeliveredElement = captured0 as (Any?) -> Unit
                val context = captured2 as CoroutineContext
                onUndeliveredElement.callUndeliveredElement(captured1, context)
            }
        }
    }
}
