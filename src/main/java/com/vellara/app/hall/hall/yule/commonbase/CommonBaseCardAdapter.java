/*
 * Shared base for hall card adapters that turns card taps into navigation and picks card image
 * URLs. enterHallItem and enterRoom2 both lead into navigateToRoom. navigateToRoom drops rapid
 * repeat taps and then branches on the inherited mHallModBean: with no module it enters the room
 * directly; jump type 1 follows the module's URL; jump type 0 either enters the room or follows
 * the player, depending on the source. The skill and home helpers open a skill detail page or fall
 * back to a user home page. The image helpers turn a width type into a pixel size through
 * getCardImgSize.
 */
package com.vellara.app.hall.hall.yule.commonbase;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.room.api.bean.EnterRoomCallback;
import com.vellara.app.room.api.bean.GreetInfo;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.StringUtils;
import proto.hall.HallBeans;

/**
 * 大厅卡片adapter
 */
//共用的-adapter
public abstract class CommonBaseCardAdapter<VH extends BaseCardViewHolder, T> extends BaseCardItemAdapter<VH, T> {

    public CommonBaseCardAdapter(Context context) {
        super(context);
    }

    public CommonBaseCardAdapter(Fragment fragment) {
        super(fragment);
    }

    public CommonBaseCardAdapter(Context context, int showSourceTag) {
        super(context, showSourceTag);
    }

    public CommonBaseCardAdapter(Fragment fragment, int showSourceTag) {
        super(fragment, showSourceTag);
    }


    /**
     * Hall room items always use source 1, the path that enters with greet info, and they pass the
     * card item type along. A null roomInfo gives a null room name instead of a crash.
     */
    protected void enterHallItem(HallBeans.RoomItem item) {
        navigateToRoom(item.playerId, item.roomId, item.roomInfo == null ? null : item.roomInfo.name, item.nickName, item.avatar, 1, item.cardItemType);
    }

    /**
     * Callers of this variant have no nickname, avatar or card item type, so null, null and 0 are
     * passed. The source argument decides which branch navigateToRoom takes.
     */
    protected void enterRoom2(long playerId, long inRoomId, String roomName, int source) {
        navigateToRoom(playerId, inRoomId, roomName, null, null, source, 0);
    }

    protected void navigateToRoom(long playerId, long inRoomId, String roomName, String nickName, String avatar, int source, int hallCardItemType) {
        // A tap within 1000 ms of the previous one on this adapter is dropped, so a double tap
        // can't start two room entries.
        if (mLimitClickUtils.isFastClick(CommonBaseCardAdapter.this, 1000)) {
            return;
        }

        Logger.verbose("hallRouterUrl", "id:%d ,inRoomId:%d ", playerId, inRoomId);
        // Without a module bean there is no jump configuration. Only the room id is used here; the
        // player id and room name are ignored.
        if (mHallModBean == null) {
            ServiceLocator2.get(RoomService.class).enterRoom(inRoomId, null);
        } else {
            if (mHallModBean.getJumpType() == 1) {
                // The "_playid_" placeholder in the module's jump URL is replaced with the player
                // id. For example, a URL ending "uid=_playid_" with playerId 42 becomes "uid=42".
                // The arrival callback does nothing.
                RouterHelper.navigate(Uri.parse(mHallModBean.getJumpUrl().replace("_playid_", playerId + "")), mContext, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                    }
                });
            } else if (mHallModBean.getJumpType() == 0) { //这里跳房间
                // Source 1 enters the room with a callback that carries the module's title and
                // subtitle as greet info. Source 2 follows the player into their room instead. Any
                // other source does nothing here but is still reported below.
                if (source == 1) {
                    EnterRoomCallback mEnterRoomCallback = new EnterRoomCallback(7,
                            new GreetInfo(0, 0L, "", 0, mHallModBean.getTitle(), mHallModBean.getSubTitle(), 0, 0));

                    ServiceLocator2.get(RoomService.class).enterHallRoom(inRoomId, playerId, roomName, mHallModBean.getModuleName(), 3, mHallModBean.getTabName(), nickName, avatar, mHallModBean.getModuleType(), hallCardItemType, mEnterRoomCallback);
                } else if (source == 2) {

                    // 状态 0 表示空闲
                    if (ServiceLocator2.get(IRoomService.class).getRoomStateMgr().getState() != 0) {
                        Logger.info("CardItemListNavAdapter", "RoomState is not free , cancel request getPlayerRealRoomId ");
                        return;
                    }
                    Logger.info("CardItemListNavAdapter", "RoomState is free , request getPlayerRealRoomId ");
                    // The state is set to 1 before the request, so later taps are turned away by
                    // the check above until the state is 0 again.
                    ServiceLocator2.get(IRoomService.class).getRoomStateMgr().setState(1);
                    ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getUserListCtrl().followRoomFromHall(playerId, roomName, mHallModBean.getModuleId(), mHallModBean.getModuleName(), mHallModBean.getTabName());

                }
            }

