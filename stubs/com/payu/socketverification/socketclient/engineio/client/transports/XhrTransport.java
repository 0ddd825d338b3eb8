// Stand-in for the PayU socket client's XHR polling request; holds the emitter its errors go to.
package com.payu.socketverification.socketclient.engineio.client.transports;

public class XhrTransport {
    public androidx.core.app.t emitter;
}
