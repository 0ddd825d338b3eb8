// Stand-in for androidx.collection's ArrayMap (obfuscated b): a map.
package androidx.collection;

import java.util.HashMap;

public class b<K, V> extends HashMap<K, V> {
}
