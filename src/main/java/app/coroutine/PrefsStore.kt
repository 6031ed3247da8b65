/*
 * Persists the game's settings, progress and purchase state in a key-value preferences store
 * reached through storage.preferences.get(), with one save and one load suspend function per
 * setting. Saves open an editor, put one value and apply it. Object values (games, achievements,
 * plan, daily path data) are first turned into JSON text by the matching converter on storage, and
 * loads parse that text back. Loads of primitive values return a fixed default when the key is
 * missing, while object loads report a missing or unparsable entry as a failure. A save and its
 * load are linked only by sharing the same key string, and per-level settings pick one of three
 * keys by level type.
 */
package app.coroutine

import app.main.AppTheme
import app.main.DarkTheme
import app.main.LightTheme
import app.settings.AlternateSettingValue
import app.settings.BoardFontMedium
import app.settings.BoardFontSize
import app.settings.BoardFontSmall
import app.settings.GameLevel
import app.settings.HardLevel
import app.settings.MediumLevel
import app.storage.AppStorage
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData
import com.valdaza.features.domain.utils.PaymentInfo

/**
 * Each setting is kept under its own fixed key in storage.preferences. Every method catches any
 * Exception, prints it and returns Result.failure, so no call throws. Success only means building
 * and applying the edit raised nothing.
 * The four JVM names read/readFor/readWithFlag/writeFor are the ones the Java resume frames
 * Read*Continuation/WriteForContinuation call; which function each frame belongs to is a guess
 * by parameter shape (no parameter, a level, a flag, a game).
 */
class PrefsStore(val storage: AppStorage) {

