// Stand-in for the PayU socket verification's merged runnable. Only kind 4 is built here: run after
// a WebSocketTransport has written all packets, it makes the transport writable again and emits
// "drain".
package com.payu.socketverification.socket;

import com.payu.socketverification.socketclient.engineio.client.Transport;

public class SocketRunnable implements Runnable {
    public final Object target;

    public SocketRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        Transport transport = (Transport) target;
        transport.writable = true;
        transport.emit("drain");
    }
}
