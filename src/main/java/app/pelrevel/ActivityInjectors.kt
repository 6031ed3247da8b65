package app.pelrevel

// Hilt's per-activity injector interfaces. AppComponent (the activity component) implements them
// under one set of names and ManagedComponentActivity casts to them under another: board, main,
// payment, settings, tutorial.
interface BoardActivityInjector
interface MainActivityInjector
interface SettingsActivityInjector
interface RewardedInterstitialAction : BoardActivityInjector
interface SuspendCallback : MainActivityInjector
interface UpdateVolumeContinuation
interface ContinuationFive : SettingsActivityInjector
interface ContinuationFourteen

/** The activity-retained component as the view-model component names it. */
interface ActivityRetainedComponentImpl
