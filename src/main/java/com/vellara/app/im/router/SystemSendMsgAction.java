/*
 * Handles a router link by reading playerid and content from its query, checking both, and sending
 * the text as a message through the IM's chat message control. The action parsing and parameter
 * transfer hooks are left empty, since this link opens no page.
 */
package com.vellara.app.im.router;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.garradex.miya.service.im.IImService;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;
import com.dalvenix.core.service.ServiceLocator2;

/**
 * Sends the link's text (content) to the link's user (playerid) as an IM message; opens no page.
 */
public class SystemSendMsgAction extends RouterAction {

    @Override
    public void invoke(UriRequest request) {
        Uri uri = request.getUri();
        long playerId = UriUtils.getQueryLong(uri, "playerid");
        String content = UriUtils.getQueryString(uri, "content");
        // An id of zero or less, or an empty content, ends here. The whole link is logged and no
        // message is sent.
        if (playerId <= 0 || TextUtils.isEmpty(content)) {
            Logger.warn("im_log", "system_send_im_msg without playerid or content: " + uri);
            return;
        }
        ServiceLocator2.get(IImService.class).getIImBasicMgr().getIChatMessageCtrl().sendTextMsg(playerId, content, null);
    }

    @Override
    protected String parseAction(String action) {
        // No action name is derived from the link; the work happens only in invoke.
        return null;
    }

    @Override
    protected void onTransformParams(Postcard postcard, Uri uri) {
    }
}
