/*
 * The base for calls on servant activity.ActivityExtObj. Unlike the other groups in this package
 * shown here, it allows both the long and the short link.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.message.SearchResponses;

/**
 * Activity calls on activity.ActivityExtObj.
 */
public abstract class ActivityProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public ActivityProtocol(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "activity.ActivityExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    /**
     * Sends function GetActivityInfo, with SearchResponses.FeedbackReq as its request type and
     * FeedbackRes as its response type.
     */
    public static class QueryActivityInfo extends ActivityProtocol<SearchResponses.FeedbackReq, SearchResponses.FeedbackRes> {
        public QueryActivityInfo(SearchResponses.FeedbackReq req) {
            super(req);
        }

        @Override
        public SearchResponses.FeedbackRes getRspProxy() {
            return new SearchResponses.FeedbackRes();
        }

        @Override
        public String getFuncName() {
            return "GetActivityInfo";
        }
    }
}
