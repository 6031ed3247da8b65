package app.game

import app.coroutine.PrefsStore
import app.settings.BoardFontSize
import app.settings.GameLevel
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.features.domain.model.intermediate.GameData

/**
 * Forwards calls to [repository]. [kind] selects which repository call
 * [dispatch] and [dispatchWithFlag] make.
 * The JVM names are the ones the Java resume frames app/game/State*Resume* call.
 */
class RepositoryCallAdapter(val repository: PrefsStore, val kind: Int) {

    suspend fun submitAchievement(context: GameLevel, entity: Achievement): Result<Any?> =
        repository.saveAchievement(context, entity)

    /**
     * Kinds 1 to 6 each read their own value; any other kind (7) reads the step-add tip flag.
     */
    @JvmName("saveNewsReadIdListWithFlow")
    suspend fun dispatch(): Result<Any?> =
        when (kind) {
            1 -> repository.loadBoardSetId()
            2 -> repository.loadGameSound()
            3 -> repository.loadGeneralGame()
            4 -> repository.loadHintCreditDialog()
            5 -> repository.loadActivePlan()
            6 -> repository.loadSetIncrId()
            else -> repository.loadStepAddTip()
        }

    @JvmName("saveMusicVolumeStateWithFlow")
    suspend fun saveAppRatings(rating: Float): Result<Any?> =
        repository.saveAppRatings(rating)

    @JvmName("saveCurGameSessionIdWithFlow")
    suspend fun saveGameData(entity: GameData?): Result<Any?> =
        repository.saveDailyGame(entity)

    @JvmName("saveGameTimerVisibilityStateWithFlow")
    suspend fun saveBoardFontSize(fontSize: BoardFontSize): Result<Any?> =
        repository.saveBoardFontSize(fontSize)

    @JvmName("saveLevelAchievementStateWithFlow")
    suspend fun loadLevelBestScore(level: GameLevel): Result<Any?> =
        repository.loadLevelBestScore(level)

    /**
     * Kinds 8, 11, 14 and 15 write their own flag; any other kind (16) writes the step-visibility
     * flag. Since kind is fixed at construction, each adapter always makes the same call.
     */
    @JvmName("saveAllCubeThemesStateWithFlow")
    suspend fun dispatchWithFlag(flag: Boolean): Result<Any?> =
        when (kind) {
            8 -> repository.saveAdsSound(flag)
            11 -> repository.saveGameTime(flag)
            14 -> repository.saveProTrial(flag)
            15 -> repository.saveSolvedNumberVisibility(flag)
            else -> repository.saveGameStep(flag)
        }
}
