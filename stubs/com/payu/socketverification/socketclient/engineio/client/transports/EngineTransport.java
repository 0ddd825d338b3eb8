// Stand-in for the PayU socket client's polling engine transport (state used by the pause steps).
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.client.TransportOptions;

import java.util.logging.Logger;

public abstract class EngineTransport extends Transport {
    public static final Logger logger = Logger.getLogger(EngineTransport.class.getName());
    // True while a poll request is in flight.
    public boolean polling;

    public EngineTransport(TransportOptions options) {
        super(options);
    }
}
