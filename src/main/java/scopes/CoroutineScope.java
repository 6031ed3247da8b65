package scopes;

/**
 * kotlinx.coroutines.CoroutineScope under the name the Java coroutine bodies of the
 * ContinuationImpl form import. Their invoke casts its receiver to this type, so those bodies are
 * started through create (a dispatched launch), never invoked in place.
 */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
