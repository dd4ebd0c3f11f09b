package com.blankj.utilcode.util;

/**
 * Stand-in for AndroidUtilCode's NetworkUtils: the network kinds the project maps.
 */
public class NetworkUtils {

    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_ETHERNET
    }
}
