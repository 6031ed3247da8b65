/*
 * Aliases androidx's SupportMenuItem interface; the alias adds no new type.
 */
package menuitem

typealias CompatMenuItem = androidx.core.internal.view.SupportMenuItem
