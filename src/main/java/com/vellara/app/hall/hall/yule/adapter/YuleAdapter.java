/*
 * Base adapter for the entertainment hall cards. It turns a tapped item into navigation, either by
 * opening a configured link with the game id filled in or by entering or following a room, and
 * then reports the click. It also builds image URLs sized by a width type. It opens a player's
 * skill detail screen, or falls back to the user home page. The card's view is exposed through
 * TabViewProvider's getView.
 */
package com.vellara.app.hall.hall.yule.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.ui.home.tab.simple.TabViewProvider;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.ObjectUtils;

import hall.proto.HallProto;

/**
 * Description：娱乐大厅的适配器基类
 */
public abstract class YuleAdapter<VH extends HallBaseViewHolder, T> extends HallCardAdapter<VH, T> implements TabViewProvider {

    public YuleAdapter(Context mContext, int resourceId) {
        super(mContext, resourceId);
    }

    /**
     * Returned unchanged by getView, so it is null until assigned.
     */
    protected View contentView;

    /**
     * 点击条目，跳转到房间
     */
    protected void navigateByHallItem(proto.hall.model.FootPrintData item) {
        // A missing tagInfo gives a null hall tag. goType is fixed at 1, so footprint taps always
        // take the direct enter-room path when the jump type is 0.
        navigateToRoomWithRoute(item.gameId, item.roomId, item.tagInfo == null ? null : item.tagInfo.tag, item.originTag, item.clickRouter, 1, item.gameType);
    }

    protected void navigateToRoom(long gameId, long roomId, String hallTag, int goType){
        // Passes no origin tag or click router, and game type 0.
        navigateToRoomWithRoute(gameId, roomId, hallTag, null, null, goType, 0);
    }

    protected void navigateToRoomWithRoute(long gameId, long roomId, String hallTag, String originTag, String clickRouter, int goType, int gameType) {
        // A limited repeat tap returns before any logging, navigation or report.
        if (mLimitClickUtils.isClickLimited(this, 1000)) {
            return;
        }

        LogUtil.logFormat("hallRouterUrl", "id:%d ,inRoomId:%d ", gameId, roomId);
        // 跳转类型：1 按链接跳转，0 进入房间
        if (mHallModBean.getJumpType() == 1) {
            // Every _playid_ in the configured URL is replaced with the game id; for example,
            // gameId 42 turns ?id=_playid_ into ?id=42.
            RouterHelper.openUri(Uri.parse(mHallModBean.getJumpUrl().replace("_playid_", "" + gameId)), mContext, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {

                }
            });
        } else if (mHallModBean.getJumpType() == 0) {
            if (goType == 1) {
                ServiceLocator.getService(RoomEntryNavigator.class).enterHallRoom(roomId, gameId, hallTag, mHallModBean.getModuleName(),3, mHallModBean.getTabName(), originTag, clickRouter, mHallModBean.getStyleId(),gameType);
            } else if (goType == 2) {
                // Only state 0 is treated as free; any other value returns before the click is
                // reported.
                if (ServiceLocator.getService(IRoomService.class).getRoomStateMgr().getState() != 0) {
                    LogUtil.log("CardItemListNavAdapter", "RoomState is not free , cancel request getPlayerRealRoomId ");
                    return;
                } else {
                    LogUtil.log("CardItemListNavAdapter", "RoomState is free , request getPlayerRealRoomId ");
                    // Marks the state as 1 before sending the follow request, so a second tap
                    // arriving in the meantime sees a non-zero state and is dropped.
                    ServiceLocator.getService(IRoomService.class).getRoomStateMgr().setState(1);
                    ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().getUserListCtrl().followRoomFromHall(gameId, hallTag, (int) mHallModBean.getModId(), mHallModBean.getModuleName(),mHallModBean.getTabName());
                }
            }
        }

        // Also reached for jump types other than 0 and 1, and for goType values other than 1 and
        // 2, none of which navigate anywhere.
        Report.INSTANCE.onHallModeClick(mHallModBean.getModId(), roomId);
    }




    public static String getBigImageUrl(String pagerUrl, String headUrl, int widthType) {
        // A non-empty pager URL wins; otherwise the head URL is built from the width type itself
        // plus the mapped size.
        if (!ObjectUtils.isEmpty(pagerUrl)) {
            return PathData.getBigPagerImgUrl(pagerUrl, getImageSizeForType(widthType));
        }
        return PathData.getBigHeadImgUrl(headUrl, widthType, getImageSizeForType(widthType));
    }

    private static int getImageSizeForType(int imageType) {
        // Example: width type 2 gives 240, while types 1, 3, 4 and any other unlisted value fall
        // through to 400.
        switch (imageType) {
            case 0:
                return 150;

            case 2:
                return 240;

            case 5:
                return 300;

            default:
                return 400;
        }
    }

    protected String getImageUrl(String bigpager, String getSmallImageUrl, String headUrl, int widthType) {
        // Tries bigpager first, then the small image URL, then the head URL. The small URL goes
        // through the same big-pager builder.
        if (!ObjectUtils.isEmpty(bigpager)) {
            return PathData.getBigPagerImgUrl(bigpager, getImageSizeForType(widthType));
        }
        if (!ObjectUtils.isEmpty(getSmallImageUrl)) {
            return PathData.getBigPagerImgUrl(getSmallImageUrl, getImageSizeForType(widthType));
        }
        return PathData.getBigHeadImgUrl(headUrl, widthType, getImageSizeForType(widthType));
    }

    public static void openSkillDetail(HallProto.PlayerGameInfo playerGames) {
        if(playerGames == null)
            return;

        // With a reserve skill, opens its detail screen keyed by skillId and the player id;
        // without one, opens the player's home page.
        if (playerGames.reserveSkill != null) {
            ARouter.getInstance().build("/order/skill/SkillDetailsActivity1")
                    .withLong("skillid", playerGames.reserveSkill.skillId)
                    .withLong("playerid", playerGames.playerId)
                    .navigation();
        } else {
            openUserHome(playerGames.playerId);
        }
    }

    protected void openSkillDetailByKind(HallProto.PlayerGameInfo playerGames) {
        if(playerGames == null)
            return;

        // Same flow as openSkillDetail, but reads orderSkill and its id field.
        if (playerGames.orderSkill != null) {
            ARouter.getInstance().build("/order/skill/SkillDetailsActivity1")
                    .withLong("skillid", playerGames.orderSkill.id)
                    .withLong("playerid", playerGames.playerId)
                    .navigation();
        } else {
            openUserHome(playerGames.playerId);
        }
    }

    public static void openUserHome(long playerId) {
        long userId = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        // A player id of zero or below opens the current user's own home; for example, playerId 0
        // calls toUserHomePage(userId, userId).
        if (playerId > 0) {
            ServiceLocator.getService(FlutterService.class).toUserHomePage(userId, playerId);
        } else {
            ServiceLocator.getService(FlutterService.class).toUserHomePage(userId, userId);
        }
    }

    @Override
    public View getView() {
        return contentView;
    }
}
