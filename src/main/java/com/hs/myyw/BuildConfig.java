package com.hs.myyw;

/**
 * Build settings. OSS_HOST is the host of the remote split config; empty means there is none,
 * so the splits on the class path are used at once.
 */
public final class BuildConfig {
    public static final String OSS_HOST = "";

    private BuildConfig() {
    }
}
