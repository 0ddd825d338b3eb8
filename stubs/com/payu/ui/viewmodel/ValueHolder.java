// Stand-in for the observable value holders of PayU UI's view models: holds one value.
package com.payu.ui.viewmodel;

public class ValueHolder<T> {
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
