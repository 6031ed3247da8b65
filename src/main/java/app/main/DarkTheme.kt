/*
 * The AppTheme singleton whose themeId is 11 (LightTheme has 10).
 */
package app.main

object DarkTheme : AppTheme(11)
