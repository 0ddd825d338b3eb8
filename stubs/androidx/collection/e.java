// Stand-in for androidx.collection's LongSparseArray (obfuscated e): a long-keyed sparse array.
package androidx.collection;

import android.util.LongSparseArray;

public class e<E> extends LongSparseArray<E> {
}
