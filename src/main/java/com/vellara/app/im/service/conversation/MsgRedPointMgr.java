/*
 * Asks the server to clear the message red point of a given type, and on success sets the visit
 * red point count held by the IImService session to zero. The request is passed to
 * ImFunction.ClearMsgRed as the body, and execute starts the call. The result comes back through
 * onResponse or onError, and each of these first runs the base class handling. A failure is only
 * logged.
 */
package com.vellara.app.im.service.conversation;

import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.IImSession;
import com.garradex.miya.service.im.bean.ImVisitRedPoint;
import com.vellara.service.protocol.ImFunction;
import com.vellara.serviceapi.im.api.ImMgr;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;

public final class MsgRedPointMgr implements ImMgr {
    @Override
    public void requestClearMsgRed(int type) {
        final CommentProtos.ClearMsgRedReq request = new CommentProtos.ClearMsgRedReq();
        request.type = type;

        // The same request instance serves as both the stored request and the body given to the
        // base class.
        new ClearMsgRedCallback(request, request).execute();
    }

    public static final class ClearMsgRedCallback extends ImFunction.ClearMsgRed {
        final CommentProtos.ClearMsgRedReq request;

        ClearMsgRedCallback(CommentProtos.ClearMsgRedReq request, CommentProtos.ClearMsgRedReq body) {
            super(body);
            this.request = request;
        }

        @Override
        public void onResponse(Object resp, boolean fromCache) {
            // The response is cast to ClearMsgRedRes, so a response of any other type throws
            // ClassCastException here.
            this.onClearSuccess((CommentProtos.ClearMsgRedRes)resp, fromCache);
        }

        public void onClearSuccess(CommentProtos.ClearMsgRedRes response, boolean fromCache) {
            super.onResponse(response, fromCache);
            LogUtil.info("im_log", "requestClearMsgRed successful !");
            Object imService = ServiceLocator.get(IImService.class);
            Intrinsics.checkNotNullExpressionValue(imService, "SC.get(IImService::class.java)");
            IImSession session = ((IImService)imService).getIImSession();
            Intrinsics.checkNotNullExpressionValue(session, "SC.get(IImService::class.java).iImSession");
            ImVisitRedPoint redPoint = session.getImVisitRedPoint();
            Intrinsics.checkNotNullExpressionValue(redPoint, "SC.get(IImService::class\u2026ImSession.imVisitRedPoint");
            // The count is set to zero whatever type was cleared, because the request type is
            // never checked.
            redPoint.setNum(0);
        }

        @Override
        public void onError(NetError error, boolean fromCache) {
            super.onError(error, fromCache);
            Object[] args = new Object[2];
            Object code;
            // A null error logs code 0. An error whose message is null logs its real code with an
            // empty message, so code 500 with no message gives "code:500, errorMsg:".
            if (error != null) {
                code = error.getCode();
            } else {
                code = 0;
            }

            args[0] = code;
            Object message;
            if (error != null) {
                String errorMessage = error.getMessage();
                if (errorMessage != null) {
                    message = errorMessage;
                    args[1] = message;
                    LogUtil.warn("im_log", "requestClearMsgRed error code:%d, errorMsg:%s", args);
                    return;
                }
            }

            message = "";
            args[1] = message;
            LogUtil.warn("im_log", "requestClearMsgRed error code:%d, errorMsg:%s", args);
        }

    }
}
