package testing

import android.content.Intent
import com.valdaza.BoardActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The board screen started as home starts it (session 13, [gameType], [level]), once its new game has begun. */
fun startBoard(gameType: Int = 10, level: Int = 10): ActivityController<BoardActivity> =
    Robolectric.buildActivity(BoardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), BoardActivity::class.java)
        .putExtra("game_session", 13).putExtra("game_type", gameType).putExtra("game_diff_level", level)).setup()
        .also { val vm = it.get().viewModel; waitUntil { vm.isGameStarted && vm.loadingState.value == false } }
