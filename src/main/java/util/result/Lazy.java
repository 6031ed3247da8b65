package util.result;

/**
 * kotlin.Lazy under the name the copies in this package implement. The copies lack
 * isInitialized; each prints "Lazy value not initialized yet." until its value is set, so that
 * text answers it.
 */
public interface Lazy<T> extends kotlin.Lazy<T> {
    @Override
    default boolean isInitialized() {
        return !"Lazy value not initialized yet.".equals(toString());
    }
}
