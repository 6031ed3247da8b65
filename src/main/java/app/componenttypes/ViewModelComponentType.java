package app.componenttypes;

/** Hilt's ViewModelComponent under the name the view-model component uses. */
public interface ViewModelComponentType extends dagger.hilt.android.components.ViewModelComponent {
}
