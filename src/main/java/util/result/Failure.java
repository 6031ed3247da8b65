/*
 * Wraps a thrown exception as a failed outcome, the form Result.exceptionOrNull recognizes.
 * Equality uses Checks.areEqual on the two wrapped exceptions, and the hash code is the
 * exception's own.
 */
package util.result;

import java.io.Serializable;

import app.main.Checks;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        Checks.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public final boolean equals(Object other) {
        if (other instanceof Failure) {
            Failure failure = (Failure) other;
            Throwable throwableOther = failure.exception;
            return Checks.areEqual(this.exception, throwableOther);
        }
        return false;
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
