/*
 * Request classes for calls on the index.IndexExtObj servant, covering hot search words, click
 * counts, sensitive checks, room and player search, ranks, entrances, maintenance checks, ads and
 * client-log uploads. The family default is long link only, and CheckMaintain, GetRank,
 * GetAppAdConfig, ListSubInfo, GetUploadClientLog and GetAdActive switch to short link only. There
 * are two subclass styles. Raw-typed classes return MessageNano from getRspProxy and delegate to a
 * typed createRsp, while generic classes return the concrete response directly. In both styles
 * each call yields a fresh, empty response message.
 */
package com.vellara.service.protocol;

import app.proto.EntranceProto;
import app.proto.IndexMessages;
import app.proto.MaintainProto;
import com.google.protobuf.nano.MessageNano;

import pb.ext.index.ClickCountReq;
import pb.ext.index.ClickCountRsp;
import app.proto.AdProtos.GetAdActiveReq;
import app.proto.AdProtos.GetAdActiveRes;
import pb.ext.index.GetGiftRankReq;
import pb.ext.index.GetGiftRankRsp;
import pb.ext.index.GetHotSearchWordReq;
import pb.ext.index.GetHotSearchWordRsp;
import pb.ext.index.GetRankReq;
import pb.ext.index.GetRankRsp;
import pb.ext.index.GetUploadClientLogReq;
import pb.ext.index.GetUploadClientLogRsp;
import pb.ext.index.ListSubInfoReq;
import pb.ext.index.ListSubInfoRsp;
import app.proto.RecordProto.ClickRecordReq;
import app.proto.RecordProto.ClickRecordRes;
import app.proto.index.SearchResult;
import pb.ext.index.SearchRoomAndPlayerReq;
import pb.ext.index.SensitiveCheckReq;
import pb.ext.index.SensitiveCheckRsp;
import app.proto.IndexMessages.YoungModeRequest;
import app.proto.IndexMessages.YoungModeResponse;

/**
 * The type parameters bind the request and response types for the generic subclasses. Raw
 * subclasses drop them, so the base sees only MessageNano, and the concrete types appear only in
 * each constructor parameter and createRsp return type.
 */
