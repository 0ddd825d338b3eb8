// Stand-in for a Firebase Realtime Database snapshot: the value at a path when the event was made.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof TreeMap) {
            for (Object child : ((TreeMap<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    // Stored objects are kept as they were set, so conversion is a checked cast.
    public <T> T getValue(Class<T> valueType) {
        // A mismatched type throws ClassCastException, where Firebase maps the data into the
        // class.
        return valueType.cast(value);
    }
}
