package theme

import app.main.ThemeSettings
import app.theme2.GameColor

/** The current colour set (ThemeSettings.currentTheme). */
object ColorScheme {
    val current: GameColor
        get() = ThemeSettings.currentTheme
}
