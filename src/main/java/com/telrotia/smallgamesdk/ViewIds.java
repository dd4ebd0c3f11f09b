package com.telrotia.smallgamesdk;

/**
 * View ids the code reads by name.
 */
public class ViewIds {
    public static final int splash_container = R.id.splash_container;
}
