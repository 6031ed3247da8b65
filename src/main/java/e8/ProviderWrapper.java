package e8;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** Dagger's DoubleCheck.provider: the wrapped provider builds its value once. */
public final class ProviderWrapper {

    public static f8.a_2 wrap(f8.a_2 provider) {
        Provider<Object> cached = DoubleCheck.provider(provider);
        return cached::get;
    }
}
