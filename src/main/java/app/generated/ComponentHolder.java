package app.generated;

/** Hilt's GeneratedComponentManager under the name the activity base uses. */
public interface ComponentHolder extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
