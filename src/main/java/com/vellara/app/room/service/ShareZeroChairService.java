/*
 * Keeps the one shared-chair state between the current room and another room, and shows it to the
 * user. Outgoing requests (share, close, cancel, answer) report success through applyShareStatus,
 * which sets only the status and shareId. Pushed infos arrive through the main-thread EventBus
 * subscriber. Pushed infos, listener updates and the room's entry data all pass through
 * applyShareZeroChairInfo, which replaces the held info and gives the room session the other
 * side's chairs. The pushed status then picks the follow-up: an answer dialog, live sharing with a
 * toast, a rejection toast, or a teardown. Changes are announced by posting a ResultEmptyItem so
 * views can refresh.
 */
package com.vellara.app.room.service;

import android.app.Activity;
import android.content.Context;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.ChairsInfo;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventToast;
import com.fenlario.lib.liveapi.ILiveService;
import com.vellara.app.room.entry.PkPluginService;
import com.vellara.app.room.result.ResultEmpty;
import com.vellara.app.utils.ActivityUtil;
import com.vellara.app.widgets.dialog.CancelCallback;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.vellara.service.protocol.ProtocolMessages;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.ChairMessages;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handle room sharing.
 */
public final class ShareZeroChairService implements PkPluginService {

	public static final Companion Companion = new Companion();
	/**
	 * The single state this service holds. It is null until a push, entry data or a local status
	 * change fills it, and it becomes null again on empty entry data or a null info.
	 */
	private ChairMessages.ShareZeroChairInfo shareZeroChairInfo;
	/**
	 * Weak, so the held dialog does not keep its activity reachable. It is read only to dismiss
	 * the last dialog shown.
	 */
	private WeakReference<NormalTip> shareTipRef;

	public ShareZeroChairService() {
		// Registration lets the @Subscribe handler onShareZeroChairInfo receive pushed infos.
		EventBus.register(this);
	}

	private final void answerShareZeroChair(long sharingRoomId, boolean accept) {
		ChairMessages.AnswerShareZeroChairReq req = new ChairMessages.AnswerShareZeroChairReq();
		req.accept = accept;
		req.shareId = sharingRoomId;
		new ShareZeroChairAnswerCallback(req, req).execute();
	}

	/**
	 * 跳转最新的连麦状态
	 */
	private final void applyShareStatus(int status, long sharingRoomId) {
		// Creates an empty info when none is held, so a status confirmed by the server can still
		// be stored.
		if (shareZeroChairInfo == null)
			shareZeroChairInfo = new ChairMessages.ShareZeroChairInfo();

		// Zero means keep the held shareId: close and cancel pass 0, while bindPk passes the id
		// its response carries.
		if (sharingRoomId != 0L)
			shareZeroChairInfo.shareId = sharingRoomId;

		shareZeroChairInfo.status = status;
		// Unlike applyShareZeroChairInfo, this does not lay out the room's shared chairs again; it
		// only tells listeners that the state changed.
		EventBus.post(new ResultEmpty.ResultEmptyItem());
	}

	@Override
	public void reset() {
		// Without a held info there is no shareId to close, so only a log line is written and no
		// request is sent.
		if (shareZeroChairInfo == null)
			LogUtil.info("PkPluginService", "reqCloseShareZeroChair error: shareZeroChairInfo is null");
		else {
			ChairMessages.CloseShareZeroChairReq req = new ChairMessages.CloseShareZeroChairReq();
			req.shareId = shareZeroChairInfo.shareId;
			new ProtocolMessages.CloseShareZeroChair(req) {
				@Override
				public void onResponse(Object protoModule, boolean fromCache) {
					handleResponse((ChairMessages.CloseShareZeroChairRes) protoModule, fromCache);
				}

				public void handleResponse(ChairMessages.CloseShareZeroChairRes response, boolean fromCache) {
					super.onResponse(response, fromCache);
					LogUtil.info("PkPluginService", "reqCloseShareZeroChair success.");
					// On success the status drops to 0 while the held shareId stays, because 0L is
					// passed as the id.
					applyShareStatus(0, 0L);
				}

				@Override
				public void onError(NetError error, boolean fromCache) {
					super.onError(error, fromCache);
					LogUtil.error("PkPluginService",
							"reqCloseShareZeroChair: code("
									+ (error != null ? error.getCode() : null)
									+ "), msg("
									+ (error != null ? error.getMessage() : null) + ')');
					EventBus.post(new EventToast.ToastMsg(
							error != null ? error.getMessage() : null));
				}
			}.execute();
		}
	}

