/*
 * Activity-level component that implements the injector interfaces of five activities. It holds
 * the singleton component and the ActivityComponentManager that created it.
 */
package app.pelrevel;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class AppComponent implements BoardActivityInjector, MainActivityInjector, PaymentActivityInjector, SettingsActivityInjector, TutorialActivityInjector, ActivityComponent, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentManager activityComponent;

    public AppComponent(SingletonComponentImpl singletonComponent, ActivityComponentManager activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
