/*
 * Success result of a TaskResponse whose value is set only to Unit.INSTANCE. As a result, any two
 * Success objects are equal, share one hash code and print the same text.
 */
package app.main;

import com.valdaza.ui.feature.utils.TaskResponse;

import kotlin.Unit;

public final class Success extends TaskResponse {

    public final Object value;

    public Success() {
        super();
        Unit unit = Unit.INSTANCE;

        this.value = unit;
    }

    @Override
    public boolean equals(Object obj) {

        if (this != obj) {

            if (!(obj instanceof app.main.Success)) {

                return false;
            }
            app.main.Success success = (app.main.Success) obj;

            // Both values are always Unit.INSTANCE, so this check passes for any Success.
            if (!Checks.areEqual(value, success.value)) {

                return false;
            }

        }

        return true;
    }

    @Override
    public int hashCode() {

        Object value = this.value;
        // Every Success returns Unit.INSTANCE's hash code, matching the rule that all instances
        // are equal.
        int value2 = value == null ? 0 : value.hashCode();

        return value2;
    }

    @Override
    public String toString() {

        String str = "Success(value=" + value + ')';
        return str;
    }
}
