/*
 * Handles a tap on a player search result by opening a user home page through FlutterService.
 * PlayerSearchAdapter's bindItem hands it a Ref.ObjectRef holding the bound PlayerInfo. onClick
 * reads that holder at tap time, looks up the signed-in user's id and passes both ids on.
 */
package com.vellara.app.hall.search;

import android.view.View;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.flutter.FlutterService;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import proto.model.HallModels.PlayerInfo;

final class PlayerClickListener implements View.OnClickListener {
    /**
     * Holder created per bind in PlayerSearchAdapter; its element is cast to PlayerInfo on every
     * click.
     */
    final Ref.ObjectRef itemRef;

    @Override
    public final void onClick(View view) {
        Object userService = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull((Object) userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull((Object) masterProfile, "SC.get(IUserService::cla…userSession.masterProfile");
        long id = masterProfile.getId();
        long zero = 0;
        // Only a positive player id is used as the target; with id 0, for example, the viewer's
        // own id is passed as both arguments.
        if (((PlayerInfo) itemRef.element).id > zero) {
            FlutterService flutterService = ServiceLocator.get(FlutterService.class);
            long targetId = ((PlayerInfo) itemRef.element).id;
            flutterService.toUserHomePage(id, targetId);
        } else {
            FlutterService flutterService = ServiceLocator.get(FlutterService.class);
            flutterService.toUserHomePage(id, id);
        }
    }

    PlayerClickListener(Ref.ObjectRef itemRef) {
        this.itemRef = itemRef;
    }
}
