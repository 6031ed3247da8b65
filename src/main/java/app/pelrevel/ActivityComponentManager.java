/*
 * Retained holder of activity-level Hilt wiring. It keeps the application's singleton component
 * and a memoized provider of RetainedLifecycleImpl from ObjectProvider. On the first call to
 * generatedComponent it lazily makes one AppComponent.
 */
package app.pelrevel;

import android.app.Activity;
import com.valdaza.NumberMatchApplication;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityComponentManager implements ActivityRetainedComponent, GeneratedComponent,
        ActivityRetainedComponentImpl {


    public final ActivityComponentManager selfRef;

    public Provider<Object> provider;

    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentManager(SingletonComponentImpl singletonComponent) {
        selfRef = this;
        this.singletonComponent = singletonComponent;
        provider = DoubleCheck.provider(new ObjectProvider());
    }

    /** The activity's component, made on first use from the application's singleton component. */
    private AppComponent activityComponent;

    /**
     * Reads the singleton component from the activity's application, which must be a
     * NumberMatchApplication or the cast throws ClassCastException.
     */
    public ActivityComponentManager(Activity activity) {
        this(((NumberMatchApplication) activity.getApplication()).getComponent());
    }

    /**
     * Synchronized, so racing first calls still build only one AppComponent. Every later call
     * returns the cached one.
     */
    public synchronized Object generatedComponent() {
        if (activityComponent == null) {
            activityComponent = new AppComponent(singletonComponent, this);
        }
        return activityComponent;
    }
}
