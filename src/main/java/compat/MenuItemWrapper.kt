/*
 * Gives AppCompat's MenuItemWrapperICS a shorter name in package compat.
 */
package compat

typealias MenuItemWrapper = androidx.appcompat.view.menu.MenuItemWrapperICS
