package app.game

import app.coroutine.PrefsStore
import app.model.BoardFontSize
import app.model.GameContext
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.features.domain.model.intermediate.GameData

/**
 * Forwards calls to [repository]. [kind] selects which repository call
 * [dispatch] and [dispatchWithFlag] make.
 */
class RepositoryCallAdapter(val repository: PrefsStore, val kind: Int) {

    suspend fun submitAchievement(context: GameContext, entity: Achievement): Result<Any?> =
        repository.saveAchievement(context, entity)

    /**
     * Kinds 1 to 5 each read their own value. Any other kind, including the flag kinds 8, 11, 14
     * and 15, reads the default value.
     */
    suspend fun dispatch(): Result<Any?> =
        when (kind) {
            1 -> repository.readValueForKind1()
            2 -> repository.readValueForKind2()
            3 -> repository.readValueForKind3()
            4 -> repository.readValueForKind4()
            5 -> repository.readValueForKind5()
            else -> repository.readDefaultValue()
        }

    suspend fun updateVolume(volume: Float): Result<Any?> =
        repository.updateVolume(volume)

    suspend fun saveGameData(entity: GameData): Result<Any?> =
        repository.saveGameData(entity)

    suspend fun requestBundle(fontSize: BoardFontSize): Result<Any?> =
        repository.requestBundle(fontSize)

    suspend fun fetchAchievements(context: GameContext): Result<Any?> =
        repository.fetchAchievements(context)

    /**
     * Only kinds 8, 11, 14 and 15 write their own flag. Every other kind, including 1 to 5, writes
     * the default flag. Since kind is fixed at construction, each adapter always makes the same
     * call.
     */
    suspend fun dispatchWithFlag(flag: Boolean): Result<Any?> =
        when (kind) {
            8 -> repository.writeFlagForKind8(flag)
            11 -> repository.writeFlagForKind11(flag)
            14 -> repository.writeFlagForKind14(flag)
            15 -> repository.writeFlagForKind15(flag)
            else -> repository.writeDefaultFlag(flag)
        }
}
