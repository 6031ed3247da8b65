/*
 * Drives HomeFragmentViewModel through its events, with use cases from newUseCases, and checks
 * what it exposes or stores. A load event fills the continue-card fields from the stored general
 * game. A sync event posts the tutorial dialog until a refresh records it as shown. The theme and
 * sound events write their values to storage. Results arrive later, so each check waits with
 * awaitUntil or settle.
 */
package app.tabs

import app.events.HomeEventSoundToggled
import app.events.HomeEventThemeChanged
import app.events.HomeLoadEvent
import app.events.HomeRefreshEvent
import app.events.SyncEvent
import app.main.DarkTheme
import app.state.ClearDialogState
import app.state.TutorialDialogState
import app.state.ShowDialogState
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.model.intermediate.MyDate
import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentViewModelTest {

    @Test
    fun continueCardShowsTheSavedGamesLevelAndDateOrStaysEmpty() {
        val empty = HomeFragmentViewModel(newUseCases())
        empty.handleEvent(HomeLoadEvent)
        awaitUntil { empty.homeState.value == ShowDialogState }
        // With no saved game, the flag is false and the level and date are empty strings.
        assertEquals(listOf(false, "", ""), listOf(empty.hasSavedGame, empty.savedGameLevel, empty.savedGameDate))

        val useCases = newUseCases()
        runBlocking {
            useCases.generalGameSessionStateSetter.saveGameData(
                GameData(3, 11, 10, MyDate(2, 5, 2024), 75, 120, 4, 7, listOf(), 2, 1)).getOrThrow()
        }
        val vm = HomeFragmentViewModel(useCases)
        vm.handleEvent(HomeLoadEvent)
        awaitUntil { vm.homeState.value == ShowDialogState }
        // The saved game's level shows as Medium and its date with two-digit parts.
        assertEquals(listOf(true, "Medium", "02/05/2024"), listOf(vm.hasSavedGame, vm.savedGameLevel, vm.savedGameDate))
    }

    @Test
    fun firstRunDialogIsPostedUntilItIsMarkedShown() {
        val useCases = newUseCases()
        val first = HomeFragmentViewModel(useCases)
        first.handleEvent(SyncEvent)
        awaitUntil { first.homeState.value == TutorialDialogState }
        // The refresh event records in storage that the tutorial dialog was shown.
        first.handleEvent(HomeRefreshEvent)
        awaitUntil { runBlocking { useCases.tutorDialogStateGetter.dispatch().getOrThrow() } == true }

        // A new view model over the same storage no longer posts the tutorial dialog.
        val later = HomeFragmentViewModel(useCases)
        later.handleEvent(SyncEvent)
        // No state change marks this outcome, so pending work is let finish before reading the
        // state.
        settle()
        assertEquals(ClearDialogState, later.homeState.value)
    }

    @Test
    fun themeAndSoundFromTheButtonsAreStored() {
        val useCases = newUseCases()
        val vm = HomeFragmentViewModel(useCases)
        vm.handleEvent(HomeEventThemeChanged(DarkTheme))
        // Each value is awaited in storage before the next event, so the two writes are checked
        // one at a time.
        awaitUntil { runBlocking { useCases.appThemeStateGetter.dispatch().getOrNull() } == DarkTheme }
        vm.handleEvent(HomeEventSoundToggled(false))
        awaitUntil { runBlocking { useCases.gameSoundStateGetter.dispatch().getOrNull() } == false }
    }
}
