/*
 * A sealed theme choice carrying an int id, exposed to Java as a plain field.
 */
package app.main

sealed class AppTheme(@JvmField val themeId: Int)
