/*
 * Progress result of a TaskResponse whose value is set only to Unit.INSTANCE. As a result, any two
 * Progress objects are equal, share one hash code and print the same text.
 */
package app.main;

import com.valdaza.ui.feature.utils.TaskResponse;

import kotlin.Unit;

public final class Progress extends TaskResponse {

    public final Object value;

    public Progress() {
        super();
        Unit unit = Unit.INSTANCE;

        this.value = unit;
    }

    @Override
    public boolean equals(Object obj) {

        if (this != obj) {

            if (!(obj instanceof app.main.Progress)) {

                return false;
            }
            app.main.Progress progress = (app.main.Progress) obj;

            // Both values are always Unit.INSTANCE, so this check passes for any Progress.
            if (!Checks.areEqual(value, progress.value)) {

                return false;
            }

        }

        return true;
    }

    @Override
    public int hashCode() {

        Object value = this.value;
        // Every Progress returns Unit.INSTANCE's hash code, matching the rule that all instances
        // are equal.
        int value2 = value == null ? 0 : value.hashCode();

        return value2;
    }

    @Override
    public String toString() {

        String str = "Progress(value=" + value + ')';
        return str;
    }
}
