/*
 * Reads the playId parameter from a route URI and posts an EnterOptions event with that id and a
 * true flag on the event bus. parseAction maps every URI to the room activity path, and
 * shouldDirectJump returns false for all requests.
 */
package com.vellara.app.room.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.vellara.app.room.entry.RoomEntryModels;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.router.RouterUriUtils;
import com.dalvenix.core.router.action.BaseRouterAction;

public class PlayRoomRouteInterceptor extends BaseRouterAction {

    @Override
    protected void onTransformParams(Postcard postcard, Uri uri) {
        long playId = RouterUriUtils.getLong(uri, "playId");
        EventBus.post(new RoomEntryModels.EnterOptions(playId, true));
    }

    @Override
    protected boolean shouldDirectJump() {
        return false;
    }

    @Override
    protected String parseAction(String uriStr) {
        // The URI string is ignored; every request resolves to this one path.
        return "/room/RoomView/RoomActivity";
    }

}
