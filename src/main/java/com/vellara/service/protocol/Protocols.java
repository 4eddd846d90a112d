/*
 * Groups the search and ranking calls of index.IndexExtObj, all long-link only through the base
 * overrides. Each nested class ties a request message to its response message and function name.
 * RankProtocol and PkRankProtocol take the same GetRankRequest and differ only in the function
 * called and the response type that getRspProxy returns.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.message.SearchResponses;

/**
 * Search and rank calls on index.IndexExtObj.
 */
public abstract class Protocols<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public Protocols(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "index.IndexExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        // Long link only: no call in this group is marked for short link, and no subclass
        // overrides these flags.
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class HotSearchProtocol extends Protocols {
        public HotSearchProtocol(SearchResponses.HotSearchRequest req) {
            super(req);
        }

        @Override
        public SearchResponses.HotSearchResponse getRspProxy() {
            return new SearchResponses.HotSearchResponse();
        }

        @Override
        public String getFuncName() {
            return "GetHotSearchWord";
        }
    }

    public static class SearchProtocol extends Protocols {
        public SearchProtocol(SearchResponses.SearchRequest req) {
            super(req);
        }

        /**
         * The search answers with SearchResult rather than a Response-named message like its
         * siblings.
         */
        @Override
        public SearchResponses.SearchResult getRspProxy() {
            return new SearchResponses.SearchResult();
        }

        @Override
        public String getFuncName() {
            return "SearchRoomAndPlayer";
        }
    }

    public static class GiftRankProtocol extends Protocols {
        public GiftRankProtocol(SearchResponses.GiftRankRequest req) {
            super(req);
        }

        @Override
        public SearchResponses.GiftRankResponse getRspProxy() {
            return new SearchResponses.GiftRankResponse();
        }

        @Override
        public String getFuncName() {
            return "GetGiftRank";
        }
    }

    /**
     * Shares GetRankRequest with PkRankProtocol; which list comes back is chosen by the function
     * name, GetRank here.
     */
    public static class RankProtocol extends Protocols {
        public RankProtocol(SearchResponses.GetRankRequest req) {
            super(req);
        }

        @Override
        public SearchResponses.RankResponse getRspProxy() {
            return new SearchResponses.RankResponse();
        }

        @Override
        public String getFuncName() {
            return "GetRank";
        }
    }

    /** The PK ranking page's lists (rank type 5 PK score, 6 charm, 7 contribution). */
    public static class PkRankProtocol extends Protocols {
        public PkRankProtocol(SearchResponses.GetRankRequest req) {
            super(req);
        }

        /**
         * Answers with RankExt.RankData from a different proto package than the other calls in
         * this group.
         */
        @Override
        public proto.nano.RankExt.RankData getRspProxy() {
            return new proto.nano.RankExt.RankData();
        }

        @Override
        public String getFuncName() {
            return "GetPkRank";
        }
    }
}
