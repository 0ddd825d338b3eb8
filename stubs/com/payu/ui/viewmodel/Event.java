// Stand-in for PayU UI's one-shot LiveData event: its content is handed out once.
package com.payu.ui.viewmodel;

public class Event<T> {
    private final T content;
    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    // The content on the first call; null on every later call.
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