            // Runs for every jump type once a module bean exists, including types other than 0 and
            // 1. Only the early returns above skip it.
            Report.INSTANCE.onHallModeClick(mHallModBean.getModuleId(), inRoomId);
        }
    }

    /**
     * A non-empty large card image wins. Otherwise the head image is used, with w passed both
     * unchanged and mapped through getCardImgSize.
     */
    public static String getBigImgUrl(String cardLargeImg, String headimg, int w) {
        if (!StringUtils.isEmpty(cardLargeImg)) {
            return PathData.getBigPagerImgUrl(cardLargeImg, getCardImgSize(w));
        } else {
            return PathData.getBigHeadImgUrl(headimg, w, getCardImgSize(w));
        }
    }

    /**
     * Works like getBigImgUrl but tries the small card image before the head image. For example,
     * an empty large image, a non-empty small image and w 2 give the small image at size 240.
     */
    public static String getBigImgUrlWithFallback(String cardLargeImg, String cardSmallImg, String headimg, int w) {
        if (!StringUtils.isEmpty(cardLargeImg)) {
            return PathData.getBigPagerImgUrl(cardLargeImg, getCardImgSize(w));
        } else if (!StringUtils.isEmpty(cardSmallImg)) {
            return PathData.getBigPagerImgUrl(cardSmallImg, getCardImgSize(w));
        }

        return PathData.getBigHeadImgUrl(headimg, w, getCardImgSize(w));
    }

    /**
     * Opens the detail page for the card's skill, or the player's home page when skillInfo is
     * null. A null item does nothing.
     */
    public static void openSkillDetail(HallBeans.HallCardItemBean item) {
        if (item == null) {
            return;
        }
        if (item.skillInfo != null) {
            ARouter.getInstance().build("/order/skill/SkillDetailsActivity1")
                    .withLong("skillid", item.skillInfo.skillId)
                    .withLong("playerid", item.playerId).navigation();
        } else {
            toUserHome(item.playerId);
        }
    }

    /**
     * Same as openSkillDetail, but it checks recommendSkill instead of skillInfo.
     */
    protected void openSkillDetailOrHome(HallBeans.HallCardItemBean item) {
        if (item == null) {
            return;
        }
        if (item.recommendSkill != null) {
            ARouter.getInstance().build("/order/skill/SkillDetailsActivity1")
                    .withLong("skillid", item.recommendSkill.skillId)
                    .withLong("playerid", item.playerId).navigation();
        } else {
            toUserHome(item.playerId);
        }
    }

    /**
     * 跳转用户主页，id 无效时跳自己主页
     */
    public static void toUserHome(long vistPlayerId) {
        long playerId;
        IUserService iUserService = ServiceLocator2.get(IUserService.class);
        // The signed-in user's id from the master profile is always passed as the viewer. A
        // visited id of 0 or less is replaced by that same id.
        playerId = iUserService.getUserSession().getMasterProfile().getId();

        if (vistPlayerId > 0) {
            ServiceLocator2.get(FlutterService.class).toUserHomePage(playerId, vistPlayerId);
        } else {
            ServiceLocator2.get(FlutterService.class).toUserHomePage(playerId, playerId);
        }
    }

    /**
     * Maps a card width type to an image size: 0 gives 150, 2 gives 240, 5 gives 300, and any
     * other value gives 400.
     */
    private static int getCardImgSize(int type) {
        switch (type) {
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

}
