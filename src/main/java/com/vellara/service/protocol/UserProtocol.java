/*
 * Describes calls to the user.UserExtObj servant and adds two headers to whatever the base
 * supplies. The one nested class, DynConfProtocol, pairs PushProto.DyConfigReq with DyConfig under
 * GetDynConf and sets its own link flags, since this base sets none.
 */
package com.vellara.service.protocol;

import android.os.Build;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.NetworkUtils;

import app.proto.PushProto;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public abstract class UserProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {

    public UserProtocol(@NotNull Req req) {
        super(req);
    }

    @NotNull
    @Override
    public Map<String, String> getHeaders() {
        // Writes into the map the base returns, so that map must be mutable or put throws
        // UnsupportedOperationException. Keys already present under these names are overwritten.
        Map<String, String> map = super.getHeaders();
        map.put("device_type", Build.MODEL);
        map.put("net_type", NetworkUtils.getNetworkType(BaseApp.getContext()));
        return map;
    }


    @Override
    public String getServantName() {
        return "user.UserExtObj";
    }


    public static class DynConfProtocol extends UserProtocol<PushProto.DyConfigReq, PushProto.DyConfig> {

        public DynConfProtocol(@NotNull PushProto.DyConfigReq req) {
            super(req);
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public PushProto.DyConfig getRspProxy() {
            return new PushProto.DyConfig();
        }

        @Override
        public String getFuncName() {
            return "GetDynConf";
        }
    }
}
