/*
 * Holds the bridge's version string as a single constant.
 */
package com.ixnora.bridge;

/**
 * 版本号
 *
 */
public class Version {

    public static final String VER = "v7.3.4.2";
}
