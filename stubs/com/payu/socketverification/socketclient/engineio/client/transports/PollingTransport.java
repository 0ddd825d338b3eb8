// Stand-in for the PayU socket client's HTTP polling transport; no listeners can register, so emit reaches no one.
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.engineio.client.ReadyState;

public class PollingTransport {
    public ReadyState readyState;
    public boolean writable;

    public PollingTransport emit(String event, Object... args) {
        return this;
    }
}