	@Override
	public void destroy() {
		// As in reset, no request is sent without a held info, since the cancel needs its shareId.
		if (shareZeroChairInfo == null)
			LogUtil.info("PkPluginService", "reqCancelCallShareZeroChair error: shareZeroChairInfo is null");
		else {
			ChairMessages.CancelCallShareZeroChairReq req = new ChairMessages.CancelCallShareZeroChairReq();
			req.shareId = shareZeroChairInfo.shareId;
			new ProtocolMessages.CancelCallShareZeroChair(req) {
				@Override
				public void onResponse(Object protoModule, boolean fromCache) {
					handleResponse((ChairMessages.CancelCallShareZeroChairRes) protoModule, fromCache);
				}

				public void handleResponse(ChairMessages.CancelCallShareZeroChairRes response, boolean fromCache) {
					super.onResponse(response, fromCache);
					LogUtil.info("PkPluginService", "reqShareZeroChair success.");
					// After a cancel succeeds, status becomes 0 and shareId is kept.
					applyShareStatus(0, 0L);
				}

				@Override
				public void onError(NetError error, boolean fromCache) {
					super.onError(error, fromCache);
					LogUtil.error("PkPluginService",
							"reqShareZeroChair: code("
									+ (error != null ? error.getCode() : null)
									+ "), msg("
									+ (error != null ? error.getMessage() : null) + ')');
					EventBus.post(new EventToast.ToastMsg(
							error != null ? error.getMessage() : null));
				}
			}.execute();
		}
	}

	/**
	 * 申请连麦
	 *
	 * @param roomId 目标房间
	 */
	@Override
	public void bindPk(long roomId, long userIdShareToOtherRoom) {
		// The local status becomes 1 only after the server answers, and it takes the shareId from
		// that answer; an error leaves the state unchanged.
		ChairMessages.ShareZeroChairReq req = new ChairMessages.ShareZeroChairReq();
		req.roomId = roomId;
		req.userId = userIdShareToOtherRoom;
		new ProtocolMessages.ShareZeroChair(req) {
			@Override
			public void onResponse(Object protoModule, boolean fromCache) {
				handleResponse((ChairMessages.ShareZeroChairRes) protoModule, fromCache);
			}

			@Override
			public void onError(NetError error, boolean fromCache) {
				super.onError(error, fromCache);
				LogUtil.error("PkPluginService",
						"reqShareZeroChair: code(" + (error != null ? error.getCode() : null) + "), msg("
								+ (error != null ? error.getMessage() : null) + ')');
				EventBus.post(new EventToast.ToastMsg(error != null ? error.getMessage() : null));
			}

			public void handleResponse(ChairMessages.ShareZeroChairRes response, boolean fromCache) {
				super.onResponse(response, fromCache);
				LogUtil.info("PkPluginService", "reqShareZeroChair success.");
				applyShareStatus(1, response.shareId);
			}
		}.execute();
	}

	/**
	 * 可能是自己连麦状态或者其他连麦状态更新
	 */
	@Override
	public void setPkListener(ChairMessages.ShareZeroChairInfo shareZeroChairInfo) {
		// Applied with notify true, so listeners are told. Unlike the push handler, no dialog,
		// toast or live sharing follows.
		applyShareZeroChairInfo(shareZeroChairInfo, true);
	}

	/**
	 * The shared-chair state the room's entry answer carries (the info as JSON; empty when the
	 * room shares no chair), taken over as if it had been pushed.
	 */
	@Override
	public void onShareRoomData(String shareRoomData) {
		// Null or empty data means no shared chair: the held info is dropped without laying out
		// chairs or notifying.
		if (shareRoomData == null || shareRoomData.isEmpty()) {
			this.shareZeroChairInfo = null;
			return;
		}
		// Gson reports malformed JSON with a RuntimeException subclass. The string is then logged
		// and the held info is left as it was.
		try {
			applyShareZeroChairInfo(new com.google.gson.Gson().fromJson(shareRoomData, ChairMessages.ShareZeroChairInfo.class), true);
		} catch (RuntimeException e) {
			LogUtil.error("PkPluginService", "bad share room data: " + shareRoomData);
		}
	}

