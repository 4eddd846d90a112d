/*
 * Charge service behind IChargeService: it opens the charge page through ARouter and forwards
 * asset, charge-list and charge-history queries to the suspend helpers in AssetSuspends and
 * UserSuspends. The query methods follow the Kotlin coroutine calling form, taking a Continuation
 * and returning either the result or a suspension marker.
 */
package com.talrelin.miya.charge;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.charge.IChargeService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.service.protocol.suspends.AssetSuspends;
import com.vellara.service.protocol.suspends.ResultBean;
import com.vellara.service.protocol.suspends.UserSuspends;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ServiceLocator2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.proto.PushProto;
import proto.api.AssetsProto;
import proto.message.ConfigProto;

public final class ChargeService extends AbsXService implements IChargeService {
    @Override
    public void toMyMoneyPage() {
        Activity topActivity = BaseApp.gStack.getTopActivity();
        // Navigation needs a live activity as context; with none on top, or one that is finishing
        // or destroyed, the call does nothing.
        if (topActivity != null && !topActivity.isFinishing() && !topActivity.isDestroyed()) {
            // Fragment type 1 makes ChargeActivity show its ChargeFragment.
            ARouter.getInstance().build("/charge/charge_activity").withInt("KEY_FRAGMENT_TYPE", 1).navigation((Context) topActivity);
        }
    }

    @Override
    public Object getMyAssets(Continuation<? super ResultBean<AssetsProto.InfoResult>> continuation) {
        return AssetSuspends.INSTANCE.getMyAssets(null, continuation);
    }

    @Override
    public Object getChargeList(int i, Continuation<? super ResultBean<ConfigProto.ChargeListReq>> continuation) {
        Object userService = ServiceLocator2.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull((Object) userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull((Object) masterProfile, "SC.get(IUserService::cla…userSession.masterProfile");
        // The list is asked for with the current user's id; in the $default call, mask 4 sets bit
        // 2, so the third parameter takes its default and the null passed in that slot is ignored.
        return UserSuspends.getChargeList$default(UserSuspends.INSTANCE, i, masterProfile.getId(), null, continuation, 4, null);
    }

    @Override
    public Object getChargeHistory(int i, Continuation<? super ResultBean<PushProto.GetChargeHistoryResponse>> continuation) {
        return UserSuspends.INSTANCE.getChargeHistory(i, null, continuation);
    }
}
