/*
 * After a 200 ms pause, resets and clears the tutorial game and sets its selection and hint rows
 * and columns to -1. It then finishes moveHistory, redrawing the board before and after. It plays
 * the click sound when sound is on, then launches tutorialStart.
 */
package app.coroutines2

import android.os.DeadSystemException
import androidx.lifecycle.viewModelScope
import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun tutorialFinish(viewModel: TutorialActivityViewModel) {
    delay(200)
    viewModel.currentGame.reset()
    viewModel.currentGame.clear()
    viewModel.currentGame.selectedRow = -1
    viewModel.currentGame.selectedCol = -1
    viewModel.currentGame.hintRow = -1
    viewModel.currentGame.hintCol = -1
    viewModel.refreshBoard()
    viewModel.moveHistory.finish()
    viewModel.refreshBoard()
    val activityHolder = viewModel.activityHolder
    if (activityHolder!== null) {
        val tutorialActivity = activityHolder.activity
        val soundPool = tutorialActivity.soundPool
        if (soundPool != null) {
            val soundClick = tutorialActivity.soundIds.uiClick
            // soundEnabled is read as a nullable Boolean, and only true lets the click play, so
            // null skips it.
            val adsMuted: Boolean? = ThemeSettings.soundEnabled.value as Boolean?
            // -1 means the click sound was not loaded
            if (adsMuted==true && soundClick != -1) {
                // Playback errors are swallowed, so the relaunch below still happens.
                try {
                    soundPool.play(soundClick, 0.99f, 0.999f, 1, 0, 0.99f)
                } catch (e: DeadSystemException) {
                } catch (e: Exception) {}
            }
        }
    }
    // The launch is not awaited, so this function returns without waiting for tutorialStart.
    viewModel.viewModelScope.launch { tutorialStart(viewModel) }

}
