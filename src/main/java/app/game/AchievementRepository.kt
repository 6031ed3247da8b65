package app.game

import app.coroutine.PrefsStore
import app.settings.GameLevel
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.utils.PaymentInfo

/**
 * Forwards calls to [repository]. [kind] (fixed in SingletonProvider) selects which repository
 * call [dispatch], [save] and [dispatchWithFlag] make.
 * The JVM names are the ones the Java resume frames app/game/State*Resume* call.
 */
class AchievementRepository(val repository: PrefsStore, val kind: Int) {

    /**
     * Kinds 0 to 7 each read their own value; any other kind (8) reads the tutor dialog flag.
     */
    @JvmName("loadAllDarkModeOnStatusWithFlow")
    suspend fun dispatch(): Result<Any?> =
        when (kind) {
            0 -> repository.loadAdsFreeBegin()
            1 -> repository.loadTheme()
            2 -> repository.loadGameScore()
            3 -> repository.loadGameVibration()
            4 -> repository.loadDailyGameData()
            5 -> repository.loadNaturalBottom()
            6 -> repository.loadGameScoreAnim()
            7 -> repository.loadStepAddLimit()
            else -> repository.loadTutorDialog()
        }

    @JvmName("loadAllWeeklyWinListWithFlow")
    suspend fun saveLevelBestScore(level: GameLevel, bestScore: Int): Result<Any?> =
        repository.saveLevelBestScore(level, bestScore)

    /**
     * Kind 10 writes the board set id; any other kind (15) writes the set increment id.
     */
    @JvmName("loadAllMonthlyWinListWithFlow")
    suspend fun save(id: Int): Result<Any?> =
        when (kind) {
            10 -> repository.saveBoardSetId(id)
            else -> repository.saveSetIncrId(id)
        }

    suspend fun save(plan: PaymentInfo): Result<Any?> =
        repository.saveActivePlan(plan)

    @JvmName("loadGeneralGameScoringSessionWithFlow")
    suspend fun saveGameData(gameData: GameData?): Result<Any?> =
        repository.saveGeneralGame(gameData)

    /**
     * Kinds 11 and 13 write their own flag; any other kind (16) writes the step-add tip flag.
     */
    @JvmName("loadNewsListWithFlow")
    suspend fun dispatchWithFlag(flag: Boolean): Result<Any?> =
        when (kind) {
            11 -> repository.saveGameSound(flag)
            13 -> repository.saveHintCreditDialog(flag)
            else -> repository.saveStepAddTip(flag)
        }
}
