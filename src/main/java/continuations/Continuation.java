package continuations;

/**
 * kotlin.coroutines.Continuation under the name the Java coroutine bodies of the ContinuationImpl
 * form import (see suspending.ContinuationImpl).
 */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
