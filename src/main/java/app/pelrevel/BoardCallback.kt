/*
 * Turns one integer kind into one of many UI reactions for BoardActivity, so a single class can
 * serve as observer, click callback and dialog hook. invoke casts its argument to the type that
 * kind expects and hands it to a handler, which branches on kind again. Observers of theme,
 * counts, texts and flags restyle or relabel the board, status bar and hint button. Board events
 * from the view model play sounds, dispatch follow-up events, or build dialogs and the result
 * screen. Each custom dialog is built with a pair of new BoardCallback instances: an even kind
 * shows the view in the activity's dialog container, and the next odd kind plays a sound and zooms
 * it out with a BoardActionHandler. All state lives in the activity and its view model; this class
 * holds only the activity and kind.
 */
package app.pelrevel

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import c7.DiagonalWithDistanceCondition as DiagonalDistance
import c7.DiagonalCondition as DiagonalPlaced
import c7.HorizontalWithDistanceCondition as HorizontalDistance
import c7.HorizontalCondition as HorizontalPlaced
import c7.LastFirstWithDistanceCondition as LastFirstDistance
import c7.LastFirstCondition as LastFirstPlaced
import c7.MultipleRowClearCondition as MultipleRow
import c7.SingleRowClearCondition as SingleRow
import c7.VerticalWithDistanceCondition as VerticalDistance
import c7.VerticalCondition as VerticalPlaced
import events.RefreshEvent
import app.action.RatingSubmitted
import events.DismissEvent
import events.CellSelectedEvent
import app.dialog.DialogClickListener
import app.goal.ToggleOrPaymentClickListener
import app.events.BoardEvent
import app.events.BoardEventAchievement
import app.events.BoardEventAdConsent
import app.events.BoardEventCreditReceived
import app.events.BoardEventDelayed
import app.events.BoardEventRateApp
import app.events.BoardEventFeatureCredit
import app.events.BoardEventHideDialog
import app.events.BoardEventHint
import app.events.BoardEventLevelUp
import app.events.BoardEventNone
import app.events.BoardEventNoInternet
import app.events.BoardEventSelect
import app.events.BoardEventAdLoadFailed
import app.events.BoardEventTap
import app.events.ScoreEvent
import app.main.AppTheme
import app.main.LightTheme
import app.main.ThemeSettings
import app.theme.DismissCallbackListener
import app.theme.DismissOnClickListener
import app.theme.ProgressClickListener
import app.theme.RatingChangeListener
import app.theme.ActionClickListener as WatchAdClickListener
import app.tutorial.TutorialResult
import helpers.ActivityUtil
import t4.DelayHelper
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.valdaza.BoardActivity
import java.lang.ref.WeakReference
import java.util.Random
import kotlin.jvm.internal.Lambda

/**
 * Observer, dialog and view callbacks of [BoardActivity]; [kind] selects the action.
 */
