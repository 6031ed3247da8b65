package app.pelrevel;

import android.app.Activity;
import com.valdaza.NumberMatchApplication;
import e8.ProviderWrapper;
import z7.ComponentBuilder;

public final class ActivityComponentManager implements ComponentBuilder, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, d8.a_2, ActivityRetainedComponentImpl {


    public final ActivityComponentManager selfRef;

    public f8.a_2 provider;

    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentManager(SingletonComponentImpl singletonComponent) {
        // selfRef always refers to this same manager.
        selfRef = this;
        this.singletonComponent = singletonComponent;
        // The provider is wrapped once, at construction, so each manager holds its own wrapped
        // provider.
        provider = ProviderWrapper.wrap(new ObjectProvider());
    }

    /** The activity's component, made on first use from the application's singleton component. */
    private AppComponent activityComponent;

    public ActivityComponentManager(Activity activity) {
        this(((NumberMatchApplication) activity.getApplication()).getComponent());
    }

    public synchronized Object generatedComponent() {
        if (activityComponent == null) {
            activityComponent = new AppComponent(singletonComponent, this);
        }
        return activityComponent;
    }
}
