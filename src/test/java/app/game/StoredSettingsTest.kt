/*
 * Checks that preference-backed settings survive across instances. One set of use cases from
 * newUseCases saves a theme, two flags and a game, and a second set reads them back; a flag never
 * saved keeps its default. The second test builds the default-preferences use cases by hand. It
 * checks that consent reads false until the IAB TCF keys are written, then true.
 */
package app.game

import a5.ProductDetailsRequestBuilder
import android.content.Context
import androidx.appcompat.widget.GdprAppliesReader
import app.coroutine.DefaultPrefsRepository
import app.main.DarkTheme
import app.prefs.DefaultSharedPrefUseCases
import app.tabs.newUseCases
import com.valdaza.features.domain.core.structure.Cell
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.model.intermediate.MyDate
import kotlinx.coroutines.runBlocking
import n6.DefaultSharedPref
import o6.DefaultAppStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoredSettingsTest {

    /**
     * A getter, so each use reads the current Robolectric application instead of one captured when
     * the test object was built.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun savedSettingsAreReadBackByANewInstance() = runBlocking {
        // The first row holds a null cell, so the equality check also covers null entries
        // surviving the save and load.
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
        // Step visibility was never saved, so true here is the getter's default.
        assertEquals(true, second.stepVisibilityStateGetter.dispatch().getOrThrow())
        assertEquals(game, second.generalGameSessionStateGetter.dispatch().getOrThrow())
    }

    @Test
    fun consentIsReadFromTheDefaultPreferences() = runBlocking {
        // Wires the repository by hand over the default shared preferences, the same store the
        // IABTCF keys are written to below.
        val repository = DefaultPrefsRepository(DefaultAppStorage(DefaultSharedPref(context)))
        val useCases = DefaultSharedPrefUseCases(ProductDetailsRequestBuilder(repository), GdprAppliesReader(repository))
        assertEquals(false, useCases.productDetailsRequestBuilder.load().getOrThrow())
        // Writes the consent keys straight into the default preferences. apply updates the
        // in-memory values at once, so the next load already sees them.
        DefaultSharedPref(context).get().edit()
            .putString("IABTCF_PurposeConsents", "1101").putInt("IABTCF_gdprApplies", 1).apply()
        assertEquals(true, useCases.productDetailsRequestBuilder.load().getOrThrow())
        // The second reader, exposed as preferences, reports true once gdprApplies is 1.
        assertEquals(true, useCases.preferences.load().getOrThrow())
    }
}
