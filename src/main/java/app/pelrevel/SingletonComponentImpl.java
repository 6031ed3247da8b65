/*
 * Holds the application-wide providers that the view model factories read from. The constructor
 * keeps the ContextModule and wraps sixteen SingletonProvider instances, one for each index from 0
 * to 15, in Dagger's DoubleCheck. As a result, each delegate runs at most once and later get()
 * calls return the cached object. SwitchingProvider reads fields such as provider8 and provider12
 * to pass these shared instances into each new view model.
 */
package app.pelrevel;

import app.appmodule.ContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SingletonComponentImpl implements GeneratedComponent {
    /**
     * Refers to this same instance and is assigned before any provider is created.
     */
    public final SingletonComponentImpl self;
    public final ContextModule applicationContextModule;
    /**
     * Field suffixes do not follow the indices passed to SingletonProvider: provider uses index 3,
     * provider8 uses index 0, and there is no provider13, so check the constructor before renaming
     * or reusing one.
     */
    public Provider provider;
    public Provider provider1;
    public Provider provider2;
    public Provider provider3;
    public Provider provider4;
    public Provider provider5;
    public Provider provider6;
    public Provider provider7;
    public Provider provider8;
    public Provider provider9;
    public Provider provider10;
    public Provider provider11;
    public Provider provider12;
    public Provider provider14;
    public Provider provider15;
    public Provider provider16;

    public SingletonComponentImpl(ContextModule contextModule) {
        this.self = this;
        this.applicationContextModule = contextModule;
        // DoubleCheck.provider is lazy: the wrapped SingletonProvider runs on the first get() of
        // each field, not while this constructor runs.
        this.provider = DoubleCheck.provider(new SingletonProvider(this, 3));
        this.provider1 = DoubleCheck.provider(new SingletonProvider(this, 5));
        this.provider2 = DoubleCheck.provider(new SingletonProvider(this, 4));
        this.provider3 = DoubleCheck.provider(new SingletonProvider(this, 6));
        this.provider4 = DoubleCheck.provider(new SingletonProvider(this, 7));
        this.provider5 = DoubleCheck.provider(new SingletonProvider(this, 8));
        this.provider6 = DoubleCheck.provider(new SingletonProvider(this, 2));
        this.provider7 = DoubleCheck.provider(new SingletonProvider(this, 1));
        this.provider8 = DoubleCheck.provider(new SingletonProvider(this, 0));
        this.provider9 = DoubleCheck.provider(new SingletonProvider(this, 11));
        this.provider10 = DoubleCheck.provider(new SingletonProvider(this, 10));
        this.provider11 = DoubleCheck.provider(new SingletonProvider(this, 9));
        this.provider14 = DoubleCheck.provider(new SingletonProvider(this, 15));
        this.provider15 = DoubleCheck.provider(new SingletonProvider(this, 14));
        this.provider16 = DoubleCheck.provider(new SingletonProvider(this, 13));
        // provider12 is assigned last, but like the others it must be set before any
        // SwitchingProvider.get() for ids 1, 4 or 7 reads it.
        this.provider12 = DoubleCheck.provider(new SingletonProvider(this, 12));
    }
}
