package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import h7.BoardEvent
import app.main.ThemeSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playSoundCoroutine(
        vm: BoardActivityViewModel
) {
    // Without a paid plan and with no hint left the card is shown here; a null hint count
    // counts as zero. Otherwise the helper runs on Default.
    if (!ThemeSettings.darkModeEnabled && (vm.errorCountStateView.value ?: 0) <= 0) {
        vm.savedBoard?.activity?.let { boardActivity ->
            boardActivity.soundPool?.let { soundPool ->
                val soundId = boardActivity.soundIds.achievement
                // A soundId of -1 means no sound. Playback errors are swallowed so the event below
                // is still posted.
                if (ThemeSettings.soundEnabled.value == true && soundId != -1) {
                    try {
                        soundPool.play(soundId, 0.99f, 0.999f, 1, 0, 0.99f)
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
        }
        vm.gameEventState.h(BoardEvent)
        return
    }

    withContext(Dispatchers.Default) {
        playSoundHelper(vm)
    }
}
