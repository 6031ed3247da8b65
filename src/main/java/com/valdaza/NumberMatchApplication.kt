package com.valdaza

import android.app.Application
import app.appmodule.ContextModule
import app.pelrevel.SingletonComponentImpl
import dagger.hilt.android.HiltAndroidApp

/**
 * Application class for NumberMatch.
 *
 * Annotated with [HiltAndroidApp] to generate the Hilt dependency-injection component.
 */
@HiltAndroidApp
class NumberMatchApplication : Application() {

    /** The singleton component, built once; the activities' view-model factory reads it. */
    val component = SingletonComponentImpl(ContextModule(this))
}
