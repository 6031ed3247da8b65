package suspending;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin's SuspendLambda under the name the Java coroutine bodies extend. Their create takes a
 * continuations.Continuation; the coroutine machinery calls the create below, which hands them
 * the completion under that type.
 */
public abstract class ContinuationImpl extends SuspendLambda implements continuations.Continuation<Object> {

    protected ContinuationImpl(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract continuations.Continuation create(Object value, continuations.Continuation completion);

    @Override
    @SuppressWarnings("rawtypes")
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        continuations.Continuation body = completion == null ? null : new Completion(completion);
        return create(value, body);
    }

    /** The completion of a body under the body's continuation type. */
    private static final class Completion implements continuations.Continuation<Object> {
        private final kotlin.coroutines.Continuation<Object> delegate;

        @SuppressWarnings("unchecked")
        Completion(kotlin.coroutines.Continuation<?> delegate) {
            this.delegate = (kotlin.coroutines.Continuation<Object>) delegate;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
