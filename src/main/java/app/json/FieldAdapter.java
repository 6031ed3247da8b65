/*
 * Moshi adapter whose reads and writes go to a delegate. Both throw IllegalStateException while
 * the delegate is unset, so it must be assigned before the first use.
 */
package app.json;

import java.lang.reflect.Type;
import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

// Forwards to a delegate adapter that is assigned once it has been created.
public final class FieldAdapter extends JsonAdapter {

    public final Type type;
    public final String name;
    public final Object owner;
    /**
     * Public and mutable, and null until it is set from outside; each method reads it once into a
     * local before using it.
     */
    public JsonAdapter delegate;

    public FieldAdapter(Type type, String name, Object owner) {
        this.type = type;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        JsonAdapter adapter = this.delegate;
        if (adapter != null) {
            return adapter.fromJson(reader);
        }
        throw new IllegalStateException("JsonAdapter isn't ready");
    }

    @Override
    public void toJson(JsonWriter writer, Object serializedValue) throws IOException {
        JsonAdapter adapter = this.delegate;
        if (adapter != null) {
            adapter.toJson(writer, serializedValue);
        } else {
            throw new IllegalStateException("JsonAdapter isn't ready");
        }
    }

    @Override
    public String toString() {
        // Reports the delegate's description once one is available, and the default Object form
        // otherwise.
        return this.delegate != null ? this.delegate.toString() : super.toString();
    }

}
