/*
 * Gathers static helpers for Java callers: Kotlin's null-check and comparison intrinsics under
 * several names, a plain-text share sheet, a Room builder, the activities' view-model factory and
 * the light and dark colour sets. The factory ties the view-model classes to SwitchingProvider ids
 * and to the application's component: create looks the requested class up, builds a known one from
 * the component and hands any other to the delegate it was given. The two colour sets are built
 * once, when the companion is initialised, and hold colour resource ids in GameColor's parameter
 * order.
 */
package app.main

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.pelrevel.SwitchingProvider
import com.valdaza.NumberMatchApplication
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel
import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel
import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel
import com.valdaza.ui.feature.viewmodels.InitScreenViewModel
import com.valdaza.ui.feature.viewmodels.MainActivityViewModel
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import androidx.room.Room
import androidx.room.RoomDatabase
import app.theme2.GameColor
import com.fourshape.numbermatch.R
import kotlin.jvm.internal.Intrinsics

/**
 * Shared checks and values. Used as a value, it is the initial navigation state of MainActivity.
 */
open class Checks {

    companion object {

        /**
         * Throws when value is null, naming the parameter in the message, and returns nothing
         * otherwise; the four check functions that follow make exactly the same call under other
         * names.
         */
        @JvmStatic
        fun checkNotNullParameter(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

        /** Opens the share sheet, titled [title], for the plain text [message]. */
        @JvmStatic
        fun shareText(context: Context, title: String, message: String) {
            // The title is not put in this intent; it only labels the chooser built on the next
            // line.
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
            // Wrapping in a chooser makes the system ask for a target app on each share instead of
            // using a remembered default.
            context.startActivity(Intent.createChooser(intent, title))
        }

        @JvmStatic
        fun checkParameter(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

        @JvmStatic
        fun checkParameterNotNull(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

        @JvmStatic
        fun checkValueNotNull(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

        @JvmStatic
        fun checkParameterIsNotNull(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

        /**
         * Differs from the parameter checks only in its message, which names the expression text
         * instead of a parameter.
         */
        @JvmStatic
        fun checkNotNullExpressionValue(value: Any?, expression: String) =
            Intrinsics.checkNotNullExpressionValue(value, expression)

        /** [checkNotNullExpressionValue] under its older Intrinsics name (the home listeners). */
        @JvmStatic
        fun checkExpressionValueIsNotNull(value: Any?, expression: String) = checkNotNullExpressionValue(value, expression)

        /**
         * Same call as checkNotNullExpressionValue, under a third name.
         */
        @JvmStatic
        fun checkExpressionValue(value: Any?, expression: String) =
            Intrinsics.checkNotNullExpressionValue(value, expression)

        /**
         * Uses Kotlin's ==, so two nulls are equal, a null and a non-null are not, and otherwise
         * first.equals(second) decides.
         */
        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean = first == second

        /**
         * Returns -1, 0 or 1 as first is less than, equal to or greater than second; compare(3, 7)
         * gives -1 and compare(7, 7) gives 0.
         */
        @JvmStatic
        fun compare(first: Int, second: Int): Int = Intrinsics.compare(first, second)

        /**
         * Throws when value is null, with no name in the message.
         */
        @JvmStatic
        fun checkNotNull(value: Any?) = Intrinsics.checkNotNull(value)

        /**
         * Always throws; it reports that the property called name was read before it was set.
         */
        @JvmStatic
        fun throwUninitializedProperty(name: String) = Intrinsics.throwUninitializedPropertyAccessException(name)

        /**
         * Returns only the builder; the caller still adds its options and calls build(), and name
         * is the database file's name.
         */
        @JvmStatic
        fun <T : RoomDatabase> databaseBuilder(context: Context, type: Class<T>, name: String): RoomDatabase.Builder<T> =
            Room.databaseBuilder(context, type, name)

        /**
         * The view-model factory of the activities: builds each view model through SwitchingProvider
         * from the application's singleton component, by the view model's switch id.
         */
        @JvmStatic
        fun activityViewModelFactory(
            activity: ComponentActivity,
            delegate: ViewModelProvider.Factory
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The unchecked cast holds only while each class in viewModelIds is paired with the id
            // whose SwitchingProvider builds that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A class missing from the map goes to delegate unchanged, so only the ten listed
                // view models are built here.
                val id = viewModelIds[modelClass] ?: return delegate.create(modelClass)
                // The activity must run under NumberMatchApplication; any other application class
                // makes this cast throw a ClassCastException.
                val component = (activity.application as NumberMatchApplication).component
                // For example HomeFragmentViewModel maps to 3, so this returns
                // SwitchingProvider(component, 3).get().
                return SwitchingProvider(component, id).get() as T
            }
        }

        /** SwitchingProvider's id of each view model. */
        private val viewModelIds = mapOf(
            AchievementsFragmentViewModel::class.java to 0,
            BoardActivityViewModel::class.java to 1,
            GoalScreenViewModel::class.java to 2,
            HomeFragmentViewModel::class.java to 3,
            InitScreenViewModel::class.java to 4,
            MainActivityViewModel::class.java to 5,
            PremiumPlansViewModel::class.java to 6,
            SettingsScreenViewModel::class.java to 7,
            StatsFragmentViewModel::class.java to 8,
            TutorialActivityViewModel::class.java to 9
        )

        /**
         * Each argument is a colour resource id, not a colour value, and its position decides
         * which GameColor slot it fills; since all are ids of the same type, a swapped pair still
         * compiles. The three level text slots all take light_on_level_background, and the active
         * cell and level backgrounds use Blue-named resources.
         */
        @JvmField
        val lightColors = GameColor(
            R.color.light_primary, R.color.light_on_primary, R.color.light_primary_container, R.color.light_on_primary_container,
            R.color.light_secondary, R.color.light_on_secondary, R.color.light_secondary_container, R.color.light_on_secondary_container,
            R.color.light_tertiary, R.color.light_on_tertiary, R.color.light_tertiary_container, R.color.light_on_tertiary_container,
            R.color.light_error, R.color.light_on_error, R.color.light_error_container, R.color.light_on_error_container,
            R.color.light_background, R.color.light_on_background, R.color.light_surface, R.color.light_on_surface, R.color.light_outline,
            R.color.light_surface_variant, R.color.light_on_surface_variant,
            R.color.light_board_background, R.color.light_on_board_background, R.color.light_board_thick_line, R.color.light_board_thin_line,
            R.color.BlueBoardActiveCell, R.color.light_board_on_active_cell, R.color.light_play_action_background,
            R.color.light_on_play_action_primary, R.color.light_on_play_action_secondary, R.color.BlueEasyLevelLightBackground,
            R.color.light_on_level_background, R.color.BlueMediumLevelLightBackground, R.color.light_on_level_background,
            R.color.BlueHardLevelLightBackground, R.color.light_on_level_background, R.color.light_tap_goal_cell_background,
            R.color.light_tap_goal_cell_border, R.color.light_tap_goal_cell_on_background, R.color.light_touched_connector,
            R.color.light_untouched_connector, R.color.light_untouched_cell_background, R.color.light_untouched_cell_border,
            R.color.light_start_point_background, R.color.light_start_point_border, R.color.light_cell_animation,
            R.color.light_hint_cell_background, R.color.light_on_hint_cell_background, R.color.light_board_start_animation,
            R.color.light_on_solved_cell_background, R.color.light_animated_score_text,
            R.color.light_tutorial_selected_background, R.color.light_on_tutorial_selected_background
        )

        /**
         * Fills the same slots in the same order as lightColors with the dark resources; the three
         * level text slots all take dark_on_level_background.
         */
        @JvmField
        val darkColors = GameColor(
            R.color.dark_primary, R.color.dark_on_primary, R.color.dark_primary_container, R.color.dark_on_primary_container,
            R.color.dark_secondary, R.color.dark_on_secondary, R.color.dark_secondary_container, R.color.dark_on_secondary_container,
            R.color.dark_tertiary, R.color.dark_on_tertiary, R.color.dark_tertiary_container, R.color.dark_on_tertiary_container,
            R.color.dark_error, R.color.dark_on_error, R.color.dark_error_container, R.color.dark_on_error_container,
            R.color.dark_background, R.color.dark_on_background, R.color.dark_surface, R.color.dark_on_surface, R.color.dark_outline,
            R.color.dark_surface_variant, R.color.dark_on_surface_variant,
            R.color.dark_board_background, R.color.dark_on_board_background, R.color.dark_board_thick_line, R.color.dark_board_thin_line,
            R.color.dark_board_active_cell, R.color.dark_board_on_active_cell, R.color.dark_play_action_background,
            R.color.dark_on_play_action_primary, R.color.dark_on_play_action_secondary, R.color.dark_easy_level_background,
            R.color.dark_on_level_background, R.color.dark_medium_level_background, R.color.dark_on_level_background,
            R.color.dark_hard_level_background, R.color.dark_on_level_background, R.color.dark_tap_goal_cell_background,
            R.color.dark_tap_goal_cell_border, R.color.dark_tap_goal_cell_on_background, R.color.dark_touched_connector,
            R.color.dark_untouched_connector, R.color.dark_untouched_cell_background, R.color.dark_untouched_cell_border,
            R.color.dark_start_point_background, R.color.dark_start_point_border, R.color.dark_cell_animation,
            R.color.dark_hint_cell_background, R.color.dark_on_hint_cell_background, R.color.dark_board_start_animation,
            R.color.dark_on_solved_cell_background, R.color.dark_animated_score_text,
            R.color.dark_tutorial_selected_background, R.color.dark_on_tutorial_selected_background
        )
    }
}
