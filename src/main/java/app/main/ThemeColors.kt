package app.main

/** The chooser dialogs' colour names (ThemeSwitchObserver) in the current colour set. */
object ThemeColors {
    /** The sound chooser's card. */
    val selectedBackground: Int
        get() = ThemeSettings.currentTheme.surface

    /** The day/dark chooser's card. */
    val selectedDayBackground: Int
        get() = ThemeSettings.currentTheme.surface

    /** The close button's card. */
    val cardBackground: Int
        get() = ThemeSettings.currentTheme.surfaceVariant

    /** The close button's text. */
    val textColor: Int
        get() = ThemeSettings.currentTheme.onSurfaceVariant
}
