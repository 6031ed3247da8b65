package app.appmodule

import android.app.Application

/**
 * Hands the application to the singleton component, which builds its context-bound objects from
 * it.
 */
class ContextModule(@JvmField val application: Application)
