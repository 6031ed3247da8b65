package dagger.hilt.android.internal.managers;

/** Hilt's activity-component builder entry point, renamed; the app calls none of its members. */
public interface a_2 {
}
