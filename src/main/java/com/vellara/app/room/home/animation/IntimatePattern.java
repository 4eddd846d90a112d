/*
 * Binds chairs, updates state and handles clicks just as DefaultPattern does, but picks the room
 * background from the intimate decorate config. The presenter's background id is looked up through
 * the room service's theme controller. The matched config's background string then selects a
 * default placeholder, an MP4 animation or a CDN image. clearChairView only null-checks its
 * argument and reset does nothing.
 */
package com.vellara.app.room.home.animation;

import android.text.TextUtils;
import android.widget.ImageView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.ChairBean;
import com.lansabex.utils.TextUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.RoomPresenter;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.room.home.chair.userchair.RoomChairViewPresent;
import com.vellara.app.room.home.chair.userchair.RoomCommonEffectView;
import com.vellara.app.room.home.operation.RoomOperationViewPresenter;
import com.vellara.skin.R;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.tencent.qgame.animplayer.AnimView;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ChairMessages;

/**
 * Room intimate mode pattern.
 */
public final class  IntimatePattern extends ChairViewBase {
    private final String patternName = "RoomViewIntimatePattern";

    @Override
    public void bindChair(RoomCommonEffectView chairItemView, ChairBean item, int position) {
        Intrinsics.checkParameterIsNotNull(chairItemView, "chairItemView");
        Intrinsics.checkParameterIsNotNull(item, "item");
        chairItemView.setChairData(item, position);
    }

    @Override
    public void updateChairState(RoomOperationViewPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        super.updateChairState(presenter);
    }

    @Override
    public void onBind(RoomChairViewPresent roomChairViewPresent) {
        Intrinsics.checkParameterIsNotNull(roomChairViewPresent, "roomChairViewPresent");
        roomChairViewPresent.showGvPlayers();
        roomChairViewPresent.hideDatingViews();
    }

    @Override
    public void clearChairView(RoomChairViewPresent roomChairViewPresent) {
        Intrinsics.checkParameterIsNotNull(roomChairViewPresent, "roomChairViewPresent");
    }

    /**
     * The decision tree matches DefaultPattern.onChairClick step for step, so a change to one
     * leaves the two modes behaving differently unless mirrored.
     */
    @Override
    public void onChairClick(RoomChairViewPresent presenter, int position) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        ChairBean chairBean = presenter.getChairInfo(position);
        if (chairBean == null || chairBean.getChair() == null) {
            return;
        }
        if (!presenter.isLogin()) {
            presenter.goLogin();
            return;
        }
        ChairMessages.ChairNickInfo roomPlayer = chairBean.getChair().player;
        if (roomPlayer != null) {
            if (presenter.isMe(roomPlayer.id) || presenter.isMeAdmin() || presenter.isMeRoomOwner()) {
                presenter.updateChairValue(position, roomPlayer.id);
            } else {
                EventBus.post(new RoomEntryModels.EnterTarget(roomPlayer));
                Report.INSTANCE.ShowHalfGiftPageFromMic();
            }

        } else {
            // Example: a non-admin in rank mode who taps empty seat 2 with status 1 posts
            // ShowRankChairDialogEvent(2).
            if (chairBean.getChair().status == 1) {
                if (presenter.isMeAdmin() || presenter.isMeRoomOwner()) {
                    presenter.updateChairState(true, chairBean.getChair().micState == 0, position, presenter.isOnChair() ? 1 : 0);
                } else if (presenter.isRoomChairRankMode()) {
                    EventBus.post(new RoomEvent.ShowRankChairDialogEvent(position));
                } else if (presenter.isOnlyRank()) {
                    ToastUtil.show("房管已禁止排麦");
                }
            } else {
                if (presenter.isMeAdmin() || presenter.isMeRoomOwner()) {
                    // Example: a seated admin who taps empty seat 3 with status 0 and micState 0
                    // calls updateChairState(false, true, 3, 1).
                    presenter.updateChairState(false, chairBean.getChair().micState == 0, position, presenter.isOnChair() ? 1 : 0);
                } else if (position == 0) {
                    // This toast fires only for seat 0 and only for users who are neither admin
                    // nor owner.
                    ToastUtil.show("您不是管理员，不能上此麦");
                } else if (presenter.isRoomChairRankMode()) {
                    EventBus.post(new RoomEvent.ShowRankChairDialogEvent(position));
                } else if (presenter.isOnChair()) {
                    /*用户在麦上,  - > 移动座位*/
                    presenter.sitOrMoveToChair(position);
                } else {
                    /*用户不在麦上, - >上麦*/
                    presenter.sitChair(position, presenter.getMyUserId());
                }
            }
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void bindRoomBackground(ImageView roomBgView, AnimView roomMp4BgView, RoomPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(roomBgView, "roomBgView");
        Intrinsics.checkParameterIsNotNull(roomMp4BgView, "roomMp4BgView");
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        // The value stays null when no intimate config matches the id, and a null value takes the
        // placeholder branch below.
        String intimateRoomBg = null;
        long roomBgImage = presenter.getRoomBgImage();
        // Resolves the room service through ServiceLocator. The Intrinsics checks throw right away
        // if the service or its basic manager is null.
        IRoomService service = ServiceLocator.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IRoomService::class.java)");
        IRoomBasicMgr roomBasicMgr = service.getRoomBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
        // The presenter's background id is used as the key into the intimate configs, and a null
        // result means no theme matched.
        ChairMessages.DecorateConfigItem intimateTheme = roomBasicMgr.getRoomThemeCtrl().getRoomDecorateConfigManager().getIntimateConfigById(roomBgImage);
        if (intimateTheme != null) {
           intimateRoomBg  = intimateTheme.background;
        }
        LogUtil.info("intimateBg", "intimateRoomBg:%s", new Object[]{intimateRoomBg});
        // The TextUtils.isEmpty call also covers null, so the leading null test is redundant. Any
        // MP4 playing in the animation view is stopped before the default placeholder drawable
        // loads into the image view.
        if (intimateRoomBg == null || TextUtils.isEmpty(intimateRoomBg)) {
            roomMp4BgView.stopPlay();
            ImageLoader.INSTANCE.loadPlaceholder(roomBgView.getContext(), R.drawable.room_load_bg_default, roomBgView);
        } else {
            // The color filter is cleared only when a real background is loaded, so the
            // placeholder branch leaves any existing filter in place.
            roomBgView.clearColorFilter();
            // An MP4 link is handed to Mp4AnimationLoader along with the room_intimate_bg
            // drawable. Any other string is treated as an image path: the MP4 view is stopped and
            // the path is resolved through PathData.getCdnImagePath.
            if(TextUtil.isMp4Link(intimateRoomBg)){
                Mp4AnimationLoader.INSTANCE.loadMp4Animation(roomBgView,
                        roomMp4BgView,
                        intimateRoomBg,
                        R.drawable.room_intimate_bg);
            } else {
                roomMp4BgView.stopPlay();
                ImageLoader.INSTANCE.loadImage(roomBgView.getContext(), PathData.getCdnImagePath(intimateRoomBg), R.drawable.room_load_bg_default, roomBgView);
            }
        }
    }

}
