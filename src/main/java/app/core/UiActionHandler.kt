/*
 * Packs several zero-argument actions into one Lambda subclass: kind picks the branch, and target
 * and payload carry captured values whose types each branch assumes. Kind 0 returns a File under
 * filesDir/datastore named after the payload's name. Kinds 1 to 4 perform UI side effects through
 * runAction and return Unit. Kind 5 or any other number builds an enum descriptor through
 * getDescriptor. A wrong pairing of kind and captured types fails with ClassCastException when
 * invoked.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // EnumValuesDescriptor is internal in kotlinx.serialization
package app.core

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import app.builders.EnumElementsLambda
import app.concurrent.PreferencesScope
import app.ads.AdConfig
import app.coroutines2.GoalResetCoroutine
import app.coroutines2.TutorialStartJob
import app.descriptors.Descriptor
import app.descriptors.SerialKinds
import buttons.ActionButton
import app.goal.BoardUpdateLambda
import app.goal.GoalFragment
import app.goal.GoalPathAction
import app.main.LaunchedEffectImpl
import app.main.RewardedFailAction
import app.main.ThemeSettings
import app.main.cancelJob
import app.registry.EnumValuesDescriptor
import app.registry.EnumValuesSerializer
import app.serialization.EngineRegistry
import com.valdaza.BoardActivity
import com.valdaza.TutorialActivity
import com.valdaza.ui.feature.navigation.goal.GoalPathView
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import java.io.File
import kotlin.jvm.internal.Lambda

class UiActionHandler(val kind: Int, val target: Any?, val payload: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes kind 3; the context becomes target and the fragment becomes payload, the reverse of
     * the parameter order.
     */
    constructor(fragment: GoalFragment, ctx: Context) : this(3, ctx, fragment)

    /**
     * Kind 5 returns the serializer's overriddenDescriptor when it is set. Otherwise it builds an
     * EnumValuesDescriptor named by payload with one element per constant name in declaration
     * order, so an enum with A and B gives size 2 and elements A, B. That descriptor is not stored
     * back, so each such call builds a new one. Other kinds ask EngineRegistry for an ENUM
     * descriptor named by target, with no type parameters, whose elements come from
     * EnumElementsLambda variant 13.
     */
    fun getDescriptor(): Descriptor = when (kind) {
        5    -> {
            val serializer = target as EnumValuesSerializer
            var descriptor = serializer.overriddenDescriptor as Descriptor?
            if (descriptor == null) {
                val values = serializer.values as Array<Enum<*>>
                val enumDescriptor = EnumValuesDescriptor(payload as String, values.size)
                descriptor = enumDescriptor
                for (value in values) {
                    enumDescriptor.addElement(value.name, false)
                }
            }
            descriptor
        }
        else -> EngineRegistry.buildDescriptor(target as String, SerialKinds.ENUM, arrayOf<Descriptor>(), EnumElementsLambda(payload as EnumValuesSerializer, 13))
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = target as Context
                val name = (payload as PreferenceStoreDelegate).name
                // A name of settings yields filesDir/datastore/settings.preferences_pb under the
                // application context.
                val fileName = "$name.preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/$fileName")
            }
            1 -> {
                runAction()
                return Unit
            }
            2 -> {
                runAction()
                return Unit
            }
            3 -> {
                runAction()
                return Unit
            }
            4 -> {
                runAction()
                return Unit
            }
            5 -> return getDescriptor()
            else -> return getDescriptor()
        }
    }

    /**
     * Only reached from invoke for kinds 1 to 4, so the else branch serves kind 4.
     */
    fun runAction() {
        when (kind) {
            1 -> {
                val activity = target as TutorialActivity
                val vm = activity.viewModel
                // The launched job is not kept, so nothing here can cancel the tutorial start.
                LaunchedEffectImpl(PreferencesScope.scope(vm), null, TutorialStartJob(vm, null), 3)
                val pool = activity.soundPool
                if (pool != null) {
                    val soundId = activity.soundIds.addRow
                    // Sound plays only when the setting reads true, so null counts as off, and
                    // only when the row sound id is not -1.
                    if (ThemeSettings.soundEnabled.current() == true && soundId != -1) {
                        try {
                            // Any exception from playing is swallowed, so the button below is
                            // still hidden.
                            pool.play(soundId, 0.99f, 0.999f, 1, 0, 0.99f)
                        } catch (e: Exception) {
                        }
                    }
                }
                ((payload as ActionButton).root as FrameLayout).visibility = 8
            }
            2 -> {
                val fragment = target as GoalFragment
                val vm = fragment.viewModel
                val view = payload as GoalPathView
                val initResult = BoardUpdateLambda(view, 0)
                val updateResult = GoalPathAction(view, 1)
                // Cancelling the previous job first keeps at most one reset running per view model
                // through this path.
                val job = vm.currentJob
                if (job != null) {
                    cancelJob(job)
                }
                vm.currentJob = LaunchedEffectImpl(PreferencesScope.scope(vm), null, GoalResetCoroutine(vm, null, updateResult, initResult), 3)
            }
            3 -> {
                val anon = payload as GoalFragment
                // checkFragment runs before the fragment's view model is read.
                GoalFragment.checkFragment(anon)
                val activity = target as Context
                val context = Intent(activity, BoardActivity::class.java)
                context.putExtra("game_session", 11)
                context.putExtra("game_type", 11)
                context.putExtra("d_game_session_rank", anon.viewModel.sessionRank)
                activity.startActivity(context)
                anon.viewModel.publish(AdConfig.ONE)
            }
            else -> {
                var activity = target as BoardActivityViewModel
                activity.loadedInterstitials.add(payload as RewardedFailAction)
            }
        }
    }
}
