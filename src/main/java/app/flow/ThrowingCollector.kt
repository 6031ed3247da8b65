@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import g9.a_2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Keeps the received value and aborts the collection.
class ThrowingCollector(private val throwingRef: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throwingRef.element = value
        // The value is stored before throwing, so it remains readable after the collection aborts.
        throw a_2(this)
    }
}
