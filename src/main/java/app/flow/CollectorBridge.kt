/*
 * A Flow that drops leading values matching the predicate by collecting upstream through a
 * ChildCollector.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CollectorBridge(
    private val upstream: Flow<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A fresh flag per collect restarts skipping each time.
        val doneRef = Ref.BooleanRef()
        upstream.collect(ChildCollector(doneRef, collector, predicate))
    }
}
