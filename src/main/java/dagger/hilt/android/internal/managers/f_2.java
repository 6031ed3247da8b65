package dagger.hilt.android.internal.managers;

/** Hilt's activity-retained lifecycle entry point, renamed; the app calls none of its members. */
public interface f_2 {
}