	/**
	 * The room's seat pattern changed: the shared chairs are laid out again from the state held.
	 */
	@Override
	public void sendRequest(ChairMessages.PkPluginRequest request) {
		// The request is not read; with no held info there is nothing to lay out.
		if (shareZeroChairInfo != null) {
			applyShareZeroChairInfo(shareZeroChairInfo, true);
		}
	}

	/**
	 * 是否已连麦
	 */
	@Override
	public boolean isPking() {
		// Status 2 is the only value treated as active sharing. A push with status 2 is also what
		// starts live sharing.
		if (shareZeroChairInfo != null && shareZeroChairInfo.status == 2) {
			return true;
		}

		return false;
	}

	/**
	 * 是否准备连麦，如收到一端发起的连麦状态
	 */
	@Override
	public boolean isReady() {
		if (shareZeroChairInfo != null && shareZeroChairInfo.status == 1) {
			return true;
		}

		return false;
	}

	/**
	 * 根据房间Id判断当前房间对应连麦，返回另一端房间的麦位，否则返回null
	 */
	@Override
	public ChairMessages.SharingRoomChairs getPkState() {
		LogUtil.debug("PkPluginService", "getSharingRoomChairs()" + shareZeroChairInfo);

		// Both sides must be present. The current room is matched against side A first, then side
		// B, and the other side is returned. Example: roomA.roomId 10, roomB.roomId 20; current
		// room 20 returns roomAChairs, and current room 30 returns null.
		if (shareZeroChairInfo != null && shareZeroChairInfo.roomAChairs != null
				&& shareZeroChairInfo.roomBChairs != null) {
			//检测 A 是否是当前房间
			long curRoomId = ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();
			if (curRoomId == shareZeroChairInfo.roomAChairs.roomId) {
				return shareZeroChairInfo.roomBChairs;
			}

			curRoomId = ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();
			if (curRoomId == shareZeroChairInfo.roomBChairs.roomId) {
				return shareZeroChairInfo.roomAChairs;
			}
		}

		return null;
	}

	private final void applyShareZeroChairInfo(ChairMessages.ShareZeroChairInfo shareZeroChairInfo, boolean notify) {
		// Checked before the field is replaced, because the test needs the old status 2 and the
		// launcher check on the old info.
		if (isNewShareRequest(shareZeroChairInfo, this.shareZeroChairInfo))
			resetShareState();

		this.shareZeroChairInfo = shareZeroChairInfo;
		// getPkState reads the field just set, so a null info or one that does not match the
		// current room passes null here.
		ServiceLocator.get(IRoomService.class).getRoomSession().getChairsInfo().setShareChairBeans(
				getPkState());

		// The push handler passes false and posts its own update once at its end.
		if (notify)
			EventBus.post(new ResultEmpty.ResultEmptyItem());
	}

	/**
	 * The first chair of the other room's side, or null if there is none. Its player names the
	 * requester in the dialog and is the user live sharing is started with.
	 */
	private final ChairMessages.Chair getFirstSharingChair() {
		ChairMessages.SharingRoomChairs PkState = getPkState();
		if (PkState != null && (PkState.chairs != null) && PkState.chairs.length != 0) {
			return PkState.chairs[0];
		} else {
			return null;
		}
	}

	/**
	 * 新状态为 0 且旧状态为已连麦、并且本端是发起方时返回 true
	 */
	private final boolean isNewShareRequest(ChairMessages.ShareZeroChairInfo shareZeroChairInfo, ChairMessages.ShareZeroChairInfo oldShareZeroChairInfo) {
		// Example: old status 2, with reqRoomId equal to the current room and the current user
		// owning that room, plus new status 0 gives true; new status 3 gives false.
		return (shareZeroChairInfo != null && oldShareZeroChairInfo != null
				&& shareZeroChairInfo.status == 0 && oldShareZeroChairInfo.status == 2)
				&& isShareRoomLauncher(oldShareZeroChairInfo);
	}

