// Stand-in for the PayU socket client's engine packet.
package com.payu.socketverification.socketclient.engineio.parser;

public class Packet {
    public String type;
}
