/*
 * Sends the user's feedback text to the server together with the current ConfigSwitch value. The
 * request is built first and only sent when execute() is called. The response goes only to the
 * parent handler, and errors are logged after the parent handles them.
 */
package com.vellara.app.user.ui.setting;

import com.vellara.service.protocol.ActivityProtocol;
import com.dalvenix.core.ConfigSwitch;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.message.SearchResponses;

public class FeedPresenter extends BasePresenter<Object> {
    public void sendFeedback(String feedbackContent) {
        SearchResponses.FeedbackReq req = new SearchResponses.FeedbackReq();
        req.content = feedbackContent;
        req.configValue = ConfigSwitch.getValue();
        ActivityProtocol.QueryActivityInfo queryActivityInfo = new ActivityProtocol.QueryActivityInfo(req) {
            public void onResponse(SearchResponses.FeedbackRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                // The message is filled into the %s placeholder under the "activity_event" tag,
                // and only after super.onError has run.
                LogUtil.d("activity_event", "queryActivityInfoConfig error %s", error.getMessage());
            }
        };
        queryActivityInfo.execute();
    }
}
