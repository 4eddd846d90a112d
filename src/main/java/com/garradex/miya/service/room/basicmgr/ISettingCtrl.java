/*
 * Declares room setting operations: reception text, notice, name, the whole settings bean,
 * president welcome info, room images, president and admin lists, player search, and room pattern,
 * model and intimate-heart config requests. All return void, so results must come back outside a
 * return value.
 */
package com.garradex.miya.service.room.basicmgr;

import com.garradex.miya.service.room.bean.PresenterWelcomInfoBean;
import com.garradex.miya.service.room.bean.RoomSettingBean;

public interface ISettingCtrl {

    void setReception(String reception);

    void SetRoomNotice(String notice);

    void SetRoomName(String name);

    void setRoom(RoomSettingBean bean);

    void setPresidentWelcomeInfo(PresenterWelcomInfoBean bean);

    void getPresidentWelcomeInfo();

    void queryRoomImages(long roomId);

    void changeRoomImages(long roomId, long imageId);

    void getPswd();

    void searchPlayerData(int type, int page, String keyword);

    void setPresident(long playerId, int type);

    void getPresidentList();

    void setRoomAdmin(long playerId, int type);

    void getAdminList();

    void getRoomPatternConfig();

    void requestRoomPattern();

    void requestChangeRoomModel(int model);

    void getRoomIntimateHeartConfig();
}
