package androidx.lifecycle;

/** Observer under its obfuscated name: implementations override a (onChanged). */
public interface e0_2<T> extends Observer<T> {

    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