    /**
     * Passing null clears the saved general game, because putString with a null value removes the
     * key in Android preferences; a later loadGeneralGame then finds no entry and fails with
     * NullPointerException. Java callers reach this method as writeFor.
     */
    @JvmName("writeFor")
    suspend fun saveGeneralGame(gameData: GameData?): Result<Unit> = try {
        // The JSON is built as an argument before putString runs, so a converter exception jumps
        // to the catch and nothing from this call is written.
        storage.preferences.get().edit()
            .putString("general_game", if (gameData != null) storage.gameDataJson.toJson(gameData) else null)
            .apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Same null-clears behaviour as saveGeneralGame, but under daily_game, which loadDailyGame
     * reads; the general and daily games never share a key.
     */
    suspend fun saveDailyGame(gameData: GameData?): Result<Unit> = try {
        storage.preferences.get().edit()
            .putString("daily_game", if (gameData != null) storage.gameDataJson.toJson(gameData) else null)
            .apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Stored under ads_sound, which loadAdsSound reads with default true. Java callers see this
     * method as readWithFlag.
     */
    @JvmName("readWithFlag")
    suspend fun saveAdsSound(adsSound: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("ads_sound", adsSound).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * loadAdsFreeBegin returns -1 when nothing was saved, so a stored -1 cannot be told apart from
     * an unset value.
     */
    suspend fun saveAdsFreeBegin(adsFreeBegin: Long): Result<Unit> = try {
        storage.preferences.get().edit().putLong("ads_free_begin", adsFreeBegin).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * The score is written as given, with no comparison to the stored value, so any keeping of the
     * maximum must happen before the call; for example, saving 120 for HardLevel sets
     * hard_level_all_time_best_score to 120 even if 300 was stored.
     */
    suspend fun saveLevelBestScore(level: GameLevel, bs: Int): Result<Unit> = try {
        // Any level other than medium or hard uses the easy key
        storage.preferences.get().edit().putInt(
            when (level) {
                is MediumLevel -> "medium_level_all_time_best_score"
                is HardLevel -> "hard_level_all_time_best_score"
                else -> "easy_level_all_time_best_score"
            }, bs
        ).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * loadAppRatings falls back to -0.1f, so an unsaved rating comes back negative while any saved
     * rating, including 0, is returned unchanged.
     */
    suspend fun saveAppRatings(ratings: Float): Result<Unit> = try {
        storage.preferences.get().edit().putFloat("app_ratings", ratings).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Only themeId is kept; loadTheme turns it back into a theme, giving DarkTheme only for 11 and
     * LightTheme for every other id.
     */
    suspend fun saveTheme(theme: AppTheme): Result<Unit> = try {
        storage.preferences.get().edit().putInt("app_c_theme", theme.themeId).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Each level holds a single achievement, so a new save replaces the previous JSON under that
     * level's key instead of adding to it; unlike the game saves there is no null case to clear
     * the key.
     */
    suspend fun saveAchievement(level: GameLevel, achievement: Achievement): Result<Unit> = try {
        // Any level other than medium or hard uses the easy key
        storage.preferences.get().edit().putString(
            when (level) {
                is MediumLevel -> "medium_level_achievements"
                is HardLevel -> "hard_level_achievements"
                else -> "easy_level_achievements"
            }, storage.achievementJson.toJson(achievement)
        ).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * loadBoardSetId returns -1 when this was never saved.
     */
    suspend fun saveBoardSetId(id: Int): Result<Unit> = try {
        storage.preferences.get().edit().putInt("board_set_id", id).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Only the number in size is stored; loadBoardFontSize decodes 11 and 12 to specific settings
     * and every other number to BoardFontSmall, so a setting round-trips only if its size matches
     * that mapping.
     */
    suspend fun saveBoardFontSize(fontSize: BoardFontSize): Result<Unit> = try {
        storage.preferences.get().edit().putInt("board_font_size", fontSize.size).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun saveGameScore(gs: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("game_score", gs).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * The key is game_sound_status rather than the parameter's name; loadGameSound reads the same
     * string with default true.
     */
    suspend fun saveGameSound(gs: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("game_sound_status", gs).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun saveGameTime(gt: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("game_time", gt).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * The plan is stored as JSON from paymentInfoJson; the parameter is non-null, so this method
     * cannot remove active_plan.
     */
    suspend fun saveActivePlan(plan: PaymentInfo): Result<Unit> = try {
        storage.preferences.get().edit().putString("active_plan", storage.paymentInfoJson.toJson(plan)).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * loadProTrial defaults to false, one of only two flag loads here, with loadTutorDialog, whose
     * default is false.
     */
    suspend fun saveProTrial(pt: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("pro_trial", pt).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun saveGameScoreAnim(gsa: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("game_score_anim", gsa).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * daily_game_data is a separate key from daily_game, so clearing one with null leaves the
     * other in place.
     */
    suspend fun saveDailyGameData(data: GoalSessionPathData?): Result<Unit> = try {
        storage.preferences.get().edit()
            .putString("daily_game_data", if (data != null) storage.goalSessionPathJson.toJson(data) else null)
            .apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * loadSetIncrId returns -1 when nothing was saved.
     */
    suspend fun saveSetIncrId(incrId: Int): Result<Unit> = try {
        storage.preferences.get().edit().putInt("set_incr_id", incrId).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun saveSolvedNumberVisibility(visibility: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("solved_number_visibility", visibility).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun saveGameStep(prev: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("game_step", prev).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Read back by loadTutorDialog with default false, unlike most flags, which default to true.
     */
    suspend fun saveTutorDialog(td: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("tutor_dialog", td).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun saveGameVibration(flag: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("game_vibration", flag).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Read back by loadHintCreditDialog with default true.
     */
    suspend fun saveHintCreditDialog(flag: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("hint_credit_dialog", flag).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun saveNaturalBottom(flag: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("natural_bottom", flag).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun saveStepAddLimit(flag: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("step_add_limit", flag).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun saveStepAddTip(flag: Boolean): Result<Unit> = try {
        storage.preferences.get().edit().putBoolean("step_add_tip", flag).apply()
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Java callers reach this as read. It returns success only when a string is stored and the
     * converter returns a non-null GameData.
     */
    @JvmName("read")
    suspend fun loadGeneralGame(): Result<GameData> = try {
        val c = storage.preferences.get().getString("general_game", null)
        // A missing key gives a null string and a converter that returns null gives null too; both
        // fall through the ?.let chain to a failure holding a new NullPointerException. A
        // converter that throws is caught below and keeps its own exception.
        c?.let { storage.gameDataJson.fromJson(c) }?.let { Result.success(it) } ?: Result.failure(
            NullPointerException())
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadDailyGame(): Result<GameData> = try {
        val c = storage.preferences.get().getString("daily_game", null)
        c?.let { storage.gameDataJson.fromJson(c) }?.let { Result.success(it) } ?: Result.failure(
            NullPointerException())
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * The default true applies only when ads_sound was never written or has been removed.
     */
    suspend fun loadAdsSound(): Result<Boolean> = try {
        Result.success(storage.preferences.get().getBoolean("ads_sound", true))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadAdsFreeBegin(): Result<Long> = try {
        // The literal -1 takes type Long from getLong's default parameter.
        Result.success(storage.preferences.get().getLong("ads_free_begin", -1))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Java callers reach this as readFor. A level with no saved score reads as 0, so any positive
     * first score is higher than the stored value.
     */
    @JvmName("readFor")
    suspend fun loadLevelBestScore(level: GameLevel): Result<Int> = try {
        // Any level other than medium or hard uses the easy key
        Result.success(
            storage.preferences.get().getInt(
                when (level) {
                    is MediumLevel -> "medium_level_all_time_best_score"
                    is HardLevel -> "hard_level_all_time_best_score"
                    else -> "easy_level_all_time_best_score"
                }, 0
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadAppRatings(): Result<Float> = try {
        Result.success(storage.preferences.get().getFloat("app_ratings", -0.1f))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadTheme(): Result<AppTheme> = try {
        Result.success(
            when (storage.preferences.get().getInt("app_c_theme", 10)) {
                11 -> {
                    DarkTheme
                }
                else -> {
                    LightTheme
                }
            }
        )
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadAchievement(level: GameLevel): Result<Achievement> = try {
        // Any level other than medium or hard uses the easy key
        val c = storage.preferences.get().getString(
            when (level) {
                is MediumLevel -> "medium_level_achievements"
                is HardLevel -> "hard_level_achievements"
                else -> "easy_level_achievements"
            }, null
        )
        // Same null and parse handling as loadGeneralGame, applied to the selected level's
        // achievement key.
        c?.let { storage.achievementJson.fromJson(c) }?.let { Result.success(it) } ?: Result.failure(
            NullPointerException())
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadBoardSetId(): Result<Int> = try {
        Result.success(storage.preferences.get().getInt("board_set_id", -1))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadBoardFontSize(): Result<BoardFontSize> = try {
        Result.success(
            when (storage.preferences.get().getInt("board_font_size", 11)) {
                11 -> BoardFontMedium
                12 -> AlternateSettingValue
                else -> BoardFontSmall
            }
        )
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadGameScore(): Result<Boolean> = try {
        // game_score, game_sound_status, game_time and game_vibration all read as true until a
        // false value is saved.
        Result.success(storage.preferences.get().getBoolean("game_score", true))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadGameSound(): Result<Boolean> = try {
        Result.success(storage.preferences.get().getBoolean("game_sound_status", true))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadGameTime(): Result<Boolean> = try {
        Result.success(storage.preferences.get().getBoolean("game_time", true))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadGameVibration(): Result<Boolean> = try {
        Result.success(storage.preferences.get().getBoolean("game_vibration", true))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadActivePlan(): Result<PaymentInfo> = try {
        val plan = storage.preferences.get().getString("active_plan", null)
        // A missing or unparsable plan gives a failure rather than a default plan, so callers
        // receive failure when no plan is stored.
        plan?.let { storage.paymentInfoJson.fromJson(plan) }?.let { Result.success(it) } ?: Result.failure(
            NullPointerException())
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadProTrial(): Result<Boolean> = try {
        // The trial flag reads as false until saveProTrial stores true.
        Result.success(storage.preferences.get().getBoolean("pro_trial", false))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadGameScoreAnim(): Result<Boolean> = try {
        Result.success(storage.preferences.get().getBoolean("game_score_anim", true))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadDailyGameData(): Result<GoalSessionPathData> = try {
        val data = storage.preferences.get().getString("daily_game_data", null)
        // Fails with NullPointerException when daily_game_data is absent, which includes after
        // saveDailyGameData(null).
        data?.let { storage.goalSessionPathJson.fromJson(data) }?.let { Result.success(it) } ?: Result.failure(
            NullPointerException())
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadSetIncrId(): Result<Int> = try {
        // -1 stands for nothing saved, matching the loadBoardSetId default.
        Result.success(storage.preferences.get().getInt("set_incr_id", -1))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadHintCreditDialog(): Result<Boolean> = try {
        Result.success(storage.preferences.get().getBoolean("hint_credit_dialog", true))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadSolvedNumberVisibility(): Result<Boolean> = try {
        // Defaults to true, so solved numbers count as visible until false is saved.
        Result.success(storage.preferences.get().getBoolean("solved_number_visibility", true))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadGameStep(): Result<Boolean> = try {
        Result.success(storage.preferences.get().getBoolean("game_step", true))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadTutorDialog(): Result<Boolean> = try {
        // Default false, so this flag stays off until saveTutorDialog stores true.
        Result.success(storage.preferences.get().getBoolean("tutor_dialog", false))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadNaturalBottom(): Result<Boolean> = try {
        // natural_bottom, step_add_limit and step_add_tip each read as true until a save stores
        // false under the same key.
        Result.success(storage.preferences.get().getBoolean("natural_bottom", true))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadStepAddLimit(): Result<Boolean> = try {
        Result.success(storage.preferences.get().getBoolean("step_add_limit", true))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    suspend fun loadStepAddTip(): Result<Boolean> = try {
        Result.success(storage.preferences.get().getBoolean("step_add_tip", true))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

}
