/*
 * Describes calls to the crackegg.CrackEggExtObj servant. Unlike the other protocol bases in this
 * package, which extend BaseProtocol, this base extends NanoRpcRequest directly, and it overrides
 * getFuncHost itself to return an empty string. Each nested class pairs one request message with
 * its response type and a function name, and getRspProxy returns a new empty response through a
 * public createResponse. The base marks calls for long links only; ShiftProtocol is the one class
 * that flips both flags to short links only, and CrackThemeProtocol is the one whose messages come
 * from EggProto rather than CrackEggProto.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.rpc.request.NanoRpcRequest;

import org.jetbrains.annotations.NotNull;

public abstract class CrackEggProtocol<Req extends MessageNano, Rsp extends MessageNano> extends NanoRpcRequest<Req, Rsp> {
    public CrackEggProtocol(Req req) {
        super(req);
    }

    @NotNull
    @Override
    public String getFuncHost() {
        return "";
    }

    @NotNull
    @Override
    public String getServantName() {
        return "crackegg.CrackEggExtObj";
    }

    /**
     * This is the default for every nested class that does not override it: longLinkSupport is
     * true and shortLinkSupport is false.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }


    /**
     * Function NewCrackLog, with NewCrackLogReq in and NewCrackLogRsp out. It keeps the base
     * flags, so it is marked long-link only.
     */
    public static class NewCrackLogProtocol extends CrackEggProtocol<app.proto.CrackEggProto.NewCrackLogReq, app.proto.CrackEggProto.NewCrackLogRsp> {
        @NotNull
        @Override
        public app.proto.CrackEggProto.NewCrackLogRsp getRspProxy() {
            return createResponse();
        }

        @Override
        public String getFuncName() {
            return "NewCrackLog";
        }

        public app.proto.CrackEggProto.NewCrackLogRsp createResponse() {
            return new app.proto.CrackEggProto.NewCrackLogRsp();
        }

        public NewCrackLogProtocol(@NotNull app.proto.CrackEggProto.NewCrackLogReq req) {
            super(req);
        }
    }


    /**
     * The class name drops Get, while the function name GetCrackJackpot matches the request and
     * response type names.
     */
    public static class CrackJackpotProtocol extends CrackEggProtocol<app.proto.CrackEggProto.GetCrackJackpotReq, app.proto.CrackEggProto.GetCrackJackpotRsp> {
        @NotNull
        @Override
        public app.proto.CrackEggProto.GetCrackJackpotRsp getRspProxy() {
            return createResponse();
        }

        @Override
        public String getFuncName() {
            return "GetCrackJackpot";
        }

        public app.proto.CrackEggProto.GetCrackJackpotRsp createResponse() {
            return new app.proto.CrackEggProto.GetCrackJackpotRsp();
        }

        public CrackJackpotProtocol(@NotNull app.proto.CrackEggProto.GetCrackJackpotReq req) {
            super(req);
        }
    }


    /**
     * The messages are EggProto.ThemeQuery and ThemeQueryReply, yet the servant is still
     * crackegg.CrackEggExtObj from the base and the function is GetCrackTheme. A change to those
     * EggProto types therefore reaches this call.
     */
    public static class CrackThemeProtocol extends CrackEggProtocol<app.proto.EggProto.ThemeQuery, app.proto.EggProto.ThemeQueryReply> {
        @NotNull
        @Override
        public app.proto.EggProto.ThemeQueryReply getRspProxy() {
            return createResponse();
        }

        @Override
        public String getFuncName() {
            return "GetCrackTheme";
        }

        public app.proto.EggProto.ThemeQueryReply createResponse() {
            return new app.proto.EggProto.ThemeQueryReply();
        }

        public CrackThemeProtocol(@NotNull app.proto.EggProto.ThemeQuery req) {
            super(req);
        }
    }


    /**
     * Function GetRank with GetRankReq and GetRankRsp, marked long-link only like the base.
     */
    public static class RankProtocol extends CrackEggProtocol<app.proto.CrackEggProto.GetRankReq, app.proto.CrackEggProto.GetRankRsp> {
        @NotNull
        @Override
        public app.proto.CrackEggProto.GetRankRsp getRspProxy() {
            return createResponse();
        }

        @Override
        public String getFuncName() {
            return "GetRank";
        }

        public app.proto.CrackEggProto.GetRankRsp createResponse() {
            return new app.proto.CrackEggProto.GetRankRsp();
        }

        public RankProtocol(@NotNull app.proto.CrackEggProto.GetRankReq req) {
            super(req);
        }
    }

    /*获取砸蛋的时间*/

    public static class CrackTimeProtocol extends CrackEggProtocol<app.proto.CrackEggProto.GetCrackTimeReq, app.proto.CrackEggProto.GetCrackTimeRsp> {
        @NotNull
        @Override
        public app.proto.CrackEggProto.GetCrackTimeRsp getRspProxy() {
            return createResponse();
        }

        /**
         * Public like the other createResponse helpers; getRspProxy above relies on it for a new
         * GetCrackTimeRsp on each call.
         */
        public app.proto.CrackEggProto.GetCrackTimeRsp createResponse() {
            return new app.proto.CrackEggProto.GetCrackTimeRsp();
        }

        public CrackTimeProtocol(@NotNull app.proto.CrackEggProto.GetCrackTimeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetCrackTime";
        }
    }


    /**
     * The only class in this group marked for short links: it overrides both flags, setting
     * longLinkSupport false and shortLinkSupport true, the reverse of the base.
     */
    public static class ShiftProtocol extends CrackEggProtocol<app.proto.CrackEggProto.GetShiftReq, app.proto.CrackEggProto.GetShiftRsp> {
        @NotNull
        @Override
        public app.proto.CrackEggProto.GetShiftRsp getRspProxy() {
            return createResponse();
        }

        public app.proto.CrackEggProto.GetShiftRsp createResponse() {
            return new app.proto.CrackEggProto.GetShiftRsp();
        }

        public ShiftProtocol(@NotNull app.proto.CrackEggProto.GetShiftReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetShift";
        }

        /**
         * Both overrides are needed together. Overriding only longLinkSupport would leave
         * shortLinkSupport inherited as false, so the call would be flagged for neither link.
         * Overriding only shortLinkSupport would leave it flagged for both.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * 砸金蛋
     */

    public static class CrackEggOpenProtocol extends CrackEggProtocol<app.proto.CrackEggProto.CrackEggReq, app.proto.CrackEggProto.CrackEggRsp> {
        @NotNull
        @Override
        public app.proto.CrackEggProto.CrackEggRsp getRspProxy() {
            return createResponse();
        }

        public app.proto.CrackEggProto.CrackEggRsp createResponse() {
            return new app.proto.CrackEggProto.CrackEggRsp();
        }

        public CrackEggOpenProtocol(@NotNull app.proto.CrackEggProto.CrackEggReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // The function name is CrackEgg, not the CrackEggOpen that the class name suggests.
            return "CrackEgg";
        }
    }
}
