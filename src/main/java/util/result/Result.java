/*
 * Wraps one outcome value: a Failure stands for an error, and any other object, null included,
 * stands for success. Equality and hashing follow the wrapped value, and a null value hashes as 0.
 */
package util.result;

import java.io.Serializable;

import app.main.Checks;

public final class Result implements Serializable {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /**
     * Takes the raw stored value, not a Result. It returns the exception held by a Failure and
     * null for anything else.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        return obj instanceof Failure ? ((Failure) obj).exception : null;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof Result)) {
            return false;
        }
        Result result = (Result) other;
        Object thisValue = this.value;
        Object otherValue = result.value;
        return Checks.areEqual(thisValue, otherValue);
    }

    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        Object obj = this.value;
        if (obj instanceof Failure) {
            return ((Failure) obj).toString();
        }
        return "Success(" + obj + ")";
    }
}
