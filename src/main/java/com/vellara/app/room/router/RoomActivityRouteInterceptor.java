/*
 * Turns a room route URI into a call to RoomEntryNavigator.enterRoom. invoke stores the incoming
 * request before delegating to the base class. onTransformParams reads that request back and hands
 * the postcard to its callback once. It then takes roomid and isjump from the URI and falls back
 * to the signed-in user's own profile id when roomid is 0.
 */
package com.vellara.app.room.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.dalvenix.core.router.RouterUriUtils;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.action.BaseRouterAction;
import com.dalvenix.core.service.ServiceLocator;

public class RoomActivityRouteInterceptor extends BaseRouterAction {

    private UriRequest request;

    @Override
    public void invoke(final UriRequest request) {
        // This must be set before super.invoke, because onTransformParams takes the callback from
        // this field.
        this.request = request;
        super.invoke(request);
    }

    @Override
    protected boolean shouldDirectJump() {
        return false;
    }

    @Override
    protected void onTransformParams(Postcard postcard, Uri uri) {
        final UriRequest request = this.request;
        if (request != null && request.getCallback() != null) {
            request.getCallback().onArrival(postcard);
            // Clearing the field makes the callback fire at most once per stored request.
            this.request = null;
        }

        long roomId = RouterUriUtils.getLong(uri, "roomid");
        boolean isOpenPk = RouterUriUtils.getBoolean(uri, "isjump");
        // Without a room id, the user's own room is entered
        if (roomId == 0) {
            IUserService userService = ServiceLocator.get(IUserService.class);
            roomId = userService.getUserSession().getMasterProfile().getId();
        }
        // The last two arguments are always null and 0 from this route.
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(roomId, isOpenPk, null, 0);
    }

    @Override
    protected String parseAction(String uriStr) {
        return "/room/RoomView/RoomActivity";
    }
}
