@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.coroutines

// Second function reference to the same segment factory, used from another call site.
object SegmentFactory : kotlin.jvm.internal.FunctionReferenceImpl(
    2,
    SegmentSupport::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1,
), Function2<Long, PermitSegment?, PermitSegment> {
    /**
     * Same construction as SegmentCreator: a new segment after prev with this id and a third
     * argument of 0.
     */
    override operator fun invoke(id: Long, prev: PermitSegment?): PermitSegment =
        PermitSegment(id, prev, 0)
}
