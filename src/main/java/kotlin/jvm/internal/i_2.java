package kotlin.jvm.internal;

import androidx.core.util.Preconditions;

/** Argument checks. */
public final class i_2 {
    private i_2() {
    }

    /** Throws IllegalArgumentException with [message] unless [condition] holds. */
    public static void e(boolean condition, String message) {
        Preconditions.checkArgument(condition, message);
    }
}
