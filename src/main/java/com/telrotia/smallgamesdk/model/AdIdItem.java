package com.telrotia.smallgamesdk.model;

/**
 * One ad id entry of the server configs: the code id and, for the Pangle config, the size as text
 * (digits or empty).
 */
public class AdIdItem {
    private String value;
    private String width;
    private String height;

    public String getValue() {
        return value;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
