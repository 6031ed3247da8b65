/*
 * Aliases AndroidX's LifecycleOwner as u_2; the two names denote one type.
 */
package androidx.lifecycle

typealias u_2 = LifecycleOwner
