package com.dalvenix.core.connect;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * What the app's HTTP clients connect through.
 */
public class ConnectFactory {

    /** The download client's DNS: the host as DomainResolver maps it, then the system's lookup. */
    public static class DownloadClient implements Dns {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            return Dns.SYSTEM.lookup(DomainResolver.getInstance().resolve(hostname));
        }
    }
}
