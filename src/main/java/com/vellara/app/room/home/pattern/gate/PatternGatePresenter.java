/*
 * Reads the current room session through the service locator to decide whether the pattern gate
 * may be opened, and to expose the room's pattern number, name and icon. Four EventBus handlers
 * run on the main thread after a room join, a settings reply, a pattern change, or an admin change
 * for the signed-in user. Each recomputes the gate permission and pushes it to the attached view.
 * No state is kept here, so every call queries the live session again.
 */
package com.vellara.app.room.home.pattern.gate;

public final class PatternGatePresenter extends com.dalvenix.core.ui.mvp.BasePresenter<PatternGateView> {

    /**
     * The gate is available in the user's own room, or in any room where the user is a super admin.
     */
    public final boolean canOpenGate() {
        com.garradex.miya.service.room.IRoomService roomService = com.dalvenix.core.service.ServiceLocator.get(com.garradex.miya.service.room.IRoomService.class);
        com.garradex.miya.service.room.session.IRoomSession session = roomService.getRoomSession();
        // The own-room check comes first, so in the user's own room the master info is never read
        // and the result is true.
        if (!session.isSelfRoom()) {
            com.garradex.miya.service.room.IRoomService mstService = com.dalvenix.core.service.ServiceLocator.get(com.garradex.miya.service.room.IRoomService.class);
            com.garradex.miya.service.room.session.IRoomSession mstSession = mstService.getRoomSession();
            com.garradex.miya.service.room.session.MasterInfo mstInfo = mstSession.getMasterInfo();
            // Outside the own room, the result is just the super-admin flag from the session's
            // master info.
            return mstInfo.isSuperAdmin();
        }
        return true;
    }

    public final int getRoomPattern() {
        com.garradex.miya.service.room.IRoomService roomService = com.dalvenix.core.service.ServiceLocator.get(com.garradex.miya.service.room.IRoomService.class);
        com.garradex.miya.service.room.session.IRoomSession session = roomService.getRoomSession();
        com.garradex.miya.service.room.session.RoomBaseInfo baseInfo = session.getRoomBaseInfo();
        // Unlike the name and icon getters, the number is returned directly, with no null
        // fallback.
        return baseInfo.getRoomPattern();
    }

    public final String getPatternName() {
        com.garradex.miya.service.room.IRoomService roomService = com.dalvenix.core.service.ServiceLocator.get(com.garradex.miya.service.room.IRoomService.class);
        com.garradex.miya.service.room.session.IRoomSession session = roomService.getRoomSession();
        com.garradex.miya.service.room.session.RoomBaseInfo baseInfo = session.getRoomBaseInfo();
        app.proto.CommonProtos.RoomPattern gameBean = baseInfo.getRoomPatternCommon();
        // The common pattern message may be absent, and then the name comes back as null, which
        // callers must handle.
        return gameBean != null ? gameBean.name : null;
    }

    public final String getPatternIcon() {
        com.garradex.miya.service.room.IRoomService roomService = com.dalvenix.core.service.ServiceLocator.get(com.garradex.miya.service.room.IRoomService.class);
        com.garradex.miya.service.room.session.IRoomSession session = roomService.getRoomSession();
        com.garradex.miya.service.room.session.RoomBaseInfo baseInfo = session.getRoomBaseInfo();
        app.proto.CommonProtos.RoomPattern gameBean = baseInfo.getRoomPatternCommon();
        // Same fallback as the name: with no common pattern, the icon is null.
        return gameBean != null ? gameBean.icon : null;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN, priority = 0)
    public final void joinRoomSuccessEvent(com.garradex.miya.service.room.basicmgr.RoomEvent.RoomJoinSuccess joinSuccess) {
        // The view may be detached when the event arrives, so the update is skipped when getView
        // returns null.
        PatternGateView view = getView();
        if (view != null) {
            view.setGateEnabled(canOpenGate());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onRoomSettingBack(com.garradex.miya.service.room.basicmgr.RoomEvent.RoomNewSettingBack back) {
        PatternGateView view = getView();
        if (view != null) {
            // Like the join handler, this recomputes the permission from the live session instead
            // of reusing an earlier result.
            view.setGateEnabled(canOpenGate());
        }
    }

    /** A mode switch (the room's new template) changes the gate's label. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onRoomPatternChange(com.garradex.miya.service.room.basicmgr.RoomEvent.RoomPatternChange change) {
        PatternGateView view = getView();
        if (view != null) {
            // Only the enabled state is pushed here; the name and icon reach the view only through
            // the getters.
            view.setGateEnabled(canOpenGate());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onAdminChangeEvent(com.garradex.miya.service.room.basicmgr.RoomEvent.AdminChange adminChange) {
        // Admin changes for other players are ignored. Only a change whose player id equals the
        // signed-in user's master profile id triggers a refresh.
        if (adminChange.getPlayerId() == com.dalvenix.core.service.ServiceLocator.get(com.garradex.miya.service.user.IUserService.class).getUserSession().getMasterProfile().getId()) {
            PatternGateView view = getView();
            if (view != null) {
                view.setGateEnabled(canOpenGate());
            }
        }
    }
}
