/*
 * Provider that builds a new RetainedLifecycleImpl each time get is called.
 */
package app.pelrevel;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class ObjectProvider implements Provider<Object> {

    @Override
    public Object get() {
        return new RetainedLifecycleImpl();
    }
}
