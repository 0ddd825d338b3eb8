// Stand-in for the PayU socket client's engine transport states.
package com.payu.socketverification.socketclient.engineio.client;

public enum ReadyState {
    OPENING, OPEN, CLOSED, PAUSED
}
