/*
 * Caches three label lists from the server: the full label configuration, the user's own labels
 * and the user's expected labels. Each getter returns its cached list at once and also starts a
 * request when that list is null or empty. The first call therefore usually returns null, and a
 * later call sees the data. Only the full configuration announces its arrival, by posting
 * PersonTagListChanged.
 */
package com.garradex.miya.service.user;

import com.garradex.miya.service.user.event.UserEvent;
import com.vellara.service.protocol.UserProtocol2;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.ui.ToastUtils;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import app.proto.PushProto;
import proto.message.ConfigProto;

import java.util.Collection;
import java.util.List;

public final class UserTagManager implements IUserTagManager {
    private final String TAG = "UserTagManager";

    /**
     * Set only by requestAllLabelConf's response, and null until one arrives.
     */
    private List<ConfigProto.LabelConf> allLabelConfList;

    /**
     * This list and expectLabelList are both filled from one UserLabelResponse, chosen by entry
     * type.
     */
    private List<ConfigProto.LabelConf> myLabelList;

    private List<ConfigProto.LabelConf> expectLabelList;

    public UserTagManager() {
    }

    /***
     * 请求全部标签配置列表
     *
     */
    @Override
    public void requestAllLabelConf() {
        PushProto.UserLabelConfRequest request = new PushProto.UserLabelConfRequest();
        new UserProtocol2.UserLabelConfProtocol(request) {
            @Override
            public void onResponse(PushProto.UserLabelConfResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);

                if (response == null) {
                    return;
                }
                // A response with an empty label list still replaces the cache but posts no event,
                // so listeners hear only when there are labels.
                allLabelConfList = ArraysKt.toList(response.labelList);
                if (allLabelConfList == null || allLabelConfList.isEmpty()) {
                    return;
                }
                CoreEventBus.post(new UserEvent.PersonTagListChanged());
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "requestPersonTagList error: " + (error != null ? error.getMessage() : null) + ", fromCache = " + fromCache);
            }
        }.execute();
    }


    /**
     * 获取用户标签列表
     *
     * @param uid
     */
    @Override
    public void requestUserLabelList(String uid) {
        final PushProto.UserLabelRequest request = new PushProto.UserLabelRequest();
        new UserProtocol2.UserLabelProtocol(request) {
            @Override
            public void onResponse(PushProto.UserLabelResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response == null) {
                    return;
                }
                // A missing or empty userLabels array returns before the loop, leaving both cached
                // lists unchanged.
                List<PushProto.UserLabel> userLabel = response.userLabels != null ? ArraysKt.toList(response.userLabels) : null;
                if (userLabel == null || userLabel.isEmpty()) {
                    return;
                }
                // Entries of other types are ignored, and a type absent from the response keeps
                // its old list. If two entries share a type, the later one wins.
                for (PushProto.UserLabel label : userLabel) {
                    if (label != null && 1 == label.type) {//我的标签列表
                        myLabelList = ArraysKt.toList(label.labelList);
                    } else if (label != null && 2 == label.type) {//期望标签列表
                        expectLabelList = ArraysKt.toList(label.labelList);
                    }
                }

            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "requestPersonTagList error: " + (error != null ? error.getMessage() : null) + ", fromCache = " + fromCache);
            }
        }.execute();
    }


    /**
     * 更新用户标签
     *
     * @param type  type 1：我的 2：期望
     * @param idList
     */
    @Override
    public void updateUserLabel(int type, List<Integer> idList) {
        PushProto.UserSetLabelRequest req = new PushProto.UserSetLabelRequest();
        // The raw Collection cast lets the Kotlin helper unbox the Integer list into the int array
        // the request needs; ids [3, 7] become int[]{3, 7}.
        req.idList = CollectionsKt.toIntArray((Collection) idList);
        req.type = type;
        new UserProtocol2.UserSetLabelProtocol(req) {
            @Override
            public void onResponse(PushProto.UserSetLabelResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Success is judged only by a non-null response. The cached label lists are not
                // refreshed here, and because the getters refetch only when a list is empty, they
                // keep returning the previous labels.
                if (response != null) {
                    ToastUtils.show3("修改成功");
                    CoreEventBus.post(new UserEvent.OnUserInfoUpdate());
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "requestPersonTagList error: " + (error != null ? error.getMessage() : null) + ", fromCache = " + fromCache);
                ToastUtils.show3("修改失败");
            }
        }.execute();
    }

    /**
     * 获取全部标签配置列表
     */
    @Override
    public List<ConfigProto.LabelConf> getLabelConfList() {
        if (allLabelConfList == null || allLabelConfList.isEmpty()) {
            // The request is asynchronous, so this call still returns the current value, possibly
            // null; PersonTagListChanged signals when the list is filled.
            requestAllLabelConf();
        }
        return allLabelConfList;
    }

    /**
     * 获取用户我的标签
     * @param uid
     */
    @Override
    public List<ConfigProto.LabelConf> getPersonLabelList(String uid) {
        if (myLabelList == null || myLabelList.isEmpty()) {
            // Both user-label getters start the same request, and its response fills both lists,
            // not only the one asked for.
            requestUserLabelList(uid);
        }
        return myLabelList;
    }

    /**
     * 获取用户期望陪玩标签
     * @param uid
     */
    @Override
    public List<ConfigProto.LabelConf> getExpLabelConfList(String uid) {
        if (expectLabelList == null || expectLabelList.isEmpty()) {
            requestUserLabelList(uid);
        }
        return expectLabelList;
    }

}
