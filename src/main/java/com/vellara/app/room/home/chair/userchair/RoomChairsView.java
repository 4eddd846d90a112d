/*
 * Shows a room's seats as a non-scrolling four-column grid whose first item fills a whole row, and
 * forwards seat taps and admin menu choices to RoomChairsPresenter, which calls back through the
 * RoomChairsContract methods here to redraw seats. Most per-seat updates (state, effects, emoji,
 * charm, speaking) treat the chair position as the RecyclerView child index and skip indexes that
 * have no child. markFirstCome sets a session flag, and the next onChairsLoaded clears it and
 * opens the player popup 500 ms later for the ticket's follow id. While enterRoomSuccess is true,
 * each layout pass schedules reportChairCoordinates, which posts each seat's screen position on
 * the event bus. findView must run before setView, and setView before setListener, because each
 * uses what the previous one set.
 */
package com.vellara.app.room.home.chair.userchair;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.bean.ChairCoordinateBean;
import com.garradex.miya.service.room.session.RoomTicket;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.home.chair.share.ShareChairView;
import com.vellara.app.room.seat.event.ChairPositionEvent;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.room.data.EmojiConfigData;
import com.vellara.app.room.home.chair.HoldUserSitChairDialog;
import com.vellara.app.room.home.chair.userchair.mating.MateDialog;
import com.vellara.app.room.plugin.emoji.EmojiView;
import com.vellara.app.room.view.PlayerPopupWindow;
import com.vellara.app.utils.PermissionRequester;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.vellara.app.widgets.refresh.ClipboardUtils;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;
import com.dalvenix.core.util.ClickFilter;

import app.proto.ChairMessages;
import app.proto.CommonProtos;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

