/*
 * Plays the UI click through the saved board activity's sound pool after 75 ms, and returns early
 * when there is no saved board or no sound pool.
 */
package app.coroutines2

import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.delay

// Plays the click sound after a short delay when sound is on
suspend fun BoardPlaySoundCoroutine(boardActivityViewModel: BoardActivityViewModel) {
    delay(75)
    val board = boardActivityViewModel.savedBoard ?: return
    val activity = board.activity
    val soundPool = activity.soundPool ?: return
    val sound =  activity.soundIds.uiClick

    // A null result from isSoundOn counts as off.
    if (ThemeSettings.soundCollector.isSoundOn() == true) {
        try {
            // An id of -1 means no click sound is set, and any exception thrown by play is
            // swallowed.
            if (sound != -1) soundPool.play(
                sound,
                0.99f, 0.999f,
                1,
                0,
                0.99f
            )
        } catch (_: Exception) {}
    }
}
