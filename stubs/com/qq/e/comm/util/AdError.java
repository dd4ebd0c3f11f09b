package com.qq.e.comm.util;

/**
 * Stand-in for the GDT (Tencent ads) SDK's error type. The project only names it as a parameter
 * type of two listener interfaces, so it holds nothing.
 */
public class AdError {
}
