// Stand-in for the PayU socket client's engine transport base: connection settings taken from
// TransportOptions, state, and a plain event emitter (on / once / emit).
package com.payu.socketverification.socketclient.engineio.client;

import com.payu.socketverification.socketclient.emitter.Listener;
import com.payu.socketverification.socketclient.engineio.parser.EnginePacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

public abstract class Transport {
    public String hostname;
    public String path;
    public boolean secure;
    public int port;
    public Map<String, String> query;
    public SSLContext sslContext;
    public HostnameVerifier hostnameVerifier;
    public boolean writable;
    public ReadyState readyState;

    private final Map<String, List<Listener>> listeners = new HashMap<>();
    private final List<Listener> onceListeners = new ArrayList<>();

    public Transport(TransportOptions options) {
        this.hostname = options.hostname;
        this.path = options.path;
        this.secure = options.secure;
        this.port = options.port;
        this.query = options.query;
        this.sslContext = options.sslContext;
        this.hostnameVerifier = options.hostnameVerifier;
    }

    public synchronized Transport on(String event, Listener listener) {
        listeners.computeIfAbsent(event, k -> new ArrayList<>()).add(listener);
        return this;
    }

    // The listener is removed before its first call.
    public synchronized Transport once(String event, Listener listener) {
        onceListeners.add(listener);
        return on(event, listener);
    }

    public Transport emit(String event, Object... args) {
        List<Listener> current;
        synchronized (this) {
            List<Listener> registered = listeners.get(event);
            if (registered == null) {
                return this;
            }
            current = new ArrayList<>(registered);
            for (Listener listener : current) {
                if (onceListeners.remove(listener)) {
                    registered.remove(listener);
                }
            }
        }
        for (Listener listener : current) {
            listener.call(args);
        }
        return this;
    }

    public abstract void doOpen();

    public abstract void doClose();

    public abstract void write(EnginePacket[] packets);
}
