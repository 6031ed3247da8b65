package com.google.android.gms.measurement.internal;

/**
 * Data-class hashCode/toString steps R8 outlined into this class: e adds a string's hash to the
 * running hash and multiplies; k appends the last value and the closing character.
 */
public final class a_2 {
    private a_2() {
    }

    public static int e(String value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static String k(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
