/*
 * Holds the server host list on one shared instance. setHosts stores a copy, so later changes to
 * the caller's list do not affect it; the list is empty until first set.
 */
package com.dalvenix.core.connect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The server hosts in the order they are tried.
 */
public class UpdateDialogFragment {
    private static final UpdateDialogFragment INSTANCE = new UpdateDialogFragment();
    private volatile List<String> hosts = Collections.emptyList();

    public static UpdateDialogFragment getInstance() {
        return INSTANCE;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = new ArrayList<>(hosts);
    }

    public List<String> getHosts() {
        return hosts;
    }
}
