package com.dalvenix.core.connect;

/**
 * Maps a host name to the name it is reached under. No mapping is configured, so a host is reached
 * under its own name.
 */
public class DomainResolver {
    private static final DomainResolver INSTANCE = new DomainResolver();

    public static DomainResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(String host) {
        return host;
    }
}
