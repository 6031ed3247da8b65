package k8;

/**
 * The name the Java resume frames use for kotlin.coroutines.Continuation (the frames only take it
 * as their completion and hand it on to m8.ContinuationImpl).
 */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
