package app.pelrevel;

/**
 * Holds the singleton and activity components. It declares these interfaces but defines no methods
 * of its own.
 */
public final class AppComponent implements RewardedInterstitialAction, SuspendCallback, UpdateVolumeContinuation, ContinuationFive, ContinuationFourteen, b8.a_2, d8.a_2 {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentManager activityComponent;

    public AppComponent(SingletonComponentImpl singletonComponent, ActivityComponentManager activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
