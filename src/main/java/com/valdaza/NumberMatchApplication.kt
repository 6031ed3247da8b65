package com.valdaza

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Application class for NumberMatch.
 *
 * Annotated with [HiltAndroidApp] to generate the Hilt dependency-injection component.
 */
@HiltAndroidApp
class NumberMatchApplication : Application()
