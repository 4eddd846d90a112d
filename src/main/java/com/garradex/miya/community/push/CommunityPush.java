/*
 * Listens for four community push ids and routes each push by both its id and its message class. A
 * create-group-button push makes the group controller re-fetch its creation limit. A red-point
 * push stores the new count in the session's red-point object and posts an event. An
 * apply-join-count push is reposted on the event bus as is, and a group-list push replaces the
 * joined-group list in place. The session and controller come in through setters and are read only
 * when a push arrives, so they may be set before or after startListen.
 */
package com.garradex.miya.community.push;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.bean.CommunityMsgRedPoint;
import com.garradex.miya.community.bean.ICommunitySession;
import com.garradex.miya.community.ctrl.IGroupCtrl;
import com.garradex.miya.community.event.CommunityEvent;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;

import kotlin.collections.ArraysKt;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.Map;

public final class CommunityPush {

    /**
     * Read at push time by the red-point branch; while it is null, the count is not stored but the
     * event is still posted.
     */
    private ICommunitySession mCommunitySession;

    /**
     * Read at push time by the create-button branch; while it is null, that push is only logged.
     */
    private IGroupCtrl mGroupCtrl;

    public final void setCommunitySession(ICommunitySession communitySession) {
        this.mCommunitySession = communitySession;
    }

    public final void setGroupCtrl(IGroupCtrl groupCtrl) {
        this.mGroupCtrl = groupCtrl;
    }

    /**
     * Each call builds a new listener and registers it for all four ids, each paired with the
     * message class the registry should decode it into.
     */
    public final void startListen() {
        OnCommunityPush push = new OnCommunityPush();
        PushRegistry.getInstance().addPushListener(push, 204002, CommunityMsgProto.CreateGroupButtonPush.class);
        PushRegistry.getInstance().addPushListener(push, 204001, CommunityMsgProto.MsgRedPointPush.class);
        PushRegistry.getInstance().addPushListener(push, 204004, CommunityMsgProto.ApplyJoinNumPush.class);
        PushRegistry.getInstance().addPushListener(push, 204003, CommunityMsgProto.PlayerGroupListResPush.class);
    }


    /**
     * 社群push
     */
    private final class OnCommunityPush implements PushListener {

        public OnCommunityPush() {
            super();
        }

        /**
         * A push acts only when its id and its message class agree, for example 204001 with
         * MsgRedPointPush; any other pairing is logged and then dropped.
         */
        public void onPush(int pushId, MessageNano message, Map<String, String> map) {
            Logger.info("CommunityPush", message.getClass().getName());
            if (204002 == pushId && message instanceof CommunityMsgProto.CreateGroupButtonPush) {
                Logger.info("CommunityPush", "push create group button change");
                // Reads the field into a local once, so the null check and the call use the same
                // reference.
                IGroupCtrl groupCtrl = mGroupCtrl;
                if (groupCtrl != null) {
                    groupCtrl.getGroupCreatLimit();
                }
            } else if (204001 == pushId && message instanceof CommunityMsgProto.MsgRedPointPush) {
                Logger.info("CommunityPush", "push MsgRedPoint change");
                ICommunitySession communitySession = mCommunitySession;
                if (communitySession != null) {
                    CommunityMsgRedPoint redPoint = communitySession.getCommunityMsgRedPoint();
                    if (redPoint != null) {
                        redPoint.setNum(((CommunityMsgProto.MsgRedPointPush) message).num);
                    }
                }
                // Posted even when the session or its red-point object is null, so subscribers are
                // told of the push either way.
                CoreEventBus.post(new CommunityEvent.CommunityMsgRedPointPushEvent());
            } else if (204004 == pushId && message instanceof CommunityMsgProto.ApplyJoinNumPush) {
                Logger.info("CommunityPush", "push ApplyJoinNumPush change");
                // The proto message itself is posted, so subscribers must match on the
                // ApplyJoinNumPush class.
                CoreEventBus.post(message);
            } else if (204003 == pushId && message instanceof CommunityMsgProto.PlayerGroupListResPush) {
                Logger.info("CommunityPush", "push PlayerGroupListResPush change");
                // This branch takes the session from the service locator, not from
                // mCommunitySession.
                ICommunitySvr svr = ServiceLocator2.getService(ICommunitySvr.class);
                ArrayList<CommunityMsgProto.GroupItem> joinGroups = svr.getCommunitySession().getJoinedGroups();
                // Clearing and refilling the same list keeps every holder of that list in step; a
                // push whose item array is empty leaves the list empty.
                joinGroups.clear();
                CommunityMsgProto.GroupItem[] pushInfo = ((CommunityMsgProto.PlayerGroupListResPush) message).item;
                joinGroups.addAll(ArraysKt.toList(pushInfo));
            }
        }
    }
}
