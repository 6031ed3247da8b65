package stacktrace

/** Shortens a stack trace. */
fun interface TrimmingStrategy {
    fun trim(stackTrace: Array<StackTraceElement>): Array<StackTraceElement>
}
