/*
 * A singleton DisplayMode with no data, so every use is the same instance.
 */
package app.main

object PrimaryMode : DisplayMode()
