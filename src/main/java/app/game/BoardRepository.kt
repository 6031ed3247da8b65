package app.game

import app.coroutine.PrefsStore
import app.main.AppTheme
import app.settings.GameLevel
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData

/**
 * Forwards calls to [repository]. [kind] (fixed in SingletonProvider) selects which repository
 * call [dispatch] and [dispatchWithFlag] make.
 * The JVM names are the ones the Java resume frames app/game/State*Resume* call.
 */
class BoardRepository(val repository: PrefsStore, val kind: Int) {

    /**
     * Kinds 0 to 7 each read their own value; any other kind (8) reads the step-visibility flag.
     */
    @JvmName("loadAllHintCreditDialogStateWithFlow")
    suspend fun dispatch(): Result<Any?> =
        when (kind) {
            0 -> repository.loadAdsSound()
            1 -> repository.loadAppRatings()
            2 -> repository.loadBoardFontSize()
            3 -> repository.loadGameTime()
            4 -> repository.loadDailyGame()
            6 -> repository.loadProTrial()
            7 -> repository.loadSolvedNumberVisibility()
            else -> repository.loadGameStep()
        }

    @JvmName("loadAllProTrialStateWithFlow")
    suspend fun fetchAchievements(context: GameLevel): Result<Any?> =
        repository.loadAchievement(context)

    @JvmName("loadFreeTrialCreditStateWithFlow")
    suspend fun save(adsFreeBegin: Long): Result<Any?> =
        repository.saveAdsFreeBegin(adsFreeBegin)

    suspend fun save(theme: AppTheme): Result<Any?> =
        repository.saveTheme(theme)

    @JvmName("loadCurGameSessionIdWithFlow")
    suspend fun saveGameData(data: GoalSessionPathData?): Result<Any?> =
        repository.saveDailyGameData(data)

    /**
     * Kinds 11, 12, 14, 15 and 16 write their own flag; any other kind (17) writes the tutor
     * dialog flag.
     */
    @JvmName("loadAllDarkModeOffStatusWithFlow")
    suspend fun dispatchWithFlag(flag: Boolean): Result<Any?> =
        when (kind) {
            11 -> repository.saveGameScore(flag)
            12 -> repository.saveGameVibration(flag)
            14 -> repository.saveNaturalBottom(flag)
            15 -> repository.saveGameScoreAnim(flag)
            16 -> repository.saveStepAddLimit(flag)
            else -> repository.saveTutorDialog(flag)
        }
}