public abstract class IndexProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
	public IndexProtocol(Req req) {
		// The request is only stored through the BaseProtocol chain and nothing else is set up
		// here, so all per-call data must already be in req.
		super(req);
	}

	@Override
	public String getFuncHost() {
		return "";
	}

	@Override
	public String getServantName() {
		// SongProtocol returns the same servant name.
		return "index.IndexExtObj";
	}

    @Override
    public boolean longLinkSupport() {
        // The default is long link only. Six subclasses below override both flags to the reverse.
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * In this raw subclass, getRspProxy is typed as MessageNano, and createRsp gives callers
     * holding this class directly the same new GetHotSearchWordRsp with its concrete type.
     */
    public static class GetHotSearchWord extends IndexProtocol {
        @Override
        public MessageNano getRspProxy() {
            // Delegating here means the typed factory and the proxy always build the same response
            // class.
            return createRsp();
        }

        public GetHotSearchWord(GetHotSearchWordReq req) {
            super(req);
        }

        public GetHotSearchWordRsp createRsp() {
            return new GetHotSearchWordRsp();
        }

        @Override
        public String getFuncName() {
            return "GetHotSearchWord";
        }
    }


    /**
     * This uses the same raw pattern as GetHotSearchWord and keeps the long link default.
     */
    public static class ClickCount extends IndexProtocol {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public ClickCount(ClickCountReq req) {
            super(req);
        }

        public ClickCountRsp createRsp() {
            return new ClickCountRsp();
        }

        @Override
        public String getFuncName() {
            return "ClickCount";
        }
    }



    /**
     * This also uses the raw pattern, and the reply is typed as SensitiveCheckRsp.
     */
    public static class SensitiveCheck extends IndexProtocol {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public SensitiveCheck(SensitiveCheckReq req) {
            super(req);
        }

        public SensitiveCheckRsp createRsp() {
            return new SensitiveCheckRsp();
        }

        @Override
        public String getFuncName() {
            return "SensitiveCheck";
        }
    }



    /**
     * The response type is SearchResult rather than a message named after the request, so changing
     * the reply type means editing createRsp, not the class signature.
     */
    public static class SearchRoomAndPlayer extends IndexProtocol {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public SearchRoomAndPlayer(SearchRoomAndPlayerReq req) {
            super(req);
        }

        public SearchResult createRsp() {
            return new SearchResult();
        }

        @Override
        public String getFuncName() {
            return "SearchRoomAndPlayer";
        }
    }


    /**
     * This is a typed subclass, so getRspProxy itself returns YoungModeResponse and no separate
     * createRsp is needed.
     */
    public static class YoungModel extends IndexProtocol<YoungModeRequest, YoungModeResponse> {
        public YoungModel(YoungModeRequest req) {
            super(req);
        }

        @Override
        public YoungModeResponse getRspProxy() {
            return new YoungModeResponse();
        }

        @Override
        public String getFuncName() {
            return "YoungModel";
        }
    }
    /** The activity entrances the app shows (room and hall entrance banners and tools). */
    public static class EntranceQuery extends IndexProtocol<EntranceProto.EntranceReq, EntranceProto.EntranceRsp> {
        public EntranceQuery(EntranceProto.EntranceReq req) {
            super(req);
        }

        @Override
        public EntranceProto.EntranceRsp getRspProxy() {
            return new EntranceProto.EntranceRsp();
        }

        @Override
        public String getFuncName() {
            return "EntranceQuery";
        }
    }
    /**
     * This generic subclass switches to short link only, unlike the family default.
     */
    public static class CheckMaintain extends IndexProtocol<MaintainProto.MaintainRequest, MaintainProto.MaintainResponse> {
        public CheckMaintain(MaintainProto.MaintainRequest req) {
            super(req);
        }

        @Override
        public MaintainProto.MaintainResponse getRspProxy() {
            return new MaintainProto.MaintainResponse();
        }

        @Override
        public String getFuncName() {
            return "CheckMaintain";
        }

        /**
         * Both flags are overridden together, so exactly one transport is reported.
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
     * This raw subclass uses short link only. GetGiftRank below has the same shape but keeps long
     * link.
     */
    public static class GetRank extends IndexProtocol {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public GetRank(GetRankReq req) {
            super(req);
        }

        public GetRankRsp createRsp() {
            return new GetRankRsp();
        }

        @Override
        public String getFuncName() {
            return "GetRank";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    public static class GetGiftRank extends IndexProtocol {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public GetGiftRank(GetGiftRankReq req) {
            super(req);
        }

        public GetGiftRankRsp createRsp() {
            return new GetGiftRankRsp();
        }

        @Override
        public String getFuncName() {
            return "GetGiftRank";
        }
    }

    /**
     * This generic subclass keeps the long link default. Its request and reply come from
     * RecordProto rather than from the index messages.
     */
    public static class LoadClick extends IndexProtocol<ClickRecordReq, ClickRecordRes> {
        public LoadClick(ClickRecordReq req) {
            super(req);
        }

        @Override
        public ClickRecordRes getRspProxy() {
            return new ClickRecordRes();
        }

        @Override
        public String getFuncName() {
            return "LoadClick";
        }
    }

    /**
     * Short link only, and the message types are nested in IndexMessages.
     */
    public static class GetAppAdConfig extends IndexProtocol<IndexMessages.AppAdRequest, IndexMessages.AppAdResponse> {
        public GetAppAdConfig(IndexMessages.AppAdRequest req) {
            super(req);
        }

        @Override
        public IndexMessages.AppAdResponse getRspProxy() {
            return new IndexMessages.AppAdResponse();
        }

        @Override
        public String getFuncName() {
            return "GetAppAdConfig";
        }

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
     * Short link only, the same as CheckMaintain.
     */
    public static class ListSubInfo extends IndexProtocol<ListSubInfoReq, ListSubInfoRsp> {
        public ListSubInfo(ListSubInfoReq req) {
            super(req);
        }

        @Override
        public ListSubInfoRsp getRspProxy() {
            return new ListSubInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "ListSubInfo";
        }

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
     * This raw subclass uses short link only, and createRsp builds GetUploadClientLogRsp.
     */
    public static class GetUploadClientLog extends IndexProtocol {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public GetUploadClientLog(GetUploadClientLogReq req) {
            super(req);
        }

        public GetUploadClientLogRsp createRsp() {
            return new GetUploadClientLogRsp();
        }

        @Override
        public String getFuncName() {
            return "GetUploadClientLog";
        }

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
     * Short link only, and the messages come from AdProtos.
     */
    public static class GetAdActive extends IndexProtocol<GetAdActiveReq, GetAdActiveRes> {
        public GetAdActive(GetAdActiveReq req) {
            super(req);
        }

        @Override
        public GetAdActiveRes getRspProxy() {
            return new GetAdActiveRes();
        }

        @Override
        public String getFuncName() {
            return "GetAdActive";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

}
