// Stand-in for the Facebook SDK's on-device model manager; no models server exists here.
package com.facebook.appevents.ml;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class g {
    public static g a = new g();
    public final Map<String, Object> models = new HashMap<>();

    public JSONObject c() {
        // Nothing can be fetched here.
        return null;
    }

    public void a(JSONObject fetched) {
        Iterator<String> names = fetched.keys();
        while (names.hasNext()) {
            String name = names.next();
            models.put(name, fetched.opt(name));
        }
    }

    public void b() {
        // Model features need model files, which cannot be downloaded here.
    }
}
