package app.pelrevel;

import app.appmodule.ContextModule;
import app.generated.InjectedComponent;
import app.inject.InstanceProvider;
import app.providers.CachedProvider;

/**
 * Singleton-scoped component. Each providerN field wraps one switching id, and the ids do not
 * follow field order: provider8 uses id 0 and provider12 uses id 12.
 */
public final class SingletonComponentImpl implements ContinuationDefault, dagger.hilt.android.internal.managers.d_2, InjectedComponent {
    public final SingletonComponentImpl self;
    public final ContextModule applicationContextModule;
    public InstanceProvider provider;
    public InstanceProvider provider1;
    public InstanceProvider provider2;
    public InstanceProvider provider3;
    public InstanceProvider provider4;
    public InstanceProvider provider5;
    public InstanceProvider provider6;
    public InstanceProvider provider7;
    public InstanceProvider provider8;
    public InstanceProvider provider9;
    public InstanceProvider provider10;
    public InstanceProvider provider11;
    public InstanceProvider provider12;
    public InstanceProvider provider14;
    public InstanceProvider provider15;
    public InstanceProvider provider16;

    /**
     * The component hands itself to each provider before every field is assigned. A get() call
     * during construction could read a null field; provider12, for example, is assigned last.
     */
    public SingletonComponentImpl(ContextModule contextModule) {
        this.self = this;
        this.applicationContextModule = contextModule;
        this.provider = CachedProvider.of(new SingletonSwitchingProvider(this, 3));
        this.provider1 = CachedProvider.of(new SingletonSwitchingProvider(this, 5));
        this.provider2 = CachedProvider.of(new SingletonSwitchingProvider(this, 4));
        this.provider3 = CachedProvider.of(new SingletonSwitchingProvider(this, 6));
        this.provider4 = CachedProvider.of(new SingletonSwitchingProvider(this, 7));
        this.provider5 = CachedProvider.of(new SingletonSwitchingProvider(this, 8));
        this.provider6 = CachedProvider.of(new SingletonSwitchingProvider(this, 2));
        this.provider7 = CachedProvider.of(new SingletonSwitchingProvider(this, 1));
        this.provider8 = CachedProvider.of(new SingletonSwitchingProvider(this, 0));
        this.provider9 = CachedProvider.of(new SingletonSwitchingProvider(this, 11));
        this.provider10 = CachedProvider.of(new SingletonSwitchingProvider(this, 10));
        this.provider11 = CachedProvider.of(new SingletonSwitchingProvider(this, 9));
        this.provider14 = CachedProvider.of(new SingletonSwitchingProvider(this, 15));
        this.provider15 = CachedProvider.of(new SingletonSwitchingProvider(this, 14));
        this.provider16 = CachedProvider.of(new SingletonSwitchingProvider(this, 13));
        // Keep this assignment in the constructor. SwitchingProvider reads provider12 for the
        // board, init and settings view models.
        this.provider12 = CachedProvider.of(new SingletonSwitchingProvider(this, 12));
    }
}
