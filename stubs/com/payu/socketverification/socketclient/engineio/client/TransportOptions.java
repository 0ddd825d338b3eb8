// Stand-in for the PayU socket client's transport options: where and how a transport connects.
package com.payu.socketverification.socketclient.engineio.client;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

public class TransportOptions {
    public String hostname;
    public String path;
    public boolean secure;
    public int port = -1;
    public Map<String, String> query;
    public SSLContext sslContext;
    public HostnameVerifier hostnameVerifier;
}
