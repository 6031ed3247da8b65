package app.main

/**
 * What MainActivity shows: PrimaryMode and SecondaryMode show the main screen; any other state
 * (the initial [Checks]) shows the splash and runs the start-up checks.
 */
sealed class DisplayMode
