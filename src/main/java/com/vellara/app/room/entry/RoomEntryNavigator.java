/*
 * Declares room navigation operations: entering hall, greet and personal rooms by id, with
 * optional display details, jumping between rooms, leaving, and starting the charge flow. It also
 * hands out the PK plugin service, a cake dialog view and the seat PK callback.
 */
package com.vellara.app.room.entry;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.vellara.app.room.RoomSeatsCallback;
import com.dalvenix.core.ui.widget.BaseViewStub;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface RoomEntryNavigator {

    void enterHallRoom(long roomId, long ownerId, String title, int count);

    void enterHallRoom(long roomId, long ownerId, String roomCover, String roomName, int roomType, String roomTemp,
                       String roomIcon, String pageTag, int count, int index);

    /**
     * Takes the same display details as the longer enterHallRoom, but with a type where that one
     * has a count.
     */
    void enterHallRoomFromReq(long roomId, long ownerId, String roomCover, String roomName, int roomType,
                               String roomTemp, String roomIcon, String pageTag, int type, int index);

    /**
     * The charge callback is a raw Function0, and the result callback maps an Integer to an
     * Integer.
     */
    void toCharge(Activity activity, long roomId, long ownerId, boolean locked, boolean autoEnter, int mode,
                  Function0 chargeCallback, Function1<Integer, Integer> resultCallback);

    void enterRoom(long roomId);

    void enterRoom(long roomId, int source);

    /**
     * The longest enterRoom form, with an animation flag, an extra bundle and a room type.
     */
    void enterRoom(long roomId, boolean withAnim, Bundle bundle, int roomType);

    void jumpRoom(long roomId);

    /**
     * Same as jumpRoom(roomId) but lets the caller choose whether the change is animated.
     */
    void jumpRoom(long roomId, boolean withAnim);

    void enterRoom(long roomId, long ownerId, String title);

    void enterGreetRoom(long roomId, long ownerId, String title, String roomCover, int roomType, String roomName);

    void enterGreetRoom(long roomId, long ownerId, String title, int count);

    void enterMyRoom();

    void leaveRoom();

    PkPluginService getPkPluginService();

    /**
     * Builds the dialog's view from a context and the view stub passed in.
     */
    View createCakeDialog(Context context, BaseViewStub baseViewStub);

    RoomSeatsCallback getChairPkMgr();
}
