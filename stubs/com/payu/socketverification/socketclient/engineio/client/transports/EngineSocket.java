// Stand-in for the PayU socket client's engine socket; only its logger is used here.
package com.payu.socketverification.socketclient.engineio.client.transports;

import java.util.logging.Logger;

public class EngineSocket {
    public static final Logger logger = Logger.getLogger(EngineSocket.class.getName());
}
