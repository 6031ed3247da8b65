/*
 * A parameterless action that plays the click sound, sends home events and starts another
 * activity, chosen by launchIndex. Index 0 opens BoardActivity, and every other index opens
 * TutorialActivity.
 */
package app.goal

import android.content.Context
import android.content.Intent
import app.events.HomeEventInterstitial
import app.events.OpenRulesEvent
import com.valdaza.BoardActivity
import com.valdaza.TutorialActivity

class HomeLaunchAction(
    private val fragment: HomeFragment,
    private val context: Context,
    private val launchIndex: Int,
): functions.Action<Unit> {

    override fun invoke() {
        when (launchIndex) {
            0 -> {
                fragment.playClickSound()
                val intent = Intent(context, BoardActivity::class.java)
                // Both extras are fixed numbers passed as they stand. This branch sends its event
                // after startActivity, while the other branch sends its events before starting the
                // activity.
                intent.putExtra("game_session", 13)
                intent.putExtra("game_type", 10)
                context.startActivity(intent)
                fragment.viewModel.handleEvent(HomeEventInterstitial)
            }
            else -> {
                fragment.playClickSound()
                fragment.viewModel.handleEvent(HomeEventInterstitial)
                fragment.viewModel.handleEvent(OpenRulesEvent)
                context.startActivity(Intent(context, TutorialActivity::class.java))
            }
        }
    }
}
