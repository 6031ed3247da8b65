/*
 * Shared helpers for the tab tests. They build the stored-settings use cases outside the app's
 * component and drive Robolectric's main looper until asynchronous work settles. Coroutines in the
 * code under test move between an IO thread and the paused main looper, so tests neither assert
 * right away nor idle just once. Instead they step the looper's clock in small slices, with short
 * real sleeps in between.
 */
package app.tabs

import android.os.Looper
import app.coroutine.PrefsStore
import app.game.AchievementRepository
import app.game.AppSharedPrefUseCases
import app.game.BoardRepository
import app.game.RepositoryCallAdapter
import app.storage.AppStorage
import com.squareup.moshi.Moshi
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData
import com.valdaza.features.domain.utils.PaymentInfo
import n6.AppSharedPref
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The stored-settings use cases, wired as SingletonProvider wires them. */
fun newUseCases(): AppSharedPrefUseCases {
    val moshi = Moshi.Builder().build()
    // One PrefsStore over the application's preferences, with a Moshi adapter for each stored JSON
    // type, backs every repository below.
    val r = PrefsStore(AppStorage(AppSharedPref(RuntimeEnvironment.getApplication()), moshi.adapter(GameData::class.java),
        moshi.adapter(GoalSessionPathData::class.java), moshi.adapter(Achievement::class.java),
        moshi.adapter(PaymentInfo::class.java)))
    // The arguments are positional and must follow the constructor's parameter order. Every
    // repository shares r, so a value written by one use case can be read back by another.
    return AppSharedPrefUseCases(BoardRepository(r, 0), RepositoryCallAdapter(r, 8), RepositoryCallAdapter(r, 0), AchievementRepository(r, 9), BoardRepository(r, 1), RepositoryCallAdapter(r, 9), AchievementRepository(r, 1), BoardRepository(r, 10), RepositoryCallAdapter(r, 1), AchievementRepository(r, 10), BoardRepository(r, 2), RepositoryCallAdapter(r, 10), AchievementRepository(r, 2), BoardRepository(r, 11), RepositoryCallAdapter(r, 2), AchievementRepository(r, 11), BoardRepository(r, 3), RepositoryCallAdapter(r, 11), AchievementRepository(r, 3), BoardRepository(r, 12), RepositoryCallAdapter(r, 3), AchievementRepository(r, 12), BoardRepository(r, 4), RepositoryCallAdapter(r, 12), AchievementRepository(r, 4), BoardRepository(r, 13), BoardRepository(r, 5), RepositoryCallAdapter(r, 13), AchievementRepository(r, 5), BoardRepository(r, 14), RepositoryCallAdapter(r, 6), AchievementRepository(r, 15), BoardRepository(r, 7), RepositoryCallAdapter(r, 15), AchievementRepository(r, 7), BoardRepository(r, 16), RepositoryCallAdapter(r, 7), AchievementRepository(r, 16), AchievementRepository(r, 8), BoardRepository(r, 17), RepositoryCallAdapter(r, 5), AchievementRepository(r, 14), RepositoryCallAdapter(r, 4), AchievementRepository(r, 13), BoardRepository(r, 6), RepositoryCallAdapter(r, 14), BoardRepository(r, 8), RepositoryCallAdapter(r, 16), AchievementRepository(r, 6), BoardRepository(r, 15), AchievementRepository(r, 0), BoardRepository(r, 9))
}

/** Runs the main looper (and its clock) until [done] holds; the jobs hop between IO and Main. */
fun awaitUntil(done: () -> Boolean) {
    // The wait is bounded by ten seconds of wall-clock time, not looper time.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        // Advances the paused main looper's clock by 50 ms and runs the delayed main-thread work
        // that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A short real sleep gives IO threads time to post their results to the main looper.
        Thread.sleep(5)
    }
}

/** Lets pending work finish when there is no change to wait for. */
fun settle() {
    // A fixed 20 rounds, which is one second of looper time and about 200 ms of real time.
    repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}
