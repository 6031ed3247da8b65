/*
 * The AppTheme singleton whose themeId is 10 (DarkTheme has 11).
 */
package app.main

object LightTheme : AppTheme(10)
