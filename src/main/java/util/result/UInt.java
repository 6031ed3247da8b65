package util.result;

/**
 * An element of a int array as ArrayIterator hands it out (kotlin.UInt boxes the same way, but its
 * constructor cannot be called from Java).
 */
public final class UInt {
    public final int data;

    public UInt(int data) {
        this.data = data;
    }
}
