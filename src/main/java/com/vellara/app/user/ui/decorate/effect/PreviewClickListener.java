/*
 * Handles a preview tap by posting a room-entry request for the current user. The single INSTANCE
 * is shared because the handler keeps no state. onClick ignores the clicked view, reads the master
 * profile from the user session through the service locator, and posts
 * RoomEntryModels.EnterOptions with the profile id and false on the EventBus, leaving the entry
 * itself to subscribers.
 */
package com.vellara.app.user.ui.decorate.effect;

import android.view.View;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.room.entry.RoomEntryModels;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

final class PreviewClickListener implements View.OnClickListener
{
    public static final PreviewClickListener INSTANCE = new PreviewClickListener();

    @Override
    public final void onClick(View it)
    {
        Object service = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) service).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        // Throws if the session has no master profile, so the event is only posted when a profile
        // exists.
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        EventBus.post(new RoomEntryModels.EnterOptions(masterProfile.getId(), false));
    }
}
