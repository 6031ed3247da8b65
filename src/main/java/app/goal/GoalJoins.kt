package app.goal

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.valdaza.BoardActivity
import com.valdaza.features.domain.utils.PaymentInfo
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import plans.PlanInfo
import plans.title

/* The names the goal, plans and stats screens of this package use for existing members. */

/** LiveData's obfuscated member names: d = getValue, h = setValue, e = observe. */
fun <T> LiveData<T>.d(): T? = value

fun <T> MutableLiveData<T>.h(value: T) {
    this.value = value
}

fun <T> LiveData<T>.e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

val PremiumPlansFragment.viewModel: PremiumPlansViewModel get() = getViewModel()

val PremiumPlansViewModel.remainingDays: Int get() = planDaysLeft

val PlanInfo.name: String get() = title

val PlanInfo.validityDays: Int get() = durationDays

val PaymentInfo.productId: Int get() = paymentPlan

val PaymentInfo.purchaseTime: Long get() = time

val AchievementsFragmentViewModel.achievement: LiveData<*> get() = achievementState

/**
 * Starts the goal game of the session the goal screen selected (goalIndex): the board screen with
 * the goal extras (game_session 11, game_type 11, d_game_session_rank).
 */
fun startGoalGame(context: Context, fragment: GoalFragment) {
    val intent = Intent(context, BoardActivity::class.java)
    intent.putExtra("game_session", 11)
    intent.putExtra("game_type", 11)
    intent.putExtra("d_game_session_rank", fragment.viewModel.goalIndex)
    context.startActivity(intent)
}
