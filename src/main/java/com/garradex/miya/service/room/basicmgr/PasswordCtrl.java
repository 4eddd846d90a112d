/*
 * Remembers the password of each room the current user enters, storing it in the application's
 * default ConfigStore under a key built from the user id and room id. onEnterRoom writes it and
 * getRoomPassword reads it back. onLeaveRoom deletes nothing, so a stored password outlives the
 * visit.
 */
package com.garradex.miya.service.room.basicmgr;

import app.proto.ChairMessages;

import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.ConfigStore;

public class PasswordCtrl extends BaseCtrl implements IPasswordCtrl {

    private final static String CONFIG_KEY_ROOM_PLAYER_PWD = "ROOM_PLAYER_PWD";


    public PasswordCtrl() {

    }

    @Override
    public void onEnterRoom(ChairMessages.EnterRoomRsp notify) {
        // The base handling runs first; the key then takes the room id from the room session, not
        // from the notify message.
        super.onEnterRoom(notify);

        //进房时记录房间密码
        ConfigStore.getDefault(CoreValue.application).putString(getPasswordKey(getRoomSession().getRoomBaseInfo().getRoomId()), notify.password);

    }


    @Override
    public void onLeaveRoom() {
        super.onLeaveRoom();
    }

    @Override
    public String getRoomPassword(final long roomId) {
        // Returns an empty string when nothing was stored for this user and room.
        return ConfigStore.getDefault(CoreValue.application).getString(getPasswordKey(roomId), "");
    }

    private String getPasswordKey(final long roomId) {
        // The prefix, user id and room id are joined with no separator: user 12 in room 345 gives
        // "ROOM_PLAYER_PWD12345".
        return String.format("%s%d%d", CONFIG_KEY_ROOM_PLAYER_PWD, getUid(), roomId);
    }


    private long getUid() {
        return ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }
}
