@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g9

/** kotlinx.coroutines' AbortFlowException (internal there) under the name app.flow uses. */
internal typealias a_2 = kotlinx.coroutines.flow.internal.AbortFlowException
