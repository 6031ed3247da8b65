/*
 * Gives AndroidX's SupportMenu interface a shorter name in package compat.
 */
package compat

typealias CompatMenu = androidx.core.internal.view.SupportMenu
