/*
 * Shows one friend row in the room share list and sends that friend a room or game invite over IM.
 * FriendListAdapter calls bind for each position, and bind fills the name, ID, button label and
 * avatar from the FriendItem. It also sets a click listener that either calls sendInvite or shows
 * a toast when the bound item is already invited. sendInvite reads the current user, room and game
 * sessions from SC to build the message text, and its success callback sets the invite flag and
 * may rebind.
 */
package com.vellara.app.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.basicmgr.IChatMessageCtrl;
import com.garradex.miya.service.im.bean.FriendItem;
import com.garradex.miya.service.im.callback.IMessageCallBack;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.glide.ImageLoader;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.BaseViewGroup;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.mars.xlog.Log;

import kotlin.jvm.internal.Intrinsics;

import proto.game.GameMessages;

import java.util.HashMap;

public final class FriendInviteView extends BaseViewGroup {

    /**
     * Read by the click listener to choose between sending and the already-invited toast, and by
     * the success callback before it rebinds.
     */
    private FriendItem currentFriend;
    /**
     * View cache keyed by boxed layout id; created lazily on the first lookup.
     */
    private HashMap viewCache;

    public FriendInviteView(Context context) {
        this(context, null);
    }

    public FriendInviteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // attachToRoot is true, so the row layout's children become children of this view and
        // findViewById on this view reaches them.
        LayoutInflater.from(context).inflate(R.layout.room_share_friend_item, this, true);
    }

    /**
     * Rebinding a recycled view overwrites currentFriend; a pending invite callback marks the
     * invited item and refreshes the view only if it still holds that item.
     */
    public final void bind(final FriendItem friendItem) {
        Intrinsics.checkParameterIsNotNull(friendItem, "friendItem");
        // If the layout has no name view there is nothing to fill, so bind returns before even
        // updating currentFriend.
        if ((TextView) _$_findCachedViewById(R.id.tv_invite_name) == null) {
            return;
        }
        currentFriend = friendItem;
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_invite_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_invite_name");
        textView.setText(friendItem.getName());
        TextView tvId = (TextView) _$_findCachedViewById(R.id.tv_invite_id);
        Intrinsics.checkExpressionValueIsNotNull(tvId, "tv_invite_id");
        // For an id of 1024 the label reads ID 1024.
        tvId.setText("ID " + friendItem.getId());
        // The label follows the item's invite flag, so the rebind after a successful invite
        // switches it from Invite (邀请) to Invited (已邀请).
        if (friendItem.isInvite()) {
            ((GradientButton) _$_findCachedViewById(R.id.button)).setText("已邀请");
        } else {
            ((GradientButton) _$_findCachedViewById(R.id.button)).setText("邀请");
        }

        // An empty or null icon falls back to the skin's round placeholder drawable; otherwise
        // PathData turns the icon value into a full player image path before loading.
        if (TextUtils.isEmpty(friendItem.getIcon())) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView avatar = (ImageView) _$_findCachedViewById(R.id.iv_avatar);
            Intrinsics.checkExpressionValueIsNotNull(avatar, "iv_avatar");
            imageLoader.loadImage(avatar.getContext(), Integer.valueOf(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder), avatar);
        } else {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView avatar = (ImageView) _$_findCachedViewById(R.id.iv_avatar);
            Intrinsics.checkExpressionValueIsNotNull(avatar, "iv_avatar");
            imageLoader.load(avatar.getContext(), PathData.getPlayerImage(friendItem.getIcon()), avatar);
        }
        ((GradientButton) _$_findCachedViewById(R.id.button)).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The check reads the currently bound item, while the invite is sent for
                        // the captured friendItem; each bind installs a new listener, so the two
                        // match for the row as last bound.
                        FriendItem tmpItem = FriendInviteView.this.currentFriend;
                        if (tmpItem == null || !tmpItem.isInvite()) {
                            sendInvite(friendItem);
                        } else {
                            ToastUtil.show("已邀请过该好友了");
                        }
                    }
                }
        );
    }

    /**
     * Builds the invite text from the sessions and sends it to the friend's id, with the room id,
     * game name, inviter name and room name as separate fields.
     */
    private final void sendInvite(final FriendItem friendItem) {
        Object userService = SC.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        String name = userSession.getMasterProfile().getName();
        Object roomService = SC.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo, "SC.get(IRoomService::cla….roomSession.roomBaseInfo");
        String roomName = roomBaseInfo.getRoomName();
        // A room without a name is called 房间 (room), both in the text and in the roomName field.
        if (roomName == null) {
            roomName = "房间";
        }
        IGameService iGameService = SC.get(IGameService.class);
        GameMessages.GameInfo gameInfo = iGameService.getGameSession().getGameInfo();
        // The game name defaults to 小游戏 (mini game) when there is no game info or it has no name.
        String gameName = "小游戏";
        String infoGameName = gameInfo != null ? gameInfo.gameName : null;
        if (infoGameName != null) {
            gameName = infoGameName;
        }
        // A current game room selects the play-this-game text built from gameName; otherwise the
        // enter-room text uses roomName. Example: inviter Kai in room Lounge with no game room
        // gives #Kai邀请您进入#Lounge，快来一起玩吧～.
        String content = SC.get(IGameService.class).getGameSession().getCurrentGameRoomInfo() != null ? "#" + name + "邀请您一起玩#" + gameName + "，快进房一起玩吧～" : "#" + name + "邀请您进入#" + roomName + "，快来一起玩吧～";
        IChatMessageCtrl iChatMessageCtrl = SC.get(IImService.class).getIImBasicMgr().getIChatMessageCtrl();
        String inviterName = name;
        long id = friendItem.getId();
        Object roomServiceForId = SC.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(roomServiceForId, "SC.get(IRoomService::class.java)");
        IRoomSession roomSession2 = ((IRoomService) roomServiceForId).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession2, "SC.get(IRoomService::class.java).roomSession");
        RoomBaseInfo roomBaseInfo2 = roomSession2.getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo2, "SC.get(IRoomService::cla….roomSession.roomBaseInfo");
        iChatMessageCtrl.sendInviteInRoomMsg(id, content, roomBaseInfo2.getRoomId(), gameName, inviterName, roomName, new IMessageCallBack() {
            @Override
            public void onError(int code, String msg) {
                // Failure only toasts and logs the code; the invite flag stays false, so the
                // button can be tapped again.
                ToastUtil.showMessage("发送失败");
                Log.d("im_log", "IM邀请好友失败 code =" + code);
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                ToastUtil.showMessage("发送成功");
                // Mark the friend as invited and refresh the item
                friendItem.setInvite(true);
                // Only refresh the view if it still shows the invited friend.
                if (FriendInviteView.this.currentFriend == friendItem) {
                    FriendInviteView.this.bind(friendItem);
                }
            }
        });
    }

    /**
     * Empties the cache so the next lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns the view for an id, looking it up once and then caching it. A null result is stored
     * but reads back as a miss, so a missing id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
