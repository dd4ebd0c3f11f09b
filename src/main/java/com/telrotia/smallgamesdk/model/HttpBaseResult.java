package com.telrotia.smallgamesdk.model;

/**
 * Reply of /mobile/login/anyLogin; its "data" object carries the login info (token and uid).
 */
public class HttpBaseResult {
    private LoginData data;

    public LoginData getSdkLoginInfo() {
        return data;
    }
}
