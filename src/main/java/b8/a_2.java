package b8;

/** Hilt's ActivityComponent under the name the activity component uses. */
public interface a_2 extends dagger.hilt.android.components.ActivityComponent {
}
