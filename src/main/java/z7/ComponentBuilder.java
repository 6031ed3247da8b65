package z7;

/** Hilt's ActivityRetainedComponent under the name the activity component manager uses. */
public interface ComponentBuilder extends dagger.hilt.android.components.ActivityRetainedComponent {
}
