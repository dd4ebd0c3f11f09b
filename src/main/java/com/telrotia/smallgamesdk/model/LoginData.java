package com.telrotia.smallgamesdk.model;

/**
 * The "data" object of the login replies: the token and, for the HS guest login, the user id.
 */
public class LoginData {
    private String token;
    private int uid;

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "LoginData{token=" + token + ", uid=" + uid + "}";
    }
}
