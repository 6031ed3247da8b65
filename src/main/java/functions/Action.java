package functions;

/** The name Java callers use for kotlin.jvm.functions.Function0 (invoke()). */
public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
