/*
 * String position codes that adjustInfoFlownPosition maps to view gravity.
 */
package com.telrotia.adcallbacks;

public @interface GravityType {
    String CENTER = "1";
    String CENTER_TOP = "2";
    String CENTER_BOTTOM = "3";
}
