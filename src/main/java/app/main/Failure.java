/*
 * Failure result of a TaskResponse that holds a message string, with equality, hash code and text
 * form based on that value.
 */
package app.main;

import com.valdaza.ui.feature.utils.TaskResponse;

public final class Failure extends TaskResponse {

    public final Object value;


    public Failure(String str) {
        super();

        this.value = str;
    }

    @Override
    public boolean equals(Object obj) {

        // Two Failures are equal when their values are equal, with null matching null; any object
        // that is not a Failure is unequal.
        if (this != obj) {

            if (!(obj instanceof app.main.Failure)) {

                return false;
            }
            app.main.Failure failure = (app.main.Failure) obj;

            if (!Checks.areEqual(value, failure.value)) {

                return false;
            }

        }

        return true;
    }

    @Override
    public int hashCode() {

        Object value = this.value;

        // A null value hashes to 0, which stays consistent with equals treating two nulls as
        // equal.
        int value2 = value == null ? 0 : value.hashCode();

        return value2;
    }

    @Override
    public String toString() {

        // For example, new Failure("timeout") prints as "Failure(value=timeout)".
        String str = "Failure(value=" + value + ')';
        return str;
    }
}
