/*
 * Holds the default-preferences wrapper as a public Java field for callers.
 */
package o6

import n6.DefaultSharedPref

class DefaultAppStorage(@JvmField val preferences: DefaultSharedPref)
