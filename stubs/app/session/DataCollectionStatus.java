package app.session;

/** Stand-in for Firebase Sessions' DataCollectionStatus (Firebase is not on the build): a type only. */
public final class DataCollectionStatus {
}
