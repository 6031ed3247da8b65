/*
 * After a 100 ms delay, plays the tutorial's cellSolved sound once. It plays only when the
 * tutorial holder and its sound pool exist, the sound setting is on, and the sound id is not -1.
 */
package app.coroutines2

import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.delay

internal suspend fun tutorialSoundPlayer(tutorialViewModel: TutorialActivityViewModel) {
    delay(100L)

    if (tutorialViewModel.tutorialHolder != null) {
        if (tutorialViewModel.tutorialHolder!!.activity.soundPool != null) {
            val soundPool = tutorialViewModel.tutorialHolder?.activity?.soundPool
            val soundId: Int? = tutorialViewModel.tutorialHolder?.activity?.soundIds?.cellSolved
            val soundCollector = ThemeSettings.SoundCollector.current()
            // The setting must be exactly true, so a null from current() counts as off.
            val play = soundCollector == true && soundId != -1
            if (play) {
                try {
                    // The arguments are left volume 0.99, right volume 0.999, priority 1, no
                    // looping (0), and a playback rate of 0.99.
                    soundPool!!.play(
                        soundId!!, 0.99f, 0.999f,
                        1, 0, 0.99f
                    )
                } catch (e: Exception) {
                    // playback failures are ignored
                }
            }
        }
    }
}
