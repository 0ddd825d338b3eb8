// Stand-in for the PayU socket client's engine packet: a type name and its data.
package com.payu.socketverification.socketclient.engineio.parser;

public class EnginePacket {
    public String type;
    public Object data;

    public EnginePacket(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
