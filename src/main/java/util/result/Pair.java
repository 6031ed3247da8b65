/*
 * Holds two values of any type, null allowed, in final fields. It provides field-by-field equality
 * through Checks.areEqual and a "(first, second)" string form.
 */
package util.result;

import java.io.Serializable;

import app.main.Checks;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        Object firstOther = pair.first;
        if (!Checks.areEqual(this.first, firstOther)) {
            return false;
        }
        Object secondOther = pair.second;
        if (!Checks.areEqual(this.second, secondOther)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = 0;
        Object obj = this.first;
        // A null part hashes as 0, and the result is 31 times the first hash plus the second.
        // Example: a first hash of 2 with a null second gives 62.
        int hashFirst = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            result = obj2.hashCode();
        }
        return hashFirst + result;
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
