/*
 * Holds three values of any type, null allowed, in final fields. It provides field-by-field
 * equality through Checks.areEqual, a combined hash and a "(first, second, third)" string form.
 */
package util.result;

import java.io.Serializable;

import app.main.Checks;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Compares first, then second, then third, and returns false at the first mismatch without
     * checking the rest.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) other;
        Object firstOther = triple.first;
        if (!Checks.areEqual(this.first, firstOther)) {
            return false;
        }
        Object secondOther = triple.second;
        if (!Checks.areEqual(this.second, secondOther)) {
            return false;
        }
        Object thirdOther = triple.third;
        if (!Checks.areEqual(this.third, thirdOther)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object obj = this.first;
        int thirdHash = 0;
        // The hash is ((h1 * 31) + h2) * 31 + h3, with null parts counting as 0. Example: hashes
        // 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        int result = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        int secondHash = (result + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.third;
        if (obj3 != null) {
            thirdHash = obj3.hashCode();
        }
        return secondHash + thirdHash;
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
