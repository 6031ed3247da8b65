package app.game

import a5.ProductDetailsRequestBuilder
import android.content.Context
import androidx.appcompat.widget.GdprAppliesReader
import app.coroutine.DefaultPrefsRepository
import app.coroutine.PrefsStore
import app.main.DarkTheme
import app.prefs.DefaultSharedPrefUseCases
import app.storage.AppStorage
import com.squareup.moshi.Moshi
import com.valdaza.features.domain.core.structure.Cell
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData
import com.valdaza.features.domain.model.intermediate.MyDate
import com.valdaza.features.domain.utils.PaymentInfo
import kotlinx.coroutines.runBlocking
import n6.AppSharedPref
import n6.DefaultSharedPref
import o6.DefaultAppStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoredSettingsTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** Built the way SingletonProvider cases 0 to 8 build it, with the same tags in the same order. */
    private fun newUseCases(): AppSharedPrefUseCases {
        val moshi = Moshi.Builder().build()
        val r = PrefsStore(AppStorage(AppSharedPref(context), moshi.adapter(GameData::class.java),
            moshi.adapter(GoalSessionPathData::class.java), moshi.adapter(Achievement::class.java),
            moshi.adapter(PaymentInfo::class.java)))
        return AppSharedPrefUseCases(BoardRepository(r, 0), RepositoryCallAdapter(r, 8), RepositoryCallAdapter(r, 0), AchievementRepository(r, 9), BoardRepository(r, 1), RepositoryCallAdapter(r, 9), AchievementRepository(r, 1), BoardRepository(r, 10), RepositoryCallAdapter(r, 1), AchievementRepository(r, 10), BoardRepository(r, 2), RepositoryCallAdapter(r, 10), AchievementRepository(r, 2), BoardRepository(r, 11), RepositoryCallAdapter(r, 2), AchievementRepository(r, 11), BoardRepository(r, 3), RepositoryCallAdapter(r, 11), AchievementRepository(r, 3), BoardRepository(r, 12), RepositoryCallAdapter(r, 3), AchievementRepository(r, 12), BoardRepository(r, 4), RepositoryCallAdapter(r, 12), AchievementRepository(r, 4), BoardRepository(r, 13), BoardRepository(r, 5), RepositoryCallAdapter(r, 13), AchievementRepository(r, 5), BoardRepository(r, 14), RepositoryCallAdapter(r, 6), AchievementRepository(r, 15), BoardRepository(r, 7), RepositoryCallAdapter(r, 15), AchievementRepository(r, 7), BoardRepository(r, 16), RepositoryCallAdapter(r, 7), AchievementRepository(r, 16), AchievementRepository(r, 8), BoardRepository(r, 17), RepositoryCallAdapter(r, 5), AchievementRepository(r, 14), RepositoryCallAdapter(r, 4), AchievementRepository(r, 13), BoardRepository(r, 6), RepositoryCallAdapter(r, 14), BoardRepository(r, 8), RepositoryCallAdapter(r, 16), AchievementRepository(r, 6), BoardRepository(r, 15), AchievementRepository(r, 0), BoardRepository(r, 9))
    }

    @Test
    fun savedSettingsAreReadBackByANewInstance() = runBlocking {
        val game = GameData(3, 11, 10, MyDate(2, 5, 2024), 75, 120, 4, 7,
            listOf(listOf(Cell(1, 1, 5, false), null), listOf(Cell(2, 1, 9, true))), 2, 1)
        val first = newUseCases()
        first.appThemeStateSetter.save(DarkTheme)
        first.gameTimerVisibilityStateSetter.dispatchWithFlag(false)
        first.stepAddTipStateSetter.dispatchWithFlag(false)
        first.generalGameSessionStateSetter.saveGameData(game)

        val second = newUseCases()
        assertEquals(DarkTheme, second.appThemeStateGetter.dispatch().getOrThrow())
        assertEquals(false, second.gameTimerVisibilityStateGetter.dispatch().getOrThrow())
        assertEquals(false, second.stepAddTipStateGetter.dispatch().getOrThrow())
        assertEquals(true, second.stepVisibilityStateGetter.dispatch().getOrThrow())
        assertEquals(game, second.generalGameSessionStateGetter.dispatch().getOrThrow())
    }

    @Test
    fun consentIsReadFromTheDefaultPreferences() = runBlocking {
        val repository = DefaultPrefsRepository(DefaultAppStorage(DefaultSharedPref(context)))
        val useCases = DefaultSharedPrefUseCases(ProductDetailsRequestBuilder(repository), GdprAppliesReader(repository))
        assertEquals(false, useCases.productDetailsRequestBuilder.load().getOrThrow())
        DefaultSharedPref(context).get().edit()
            .putString("IABTCF_PurposeConsents", "1101").putInt("IABTCF_gdprApplies", 1).apply()
        assertEquals(true, useCases.productDetailsRequestBuilder.load().getOrThrow())
        assertEquals(true, useCases.preferences.load().getOrThrow())
    }
}
