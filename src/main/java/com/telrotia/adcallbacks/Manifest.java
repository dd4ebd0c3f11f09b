package com.telrotia.adcallbacks;

public final class Manifest {

    public static final class permission {
        /**
         * These permission names use the com.telrotia.lmxxl prefix, not this class's package.
         */
        public static final String KW_SDK_BROADCAST="com.telrotia.lmxxl.permission.KW_SDK_BROADCAST";
        public static final String TT_PANGOLIN="com.telrotia.lmxxl.openadsdk.permission.TT_PANGOLIN";
    }
}
