// Stand-in for measurement's statement list (obfuscated e): x() gives its indices, q(i) the element at i.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class e implements n {
    private final List<n> elements;

    public e(List<n> elements) {
        this.elements = new ArrayList<>(elements);
    }

    public Iterator<Object> x() {
        List<Object> indices = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    public n q(int index) {
        return elements.get(index);
    }
}
