// Stand-in for the PayU socket client's event listener.
package com.payu.socketverification.socketclient.emitter;

public interface Listener {
    void call(Object... args);
}
