/*
 * Works as a drop-while stage: a flag shared through a BooleanRef records that a value has failed
 * the predicate, after which values skip the predicate.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Skips values while the predicate holds, then passes every value on.
class ChildCollector(
    private val doneRef: Ref.BooleanRef,
    private val collector: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (doneRef.element) {
            collector.emit(value)
            return
        } else {
            val fResult = predicate(value)
            if (!fResult) {
                // Once set, the predicate is never called again in this collection.
                doneRef.element = true
                collector.emit(value)
                return
            }
        }
        return
    }
}
