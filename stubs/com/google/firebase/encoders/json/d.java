// Stand-in for Firebase's JSON data encoder settings.
package com.google.firebase.encoders.json;

import java.util.HashMap;
import java.util.Map;

public class d {
    /** Per-type object and value encoders; the stand-in encoder e does not use them. */
    public Map<Class<?>, Object> a = new HashMap<>();
    public Map<Class<?>, Object> b = new HashMap<>();
    /** Fallback encoder for other types. */
    public Object c;
    /** Whether null map values are left out. */
    public boolean d;
}
