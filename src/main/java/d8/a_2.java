package d8;

/** Hilt's GeneratedComponent under the name the components use. */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
