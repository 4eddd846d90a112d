package com.dalvenix.core.connect.mars.service;

/**
 * Where the server is: the hosts and the ports of the short link (HTTP) and the long link
 * (socket). The values come from the settings "app.server.host", "app.server.shortport" and
 * "app.server.longport" (system properties; the start command sets them), never from the code.
 */
public class MarsProfile {
    private final String hostOne;
    private final String hostTwo;
    private final int shortLinkPort;
    private final int longLinkPort;
    private final boolean https;

    public MarsProfile() {
        this(System.getProperty("app.server.host", ""),
                Integer.getInteger("app.server.shortport", 80),
                Integer.getInteger("app.server.longport", 0),
                Boolean.getBoolean("app.server.https"));
    }

    public MarsProfile(String host, int shortLinkPort, int longLinkPort, boolean https) {
        this.hostOne = host;
        this.hostTwo = host;
        this.shortLinkPort = shortLinkPort;
        this.longLinkPort = longLinkPort;
        this.https = https;
    }

    public String getHostOne() {
        return hostOne;
    }

    public String getHostTwo() {
        return hostTwo;
    }

    public int getShortLinkPort() {
        return shortLinkPort;
    }

    public int getLongLinkPort() {
        return longLinkPort;
    }

    public boolean isHttps() {
        return https;
    }
}
