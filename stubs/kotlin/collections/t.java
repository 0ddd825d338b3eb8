// Stand-in for the Facebook SDK's advanced-matching rule parser (merged under a kotlin.collections name).
package kotlin.collections;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class t {
    public static void b(JSONObject rules) {
        Map<String, Object> store = com.facebook.appevents.aam.c.a();
        Iterator<String> names = rules.keys();
        while (names.hasNext()) {
            String name = names.next();
            store.put(name, rules.opt(name));
        }
    }
}
