/*
 * Hosts the goal screen. On view creation it builds a SoundPool for a click sound and paints the
 * themed background and titles. It then wires callbacks to the GoalPathView's tapped-cell and
 * message streams and to the activity-scoped view model's screen state. The screen-state callback
 * is a GoalScreenHandler, which swaps message dialogs and status boxes into two FrameLayouts.
 * observeGoalPath re-prepares the path view and asks the view model for the goal matrix, both at
 * creation and on every resume. The pool lives until onDestroy, and playClickSound does nothing
 * while the pool is null or no sound ID has been stored.
 */
package app.goal

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.DeadSystemException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.fourshape.numbermatch.R
import com.google.android.material.textview.MaterialTextView
import com.valdaza.ui.feature.navigation.goal.GoalPathView
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel
import java.lang.ref.WeakReference
import app.main.ThemeSettings
import app.pelrevel.CallbackObserver

class GoalFragment : Fragment() {

    /**
     * Scoped to the host activity through requireActivity(), so every caller in that activity that
     * asks for this view model this way gets the same instance. Reading it before the fragment is
     * attached throws.
     */
    val viewModel: GoalScreenViewModel by viewModels(
        { requireActivity() },
        { ActivityExtrasProvider(this, 0).createExtras() }
    )

    /**
     * Null before onCreateView runs, or when the builder threw. clickSoundId stays -1 until a load
     * call returns an ID, and playClickSound checks for -1 before playing.
     */
    private var soundPool: SoundPool? = null
    private var clickSoundId: Int = -1
    private var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_goal, container, false)
        rootView = view
        if (null != view) {
            try {
                // onCreateView can run again for the same fragment instance, so any earlier pool
                // is released before a new one is built.
                soundPool?.release()
                // Allows up to 8 sounds to play at once. Any builder exception leaves the pool
                // null, which turns click sounds off.
                soundPool = android.media.SoundPool.Builder()
                    .setMaxStreams(8)
                    .setAudioAttributes(
                        android.media.AudioAttributes.Builder()
                            .setUsage(14)
                            .setContentType(4)
                            .build()
                    )
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
                soundPool = null
            }
            if (null != soundPool) {
                val hostContext = getContext()
                val resId = R.raw.ui_click
                // load returns an ID at once but decodes in the background, so a play call made
                // right after it may stay silent.
                clickSoundId = soundPool!!.load(hostContext, resId, 1)
            }
            val context = WeakReference<Context>(view.getContext()).get() ?: view.getContext()
            // Theme colors are resolved once here for the background and both titles, and nothing
            // in this method updates them later.
            val currentTheme = context.getColor(ThemeSettings.getCurrentTheme().background)
            view.setBackgroundColor(currentTheme)
            val tv_name = view.findViewById<MaterialTextView>(R.id.app_name)
            val tv_sub_name = view.findViewById<MaterialTextView>(R.id.goal_sub_text)
            val primaryColor = context.getColor(ThemeSettings.getCurrentTheme().primary)
            tv_name.setTextColor(primaryColor)
            val onBackgroundColor = context.getColor(ThemeSettings.getCurrentTheme().onBackground)
            tv_sub_name.setTextColor(onBackgroundColor)
            val goalPathView = view.findViewById<GoalPathView>(R.id.goal_path_view)

            // Prepared before its streams are observed, and observeGoalPath at the end of this
            // method calls prepare again.
            goalPathView.prepare()
            val tappedSessionCell = goalPathView.tappedSessionCell
            val owner = getViewLifecycleOwner()
            // GoalScreenLambda variant 0 receives tapped cells and variant 1 receives message
            // state. Each CallbackObserver is built with 5, and all three observers are registered
            // with the view lifecycle owner, not the fragment.
            val observer = CallbackObserver(5, GoalScreenLambda(this, 0))
            tappedSessionCell.observe(owner, observer)
            val stateFlow = goalPathView.messageState
            val goalStateOwner = getViewLifecycleOwner()
            val flowObserver = CallbackObserver(5, GoalScreenLambda(this, 1))
            stateFlow.observe(goalStateOwner, flowObserver)
            val goalContainer = view.findViewById<FrameLayout>(R.id.screen_specific_icon_container)
            val dialogContainer = view.findViewById<FrameLayout>(R.id.dialog_container)
            val goalVm = viewModel
            val goalVmOwner = getViewLifecycleOwner()
            // Kind 0 of GoalScreenHandler maps each screen state to views in the dialog and icon
            // containers, using this fragment's view model.
            val goalVmObserver = CallbackObserver(
                5,
                GoalScreenHandler(context, this, dialogContainer, goalContainer, goalPathView)
            )
            goalVm.screenState.e(goalVmOwner, goalVmObserver)
            observeGoalPath(view)
        }
        // The same view was stored in rootView, so onResume can run observeGoalPath on it again.
        return rootView
    }

    /**
     * Runs from onCreateView and again from every onResume, so on first display the path view is
     * prepared and the goal matrix is requested at least twice.
     */
    fun observeGoalPath(view: View) {
        val boardView = view.findViewById<GoalPathView>(R.id.goal_path_view)
        boardView.prepare()
        viewModel.prepareGoalMatrix(
            GoalPathAction(boardView, 3),
            BoardUpdateLambda(boardView, 1)
        )
    }

    /**
     * Release errors are swallowed, so teardown goes on.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            soundPool?.release()
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * rootView is null if onCreateView has not run yet; in that case nothing is refreshed.
     */
    override fun onResume() {
        super.onResume()
        rootView?.let { observeGoalPath(it) }
    }

    /**
     * Plays once (loop 0) at near-full volume on both channels, priority 1 and rate 0.99. It only
     * plays when a pool exists, clickSoundId is not -1 and ThemeSettings.SoundCollector.d() is
     * true. DeadSystemException and any other exception are swallowed.
     */
    fun playClickSound() {
        try {
            val pool = soundPool
            if (pool != null && clickSoundId != -1 && true == ThemeSettings.SoundCollector.d()) {
                try {
                    pool.play(clickSoundId, 0.99f, 0.999f, 1, 0, 0.99f)
                } catch (e: DeadSystemException) {
                    // Ignored
                }
            }
        } catch (e: Exception) {
            // Ignored
        }
    }

    companion object {
        /**
         * Lets callers that hold only a GoalFragment reference trigger the instance method.
         */
        fun playClickSound(fragment: GoalFragment) {
            fragment.playClickSound()
        }

        /** The fragment UiActionHandler starts the goal game from (a null check). */
        fun checkFragment(fragment: GoalFragment) {}
    }
}
