package app.jobs;

/** Stand-in for Firebase Sessions' TimeProvider (Firebase is not on the build): a type only. */
public final class JobKey {
}
