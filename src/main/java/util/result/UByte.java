/*
 * Wraps a byte and reads it as unsigned from 0 to 255. Comparison and toString mask it with 0xFF,
 * so the byte -1 prints as 255 and sorts above 127, while equality and hashing use the raw byte.
 */
package util.result;

import app.main.Checks;

public final class UByte implements Comparable {
    public final byte data;

    public UByte(byte b) {
        this.data = b;
    }

    public static String unsignedToString(byte b) {
        return String.valueOf(b & 0xFF);
    }

    @Override
    public final int compareTo(Object other) {
        // The argument is cast directly, so anything that is not a UByte throws
        // ClassCastException.
        byte b1 = ((UByte) other).data;
        return Checks.compare(this.data & 0xFF, b1 & 0xFF);
    }

    public final boolean equals(Object other) {
        if (!(other instanceof UByte)) return false;
        UByte otherUByte = (UByte) other;
        byte otherData = otherUByte.data;
        return this.data == otherData;
    }

    public final int hashCode() {
        return Byte.hashCode(this.data);
    }

    public final String toString() {
        return unsignedToString(this.data);
    }
}
