/*
 * Queries invite gold totals and pages of invite gold logs through RPC protocols. Each result is
 * posted as an InviteEvent on the core event bus. Both calls choose the user id the same way: id2
 * from the master profile when it is positive, otherwise the plain id. The error paths never post
 * null. They post an empty response object or a zero-length log array with the flag false, so
 * listeners can read the payload without a null check.
 */
package com.garradex.miya.service.user.basicmgr;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.InviteEvent;
import com.garradex.miya.service.user.userbasicapi.IInviteManager;
import com.vellara.service.protocol.AuthProtocol;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.service.ServiceLocator2;

import invite.proto.InviteMessages;

/**
 * 查询邀请信息
 */
public class InviteManager implements IInviteManager {


    @Override
    public void getInviteData() {
        // The service lookup runs up to twice per call, and the session and profile must exist in
        // both branches. For example, id2 of 0 with id 42 sends 42, while id2 of 7 sends 7.
        long userId = 0;
        if (ServiceLocator2.getService(IUserService.class)
                .getUserSession().getMasterProfile().getId2() > 0) {
            userId = ServiceLocator2.getService(IUserService.class)
                    .getUserSession().getMasterProfile().getId2();
        } else {
            userId = ServiceLocator2.getService(IUserService.class)
                    .getUserSession().getMasterProfile().getId();
        }
        InviteMessages.GetInviteGoldTotalRequest request = new InviteMessages.GetInviteGoldTotalRequest();
        request.userId = userId;
        new AuthProtocol.GetInviteGoldTotalProtocol(request) {
            @Override
            public void onResponse(InviteMessages.GetInviteGoldTotalResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);

                Logger.debug("GetInviteGoldTotal success->" + response);
                // The raw response is posted with true; the debug log prints it through string
                // concatenation.
                CoreEventBus.post(new InviteEvent.InviteGoldTotaEvent(response, true));
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);

                Logger.debug("GetInviteGoldTotal error->" + error);
                // A new empty response stands in for the missing data, so listeners get a non-null
                // object with the flag false.
                CoreEventBus.post(new InviteEvent.InviteGoldTotaEvent(new InviteMessages.GetInviteGoldTotalResponse(), false));
            }
        }.execute();


    }




    @Override
    public void getInviteLogList(int page, int pageSize) {
        // This uses the same id2-or-id choice as getInviteData.
        long userId = 0;
        if (ServiceLocator2.getService(IUserService.class)
                .getUserSession().getMasterProfile().getId2() > 0) {
            userId = ServiceLocator2.getService(IUserService.class)
                    .getUserSession().getMasterProfile().getId2();
        } else {
            userId = ServiceLocator2.getService(IUserService.class)
                    .getUserSession().getMasterProfile().getId();
        }
        InviteMessages.GetInviteGoldLogRequest request = new InviteMessages.GetInviteGoldLogRequest();
        // page and pageSize are forwarded unchecked; any paging rules are left to the server.
        request.page = page;
        request.pageSize = pageSize;
        request.userId = userId;

        new AuthProtocol.GetInviteGoldLogProtocol(request) {
            @Override
            public void onResponse(InviteMessages.GetInviteGoldLogResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);

                Logger.debug("GetInviteGoldLog success");
                // Only the logs array is forwarded; the rest of the response is dropped.
                CoreEventBus.post(new InviteEvent.InviteLogListEvent(response.logs, true));
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);

                Logger.warn("GetInviteGoldLog error");
                // Failure posts a zero-length array, so a list view can clear itself without a
                // null check.
                CoreEventBus.post(new InviteEvent.InviteLogListEvent(new InviteMessages.InviteLog[0], false));
            }
        }.execute();
    }


}
