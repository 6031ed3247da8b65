package app.util;

/** The data-class hash step R8 outlined: (acc + value) * multiplier. */
public final class Hashing {
    private Hashing() {
    }

    public static int combineInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }
}
