package com.telrotia.smallgamesdk.model;

/**
 * Reply of /api/auth/login (WeChat login): {"data":{"token":...}}.
 */
public class WxLoginResult {
    private LoginData data;

    public LoginData getData() {
        return data;
    }
}
