package app.generated;

/** Hilt's GeneratedComponent under the name the components use. */
public interface InjectedComponent extends dagger.hilt.internal.GeneratedComponent {
}
