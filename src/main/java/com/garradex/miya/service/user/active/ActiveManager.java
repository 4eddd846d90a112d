/*
 * Fetches one page of invite records over HTTP and posts the result on the core event bus. The
 * request string joins a fixed prefix, the page number, a fixed page size of 20 and the current
 * user session's token. Only a successful list response produces an InviteRecordRsp event.
 */
package com.garradex.miya.service.user.active;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.bean.InviteBillBean;
import com.garradex.miya.service.user.event.EventActive;
import com.garradex.miya.service.user.userbasicapi.IActiveManager;
import com.dalsarel.http.HttpClient;
import com.dalsarel.http.callback.ListCallback;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

import okhttp3.Response;
import okhttp3.Call;

import java.util.List;

public class ActiveManager implements IActiveManager {
    /**
     * 获取邀请人记录
     *
     * @param page 当前拉取的页
     */
    @Override
    public void queryInviteRecord(final int page) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("321");
        stringBuilder.append("&page=");
        stringBuilder.append(page);
        stringBuilder.append("&pageSize=");
        stringBuilder.append(20);
        stringBuilder.append("&key=");
        stringBuilder.append(ServiceLocator2.getService(IUserService.class).getUserSession().getToken());

        String url = stringBuilder.toString();


        // Only onSuccess is overridden, so this class posts nothing when the request fails.
        HttpClient.getInstance().get(url).execute(new ListCallback<InviteBillBean>() {
            @Override
            public void onSuccess(List<InviteBillBean> data, Call call, Response response) {
                // page is final so the anonymous callback can capture it; a call with page 3 posts
                // InviteRecordRsp(3, data), so listeners can match results to pages.
                dispatchEvent(new EventActive.InviteRecordRsp(page, data));
            }
        });
    }

    private void dispatchEvent(Object event) {
        CoreEventBus.post(event);
    }
}