	private final void showShareRequestDialog() {
		LogUtil.info("PkPluginService", "onReqShareZeroChairPush()");
		// No dialog is shown without a held info, as there would be no shareId to answer.
		if (this.shareZeroChairInfo == null) {
			LogUtil.error("PkPluginService", "showShareRoomReqDialog but shareZeroChairInfo is null!");
		} else {
			final Activity ownerActivity = BaseApp.gStack.getTopActivity();
			// With no live top activity to host it, no dialog is shown, and nothing answers the
			// request from here.
			if (!ActivityUtil.isActivityDead(ownerActivity)) {
				final NormalTip tip = new NormalTip((Context) ownerActivity);
				tip.setOwnerActivity(ownerActivity);
				final long shareId = this.shareZeroChairInfo.shareId;
				StringBuilder content = new StringBuilder();
				ChairMessages.Chair firstChair = getFirstSharingChair();
				// An empty name is used when the other side has no first chair or player, leaving
				// only the fixed text.
				content.append(firstChair != null && firstChair.player != null
						? firstChair.player.name : "");
				content.append("请求与你连麦");
				tip.setContent(content.toString());
				tip.setSureListener((SureListener) (new SureListener() {
					@Override
					public final void onSure() {
						// Uses the shareId read when the dialog was shown, so the answer matches the
						// request on screen.
						answerShareZeroChair(shareId, true);
						tip.dismiss();
					}
				}));
				tip.setTextSure("接受");
				tip.setTextCancel("拒绝");
				tip.setCancleListener((CancelCallback) (new CancelCallback() {
					@Override
					public final void onCancel() {
						answerShareZeroChair(shareId, false);
						tip.dismiss();
					}
				}));
				// The user can close the dialog only with its two buttons, and each of them sends
				// an answer.
				tip.setCancelable(false);
				tip.setCanceledOnTouchOutside(false);
				tip.show();
				// Only the latest dialog is kept, so an earlier one can no longer be dismissed by
				// dismissShareRequestDialog.
				this.shareTipRef = new WeakReference(tip);
			}
		}
	}

	private final void showShareClosedToast() {
		EventBus.post(new EventToast.ToastMsg("连麦已关闭"));
	}

	private final void showShareRejectedToast() {
		if (this.shareZeroChairInfo != null) {
			long myId = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId();
			ChairMessages.ChairNickInfo user1 = getChairUser(this.shareZeroChairInfo.roomAChairs);
			ChairMessages.ChairNickInfo user2 = getChairUser(this.shareZeroChairInfo.roomBChairs);
			// A toast appears only when the current user is the player in the first chair of
			// either side. The launcher hears that the other side declined; the other side hears
			// that it declined.
			if ((user1 != null && myId == user1.id) || (user2 != null && myId == user2.id)) {
				if (isShareRoomLauncher(this.shareZeroChairInfo))
					EventBus.post(new EventToast.ToastMsg("对方拒绝了连麦邀请"));
				else
					EventBus.post(new EventToast.ToastMsg("你拒绝了连麦邀请"));
			}
		}
	}

	/**
	 * Returns the player of a side's first chair, or null if the side, its chairs or that chair is
	 * missing.
	 */
	private final ChairMessages.ChairNickInfo getChairUser(ChairMessages.SharingRoomChairs chairInfo) {
		ChairMessages.ChairNickInfo result = null;
		if (chairInfo != null && chairInfo.chairs != null && chairInfo.chairs.length != 0) {
			ChairMessages.Chair chair = chairInfo.chairs[0];
			if (chair != null) {
				result = chair.player;
			}
		}
		return result;
	}

	private final void showShareAcceptedToast() {
		if (this.shareZeroChairInfo != null) {
			long myId = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId();
			ChairMessages.ChairNickInfo user1 = getChairUser(this.shareZeroChairInfo.roomAChairs);
			ChairMessages.ChairNickInfo user2 = getChairUser(this.shareZeroChairInfo.roomBChairs);
			if ((user1 != null && myId == user1.id) || (user2 != null && myId == user2.id)) {
				// As in the rejection toast, the launcher and the other side see different texts.
				if (isShareRoomLauncher(this.shareZeroChairInfo))
					EventBus.post(new EventToast.ToastMsg("对方接受了您的连麦邀请"));
				else
					EventBus.post(new EventToast.ToastMsg("连麦成功"));
			}
		}
	}

