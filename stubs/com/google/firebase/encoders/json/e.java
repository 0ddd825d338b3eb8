// Stand-in for Firebase's JSON data encoder: writes nulls, strings, numbers, booleans, enums, maps, lists and arrays.
package com.google.firebase.encoders.json;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Map;

public class e {
    public JsonWriter b;
    private final boolean ignoreNullValues;

    /**
     * The encoder maps and the fallback are ignored, so h writes only the types it tests for;
     * Firebase's JSON encoder uses its registered encoders instead.
     */
    public e(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
             Object fallbackEncoder, boolean ignoreNullValues) {
        b = new JsonWriter(writer);
        // Lenient so that a bare value may be the whole document.
        b.setLenient(true);
        this.ignoreNullValues = ignoreNullValues;
    }

    public void h(Object value) throws IOException {
        if (value == null) {
            b.nullValue();
        } else if (value instanceof CharSequence || value instanceof Character) {
            b.value(value.toString());
        } else if (value instanceof Boolean) {
            b.value((boolean) (Boolean) value);
        } else if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof Enum) {
            b.value(((Enum<?>) value).name());
        } else if (value instanceof Map) {
            b.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() == null && ignoreNullValues) {
                    continue;
                }
                // Any key becomes text here; Firebase's encoder rejects keys that are not Strings.
                b.name(String.valueOf(entry.getKey()));
                h(entry.getValue());
            }
            b.endObject();
        } else if (value instanceof Iterable) {
            b.beginArray();
            for (Object item : (Iterable<?>) value) {
                h(item);
            }
            b.endArray();
        } else if (value.getClass().isArray()) {
            b.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                h(Array.get(value, i));
            }
            b.endArray();
        } else {
            throw new IOException("No encoder for " + value.getClass().getName());
        }
    }

    /** Ends the document; h writes each value whole, so nothing is left open. */
    public void j() {
    }
}