public class RoomChairsView extends BaseMvpCustomView<RoomChairsContract, RoomChairsPresenter>
        implements RoomChairsContract {
    /**
     * Log tag used by the verbose trace in updateChairEffect.
     */
    String logTag = "RoomProcessLog";
    /**
     * Created once by setupGrid and kept across later setupGrid calls; seat data reaches it
     * through setChairs.
     */
    protected RoomChairsAdapter chairAdapter;
    protected RecyclerView playerListView;

    @Override
    protected RoomChairsPresenter createPresenter() {
        return newPresenter();
    }

    public RoomChairsView(Context context) {
        super(context);
    }

    public RoomChairsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public RoomChairsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    protected RoomChairsPresenter newPresenter() {
        return new RoomChairsPresenter();
    }
    public int getContentViewId() {
        return R.layout.room_view_chairs_view;
    }

    protected void findView() {
        playerListView = (RecyclerView)findViewById(R.id.gv_player_list);
    }
    /**
     * One popup reused by every showPlayerPopup call: reset before each reuse, and reset and
     * dropped on destroy or detach.
     */
    private PlayerPopupWindow chairPopup;

    protected void setView() {
        // Builds the grid from the presenter's current chairs; the click throttle is also created
        // here, so seat clicks depend on setView having run.
        setupGrid(getPresenter().getChairBeans(), R.layout.room_chair_gridview_item);
        clickThrottle = new ClickFilter();
        // The head seat another room shares into this one, over the grid right of this room's head seat.
        ((ViewGroup) getChildAt(0)).addView(new ShareChairView(getContext()));
    }
    private MateDialog mateDialog;
    private ClickFilter clickThrottle;
    protected void setListener() {
        chairAdapter.setOnChairClickListener(new RoomChairsAdapter.OnChairClickListener() {
            @Override
            public void onChairClick(int position) {
                // Taps that the filter reports as fast, in a 600 ms window keyed on the grid's id,
                // are dropped before they reach the presenter.
                if(clickThrottle.isFastClick(R.id.gv_player_list,600)) {
                    return;
                }
               getPresenter().onChairClick(position);
                getPresenter().saveLoadRoomClick();
            }
        });
    }
    /**
     * 标记刚进房间
     */
    @Override
    public void markFirstCome() {
        // The session flag makes the next onChairsLoaded open the player popup; enterRoomSuccess
        // lets onLayout report seat coordinates.
        ServiceLocator2.getService(IRoomService.class).getRoomSession().setFirstCome(true);
        enterRoomSuccess = true;
    }
    @Override
    public void onDestroy() {
        if (chairPopup != null) {
            chairPopup.reset();
            chairPopup = null;
        }
        // Clears everything queued on mHandler, including the delayed popup from onChairsLoaded,
        // so it cannot run after teardown.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    public void onDetachedFromWindow() {
        // Same release as onDestroy, so detaching without a destroy also drops the popup and the
        // queued tasks.
        if (chairPopup != null) {
            chairPopup.reset();
            chairPopup = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
    @Override
    public void onChairsLoaded(List<ChairBean> chairListDataBeans) {
        if (chairAdapter != null) {
            chairAdapter.setChairs(chairListDataBeans);
            // The flag is read and cleared in one pass, so only the first chair load after
            // markFirstCome shows the popup; later loads only update the adapter.
            if (ServiceLocator2.getService(IRoomService.class).getRoomSession().isFirstCome()) {//首次进房
                ServiceLocator2.getService(IRoomService.class).getRoomSession().setFirstCome(false);
                // 自动展示头像弹窗
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RoomTicket roomTicket = ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomTicket();
                        // The follow id is looked up as a player id; nothing shows if it is 0 or
                        // less, or if that user is on no seat.
                        showPlayerPopup(roomTicket.getFollowId());
                    }
                }, 500);
            }
        }
    }
    protected void setupGrid(List<ChairBean> chairList, int rowItemLayoutId) {
        // With vertical scrolling off, the first child is always chair 0, which is why the other
        // methods here use a child index as a chair position.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4) {
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) {
                // Chair 0 takes all four spans and every other chair takes one; e.g. nine chairs
                // give a row with chair 0 alone, then chairs 1–4 and 5–8.
                return position == 0?4:1;
            }
        });

        playerListView.setLayoutManager(manager);
        // The adapter is reused on later calls, so stable ids are never set on an adapter that is
        // already attached.
        if(null==chairAdapter){
            chairAdapter = new RoomChairsAdapter(mPresenter, chairList);
            // This must run before setAdapter, and on the new adapter only, because RecyclerView
            // refuses to change stable ids once the adapter has observers.
            chairAdapter.setHasStableIds(true);
        }
        playerListView.setAdapter(chairAdapter);
    }
    @Override
    public void resetChairs() {
        // Closes an open mate dialog, then redraws from the presenter's chairs through
        // onChairsLoaded. Unlike updateChairs, that path ignores grid visibility, and it can also
        // trigger the first-come popup.
        if (mateDialog != null && mateDialog.isShowing()) {
            mateDialog.dismiss();
        }
        onChairsLoaded(getPresenter().getChairBeans());
    }
    @Override
    public void onMateStateChanged(ChairMessages.MateInfo proto) {
        if (mateDialog != null) {
            mateDialog.resetSelection();
        }
    }

    @Override
    public void showChairOperations(boolean isChairLocked, boolean isMiOpen, int adminPosition, int chairItemMode) {
        // The context is cast to Activity, so this view must sit in an Activity; no menu opens
        // once that Activity is finishing.
        Activity activity = (Activity) getContext();
        if (activity.isFinishing()) {
            return;
        }
        // Locked seats get the unlock menu and other seats get the seat actions menu;
        // adminPosition is the seat index in both.
        if (isChairLocked) {
           showLockedChairMenu(adminPosition, isMiOpen, activity);
        } else {
            showOccupiedChairMenu(adminPosition, isMiOpen, chairItemMode, activity);
        }
    }

    protected void showOccupiedChairMenu(final int adminPosition, final boolean isMiOpen, final int chairItemMode, final Activity activity) {
        // Six entries whose indexes match the switch below: sit or mate, ranking, lock, lock all,
        // mic toggle and cancel. The mic label follows isMiOpen.
        String[] items = new String[]{
                activity.getString(com.vellara.skin.R.string.room_chair_operation_up),
                activity.getString(com.vellara.skin.R.string.room_chair_operation_opt),
                activity.getString(com.vellara.skin.R.string.room_chair_operation_lock),
                activity.getString(com.vellara.skin.R.string.room_chair_operation_lockall),
                isMiOpen ? activity.getString(com.vellara.skin.R.string.close_mic) : activity.getString(com.vellara.skin.R.string.open_mic), activity.getString(com.vellara.skin.R.string.cancel)};
        // The dialog title formats the seat name with the seat index.
        final ChairAdminDialog itemDialog = new ChairAdminDialog(activity, items, activity.getString(com.vellara.skin.R.string.room_chair_name, adminPosition));
        itemDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                // Index 5 (cancel) matches no case, so it only dismisses.
                switch (which) {
                    case 0:
                        // Mode 1 starts mating on this seat; any other mode seats the current user
                        // there.
                        if (chairItemMode == 1) {
                            getPresenter().startMate(adminPosition);
                        } else {
                            getPresenter().sitChair(adminPosition, getPresenter().getMyUserId());
                        }
                        break;
                    case 1:
                        getPresenter().showRankDialog(adminPosition);
                        break;
                    case 2:
                        // Status 1 locks the seat; the locked menu sends 0 to unlock it.
                        getPresenter().setChairStatus(adminPosition, 1);
                        break;
                    case 3:
                        getPresenter().lockAllChairs();
                        break;
                    case 4:
                        // Sends the opposite of the state the menu was built with; e.g. built with
                        // isMiOpen true, the label reads close mic and false is sent.
                        getPresenter().setChairMicOpen(adminPosition, !isMiOpen);
                        break;
                }
                // Every choice, including cancel, closes the dialog after its action runs.
                itemDialog.dismiss();
            }
        });
        itemDialog.show();
    }

    protected void showLockedChairMenu(final int adminPosition, final boolean isMiOpen, final Activity activity) {
        // Four entries: unlock, unlock all, ranking and cancel; index 3 matches no case and only
        // dismisses.
        String[] items = new String[]{
                activity.getString(com.vellara.skin.R.string.room_chair_operation_unlock),
                activity.getString(com.vellara.skin.R.string.room_chair_operation_unlockall),
                activity.getString(com.vellara.skin.R.string.room_chair_operation_opt),
                activity.getString(com.vellara.skin.R.string.cancel)};
        final ChairAdminDialog itemDialog = new ChairAdminDialog(activity, items, activity.getString(com.vellara.skin.R.string.room_chair_name, adminPosition));
        itemDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                switch (which) {
                    case 0:
                        getPresenter().setChairStatus(adminPosition, 0);
                        break;
                    case 1:
                        getPresenter().unlockAllChairs();
                        break;
                    case 2:
                        getPresenter().showRankDialog(adminPosition);
                        break;
                }
                itemDialog.dismiss();
            }
        });
        itemDialog.show();
    }
    /**
     * 没有方位的表情配置
     */
    @Override
    public void playEmojiOnChair(EmojiConfigData.EmojiBean emojiBean, int gearPosition, int chairPosition) {
        View flEmj;
        // Bounds are checked against the children currently laid out, so a seat index past them
        // plays nothing. The cast expects each child to hold an EmojiView with id emojiImage.
        if (playerListView != null && chairPosition >= 0 && chairPosition < playerListView.getChildCount()) {
            flEmj = playerListView.getChildAt(chairPosition);
            if (flEmj != null) {
                EmojiView emojiImage = (EmojiView)flEmj.findViewById(R.id.emojiImage);
                emojiImage.playEmoji(emojiBean, gearPosition);
            }
        }
    }

    @Override
    public void playEmojiEffect(ChairMessages.EmotionBean emotionBean, ChairMessages.EmotionConfig emotionConfig, int chairPosition) {
        View flEmj;
        // Same seat lookup as playEmojiOnChair, but plays the server emotion once with its config.
        if (playerListView != null && chairPosition >= 0 && chairPosition < playerListView.getChildCount()) {
            flEmj = playerListView.getChildAt(chairPosition);
            if (flEmj != null) {
                EmojiView emojiImage = (EmojiView)flEmj.findViewById(R.id.emojiImage);
                emojiImage.playEmotionOnce(emotionBean, emotionConfig);
            }
        }
    }

    /**
     * 龙珠表情 定位展示
     */
    @Override
    public void playEmojiWithPosition(boolean selectBallId, int[] positionsBally, int iconId, int chairPosition) {
        View flEmj;
        // Same seat lookup; the ball positions and icon id are passed to the seat's EmojiView
        // unchanged.
        if (playerListView != null && chairPosition >= 0 && chairPosition < playerListView.getChildCount()) {
            flEmj = playerListView.getChildAt(chairPosition);
            if (flEmj != null) {
                EmojiView emojiView = (EmojiView)flEmj.findViewById(R.id.emojiImage);
                emojiView.showDragonBalls(selectBallId, positionsBally, iconId);
            }
        }
    }

    /**
     * EasyPermissions calls this method again once request code 448 is granted; the request below
     * passes the same code, so the two match.
     */
    @AfterPermissionGranted(448)
    public void applyAudioPermission() {
        // Below Android 6.0 there are no runtime permission requests, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] perms = {Manifest.permission.RECORD_AUDIO};
            // Requests only when RECORD_AUDIO is missing; if it is already granted, the method
            // does nothing.
            if (!EasyPermissions.hasPermissions(getContext(), perms)) {
                PermissionRequester.requestPermissions((Activity) getContext(),
                        BaseApp.getContext().getString(com.vellara.skin.R.string.permission_mic),
                        448, perms);
            }
        }
    }

    /**
     * 显示 隐藏麦位
     */
    @Override
    public void setGvPlayersVisibility(boolean visible){
        // Hiding uses GONE, so the grid gives up its layout space; the visibility checks skip
        // calls that would change nothing.
        if(visible) {
            if (playerListView.getVisibility()!= View.VISIBLE) {
                playerListView.setVisibility(View.VISIBLE);
            }
        }else{
            if (playerListView.getVisibility() == View.VISIBLE) {
                playerListView.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void updateChairs(List<ChairBean> chairs) {
        // Updates that arrive while the grid is hidden are dropped; resetChairs reloads without
        // this check.
        if (playerListView.getVisibility() == View.VISIBLE) {
            if (chairAdapter != null) {
                chairAdapter.setChairs(chairs);
            }
        }
    }

    private boolean holdingChair;
    private HoldUserSitChairDialog holdSitDialog;
    private int[] chairLocation = new int[2];
    /**
     * 更新单个麦位的状态
     */
    @Override
    public void updateChairState(ChairMessages.ChairInfo chairInfo) {
        // chairUser is null for an empty seat; it is read only for the log below.
        ChairMessages.ChairNickInfo chairUser = chairInfo.player;
        if (null == playerListView) {
            return;
        }
        int chairPosition = chairInfo.position;
        //不合法的chairPos将返回null
        android.view.View viewItem = playerListView.getChildAt(chairPosition);
        if (null == viewItem) {
            return;
        }
        // The cast expects every grid child to be a RoomChairItemView; the other per-seat methods
        // check this with instanceof.
        RoomChairItemView mRoomChairItemView = (RoomChairItemView) viewItem;
            mRoomChairItemView.updateChairState(chairInfo);//数据更新
            // Logs the seat's sound flags only for occupied seats, and only when
            // soundThrottle.isTooFrequent(3000) returns false, which limits how often this log is
            // written.
            if (chairUser != null &&  !soundThrottle.isTooFrequent(3000))
            Logger.info("RoomService_RoomSoundTag", "RoomChairsView--chairSoundUpdate userId: %d, chairBanSpeak: %b , chairSpeakOnoff: %b , soundOnoff: %b , accompanyOnoff: %b , chairPosition:  %d", new Object[]{chairUser.id, chairInfo.player.chairBanSpeak, chairInfo.player.chairSpeakOnoff, chairInfo.player.soundOnoff, chairInfo.player.accompanyOnoff, chairPosition});
   }

    /**
     * Throttle for the sound log in updateChairState, kept apart from the click filter, so logging
     * does not affect taps.
     */
    private ClickFilter soundThrottle = new ClickFilter();
    @Override
    public void updateChairEffect(long playerId,List<CommonProtos.PlayerEffect> listEffect, int chairPosition) {
        Logger.verbose(logTag,"svg刷新 updateChairEffect playerId " + playerId+" chairPosition = "+chairPosition);
        //装扮
        View flEffect;
        if (playerListView != null && chairPosition >= 0 && chairPosition < playerListView.getChildCount()) {
            flEffect = playerListView.getChildAt(chairPosition);
            // instanceof skips children that are not seat items; the effect list goes to the seat
            // with the flag true.
            if (flEffect instanceof RoomChairItemView) {
                ((RoomChairItemView) flEffect).applyEffectList(listEffect, true);
            }
        }
    }

    @Override
    public void refreshChairItem(int chairPosition, boolean chairStateChanged){
        // Chair data is fetched before the bounds check; bindChairItem redraws the existing child
        // in place instead of notifying the adapter.
        final ChairBean chairBeanSource = getPresenter().getChairInfo(chairPosition);
        View flEffect;
        if (playerListView != null && chairPosition >= 0 && chairPosition < playerListView.getChildCount()) {
            flEffect = playerListView.getChildAt(chairPosition);
            if (flEffect instanceof RoomChairItemView) {
                getPresenter().bindChairItem((RoomChairItemView) flEffect, chairBeanSource, chairPosition);
            }
        }

    }

    @Override
    public void refreshAllChairItems() {
        if(null!=playerListView){
            // Rebinds each laid-out child with the presenter's chair at the same index; seats with
            // no child view are not touched.
            for(int i=0;i<playerListView.getChildCount();i++){
                final ChairBean chairBeanSource = getPresenter().getChairInfo(i);
                View flEffect  = playerListView.getChildAt(i);
                if (flEffect instanceof RoomChairItemView) {
                    getPresenter().bindChairItem((RoomChairItemView) flEffect, chairBeanSource, i);
                }
            }
        }
    }

    @Override
    public void onChairMenuRequested(boolean showOperation, boolean isMiOpen, int chairPosition, int chairItemMode) {
        // showOperation is passed on as the locked flag, so true opens the locked-seat menu.
        showChairOperations(showOperation, isMiOpen, chairPosition, chairItemMode);
    }

    @Override
    public void notifyChairsChanged() {
        if(null!=playerListView) {
            chairAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showChairCharm(int number) {
        // Only existing seat children are updated, and only while the charm feature is on;
        // updateCharmView checks the same setting again.
        if (playerListView != null && number < playerListView.getChildCount()&&number>=0) {
            View flEmj = playerListView.getChildAt(number);
            if (getPresenter().isOpenChairCharm() && flEmj instanceof RoomChairItemView) {
                updateCharmView((RoomChairItemView) flEmj, number);
            }
        }
    }

    private NormalTip normalTip;
    @Override
    public void showTip(String message) {
        // One NormalTip is built lazily and reused; its only button dismisses it.
        if (null == normalTip) {
            normalTip = new NormalTip(getContext());
            normalTip.setTextSure("确认");
            normalTip.setOnlySure(true);
            normalTip.setSureListener(new SureListener() {
                @Override
                public void onSure() {
                    normalTip.dismiss();
                }
            });
        }
        // The content is set before the show check, so a message that arrives while the tip is
        // open replaces the visible text without showing the tip twice.
        normalTip.setContent(message);
        if (!getActivity().isActivityDestroyed() && !normalTip.isShowing()) {
            normalTip.show();
        }
    }

    public void showPlayerPopup(long userId) {
        // Nothing shows before the grid has an adapter, or for user ids of 0 or less.
        if (chairAdapter==null||userId <= 0) {
            return;
        }
        int chairIndex = mPresenter.findChairPositionByPlayerId(userId);
        // Returns when the user is on no seat (negative index), when the index is past the
        // adapter's items, or when the room pattern is 21.
        if (chairIndex < 0 || chairIndex >= chairAdapter.getItemCount()||21==mPresenter.getRoomPattern()) {
            return;
        }
        android.view.View v = playerListView.getChildAt(chairIndex);
        if (!(v instanceof RoomChairItemView)) {
            return;
        }
        if (chairPopup == null) {
            // The first call creates the popup anchored on this seat; later calls reset the same
            // instance and place it by the anchor passed to showAsDropDown.
            chairPopup = new PlayerPopupWindow(getContext(), v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            chairPopup.reset();
        }
        // The horizontal offset centres a popup 78dp wide over the seat's width. The vertical
        // offset of minus (seat height + 17dp) moves it from below the seat to 17dp above the
        // seat's top.
        if (chairIndex == 0) {
            // 头麦独占一行，按整屏宽度居中
            chairPopup.showAsDropDown(
                    v,
                    (ClipboardUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(78)) / 2, -(v.getHeight() + DensityUtils.dip2px(17)));
        } else {
            // 其余麦位每行四个，按单列宽度居中
            int width = ClipboardUtils.getScreenWidth(getContext()) / 4;
            // E.g. the same screen: column width 1080 / 4 = 270, so x = (270 - 234) / 2 = 18; a
            // popup wider than the column gets a negative x.
            chairPopup.showAsDropDown(v, (width - DensityUtils.dip2px(78)) / 2, -(v.getHeight() + DensityUtils.dip2px(17)));
        }
    }

    @Override
    public void hidePlayerPopup(int chairindex) {
        // Dismisses only for seat indexes 0 and 2; any other index leaves the popup open.
        if (chairPopup != null && (chairindex == 0 || chairindex == 2) && chairPopup.isShowing()) {
            chairPopup.dismiss();
        }
    }

    /**
     * An empty seat or missing chair data hides the value with INVISIBLE, which keeps its space;
     * with the charm feature off the view becomes GONE. A seat item without a charmView is left
     * alone in every case.
     */
    private void updateCharmView(RoomChairItemView chairView, int number) {
        if (getPresenter().isOpenChairCharm()) {
            final ChairBean chairBeanSource = getPresenter().getChairInfo(number);
            if (chairBeanSource != null) {
                if (chairBeanSource.getChair() == null || chairBeanSource.getChair().player == null) {
                    if (chairView.charmView != null) chairView.charmView.setVisibility(View.INVISIBLE);
                } else {
                    if (chairView.charmView != null) chairView.charmView.setVisibility(View.VISIBLE);
                    if (chairView.charmView != null) chairView.charmView.setCharmValue(chairBeanSource.getChair().charm);
                }
            } else {
                if (chairView.charmView != null) chairView.charmView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (chairView.charmView != null) chairView.charmView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts true and is set true again by markFirstCome; while it is true, every onLayout
     * schedules a coordinate report.
     */
    private boolean enterRoomSuccess = true;

    //region 消息响应类
    @Override
    public void setChairSpeaking(boolean isSpeaking, int chairindex) {
        // isSpeaking toggles the seat's assist-mode view, after the same bounds and type checks as
        // the other seat updates.
        if (playerListView != null && chairindex >= 0 && chairindex < playerListView.getChildCount()) {
            View viewItem = playerListView.getChildAt(chairindex);
            if (viewItem instanceof RoomChairItemView) {
                ((RoomChairItemView) viewItem).setAssistModeVisible(isSpeaking);
            }
        }
    }

    @Override
    public void postChairUserEvent(int position, long userId) {
        // Sends no card event once the Activity is finishing; otherwise a UserCardEvent for userId
        // with flag true goes on the event bus.
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        CoreEventBus.post(new RoomEvents.UserCardEvent(userId, true));
    }

    @Override
    public void setMateChairPosition(int matePosition) {
        if (mateDialog != null) {
            // The value is passed to the dialog as its confirmed count.
            mateDialog.setConfirmedCount(matePosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the mate dialog and clears the hold-sit state; releaseHoldDialog only drops the
        // dialog reference and resets holdingChair, it does not dismiss anything.
        if (mateDialog != null) {
            mateDialog.dismiss();
            mateDialog = null;
        }
        releaseHoldDialog();
    }

    private void releaseHoldDialog() {
        if (holdSitDialog != null) {
            holdingChair = false;
            holdSitDialog = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger.debug("RoomChairsView", "onLayout changed=%b, mIsEnterRoomSuccess=%b", new Object[]{changed, enterRoomSuccess});
        if (enterRoomSuccess) {
            // Each layout pass queues its own report 200 ms later, so several passes in a row send
            // several reports. This uses the view's own queue, not mHandler, so
            // removeCallbacksAndMessages in onDestroy does not cancel it.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    reportChairCoordinates();
                }
            }, 200);
        }
    }
    /**
     * 发送麦位坐标
     */
    public void reportChairCoordinates() {
        if (playerListView != null) {
            // Walks every adapter position, but getChildAt returns null past the laid-out
            // children, so the instanceof check skips those positions.
            for (int i = 0; i < chairAdapter.getItemCount(); i++) {
                View viewItem = playerListView.getChildAt(i);
                if (viewItem instanceof RoomChairItemView) {
                    RoomChairItemView chair = (RoomChairItemView) viewItem;
                    View seatView = chair.seatView;
                    Rect rect = new Rect();
                    // Without a seatView the rect stays all zero, and the check below drops that
                    // seat.
                    if (seatView != null) {
                        seatView.getGlobalVisibleRect(rect);
                    }
                    ChairCoordinateBean chairCoordinate = new ChairCoordinateBean();
                    // x is the seat's left edge moved 4dp left; e.g. left 120 px at 3x density
                    // gives 120 - 12 = 108. y is the top edge unchanged.
                    int rectLeft = rect.left - DensityUtils.dip2px(4);
                    int rectTop = rect.top;
                    // Only positive values are posted, which skips seats that are off screen or
                    // hidden, since their rect is empty.
                    if (rectLeft > 0 && rectTop > 0) {
                        chairCoordinate.setX(rectLeft);
                        chairCoordinate.setY(rectTop);
                        // Listeners receive the chair index together with its screen coordinates.
                        CoreEventBus.post(new ChairPositionEvent(i, chairCoordinate));
                        Logger.debug("RoomChairsView", " onLayout %d, x=%d, y=%d", new Object[]{i, rectLeft, rectTop});
                    }
                }
            }
        }

    }
    //endregion

  //region 暂未使用
    @Override
    public void onRoomSettingResult(boolean success) {
    }

    /**
     * These contract callbacks have empty bodies, so presenter calls to them leave the view
     * unchanged.
     */
    @Override
    public void updateMateCountdown(long millisUntilFinished) {
    }

    @Override
    public void onPlayerSpeakChanged(long userId) {
    }

    @Override
    public void setDatingContainerVisibility(int visibility) {
    }

    @Override
    public void setDatingStartIconVisibility(int visibility) {
    }

    @Override
    public void setDatingStartIconBackground(int background) {
    }

    @Override
    public void setDatingStartIconClickble(boolean clickable) {}

    @Override
    public void setTvDatingCountVisibility(int visibility) {}
    @Override
    public void onMateChoiceStarted() {}
    @Override
    public void onMateCountdownFinished() {}
    @Override
    public void showMateChoiceResult() {}
    @Override
    public void showMateMatch(ChairMessages.DateNotice match) {}
    @Override
    public void setCurrentPage(int page) {}
    //endregion
}
