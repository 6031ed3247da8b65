package app.main

/** The current colour set (ThemeSettings.currentTheme) under the achievements tab's names. */
class ThemeColorNames {
    val backgroundColor: Int
        get() = ThemeSettings.currentTheme.background

    val textColor: Int
        get() = ThemeSettings.currentTheme.onBackground

    val accentColor: Int
        get() = ThemeSettings.currentTheme.primary

    val rippleColor: Int
        get() = ThemeSettings.currentTheme.primaryContainer
}