class BoardCallback(
    val activity: BoardActivity,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?>, app.function.UnaryFunction {

    /**
     * Casts p1 by kind, so a caller must pass the matching type: 0 an AppTheme, 1–2 an Int, 3–5 a
     * String, 6–9 and 11–13 a Boolean, 10 a TutorialResult, 14–25 a non-null View, 26 any Number,
     * and every other kind a BoardEvent. A wrong type throws ClassCastException. The View and
     * Number casts also fail on null, while the nullable casts let the handlers ignore null.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> applyTheme(p1 as AppTheme?)

            // Kinds 1 and 2 share a handler that branches on kind again: 1 labels the hint button
            // counter and 2 the step text.
            1 -> onCountChanged((p1 as Int?))

            2 -> onCountChanged((p1 as Int?))

            // Kinds 3, 4 and 5 write the status bar title, chip and subtitle respectively.
            3 -> onTextChanged((p1 as String?))

            4 -> onTextChanged((p1 as String?))

            5 -> onTextChanged((p1 as String?))

            // Kinds 6–9 and 11–13 all go to onFlagChanged, where each kind picks a different view
            // to show, hide or redraw.
            6 -> onFlagChanged((p1 as Boolean?))

            7 -> onFlagChanged((p1 as Boolean?))

            8 -> onFlagChanged((p1 as Boolean?))

            9 -> onFlagChanged((p1 as Boolean?))

            // Kind 10 forwards a tutorial result to the view model as two events.
            10 -> onCellSelected(p1 as TutorialResult?)

            11 -> onFlagChanged((p1 as Boolean?))

            12 -> onFlagChanged((p1 as Boolean?))

            13 -> onFlagChanged((p1 as Boolean?))

            // Even kinds 14–24 show a dialog view and odd kinds 15–25 close one; the pairs are
            // created in onBoardEvent.
            14 -> onViewAction(p1 as View)

            15 -> onViewAction(p1 as View)

            16 -> onViewAction(p1 as View)

            17 -> onViewAction(p1 as View)

            18 -> onViewAction(p1 as View)

            19 -> onViewAction(p1 as View)

            20 -> onViewAction(p1 as View)

            21 -> onViewAction(p1 as View)

            22 -> onViewAction(p1 as View)

            23 -> onViewAction(p1 as View)

            24 -> onViewAction(p1 as View)

            25 -> onViewAction(p1 as View)

            // Kind 26 is the completion callback handed to RatingChangeListener in the rate-app
            // dialog.
            26 -> onRatingSelected((p1 as Number))

            else -> onBoardEvent(p1 as BoardEvent?)
        }
        // Always returns Unit, so the Function1 result carries nothing for callers.
        return Unit
    }

    /**
     * Every color is read from ThemeSettings.currentTheme, so that setting must already hold the
     * new theme by the time this observer runs.
     */
    private fun applyTheme(theme: AppTheme?) {
        activity.parentCl.setBackgroundColor(
            activity.getColor(ThemeSettings.currentTheme.background)
        )
        // The two floating buttons restyle themselves from the same theme settings.
        activity.addRowButton.refreshTheme()
        activity.showHintButton.refreshTheme()
        // Colors are reloaded before invalidate, so the redraw that invalidate schedules uses the
        // new ones.
        activity.boardView.reloadColors()
        activity.boardView.invalidate()

        activity.boardCv.setCardBackgroundColor(
            activity.getColor(ThemeSettings.currentTheme.background)
        )

        // Status bar views are colored through the status bar's own context.
        val statusBar = activity.gameStatusBarView
        val context = statusBar.context
        statusBar.root.setBackgroundColor(
            context.getColor(ThemeSettings.currentTheme.background)
        )
        statusBar.titleTv.setTextColor(
            context.getColor(ThemeSettings.currentTheme.onSurface)
        )
        statusBar.subtitleTv.setTextColor(
            context.getColor(ThemeSettings.currentTheme.onSurface)
        )
        statusBar.stepTv.setTextColor(
            context.getColor(ThemeSettings.currentTheme.onSurface)
        )
        // The start text uses outline, while the title, subtitle and step texts use onSurface.
        statusBar.startTv.setTextColor(
            context.getColor(ThemeSettings.currentTheme.outline)
        )
        // The chip uses surfaceVariant when the app theme is LightTheme and surface for any other
        // theme.
        statusBar.chipCv.setCardBackgroundColor(
            context.getColor(
                if (ThemeSettings.appTheme.value == LightTheme) ThemeSettings.currentTheme.surfaceVariant
                else ThemeSettings.currentTheme.surface
            )
        )
        statusBar.chipTv.setTextColor(
            context.getColor(ThemeSettings.currentTheme.onSurfaceVariant)
        )
        // All three icon buttons get the same compact-mode flag, so their styling matches.
        val compactMode = statusBar.compactMode
        statusBar.styleIconButton(context, statusBar.backCV, statusBar.backIV, compactMode)
        statusBar.styleIconButton(context, statusBar.pauseCV, statusBar.pauseIV, compactMode)
        statusBar.styleIconButton(context, statusBar.settingsCV, statusBar.settingsIV, compactMode)

        // The progress bar draws a primary indicator over a primaryContainer track.
        activity.linearProgressIndicatorView.setIndicatorColor(
            activity.getColor(ThemeSettings.currentTheme.primary)
        )
        activity.linearProgressIndicatorView.setTrackColor(
            activity.getColor(ThemeSettings.currentTheme.primaryContainer)
        )
    }

    /**
     * Handles kinds 1 and 2; any kind other than 1 takes the step branch. A null count leaves the
     * view untouched.
     */
    fun onCountChanged(count: Int?) {
        when (kind) {
            // A count of zero or below shows "Ad" instead of a number: 0 or -1 → "Ad", 3 → "3".
            1 -> count?.let {
                (activity.showHintButton.root as FrameLayout)
                    .findViewById<MaterialTextView>(R.id.counter_tv).text =
                    if (it <= 0) "Ad" else it.toString()
            }
            else -> count?.let {
                // For example, count 12 → "Step - 12".
                activity.gameStatusBarView.stepTv.text = "Step - $it"
            }
        }
    }

    /**
     * Handles kinds 3–5; any kind other than 3 or 4 writes the subtitle. Null text keeps the
     * current text.
     */
    fun onTextChanged(text: String?) {
        when (kind) {
            3 -> text?.let {
                activity.gameStatusBarView.titleTv.text = it
            }
            4 -> text?.let {
                activity.gameStatusBarView.chipTv.text = it
            }
            else -> text?.let {
                activity.gameStatusBarView.subtitleTv.text = it
            }
        }
    }

    /**
     * Handles the boolean observers. Kinds 7–9 ignore a null flag, and kinds 6 and 11 never read
     * the flag at all. Kind 12 and the fallback branch treat null like false.
     */
    fun onFlagChanged(flag: Boolean?) {
        when (kind) {
            // Kind 9 toggles the start text and re-anchors the chip, but only in compact mode.
            // Outside compact mode the chip's layout params are left alone.
            9 -> {
                if (flag != null) {
                    val statusBar = activity.gameStatusBarView
                    statusBar.startTv.visibility = if (flag) View.VISIBLE else View.GONE
                    // Move the chip to the end while the start text is shown, else center it
                    if (flag) {
                        if (statusBar.compactMode) {
                            // New FrameLayout params replace the old ones, so any margins on the
                            // chip are dropped. The chip's parent must be a FrameLayout for these
                            // params to apply.
                            statusBar.chipCv.layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                Gravity.END
                            )
                        }
                    } else if (statusBar.compactMode) {
                        statusBar.chipCv.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER
                        )
                    }
                }
            }
            // Kind 8 shows or hides the title; GONE also frees its layout space.
            8 -> flag?.let {
                activity.gameStatusBarView.titleTv.visibility = if (it) View.VISIBLE else View.GONE
            }
            // Kind 7 does the same for the step text.
            7 -> flag?.let {
                activity.gameStatusBarView.stepTv.visibility = if (it) View.VISIBLE else View.GONE
            }
            // Kind 6 only redraws the board.
            6 -> activity.boardView.invalidate()
            11 -> {
                // Passes the view model's current highlight, hint, tap, animation and cell state
                // to the board in setRenderState's order, then redraws.
                activity.boardView.setRenderState(
                    activity.viewModel.rowHighlighted,
                    activity.viewModel.columnHighlighted,
                    activity.viewModel.hintsEnabled,
                    activity.viewModel.selectedCell,
                    activity.viewModel.highlightState,
                    activity.viewModel.hintCell,
                    activity.viewModel.tapCell,
                    activity.viewModel.cellAnimation,
                    activity.viewModel.scoreAnimation,
                    activity.viewModel.hintActive,
                    activity.viewModel.tutorialCell,
                    activity.viewModel.cellRcList
                )
                // invalidate follows setRenderState, so the next draw sees all twelve values
                // together.
                activity.boardView.invalidate()
            }
            // Kind 12 shows both containers on true and hides them otherwise, so a null flag hides
            // them too.
            12 -> {
                if (flag == true) {
                    if (activity.containerA.visibility != View.VISIBLE) {
                        activity.containerA.visibility = View.VISIBLE
                    }
                    if (activity.containerB.visibility != View.VISIBLE) {
                        activity.containerB.visibility = View.VISIBLE
                    }
                } else {
                    // Hiding only touches views that are VISIBLE, so a container left INVISIBLE
                    // stays INVISIBLE rather than becoming GONE.
                    if (activity.containerA.visibility == android.view.View.VISIBLE) {
                        activity.containerA.visibility = android.view.View.GONE
                    }
                    if (activity.containerB.visibility == android.view.View.VISIBLE) {
                        activity.containerB.visibility = android.view.View.GONE
                    }
                }
            }
            else -> {
                // The fallback branch (kind 13) shows the progress bar on true. On false or null
                // it hides the bar and reveals both containers and the board, which a ScoreEvent
                // hides.
                if (flag == true) {
                    if (activity.linearProgressIndicatorView.visibility != View.VISIBLE) {
                        activity.linearProgressIndicatorView.visibility = View.VISIBLE
                    }
                } else {
                    if (activity.linearProgressIndicatorView.visibility == View.VISIBLE) {
                        activity.linearProgressIndicatorView.visibility = View.GONE
                    }

                    // These three are set without a visibility check, which undoes the GONE state
                    // a ScoreEvent leaves on them.
                    activity.containerB.visibility = View.VISIBLE
                    activity.containerA.visibility = View.VISIBLE
                    activity.boardCv.visibility = View.VISIBLE
                }

                // Runs whatever the flag's value, whenever the view model reports that a resize is
                // needed.
                if(activity.viewModel.isBoardResizeNeeded) {
                    activity.resizeBoard(false)
                }
            }
        }
    }

    /**
     * CellSelectedEvent is dispatched before RefreshEvent. A null result dispatches neither.
     */
    private fun onCellSelected(result: TutorialResult?) {
        result?.let {
            activity.viewModel.dispatch(
                CellSelectedEvent(
                    it
                )
            )
            activity.viewModel.dispatch(RefreshEvent)
        }
    }

    /**
     * Even kinds 14–24 attach mView as the only child of dialogContainer, then dim and zoom it in.
     * Odd kinds 15–25 play a click sound and pass mView to zoomOutView together with a
     * BoardActionHandler whose action number depends on the kind: 15→1, 17→4, 19→5, 21→6, 23→7,
     * 25→8, and any other→13.
     */
    fun onViewAction(mView: View) {
        when (kind) {
            14 -> {
                // Clearing first keeps at most one dialog in the container, so a new dialog
                // replaces any one already open.
                activity.dialogContainer.removeAllViews()
                activity.dialogContainer.addView(mView)
                activity.showDimAndZoomIn(mView)
            }
            16 -> {
                activity.dialogContainer.removeAllViews()
                activity.dialogContainer.addView(mView)
                activity.showDimAndZoomIn(mView)
            }
            18 -> {
                activity.dialogContainer.removeAllViews()
                activity.dialogContainer.addView(mView)
                activity.showDimAndZoomIn(mView)
            }
            20 -> {
                activity.dialogContainer.removeAllViews()
                activity.dialogContainer.addView(mView)
                activity.showDimAndZoomIn(mView)
            }
            22 -> {
                activity.dialogContainer.removeAllViews()
                // Unlike kinds 14–20, the dim and zoom start before mView is added to the
                // container; keep this order in mind if the shared steps are merged.
                activity.showDimAndZoomIn(mView)
                activity.dialogContainer.addView(mView)
            }
            24 -> {
                activity.dialogContainer.removeAllViews()
                // Same order as kind 22: zoom first, then addView.
                activity.showDimAndZoomIn(mView)
                activity.dialogContainer.addView(mView)
            }
            15 -> {
                // Kind 15 closes the achievement card; sound comes first, then zoomOutView with
                // action 1.
                activity.playSound()
                activity.zoomOutView(mView, BoardActionHandler(activity, 1))
            }
            17 -> {
                // Plays only when the sound setting is exactly true, so null counts as off. A
                // sound id of -1 skips playback.
                if(ThemeSettings.soundCollector.value == true) {
                    val levelSound = activity.soundIds.uiClick
                    if (levelSound != -1) {
                        try {
                            // leftVolume, rightVolume, priority, loop, rate
                            activity.soundPool?.play(levelSound, 0.99f, 0.999f, 1, 0, 0.99f)
                        } catch (_: Exception) {}
                    }
                }
                activity.zoomOutView(mView, BoardActionHandler(activity, 4))
            }
            19 -> {
                // Kind 19 closes the credit-received dialog, with the same guarded click sound as
                // kind 17.
                if(ThemeSettings.soundCollector.value == true) {
                    val levelSound = activity.soundIds.uiClick
                    if (levelSound != -1) {
                        try {
                            // leftVolume, rightVolume, priority, loop, rate
                            activity.soundPool?.play(levelSound, 0.99f, 0.999f, 1, 0, 0.99f)
                        } catch (_: Exception) {}
                    }
                }
                activity.zoomOutView(mView, BoardActionHandler(activity, 5))
            }
            21 -> {
                // Kind 21 closes the ad-consent dialog, with the same guarded click sound.
                if(ThemeSettings.soundCollector.value == true) {
                    val levelSound = activity.soundIds.uiClick
                    if (levelSound != -1) {
                        try {
                            // leftVolume, rightVolume, priority, loop, rate
                            activity.soundPool?.play(levelSound, 0.99f, 0.999f, 1, 0, 0.99f)
                        } catch (_: Exception) {}
                    }
                }
                activity.zoomOutView(mView, BoardActionHandler(activity, 6))
            }
            23 -> {
                // Kind 23 is the close callback of the no-internet dialog, so action 7 follows
                // that dialog.
                activity.playSound()
                activity.zoomOutView(mView, BoardActionHandler(activity, 7))
            }
            25 -> {
                // Kind 25 is the close callback of the ad-load-failed dialog, followed by action
                // 8.
                activity.playSound()
                activity.zoomOutView(mView, BoardActionHandler(activity, 8))
            }
            else -> {
                // Covers any kind not listed above, with action 13.
                activity.playSound()
                activity.zoomOutView(mView, BoardActionHandler(activity, 13))
            }
        }
    }

    /**
     * Dispatches the chosen rating before trying to open the store, so the view model gets it even
     * if the store cannot open. For example, a rating of 4 (Int) dispatches 4.0f.
     */
    private fun onRatingSelected(rating: Number) {
        activity.viewModel.dispatch(RatingSubmitted(rating.toFloat()))
        try {
            // Open the app's Play Store listing
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.numbermatch")).apply {
                // NEW_TASK starts the store screen in its own task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Open it in the Play Store app
                setPackage("com.android.vending")
            }
            // With the package fixed, startActivity throws ActivityNotFoundException when the
            // store app is missing or disabled, and the catch below takes it.
            activity.startActivity(intent)
        } catch (_: Exception) {
            // Ignored when the Play Store cannot be opened
        }
    }

    /**
     * Ignores null and BoardEventNone. Otherwise the first type in this if-chain that matches
     * handles the event, and any type not listed does nothing.
     */
    private fun onBoardEvent(event: BoardEvent?) {
        if (event != null && event !is BoardEventNone) {
            // Tap and select play their sound before dispatching DismissEvent, while level-up
            // dispatches first. The sound rules are the same as for the click sound.
            if(event is BoardEventTap) {
                if(ThemeSettings.soundCollector.value == true) {
                    // A tap uses the cellTouch sound, a select uses cellSolved, and a level-up
                    // uses stepIncrease.
                    val levelSound = activity.soundIds.cellTouch
                    if (levelSound != -1) {
                        try {
                            // leftVolume, rightVolume, priority, loop, rate
                            activity.soundPool?.play(levelSound, 0.99f, 0.999f, 1, 0, 0.99f)
                        } catch (_: Exception) {}
                    }
                }
                activity.viewModel.dispatch(DismissEvent)
            }else if(event is BoardEventSelect) {
                if(ThemeSettings.soundCollector.value == true) {
                    val levelSound = activity.soundIds.cellSolved
                    if (levelSound != -1) {
                        try {
                            // leftVolume, rightVolume, priority, loop, rate
                            activity.soundPool?.play(levelSound, 0.99f, 0.999f, 1, 0, 0.99f)
                        } catch (_: Exception) {}
                    }
                }
                activity.viewModel.dispatch(DismissEvent)
            } else if(event is BoardEventLevelUp) {
                activity.viewModel.dispatch(DismissEvent)
                if(ThemeSettings.soundCollector.value == true) {
                    val levelSound = activity.soundIds.stepIncrease
                    if (levelSound != -1) {
                        try {
                            // leftVolume, rightVolume, priority, loop, rate
                            activity.soundPool?.play(levelSound, 0.99f, 0.999f, 1, 0, 0.99f)
                        } catch (_: Exception) {}
                    }
                }
            } else if (event is BoardEventNoInternet) {
                // bind views
                val showDialog = BoardCallback(activity, 22)

                // Kind 22 shows and kind 23 closes; both act on the same dialogView.
                val closeDialog = BoardCallback(activity, 23)

                val inflater = LayoutInflater.from(activity)
                // Inflated with no parent, so the root's layout_ attributes are ignored, and
                // dialogContainer gives it default params when it is added.
                val dialogView = inflater.inflate(R.layout.dialog_internet_unavailable,null, false)
                val mtrlCardView = dialogView.findViewById<MaterialCardView>(R.id.mtrl_card_view)
                val titleLine = dialogView.findViewById<MaterialTextView>(R.id.title_line)
                val closeBtnCv = dialogView.findViewById<MaterialCardView>(R.id.close_btn)


                ActivityUtil.bindButton(
                closeBtnCv,
                    "CLOSE",
                    primaryColor = ThemeSettings.currentTheme.primary,
                    secondaryColor = ThemeSettings.currentTheme.onPrimary
                )

                // bind data & actions

                mtrlCardView.setCardBackgroundColor(
                    activity.getColor(ThemeSettings.currentTheme.background)
                )

                titleLine.setTextColor(
                    activity.getColor(ThemeSettings.currentTheme.onBackground)
                )

                // closeDialog (kind 23) and this dialogView go to DialogClickListener with code 9;
                // the meaning of the code lives in that listener.
                closeBtnCv.setOnClickListener(
                    DialogClickListener(
                        closeDialog,
                        dialogView,
                        9
                    )
                )

                // Calls invoke on the kind-22 callback, which routes to onViewAction and puts the
                // view on screen.
                showDialog(dialogView)
            }else if(event is BoardEventAdLoadFailed) {
                // bind views
                val showDialog = BoardCallback(activity, 24)

                // Follows the same show/close pattern as the no-internet dialog, with kinds 24 and
                // 25.
                val closeDialog = BoardCallback(activity, 25)

                val inflater = LayoutInflater.from(activity)
                val dialogView = inflater.inflate(R.layout.dialog_ad_loading_failed,null, false)
                val parentCv = dialogView.findViewById<MaterialCardView>(R.id.parent_cv)
                val errorIv = dialogView.findViewById<ImageView>(R.id.error_iv)
                val errorTv = dialogView.findViewById<MaterialTextView>(R.id.error_tv)
                val closeCv = dialogView.findViewById<MaterialCardView>(R.id.close_btn)
                // The close label is looked up inside the close card, so its id only has to be
                // unique within that card.
                val closeTv = closeCv.findViewById<MaterialTextView>(R.id.btn_text)

                // bind data & actions
                closeTv.text = "CLOSE"

                parentCv.setCardBackgroundColor(
                    activity.getColor(ThemeSettings.currentTheme.background)
                )

                // The error icon is tinted with the theme's error color.
                errorIv.imageTintList = ColorStateList.valueOf(
                    activity.getColor(ThemeSettings.currentTheme.error)
                )

                errorTv.setTextColor(
                    activity.getColor(ThemeSettings.currentTheme.onBackground)
                )

                closeCv.setCardBackgroundColor(
                    activity.getColor(ThemeSettings.currentTheme.primary)
                )

                closeTv.setTextColor(
                    activity.getColor(ThemeSettings.currentTheme.onPrimary)
                )

                closeCv.setOnClickListener(
                    DialogClickListener(closeDialog, dialogView, 3)
                )

                showDialog(dialogView)
            }else if(event is BoardEventRateApp) {

                // The rating dialog is a MaterialAlertDialogBuilder window rather than a child of
                // dialogContainer, so showDimAndZoomIn is not used for it. Kind 26 handles the
                // chosen rating, and action 9 is wrapped for dismissal.
                val onCompleted = BoardCallback(activity, 26)
                val onDismiss = BoardActionHandler(  activity, 9)

                val context = activity


                val builder = MaterialAlertDialogBuilder(context)

                val inflater = LayoutInflater.from(context)
                val dialogView = inflater.inflate(R.layout.dialog_app_ratings,null, false)

                val parentCv = dialogView.findViewById<MaterialCardView>(R.id.parent_cv)
                val rating_bar_ContainerCv = dialogView.findViewById<AppCompatRatingBar>(R.id.app_rating_bar)

                val cancelBtn = dialogView.findViewById<MaterialCardView>(R.id.cancel_btn)

                ActivityUtil.bindButton(
                    cancelBtn,
                    "LATER",
                    primaryColor = ThemeSettings.currentTheme.background,
                    secondaryColor = ThemeSettings.currentTheme.surfaceVariant
                )


                val badCv = dialogView.findViewById<MaterialCardView>(R.id.bad_cv)
                val badTv = dialogView.findViewById<MaterialTextView>(R.id.bad_tv)

                badCv.setCardBackgroundColor(
                    activity.getColor(ThemeSettings.currentTheme.error)
                )

                badTv.setTextColor(
                    activity.getColor(ThemeSettings.currentTheme.onError)
                )

                // The cast requires the rating bar's progress drawable to be a LayerDrawable with
                // at least three layers. Layer 2 is tinted primary, and SRC_ATOP keeps that
                // layer's shape while replacing its color.
                val stars = rating_bar_ContainerCv.progressDrawable as LayerDrawable
                stars.getDrawable(2).setColorFilter(
                    activity.getColor(ThemeSettings.currentTheme.primary),
                    PorterDuff.Mode.SRC_ATOP
                )
                builder.setView(dialogView)
                // The dismiss listener is set on the builder before create, so the built dialog
                // carries it.
                builder.setOnDismissListener(DismissCallbackListener( onDismiss, 0))

                // The rating and LATER listeners below take the dialog instance, so they can only
                // be attached after create; the card color is set after show.
                val dialog = builder.create()
                dialog.show()

                parentCv.setCardBackgroundColor(
                    activity.getColor(ThemeSettings.currentTheme.background)
                )


                // The rating listener gets both the kind-26 callback and the dialog.
                rating_bar_ContainerCv.setOnRatingBarChangeListener(RatingChangeListener( onCompleted ,dialog))

                // LATER dismisses through the dialog reference, which also triggers the dismiss
                // listener set on the builder.
                cancelBtn.setOnClickListener(DismissOnClickListener(dialog, 0))

            } else if(event is BoardEventAchievement) {

                val context = WeakReference<Context?>(activity).get()?: activity

                // bind views
                val showDialog = BoardCallback(activity, 14)

                // Kind 14 shows and kind 15 closes the achievement card.
                val closeDialog = BoardCallback(activity, 15)

                val achievementType = event.achievementType

                val inflater = LayoutInflater.from(context)
                val dialogView = inflater.inflate(R.layout.first_achievement_unlock_card,null, false)
                val parentCv = dialogView.findViewById<MaterialCardView>(R.id.parent_cv)
                val decorationIv = dialogView.findViewById<ImageView>(R.id.decoration_iv)
                val congratsTv = dialogView.findViewById<MaterialTextView>(R.id.congrats_tv)
                val closeCv = dialogView.findViewById<MaterialCardView>(R.id.close_cv)
                val closeTv = dialogView.findViewById<MaterialTextView>(R.id.close_tv)
                // bind data & actions

                parentCv.setCardBackgroundColor(
                    context.getColor(ThemeSettings.currentTheme.surface)
                )

                // Picks the picture by the achievement's type, and the first matching branch wins.
                // An unknown type falls back to the penguin image also used for VerticalPlaced.
                decorationIv.setImageDrawable(ContextCompat.getDrawable(context,when{
                    achievementType is VerticalPlaced -> { R.drawable.first_penguin }
                    achievementType is HorizontalPlaced -> { R.drawable.first_pyramid }
                    achievementType is DiagonalPlaced -> { R.drawable.first_mount_kailash }
                    achievementType is LastFirstPlaced -> { R.drawable.first_sunflower }
                    achievementType is VerticalDistance -> { R.drawable.first_bird }
                    achievementType is HorizontalDistance -> { R.drawable.first_shark }
                    achievementType is DiagonalDistance -> { R.drawable.first_owl }
                    achievementType is LastFirstDistance -> { R.drawable.first_dolphin }
                    achievementType is SingleRow -> { R.drawable.first_turtle }
                    achievementType is MultipleRow -> { R.drawable.first_sea_creature }
                    else -> { R.drawable.first_penguin }
                }))

                // Uses the same type order as the image above, so both must be changed together.
                // For example, a SingleRow achievement yields "Congrats! You just have solved your
                // First Single row.", and an unknown type ends in "number.".
                congratsTv.text = "Congrats! You just have solved your First " + when{
                    achievementType is VerticalPlaced -> {"Vertically placed numbers."}
                    achievementType is HorizontalPlaced -> {"Horizontally placed numbers."}
                    achievementType is DiagonalPlaced -> {"Diagonally placed numbers."}
                    achievementType is LastFirstPlaced -> {"Last-first placed numbers."}
                    achievementType is VerticalDistance -> {"Vertically placed numbers with distance."}
                    achievementType is HorizontalDistance -> {"Horizontally placed numbers with distance."}
                    achievementType is DiagonalDistance -> {"Diagonally placed numbers with distance."}
                    achievementType is LastFirstDistance -> {"Last-first placed numbers with distance."}
                    achievementType is SingleRow -> {"Single row."}
                    achievementType is MultipleRow -> {"Multiple row."}
                    else -> { "number."}
                }

                congratsTv.setTextColor(
                    context.getColor(ThemeSettings.currentTheme.onBackground)
                )

                closeCv.setCardBackgroundColor(
                    context.getColor(ThemeSettings.currentTheme.primary)
                )

                closeTv.setTextColor(
                    context.getColor(ThemeSettings.currentTheme.onPrimary)
                )

                closeCv.setOnClickListener(
                    DialogClickListener(closeDialog, dialogView, 0)
                )

                showDialog(dialogView)
            } else if(event is BoardEventHint) {
                // Hint events only animate the hint button; no sound plays and nothing is
                // dispatched.
                activity.showHintButton.animateHint()
            } else if (event is ScoreEvent) {
                // DismissEvent is dispatched before the board is hidden and the result view is
                // built.
                activity.viewModel.dispatch(DismissEvent)

                // The board and both containers go GONE. The fallback branch of onFlagChanged
                // makes them visible again when its flag is false.
                activity.containerA.visibility = View.GONE
                activity.containerB.visibility = View.GONE
                activity.boardCv.visibility = View.GONE

                val inflater = LayoutInflater.from(activity)
                // Inflated without a parent; winnerLayoutContainer supplies its params when it is
                // added at the end.
                val winnerView = inflater.inflate(R.layout.winner_layout, null, false)

                val winner_trophy_iv = winnerView.findViewById<ImageView>(R.id.winner_trophy_iv)

                val data_container_cv = winnerView.findViewById<MaterialCardView>(R.id.data_container_cv)
                val level_index_cv = winnerView.findViewById<MaterialCardView>(R.id.level_index_cv)
                val level_index_tv = winnerView.findViewById<MaterialTextView>(R.id.level_index_tv)
                val level_header_tv = winnerView.findViewById<MaterialTextView>(R.id.level_header_tv)
                val level_value_tv = winnerView.findViewById<MaterialTextView>(R.id.level_value_tv)
                val step_index_cv = winnerView.findViewById<MaterialCardView>(R.id.step_index_cv)
                val step_index_tv = winnerView.findViewById<MaterialTextView>(R.id.step_index_tv)
                val step_header_tv = winnerView.findViewById<MaterialTextView>(R.id.step_header_tv)
                val step_value_tv = winnerView.findViewById<MaterialTextView>(R.id.step_value_tv)
                val score_index_cv = winnerView.findViewById<MaterialCardView>(R.id.score_index_cv)
                val score_index_tv = winnerView.findViewById<MaterialTextView>(R.id.score_index_tv)
                val score_header_tv = winnerView.findViewById<MaterialTextView>(R.id.score_header_tv)
                val score_value_tv = winnerView.findViewById<MaterialTextView>(R.id.score_value_tv)
                val time_index_cv = winnerView.findViewById<MaterialCardView>(R.id.time_index_cv)
                val time_index_tv = winnerView.findViewById<MaterialTextView>(R.id.time_index_tv)
                val time_header_tv = winnerView.findViewById<MaterialTextView>(R.id.time_header_tv)
                val time_value_tv = winnerView.findViewById<MaterialTextView>(R.id.time_value_tv)

                val new_score_achieved_ll = winnerView.findViewById<LinearLayoutCompat>(R.id.new_score_achieved_ll)
                val new_score_achieved_iv = winnerView.findViewById<ImageView>(R.id.new_score_achieved_iv)
                val new_score_achieved_tv = winnerView.findViewById<MaterialTextView>(R.id.new_score_achieved_tv)

                val share_cv = winnerView.findViewById<MaterialCardView>(R.id.share_cv)
                val share_tv = winnerView.findViewById<MaterialTextView>(R.id.share_tv)
                val exit_cv = winnerView.findViewById<MaterialCardView>(R.id.exit_cv)
                val exit_tv = winnerView.findViewById<MaterialTextView>(R.id.exit_tv)

                val divider1 = winnerView.findViewById<MaterialDivider>(R.id.mtrl_divider_1)
                val divider2 = winnerView.findViewById<MaterialDivider>(R.id.mtrl_divider_2)
                val divider3 = winnerView.findViewById<MaterialDivider>(R.id.mtrl_divider_3)
                val divider4 = winnerView.findViewById<MaterialDivider>(R.id.mtrl_divider_4)
                val divider5 = winnerView.findViewById<MaterialDivider>(R.id.mtrl_divider_5)

                // Values are read once here, so later view model changes do not update this view.
                // A null step shows "0" and a null time shows an empty string.
                val level = activity.viewModel.levelState.value
                val step = (activity.viewModel.stepsState.value ?: 0).toString()
                val score = activity.viewModel.scoreState.value.toString()
                val time = activity.viewModel.timeState.value ?: ""
                // isNewBestScore decides whether the new-best row and its divider stay visible.
                val newScore = activity.viewModel.isNewBestScore

                // Share runs action 19 and exit runs action 20, through ActionClickListener codes
                // 5 and 6 below.
                val shareBtnCallBack = BoardActionHandler(
                    activity, 19
                )

                val exitBtnCallBack = BoardActionHandler(
                    activity, 20
                )

                winner_trophy_iv.setImageDrawable(
                    ContextCompat.getDrawable(activity,
                        when(Random().nextInt(12) + 1) {
                            1 -> R.drawable.trophy_1
                            2 -> R.drawable.trophy_2
                            3 -> R.drawable.trophy_3
                            4 -> R.drawable.trophy_4
                            5 -> R.drawable.trophy_5
                            6 -> R.drawable.trophy_6
                            7 -> R.drawable.trophy_7
                            8 -> R.drawable.trophy_8
                            9 -> R.drawable.trophy_9
                            10 -> R.drawable.trophy_10
                            11 -> R.drawable.trophy_11
                            12 -> R.drawable.trophy_12
                            else -> R.drawable.trophy_1
                        }
                    )
                )

                data_container_cv.setCardBackgroundColor(
                    activity.getColor(ThemeSettings.currentTheme.surface)
                )

                // Shared helpers style all five dividers, then each row's index card and its
                // header and value text.
                ActivityUtil.styleDivider(activity, divider1)
                ActivityUtil.styleDivider(activity, divider2)
                ActivityUtil.styleDivider(activity, divider3)
                ActivityUtil.styleDivider(activity, divider4)
                ActivityUtil.styleDivider(activity, divider5)


                ActivityUtil.styleIndexCard(activity, level_index_cv, level_index_tv)
                ActivityUtil.styleIndexCard(activity, step_index_cv, step_index_tv)
                ActivityUtil.styleIndexCard(activity, score_index_cv, score_index_tv)
                ActivityUtil.styleIndexCard(activity, time_index_cv, time_index_tv)

                ActivityUtil.styleHeaderValue(activity, level_header_tv, level_value_tv)
                ActivityUtil.styleHeaderValue(activity, step_header_tv, step_value_tv)
                ActivityUtil.styleHeaderValue(activity, score_header_tv, score_value_tv)
                ActivityUtil.styleHeaderValue(activity, time_header_tv, time_value_tv)


                new_score_achieved_tv.setTextColor(
                    activity.getColor(ThemeSettings.currentTheme.onSurfaceVariant)
                )

                new_score_achieved_iv.imageTintList = ColorStateList.valueOf(
                    activity.getColor(ThemeSettings.currentTheme.primary)
                )
                // Share uses fixed resource colors rather than theme colors, so it looks the same
                // in every theme.
                share_cv.setCardBackgroundColor(
                    activity.getColor(R.color.BlueSuccessBackground)
                )

                share_tv.setTextColor(
                    activity.getColor(R.color.WHITE)
                )

                exit_cv.setCardBackgroundColor(
                    activity.getColor(ThemeSettings.currentTheme.primary)
                )

                exit_tv.setTextColor(
                    activity.getColor(ThemeSettings.currentTheme.onPrimary)
                )

                level_value_tv.text = level
                step_value_tv.text = step
                score_value_tv.text = score
                time_value_tv.text = time

                // Only divider3 is hidden with the new-best row; the other four dividers stay.
                if(!newScore) {
                    divider3.visibility = View.GONE
                    new_score_achieved_ll.visibility = View.GONE
                }

                share_cv.setOnClickListener(
                    ActionClickListener(shareBtnCallBack, 5)
                )

                exit_cv.setOnClickListener(
                    ActionClickListener(exitBtnCallBack, 6)
                )

                // Added to winnerLayoutContainer rather than dialogContainer, so
                // BoardEventHideDialog does not remove it.
                activity.winnerLayoutContainer.addView(winnerView)

            } else if (event is BoardEventHideDialog) {
                // Removes whatever dialog the even kinds put in dialogContainer and hides the dim.
                // The rating dialog is a separate window and is not affected.
                activity.dialogContainer.removeAllViews()
                activity.hideDim()
            } else if (event is BoardEventDelayed) {
                try {
                    // Action 2 runs through DelayHelper. An exception here is printed and
                    // otherwise ignored.
                    DelayHelper.runDelayed(activity, BoardActionHandler(
                        activity,2))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else if (event is BoardEventFeatureCredit) {
                // Kinds 16 and 17 show and close the dialog. Action 3 goes to the watch-ad
                // listener together with the button row and the progress bar.
                val showDialog = BoardCallback(activity, 16)

                val onCompleted = BoardActionHandler(activity, 3)

                val closeDialog = BoardCallback(activity, 17)

                val inflater = LayoutInflater.from(activity)
                val dialogView = inflater.inflate(R.layout.dialog_feature_credit, null, false)

                val mtrlCardView = dialogView.findViewById<MaterialCardView>(R.id.mtrl_card_view)
                val dialogIconIv = dialogView.findViewById<ImageView>(R.id.dialog_icon_iv)
                val dialogTitle = dialogView.findViewById<MaterialTextView>(R.id.dialog_title)
                val dialogSubtitle = dialogView.findViewById<MaterialTextView>(R.id.dialog_subtitle)

                val controlBtnContainer = dialogView.findViewById<LinearLayoutCompat>(R.id.control_btn_container)

                val itemCv = dialogView.findViewById<MaterialCardView>(R.id.fast_pencil_item)
                val itemTitle = itemCv.findViewById<MaterialTextView>(R.id.item_title)
                val itemQuantityCv = itemCv.findViewById<MaterialCardView>(R.id.item_quantity_cv)
                val itemQuantityTv = itemCv.findViewById<MaterialTextView>(R.id.item_quantity_tv)

                val infoCv = dialogView.findViewById<MaterialCardView>(R.id.info_view)
                val infoIv = infoCv.findViewById<ImageView>(R.id.info_iv)
                val infoTv = infoCv.findViewById<MaterialTextView>(R.id.info_tv)

                val progressLinear = dialogView.findViewById<LinearProgressIndicator>(R.id.progress_linear)

                    // Icon, title, item label and info text are all fixed to hint credits.
                    dialogIconIv.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.drawable.ic_bulb)
                    )

                    dialogTitle.text = "Hint Credits"

                    dialogIconIv.imageTintList = ColorStateList.valueOf(
                        activity.getColor(ThemeSettings.currentTheme.primary)
                    )

                    itemTitle.text =  "Hint Credit"

                    // The quantity 5 here, "to get 5 credits" below and the 5 in the
                    // credit-received text are separate literals, so changing the reward means
                    // changing all three.
                    itemQuantityTv.text = 5.toString()

                    infoTv.text = "Each time you request hint, one credit gets consumed."

                    val watchAdsBtnCv = dialogView.findViewById<MaterialCardView>(R.id.watch_ad_btn)

                    ActivityUtil.bindButton(
                        watchAdsBtnCv,
                        "Watch Ad",
                        "to get 5 credits",
                        marginStart = 4f,
                        marginEnd = 12f
                    )

                    watchAdsBtnCv.setOnClickListener(
                        WatchAdClickListener(
                            onCompleted, controlBtnContainer, progressLinear
                        )
                    )

                    val cancelBtnCv = dialogView.findViewById<MaterialCardView>(R.id.cancel_button)

                    ActivityUtil.bindButton(
                        cancelBtnCv,
                        "Close",
                        primaryColor = ThemeSettings.currentTheme.surfaceVariant,
                        secondaryColor = ThemeSettings.currentTheme.onSurfaceVariant,
                        marginTop = 16f,
                        marginStart = 4f,
                    )

                    // Close goes through kind 17 with DialogClickListener code 4.
                    cancelBtnCv.setOnClickListener(
                        DialogClickListener(closeDialog, dialogView, 4)
                    )
                    mtrlCardView.setCardBackgroundColor(
                        activity.getColor(ThemeSettings.currentTheme.background)
                    )

                    dialogTitle.setTextColor(
                        activity.getColor(ThemeSettings.currentTheme.onBackground)
                    )

                    dialogSubtitle.setTextColor(
                        activity.getColor(ThemeSettings.currentTheme.onSurfaceVariant)
                    )

                    itemCv.setCardBackgroundColor(
                        activity.getColor(ThemeSettings.currentTheme.surfaceVariant)
                    )

                    itemTitle.setTextColor(
                        activity.getColor(ThemeSettings.currentTheme.onBackground)
                    )

                    itemQuantityCv.setCardBackgroundColor(
                        activity.getColor(ThemeSettings.currentTheme.primaryContainer)
                    )

                    itemQuantityTv.setTextColor(
                        activity.getColor(ThemeSettings.currentTheme.onPrimaryContainer)
                    )

                    infoCv.setCardBackgroundColor(
                        activity.getColor(ThemeSettings.currentTheme.primaryContainer)
                    )

                    infoIv.imageTintList = ColorStateList.valueOf(
                        activity.getColor(ThemeSettings.currentTheme.onPrimaryContainer)
                    )

                    infoTv.setTextColor(
                        activity.getColor(ThemeSettings.currentTheme.onPrimaryContainer)
                    )

                    progressLinear.setIndicatorColor(
                        activity.getColor(ThemeSettings.currentTheme.primary)
                    )

                    progressLinear.setTrackColor(
                        activity.getColor(ThemeSettings.currentTheme.surfaceVariant)
                    )

                // Every color is applied before showDialog, so the dialog appears already themed.
                showDialog(dialogView)
            } else if (event is BoardEventCreditReceived) {
                val showDialog = BoardCallback(activity, 18)

                // Kinds 18 and 19 show and close the credit-received dialog.
                val closeDialog = BoardCallback(activity, 19)

                val inflater = LayoutInflater.from(activity)
                val dialogView = inflater.inflate(R.layout.dialog_feature_credit_received, null, false)

                val mtrlCardView = dialogView.findViewById<MaterialCardView>(R.id.mtrl_card_view)
                val titleLine = dialogView.findViewById<MaterialTextView>(R.id.title_line)
                val closeBtn = dialogView.findViewById<MaterialCardView>(R.id.close_btn)

                ActivityUtil.bindButton(
                    closeBtn,
                    "CLOSE",
                    primaryColor = ThemeSettings.currentTheme.primary,
                    secondaryColor = ThemeSettings.currentTheme.onPrimary
                )

                    mtrlCardView.setCardBackgroundColor(
                        activity.getColor(ThemeSettings.currentTheme.background)
                    )

                    titleLine.setTextColor(
                        activity.getColor(ThemeSettings.currentTheme.onBackground)
                    )

                    titleLine.text = "Congrats! You have received 5 Credits for Hints."


                    closeBtn.setOnClickListener(
                        DialogClickListener(closeDialog, dialogView, 5)
                    )

                showDialog(dialogView)
            } else if (event is BoardEventAdConsent) {
                // Kinds 20 and 21 show and close the ad-consent dialog.
                val showDialog = BoardCallback(activity, 20)
                val closeDialog = BoardCallback(activity, 21)

                val inflater = LayoutInflater.from(activity)
                val dialogView = inflater.inflate(R.layout.feature_load_requires_ad_consent, null, false)

                val parentCv = dialogView.findViewById<MaterialCardView>(R.id.parent_cv)
                val mainContainer = dialogView.findViewById<LinearLayoutCompat>(R.id.main_container)
                val progressIndiactor = dialogView.findViewById<CircularProgressIndicator>(R.id.progress_circular)

                val adsConsentInfoIv = dialogView.findViewById<ImageView>(R.id.ads_consent_info_iv)
                val hasNoConsentTv = dialogView.findViewById<MaterialTextView>(R.id.has_no_consent_tv)
                val giveConsentCv = dialogView.findViewById<MaterialCardView>(R.id.give_consent_cv)
                val giveConsentTv = dialogView.findViewById<MaterialTextView>(R.id.give_consent_tv)

                val mtrlDivider = dialogView.findViewById<MaterialDivider>(R.id.mtrl_divider)

                val orTv = dialogView.findViewById<MaterialTextView>(R.id.or_tv)

                val proPlanInfoIv = dialogView.findViewById<ImageView>(R.id.pro_plan_info_iv)
                val purchaseProPlanTv = dialogView.findViewById<MaterialTextView>(R.id.purchase_pro_plan_tv)
                val activateProCv = dialogView.findViewById<MaterialCardView>(R.id.activate_pro_cv)
                val activateProTv = dialogView.findViewById<MaterialTextView>(R.id.activate_pro_tv)

                val closeCv = dialogView.findViewById<MaterialCardView>(R.id.close_cv)
                val closeTv = dialogView.findViewById<MaterialTextView>(R.id.close_tv)

                    parentCv.setCardBackgroundColor(
                        activity.getColor(ThemeSettings.currentTheme.background)
                    )

                    // The circular progress uses the same primary-on-primaryContainer pair as the
                    // board's linear progress bar.
                    progressIndiactor.setTrackColor(
                        activity.getColor(ThemeSettings.currentTheme.primaryContainer)
                    )

                    progressIndiactor.setIndicatorColor(
                        activity.getColor(ThemeSettings.currentTheme.primary)
                    )

                    mtrlDivider.setDividerColor(
                        activity.getColor(ThemeSettings.currentTheme.surfaceVariant)
                    )

                    orTv.setTextColor(
                        activity.getColor(ThemeSettings.currentTheme.onSurfaceVariant)
                    )

                    orTv.setBackgroundColor(
                        activity.getColor(ThemeSettings.currentTheme.surfaceVariant)
                    )

                    adsConsentInfoIv.imageTintList = ColorStateList.valueOf(
                        activity.getColor(ThemeSettings.currentTheme.primary)
                    )

                    hasNoConsentTv.setTextColor(
                        activity.getColor(ThemeSettings.currentTheme.onSurfaceVariant)
                    )

                    giveConsentCv.setCardBackgroundColor(
                        activity.getColor(ThemeSettings.currentTheme.primary)
                    )

                    giveConsentTv.setTextColor(
                        activity.getColor(ThemeSettings.currentTheme.onPrimary)
                    )

                    proPlanInfoIv.imageTintList = ColorStateList.valueOf(
                        activity.getColor(ThemeSettings.currentTheme.primary)
                    )

                    purchaseProPlanTv.setTextColor(
                        activity.getColor(ThemeSettings.currentTheme.onSurfaceVariant)
                    )

                    activateProCv.setCardBackgroundColor(
                        activity.getColor(ThemeSettings.currentTheme.primary)
                    )

                    activateProTv.setTextColor(
                        activity.getColor(ThemeSettings.currentTheme.onPrimary)
                    )

                    // Close is drawn as a text button: background fill with primary text.
                    closeCv.setCardBackgroundColor(
                        activity.getColor(ThemeSettings.currentTheme.background)
                    )

                    closeTv.setTextColor(
                        activity.getColor(ThemeSettings.currentTheme.primary)
                    )

                    closeCv.setOnClickListener(
                        DialogClickListener(closeDialog, dialogView, 6)
                    )

                    // Give-consent hands the progress indicator, the main container, the activity,
                    // closeDialog and the view to ProgressClickListener. Activate-pro passes
                    // closeDialog, the view and the activity to ToggleOrPaymentClickListener with
                    // code 1.
                    giveConsentCv.setOnClickListener(ProgressClickListener(progressIndiactor, mainContainer, activity,  closeDialog, dialogView))

                    activateProCv.setOnClickListener(ToggleOrPaymentClickListener(closeDialog, dialogView, activity, 1))


                showDialog(dialogView)
            }
        }
    }

}
