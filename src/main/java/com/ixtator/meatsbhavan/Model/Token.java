/*
 * Holder pairing a token string with a push token under @Keep; the empty constructor leaves both
 * null until the setters fill them.
 */
package com.ixtator.meatsbhavan.Model;

import androidx.annotation.Keep;

@Keep
public class Token {
    private String token;
    private String push_token;

    public Token(String token, String push_token) {
        this.token = token;
        this.push_token = push_token;
    }
    public Token() {}

    public String getPush_token() { return push_token; } public void setPush_token(String push_token) { this.push_token = push_token; }

    public String getToken() { return token; }   public void setToken(String token) { this.token = token; }
}
