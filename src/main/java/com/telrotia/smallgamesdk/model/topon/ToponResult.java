package com.telrotia.smallgamesdk.model.topon;

/**
 * The whole reply of /api/get_topon_config; status 1 means success.
 */
public class ToponResult {
    private int status;
    private TopOnAdConfig data;

    public int getStatus() {
        return status;
    }

    public TopOnAdConfig getData() {
        return data;
    }
}
