// Stand-in for the PayU socket client's encoded-packet callback. Implementers (PaymentCallbackHandler)
// receive onPacket; the codec calls call, which passes the encoded packet on to onPacket.
package com.payu.socketverification.socketclient.engineio.parser;

import java.io.Serializable;

public interface PacketListener {
    void onPacket(Serializable message);

    default void call(Serializable message) {
        onPacket(message);
    }
}
