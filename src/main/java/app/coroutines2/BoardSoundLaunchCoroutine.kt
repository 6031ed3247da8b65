/*
 * Runs the SoundEffectCoroutine sequence on the main dispatcher, so its state updates and sound
 * call happen on the main thread; run suspends until it ends.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BoardSoundLaunchCoroutine(
    private val viewModel: BoardActivityViewModel,
) {
    suspend fun run() {
        val context = Dispatchers.Main
        withContext(context) {
            SoundEffectCoroutine(viewModel).run()
        }
    }
}
