package com.dalvenix.core.net.config;

import com.dalvenix.core.rpc.request.RpcRequestBase;

/** The first part of every servant name (RpcRequestBase.getServantHost). */
public final class ServantConfig {
    public static String getServantHost() {
        return RpcRequestBase.getServantHost();
    }
}