	private final void dismissShareRequestDialog() {
		if (shareTipRef != null) {
			NormalTip it = shareTipRef.get();
			// Only a dialog still showing over a live activity is dismissed. A dialog that was
			// garbage-collected or already closed is left alone.
			if (it != null && it.isShowing()
					&& !ActivityUtil.isActivityDead(it.getOwnerActivity()))
				it.dismiss();
		}
	}

	private final long getCurrentRoomId() {
		return ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();
	}

	private final boolean isShareRoomLauncher(ChairMessages.ShareZeroChairInfo shareZeroChairInfo) {
		boolean result = false;
		if (shareZeroChairInfo != null) {
			LogUtil.info("PkPluginService",
					"isShareRoomLauncher reqRoomId=" + shareZeroChairInfo.reqRoomId
							+ ", currentRoomId=" + this.getCurrentRoomId());

			// The launcher is the owner of the room whose id equals reqRoomId. Other users in that
			// room, and anyone in the other room, are not.
			if (shareZeroChairInfo.reqRoomId == this.getCurrentRoomId()) {
				if (this.isRoomOwner()) {
					result = true;
				} else {
					result = false;
				}
			} else {
				result = false;
			}
		}
		return result;
	}

	private final boolean isRoomOwner() {
		// Without a known owner the result is false, so no one counts as launcher.
		ChairsInfo chairsInfo = ServiceLocator.get(IRoomService.class).getRoomSession().getChairsInfo();

		ChairMessages.ChairNickInfo roomOwner = chairsInfo.getRoomOwner();
		if (roomOwner != null) {
			long roomOwnerId = roomOwner.id;
			long myId = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId();
			return roomOwnerId == myId;
		} else {
			return false;
		}
	}

	private final void startLiveSharing() {
		// Only the launcher starts live sharing. It passes the other room's id and the id of its
		// first chair's player, both as strings.
		if (isShareRoomLauncher(this.shareZeroChairInfo) && getFirstSharingChair() != null
				&& getFirstSharingChair().player != null) {
			ServiceLocator.get(ILiveService.class).getLiveManager().startRoomSharing(
					String.valueOf(getPkState().roomId),
					String.valueOf(getFirstSharingChair().player.id));
		}
	}

	private final void stopLiveSharing() {
		// Called on every teardown, whether or not this side started sharing.
		ServiceLocator.get(ILiveService.class).getLiveManager().stopRoomSharing();
	}

	private final void resetShareState() {
		// Used for pushes with status 4 or 5, and when a launcher's state falls from 2 to 0.
		dismissShareRequestDialog();
		stopLiveSharing();
	}

	@Subscribe(
			threadMode = ThreadMode.MAIN
	)
	public final void onShareZeroChairInfo(ChairMessages.ShareZeroChairInfo event) {
		LogUtil.info("PkPluginService",
				"onShareZeroChairInfo " + event.reqRoomId + ' ' + event.status + ' ' + event.extra);
		LogUtil.debug("PkPluginService", "onShareZeroChairInfo " + event);
		// Applied first, with notify false, so the dialog and toasts below read the new state.
		applyShareZeroChairInfo(event, false);
		// Status 1 asks for an answer, 2 starts sharing, 3 shows a rejection, and 4 or 5 ends
		// sharing. Status 0 and any other value only update the state.
		if (event.status == 1) {
			showShareRequestDialog();
		} else if (event.status == 2) {
			startLiveSharing();
			showShareAcceptedToast();
		} else if (event.status != 4 && event.status != 5) {
			if (event.status == 3) {
				showShareRejectedToast();
			}
		} else {
			resetShareState();
			showShareClosedToast();
		}

		// Listeners are told once here, after any dialog or toast, because the apply step above
		// did not notify.
		EventBus.post(new ResultEmpty.ResultEmptyItem());
	}


	public static final class Companion {
		private Companion() {
		}

	}
}
