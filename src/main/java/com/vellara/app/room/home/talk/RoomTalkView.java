/*
 * The chat list of a room: a RecyclerView driven by a TalkRecordView adapter, with a view-holder
 * factory registered per integer message type, fed by RoomTalkPresenter through the
 * RoomTalkContract callbacks. On the first, non-rejoin room entry it fills the list once, either
 * from recent messages that already arrived or as history. After that it appends single messages,
 * history batches and recent batches. The adapter's onShow and onHide follow window attach, the
 * input dialog, room-setting changes and destruction. The view also opens the greeting editor, a
 * tail-light image dialog, a gold-voice banner dialog and game-ticket links. It handles picking a
 * storage image and sending its path, gated on storage permissions from Android M.
 */
package com.vellara.app.room.home.talk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.game.GameLifeStatus;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.dalsarel.DisplayUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.home.talk.adapters.RoomChatAdapter;
import com.vellara.app.room.home.talk.adapters.EnterMessageAdapter;
import com.vellara.app.room.home.talk.adapters.IntimateFollowHolderFactory;
import com.vellara.app.room.home.talk.adapters.FollowItemFactory;
import com.vellara.app.room.home.talk.adapters.BlankChatAdapter;
import com.vellara.app.room.home.talk.adapters.PhotoItemFactory;
import com.vellara.app.room.home.talk.adapters.VoteChatAdapter;
import com.vellara.app.room.home.talk.adapters.ChatBlankFactory;
import com.vellara.app.room.home.talk.adapters.PatternTipFactory;
import com.vellara.app.room.home.talk.adapters.MagicWandFactory;
import com.vellara.app.room.home.talk.adapters.IntimateTipFactory;
import com.vellara.app.room.home.talk.adapters.TreasureBoxHolderFactory;
import com.vellara.app.room.home.talk.adapters.NoticeGiftHolderFactory;
import com.vellara.app.room.home.talk.adapters.GameListView;
import com.vellara.app.room.home.talk.adapters.IntimateTipAdapter;
import com.vellara.app.room.home.talk.adapters.EmojiAdapter;
import com.vellara.app.room.home.talk.adapters.GiftHolderFactory;
import com.vellara.app.room.home.talk.adapters.BlankPlayerFactory;
import com.vellara.app.room.home.talk.adapters.DatingPhotoFactory;
import com.vellara.app.room.home.talk.adapters.OrderItemFactory;
import com.vellara.app.room.home.talk.adapters.EggChatFactory;
import com.dalvenix.core.util.DeviceUtils;
import com.vellara.app.utils.RecyclerViewHelper;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.recyclerview.EdgeSpacingItemDecoration;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.CoreLog;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.MvpBaseView;
import com.zhihu.matisse.Matisse;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RoomTalkView extends MvpBaseView<RoomTalkContract, RoomTalkPresenter> implements RoomTalkContract {
    /**
     * Built on the first showGoldVoice and kept, so later calls only show the same dialog again.
     */
    private BottomDialog bottomDialog;
    private FrameLayout talkContainer;
    private RecyclerView recyclerView;
    /**
     * Created in findView. Callers that may run earlier null-check it, while onEnterRoomSuccess,
     * setTalkViewVisibility, onDestroyView and clearTalkView need findView to have run first.
     */
    private TalkRecordView adapter;
    /**
     * Nothing in this class sets it, so only outside code can raise it. While it is true,
     * onPhotoPicked and showPickedImage return at once.
     */
    public boolean imageUploading = false;
    /**
     * True for the copy of the list that the room's input dialog hosts.
     */
    public boolean inDialog;
    /**
     * Set at the end of the first non-rejoin onEnterRoomSuccess. From then on, addRecentMessages
     * also folds recent messages into session history.
     */
    private boolean joinedRoom;

    @Override
    protected RoomTalkPresenter createPresenter() {
        return buildPresenter();
    }

    public RoomTalkView(Context context) {
        super(context);
    }

    public RoomTalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomTalkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected RoomTalkPresenter buildPresenter() {
        return new RoomTalkPresenter();
    }


    @Override
    public void onEnterRoomSuccess() {
        CoreLog.debug("enterRoomSuccess()");
        talkContainer.setVisibility(View.VISIBLE);
        // On a rejoin only the container is shown again: the list keeps what it has, and
        // joinedRoom is not touched.
        if (getPresenter().isReJoin()) {
            return;
        }
        CoreLog.info("RoomService_historyMessage", "roomTalkView enterRoomSuccess");
        // In this branch the session is flagged and folds its recent messages into history before
        // the presenter's messages are shown with showMessages' flag false. The else branch shows
        // them as history, flag true, and folds only afterwards.
        if (getPresenter().hasRecentMessages()) {
            ServiceCenter.getImpl(IRoomService.class).getRoomSession().getTalkInfo().setIsAddRecentToHistory(true);
            ServiceCenter.getImpl(IRoomService.class).getRoomSession().getTalkInfo().addRecentToHistory();
            appendMessages(getPresenter().getTalkMessages());
            // The recent chat came back before this view: it is all in the list handed over now.
            adapter.historyShown();
        } else {
            appendHistory(getPresenter().getTalkMessages());
            ServiceCenter.getImpl(IRoomService.class).getRoomSession().getTalkInfo().addRecentToHistory();
        }
        joinedRoom = true;
    }

    /**
     * appendHistory and appendMessages differ only in showMessages' second argument, true here and
     * false below.
     */
    private void appendHistory(List<TalkMessage> historyMessages) {
        adapter.showMessages(historyMessages, true);
    }

    private void appendMessages(List<TalkMessage> talkMessages) {
        adapter.showMessages(talkMessages, false);
    }

    @Override
    public void setTalkViewVisibility(boolean visible) {
        CoreLog.debug("setTalkViewVisibility(),visibility:" + visible);
        // Visibility goes to the adapter; this view's own visibility is left as it is.
        adapter.setVisible(visible);
    }

    @Override
    protected void findView() {
        talkContainer = ((FrameLayout) findViewById(R.id.fl_layout));
        recyclerView = findViewById(R.id.recyclerView);
        // A zero change duration makes updated rows redraw at once, without the item animator's
        // change animation.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        // Only the last inset is non-zero, 9dp converted to pixels; the other three are 0.
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(0, 0, 0, DisplayUtil.dip2px(9)));
        RecyclerViewHelper.INSTANCE.setup(recyclerView);
        adapter = new TalkRecordView(getContext(), recyclerView);
        adapter.setNewMessageHint(((LinearLayout) findViewById(R.id.llt_msg_tips)));
        // Each integer is a message type code mapped to the factory that builds its rows. Codes 33
        // and 34 share the PatternTipFactory class through two separate instances.
        adapter.registerViewHolderFactory(0, new RoomChatAdapter());
        adapter.registerViewHolderFactory(1, new ChatBlankFactory());
        adapter.registerViewHolderFactory(30, new BlankPlayerFactory());
        adapter.registerViewHolderFactory(2, new GiftHolderFactory());
        adapter.registerViewHolderFactory(4, new PhotoItemFactory());
        adapter.registerViewHolderFactory(6, new OrderItemFactory());
        adapter.registerViewHolderFactory(7, new EggChatFactory());
        adapter.registerViewHolderFactory(10, new EnterMessageAdapter());
        adapter.registerViewHolderFactory(12, new IntimateFollowHolderFactory());
        adapter.registerViewHolderFactory(13, new FollowItemFactory());
        adapter.registerViewHolderFactory(14, new BlankChatAdapter());
        adapter.registerViewHolderFactory(18, new DatingPhotoFactory());
        adapter.registerViewHolderFactory(19, new VoteChatAdapter());
        adapter.registerViewHolderFactory(21, new MagicWandFactory());
        adapter.registerViewHolderFactory(22, new IntimateTipFactory());
        adapter.registerViewHolderFactory(23, new TreasureBoxHolderFactory());
        adapter.registerViewHolderFactory(26, new NoticeGiftHolderFactory());
        adapter.registerViewHolderFactory(28, new IntimateTipAdapter());
        adapter.registerViewHolderFactory(27, new GameListView());
        adapter.registerViewHolderFactory(29, new EmojiAdapter());
        adapter.registerViewHolderFactory(33, new PatternTipFactory());
        adapter.registerViewHolderFactory(34, new PatternTipFactory());
    }

    @Override
    protected void setView() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        // The list takes 85% of the screen width, truncated to int, so a 1080px screen gives
        // 918px, plus the full container height.
        params.width = (int) (DeviceUtils.getScreenWidth() * 0.85f);
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        recyclerView.requestLayout();
    }

    @Override
    protected void setListener() {

    }

    public int getContentViewId() {
        return R.layout.room_view_talk_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onHide runs both before and after release.
        adapter.onHide();
        adapter.release();
        adapter.onHide();
    }

    @Override
    public void addTalkMessage(TalkMessage talkMessage) {
        // The null check covers messages that arrive before findView has built the adapter.
        if (adapter != null) {
            adapter.addMessage(talkMessage);
        }
    }

    @Override
    public void showReceptionSet(String content) {
        // Opens the greeting editor with edit type 1 and the current content, navigating from this
        // view's context.
        ARouter.getInstance().build("/room/roomSettings/SetGreetActivity").withInt("room_edit_type", 1).withString(
                "room_reception_content", content).navigation(this.getContext());
    }

    @Override
    public void showActivityTailLink(final String url) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing())
            return;
        // A new dialog is built on each call; nothing keeps it, unlike bottomDialog.
        final ShowDialog showDialog = new ShowDialog(activity) {
            @Override
            public int getLayoutResId() {
                return R.layout.room_talk_taillight_layout;
            }

            @Override
            public void onUpdate(DialogHolder holder) {
                String imageUrl;
                // An http or https URL is used as is. Anything else is passed to
                // PathData.getVoiceGamesUrl to build the image URL.
                if (URLUtil.isNetworkUrl(url)) {
                    imageUrl = url;
                } else {
                    imageUrl = PathData.getVoiceGamesUrl(url);
                }
                CoreLog.debugFormat("RoomTalkView", "showTaillightDialog imageUrl=%s", new Object[]{imageUrl});
                ImageView taillightImage = (ImageView) holder.getView(R.id.taillight_image);
                ImageLoader.INSTANCE.loadImage(taillightImage.getContext(), imageUrl, taillightImage);
            }
        };
        showDialog.dimEnabled(false);
        showDialog.show();
    }

    @Override
    public void addHistoryMessages(List<TalkMessage> talkMessages) {
        if (adapter != null) {
            // The batch is shown with showMessages' flag false, the same path appendMessages
            // takes.
            adapter.showMessages(talkMessages, false);
        }
    }

    @Override
    public void addRecentMessages(List<TalkMessage> historyMessages) {
        if (adapter != null) {
            // Before the first room entry completes, recent messages only reach the adapter;
            // onEnterRoomSuccess does the history fold then.
            if (joinedRoom)
                ServiceCenter.getImpl(IRoomService.class).getRoomSession().getTalkInfo().addRecentToHistory();

            adapter.onDataLoaded(historyMessages);
        }
    }

    @Override
    public void showGoldVoice() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing())
            return;

        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(activity) {
                // Reset to false on each onUpdate and set to true once the banner bitmap is in
                // place and sized.
                boolean bitmapLoaded = false;//悬浮层是不是显示完毕

                @Override
                public int getLayoutResId() {
                    return R.layout.room_voice_games_layout;
                }

                @Override
                public void onUpdate(DialogHolder holder) {
                    final ImageView voiceIcon = (ImageView) holder.getView(R.id.voice_icon);
                    bitmapLoaded = false;
                    // When both the voice name and path are empty, the presenter is asked to load
                    // the advertisement. The banner image below is requested either way.
                    if (PathData.voiceName.equals("") && PathData.voicePath.equals("")) {
                        RoomTalkView.this.getVoicePath();
                    }
                    // onUpdate can run after the check in showGoldVoice, so the activity is looked
                    // up and checked again.
                    Activity dialogActivity = RoomTalkView.this.getActivity();
                    if (dialogActivity == null) {
                        return;
                    }
                    if (dialogActivity.isFinishing())
                        return;
                    ImageLoader.INSTANCE.loadBitmap(dialogActivity, PathData.getVoiceGamesUrl("goldVoice_advertise.png"), new ImageLoader.BitmapCallback() {
                        @Override
                        public void onBitmapGet(Bitmap bitmap) {
                            if (bitmap != null) {
                                // The bitmap callback can come back later still, so the activity
                                // is checked once more before any view is touched.
                                Activity currentActivity = RoomTalkView.this.getActivity();
                                if (currentActivity == null) {
                                    return;
                                }
                                if (currentActivity.isFinishing())
                                    return;
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                voiceIcon.setImageBitmap(bitmap);
                                int srcWidth = currentActivity.getWindowManager().getDefaultDisplay().getWidth();
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.width = srcWidth;
                                // The height keeps the bitmap's aspect ratio at full screen width:
                                // a 750×300 bitmap on a 1080px screen gets 1080×432. The
                                // multiplication happens first, so integer division does not
                                // truncate the ratio to zero.
                                params.height = srcWidth * height / width;
                                voiceIcon.setLayoutParams(params);
                                bitmapLoaded = true;
                            }
                        }
                    });
                }
            };
            // The height scale and the no-dim setting are applied once, when the dialog is first
            // built.
            bottomDialog.heightScale(0.7f);
            bottomDialog.dimEnabled(false);
        }
        bottomDialog.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null) {
            // Adapter state is reset on every attach. onRoomSettingChanged does the same on demand.
            adapter.onShow();
        }
    }

    @Override
    public void onRoomSettingChanged() {
        if (adapter != null) {
            adapter.onShow();
        }
    }

    @Override
    public void showGameTicket(String url) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing())
            return;
        // The URL goes to whatever app handles ACTION_VIEW for it. If none does, startActivity
        // throws ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * 开始允许选择图片
     */
    @Override
    public void onPhotoPicked() {
        if (imageUploading) {
            return;
        }

        SupportActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // From Android M, both storage permissions must already be granted for the picker to open.
        // Otherwise a toast shows, a request goes out with code 207, and this call opens nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(activity, perms)) {
                getPresenter().openPhotoPicker(activity);
                return;
            } else {
                ToastUtil.show(this.getContext().getString(com.vellara.skin.R.string.skin_permission_sdcard));
                EasyPermissions.requestPermissions(activity, "该功能需要相关权限", 207, perms);
            }
        } else {
            // Below M the permissions come with install, so the picker opens at once, on the top
            // activity of BaseApp's stack rather than on this view's activity.
            getPresenter().openPhotoPicker(BaseApp.gStack.getTopActivity());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike onDestroyView, this only hides the adapter and does not release it.
        if (adapter != null) {
            adapter.onHide();
        }
    }

    @Override
    public void setRoomInputDialogVisible(boolean visible) {
        // The list stops following new lines while the input dialog is up.
        if (visible) {
            pauseTalk();
        } else {
            resumeTalk();
        }
    }

    @Override
    public void refreshPlayerInfo() {
        if (adapter != null) {
            adapter.notifyDataChanged();
        }
    }

    public void pauseTalk() {
        if (adapter != null) {
            adapter.onHide();
        }
    }

    public void resumeTalk() {
        if (adapter != null) {
            adapter.onShow();
        }
    }

    @Override
    public void onSelfSendText() {
        if (adapter != null) {
            adapter.refreshMessages();
        }
    }

    @Override
    public void updateGameLifeStatus(GameLifeStatus gameLifeStatus) {
        CoreLog.debug("onGameLifeStatusChanged(),status:" + gameLifeStatus);
        // The view goes GONE only when the game session asks for chat to be hidden and the status
        // is GAME_STARTED. Any other status, or a session that does not ask, shows it again.
        if (ServiceCenter.getImpl(IGameService.class).getGameSession().ifShouldHideTalkViewWhenGaming() && gameLifeStatus == GameLifeStatus.GAME_STARTED) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    private void getVoicePath() {
        getPresenter().loadAdvertisement();
    }

    @Override
    public void clearTalkView() {
        adapter.clearMessages();
    }

    @Override
    public void showPickedImage(Intent data) {
        if (imageUploading) {
            return;
        }

        if (data != null) {
            // Only the first picked path is used. A null intent, an empty result or an empty path
            // does nothing.
            List<String> result = Matisse.obtainPathResult(data);
            if (result != null && result.size() > 0) {
                String imageUrl = result.get(0);
                if (!TextUtils.isEmpty(imageUrl)) {
                    // The path is sent through sendText only while both storage permissions are
                    // held, which is always true below M. Otherwise a toast shows, a request goes
                    // out with code 35, and this pick is dropped.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        if (EasyPermissions.hasPermissions(this.getContext(), perms)) {
                            getPresenter().sendText(imageUrl);
                        } else {
                            ToastUtil.show(this.getContext().getString(com.vellara.skin.R.string.skin_permission_sdcard));
                            EasyPermissions.requestPermissions(this.getActivity(), "您的应用需要访问SD卡权限：）~~", 35, perms);
                        }
                    } else {
                        getPresenter().sendText(imageUrl);
                    }
                }
            }
        }
    }

    public void setImageSendEnabled(boolean enabled) {
    }
}
