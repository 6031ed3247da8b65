/*
 * Starts activities from a Context: type 0 expects a ready Intent in arg, any other type a
 * DifficultyLevel, turned into a BoardActivity intent whose game_diff_level extra carries its
 * level.
 */
package app.goal

import android.content.Context
import android.content.Intent
import app.game.DifficultyLevel
import com.valdaza.BoardActivity

class IntentLambda(
    private val context: Context,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val intent = arg as Intent
                context.startActivity(intent)
            }
            else -> {
                // A non-DifficultyLevel arg makes this cast throw.
                val mDifficultyLevel = arg as DifficultyLevel

                val intent = Intent(context, BoardActivity::class.java).apply {
                    putExtra("game_session", 12)
                    putExtra("game_type", 10)
                    putExtra("game_diff_level", mDifficultyLevel.level)
                }
                context.startActivity(intent)
            }
        }
    }

}
