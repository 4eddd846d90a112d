/*
 * Issues three first-charge network requests and turns their results into event-bus posts or
 * session state. Each method builds a request and wraps it in an anonymous protocol subclass that
 * overrides the response and error callbacks. It then starts the request with execute(), so
 * results arrive only through those callbacks.
 */
package com.garradex.miya.service.room.basicmgr;

import app.proto.ChairMessages.FirstChargeTipReq;
import app.proto.ChairMessages.FirstChargeTipRsp;
import app.proto.ChairMessages.FirstChargeWindowReq;
import app.proto.ChairMessages.FirstChargeWindowRsp;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.service.protocol.AuthProtocol.IsFirstChargeProtocol;
import com.vellara.service.protocol.ProtocolCall;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.ServiceLocator2;

import pay.proto.IsFirstCharge;

public final class TipsCtrl extends BaseCtrl implements ITipsCtrl {


	@Override
	public void getIsFirstCharge(boolean isFirstCharge) {
		final IsFirstCharge.IsFirstChargeRequest request = new IsFirstCharge.IsFirstChargeRequest();
		Object object = ServiceLocator2.get(IUserService.class);
		IUserSession userSession = ((IUserService) object).getUserSession();
		IMasterProfile masterProfile = userSession.getMasterProfile();
		// The only request field set is the current user's id, taken from the master profile of
		// the session held by the user service.
		request.userId = masterProfile.getId();
		new IsFirstChargeProtocol(request) {
			@Override
			public void onError(NetError error, boolean showBlock) {
				super.onError(error, showBlock);
			}

			@Override
			public void onResponse(IsFirstCharge.IsFirstChargeResponse response, boolean showBlock) {
				super.onResponse(response, showBlock);
				// This is the only sticky post in this class; the other handlers use a plain post
				// or none.
				CoreEventBus.postSticky(response);
			}
		}.execute();
	}

	@Override
	public void getTodayFirstRechargeTips() {
		Logger.info("RoomService_activityRoom", "getTodayFirstRechargeTips");
		new ProtocolCall.FirstChargeTip(new FirstChargeTipReq()) {
			@Override
			public void onResponse(FirstChargeTipRsp response, boolean showBlock) {
				super.onResponse(response, showBlock);
				Logger.info("RoomService_activityRoom", "getTodayFirstRechargeTips onResponse.");
				Object object = ServiceLocator2.get(IUserService.class);
				IUserSession userSession = ((IUserService) object).getUserSession();
				// A null response or any showGift other than 1 clears the flag, so the gift is
				// flagged only when the server sends exactly 1. The response is then posted even
				// if it is null.
				userSession.setShowFirstRechargeGift(response != null && response.showGift == 1);
				CoreEventBus.post(response);
			}

			// Errors are only logged: the session flag keeps its previous value and nothing is
			// posted.
			public void onError(NetError error, boolean showBlock) {
				Logger.info("RoomService_activityRoom", "getTodayFirstRechargeTips onError.");
			}
		}.execute();
	}

	@Override
	public void updataFirstChargeTipsWindow() {
		Logger.info("RoomService_activityRoom", "updataFirstChargeTipsWindow");
		final FirstChargeWindowReq windowReq = new FirstChargeWindowReq();
		new ProtocolCall.FirstChargeWindow(windowReq) {
			@Override
			public void onResponse(FirstChargeWindowRsp response, boolean showBlock) {
				// The response goes only to super and the log; no event or state change follows,
				// so callers of this method get no result back.
				super.onResponse(response, showBlock);
				Logger.info("RoomService_activityRoom", "updataFirstChargeTipsWindow onResponse.");
			}

			public void onError(NetError error, boolean showBlock) {
				Logger.info("RoomService_activityRoom", "updataFirstChargeTipsWindow onError.");
			}
		}.execute();
	}
}
