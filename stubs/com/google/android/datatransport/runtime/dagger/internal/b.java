// Stand-in for the data transport runtime's provider interface.
package com.google.android.datatransport.runtime.dagger.internal;

public interface b<T> {
    T get();
}
