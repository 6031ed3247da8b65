package util.result;

/**
 * An element of a long array as ArrayIterator hands it out (kotlin.ULong boxes the same way, but its
 * constructor cannot be called from Java).
 */
public final class ULong {
    public final long data;

    public ULong(long data) {
        this.data = data;
    }
}
