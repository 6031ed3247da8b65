package k0;

/** The name app/dispatch/MultiTargetRunner uses for androidx.core.util.Consumer (a guess from its use). */
public interface a_2<T> extends androidx.core.util.Consumer<T> {
}
