/*
 * Maps NetworkUtils.NetworkType constants to small branch numbers in a table indexed by enum
 * ordinal. Wi-Fi maps to 1, 4G to 2, 3G to 3 and Ethernet to 4; every other type stays 0.
 */
package app.net.util;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeMap {

    // 网络类型序号到分支编号的映射
    public static final int[] NETWORK_TYPE_INDEX = new int[NetworkUtils.NetworkType.values().length];

    static {
        // Each assignment has its own catch, so a constant missing from the library's enum at
        // runtime skips only that entry.
        try {
            NETWORK_TYPE_INDEX[NetworkUtils.NetworkType.NETWORK_WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NETWORK_TYPE_INDEX[NetworkUtils.NetworkType.NETWORK_4G.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NETWORK_TYPE_INDEX[NetworkUtils.NetworkType.NETWORK_3G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            NETWORK_TYPE_INDEX[NetworkUtils.NetworkType.NETWORK_ETHERNET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
