/*
 * Passes initialCapacity unchanged to the superclass constructor and adds a public session field
 * that stays null until assigned.
 */
package com.payu.socketverification.socketclient.parser;

import androidx.core.app.t;

import com.google.firebase.sessions.a0;

public final class ParserSessionHolder extends t {
    public a0 session;

    public ParserSessionHolder(int initialCapacity) {
        super(initialCapacity);
    }
}
