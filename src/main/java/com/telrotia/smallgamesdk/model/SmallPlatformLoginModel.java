package com.telrotia.smallgamesdk.model;

/**
 * Reply of /api/login (guest login on the small-game platform): {"data":{"token":...}}.
 */
public class SmallPlatformLoginModel {
    private int status;
    private String message;
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SmallPlatformLoginModel{status=" + status + ", message=" + message + ", data=" + data + "}";
    }
}
