// Stand-in for the TopOn SDK's adapter description (type only).
package com.adsdk.core.model;

public class AdapterInfo {
}
