package util.result;

/**
 * An element of a short array as ArrayIterator hands it out (kotlin.UShort boxes the same way, but its
 * constructor cannot be called from Java).
 */
public final class UShort {
    public final short data;

    public UShort(short data) {
        this.data = data;
    }
}
