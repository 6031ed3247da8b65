/*
 * Gives AppCompat's MenuWrapperICS a shorter name in package compat.
 */
package compat

typealias MenuWrapper = androidx.appcompat.view.menu.MenuWrapperICS
