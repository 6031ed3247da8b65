package app.coroutines2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ads.AdConfig
import app.ads.AdHolder
import app.game.AppSharedPrefUseCases
import app.game.BoardRepository
import app.main.AppLogger
import app.main.Checks
import androidx.lifecycle.viewModelScope
import com.valdaza.BoardActivity
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The board screen's coroutine bodies joined under the names and call forms their callers use.
 */

/** The stored app rating (ScoreCheckCoroutine): the app-ratings getter. */
val AppSharedPrefUseCases.scoreRepository: BoardRepository get() = appRatingsStateGetter

/** The stored app rating; -0.1 when none was given. */
suspend fun BoardRepository.loadScore(): Result<Float> = repository.loadAppRatings()

/** The sound-effects setting's value (the click sound plays when it is true). */
fun MutableLiveData<Boolean>.isSoundOn(): Boolean? = value

/** The call form MilestoneChecker uses. */
suspend fun BoardActivityViewModel.boardContextJob(context: Context) = boardContextJob(context, this)

/** The interstitial preload by play time (BoardContextJob's body). */
suspend fun BoardActivityViewModel.continuationFifteen(context: Context) = boardBadgeTask(context)

/**
 * Preloads the interstitial of [adType] (null: none is due) in the view model's scope
 * (InterstitialLoadLambda); once loaded, the type counts as used (loadedInterstitials).
 */
fun interstitialLoad(adType: Checks?, context: Context, viewModel: BoardActivityViewModel) {
    AppLogger.launch(viewModel.viewModelScope, null, InterstitialLoadLambda(adType, context, viewModel, null), 3)
}

/** Posts the rate-app prompt (PostBoardTypeLambda) in the view model's scope. */
fun BoardActivityViewModel.postBoardTypeLambda() {
    AppLogger.launch(viewModelScope, null, PostBoardTypeLambda(this, null), 3)
}

/** Posts the ad-consent answer (PostBoardFlagLambda) in the view model's scope. */
fun BoardActivityViewModel.postBoardFlagLambda() {
    AppLogger.launch(viewModelScope, null, PostBoardFlagLambda(this, null), 3)
}

/** The branch test of boardStartupDispatch: an interstitial is loaded and may be shown. */
internal object ActivityUtil {
    fun isPhone(): Boolean = AdHolder.interstitialAd != null
}

/** Shows the loaded interstitial on the activity of [context]. */
@Suppress("UNUSED_PARAMETER")
fun boardStartupLaunch(context: Context, viewModel: BoardActivityViewModel) {
    AdConfig.showInterstitial(context)
}

/** No interstitial is loaded after the milestone card: the rate prompt, unless a high rating is stored. */
fun boardStartupFallback(viewModel: BoardActivityViewModel) {
    viewModel.viewModelScope.launch { boardStartCoroutine3(viewModel) }
}

/**
 * The class form BoardActionHandler 16 launches when a board dialog closes: the interstitial, if
 * one is loaded.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun BoardStartupLauncher(activity: BoardActivity, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { boardStartupLauncher(activity, activity.viewModel) }
