package app.pelrevel

// Hilt's per-activity injector interfaces, which AppComponent (the activity component) implements
// and ManagedComponentActivity casts to: board, main, payment, settings, tutorial.
interface BoardActivityInjector
interface MainActivityInjector
interface PaymentActivityInjector
interface SettingsActivityInjector
interface TutorialActivityInjector

/** The activity-retained component as the view-model component names it. */
interface ActivityRetainedComponentImpl
