// Stand-in for the PayU socket client's packet-name to type-code map.
package com.payu.socketverification.socketclient.client;

import java.util.HashMap;

public class PacketTypeMap extends HashMap<String, Integer> {
}
