package functions;

/** The name util.result.SafeContinuation uses for kotlin.jvm.functions.Function3. */
public interface Block<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
