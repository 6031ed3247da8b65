/*
 * A Lazy whose value is fixed at null, so getValue returns null and toString returns "null".
 */
package util.result;

import java.io.Serializable;

public final class ConstantLazy implements Lazy, Serializable {
    public final Object value = null;

    public final Object getValue() {
        return this.value;
    }

    public final String toString() {
        return String.valueOf(this.value);
    }
}
