@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.coroutines

// Function reference that creates the next permit segment of the segment list.
object SegmentCreator : kotlin.jvm.internal.FunctionReferenceImpl(
    2,
    SegmentSupport::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1,
), Function2<Long, PermitSegment?, PermitSegment> {
    /**
     * Builds a new segment after prev under the given id, always passing 0 as the third argument.
     */
    override operator fun invoke(id: Long, prev: PermitSegment?): PermitSegment =
        PermitSegment(id, prev, 0)
}
