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
import com.dalsarel.DisplayUtils;
import com.vellara.app.glide.GlideLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.home.talk.holder.TalkType0Holder;
import com.vellara.app.room.home.talk.holder.TalkType10Holder;
import com.vellara.app.room.home.talk.holder.TalkType12Holder;
import com.vellara.app.room.home.talk.holder.TalkType13Holder;
import com.vellara.app.room.home.talk.holder.TalkType14Holder;
import com.vellara.app.room.home.talk.holder.TalkType18Holder;
import com.vellara.app.room.home.talk.holder.TalkType19Holder;
import com.vellara.app.room.home.talk.holder.TalkType1Holder;
import com.vellara.app.room.home.talk.holder.TalkType21Holder;
import com.vellara.app.room.home.talk.holder.TalkType22Holder;
import com.vellara.app.room.home.talk.holder.TalkType23Holder;
import com.vellara.app.room.home.talk.holder.TalkType26Holder;
import com.vellara.app.room.home.talk.holder.TalkType27Holder;
import com.vellara.app.room.home.talk.holder.TalkType28Holder;
import com.vellara.app.room.home.talk.holder.TalkType29Holder;
import com.vellara.app.room.home.talk.holder.TalkType2Holder;
import com.vellara.app.room.home.talk.holder.TalkType30Holder;
import com.vellara.app.room.home.talk.holder.TalkType4Holder;
import com.vellara.app.room.home.talk.holder.TalkType6Holder;
import com.vellara.app.room.home.talk.holder.TalkType7Holder;
import com.vellara.app.utils.DeviceUtils;
import com.vellara.app.utils.RecyclerViewHelper;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogViewHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.recyclerview.SpacingItemDecoration;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.CoreLog;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpBaseView;
import com.zhihu.matisse.Matisse;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * This is the room chat list. It owns the message adapter, registers a holder per message type,
 * and handles image picking, the taillight dialog and the voice-games dialog.
 */
public class RoomTalkView extends MvpBaseView<IRoomTalkView, RoomTalkPresenter> implements IRoomTalkView {
    private BottomDialog bottomDialog;
    private FrameLayout talkContainer;
    private RecyclerView recyclerView;
    private RoomTalkAdapter adapter;
    public boolean imageUploading = false;
    /**
     * This is set on the first entry that is not a rejoin and is never reset in this class.
     */
    private boolean joinedRoom;

    @Override
    protected BasePresenter createPresenter() {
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
    public void enterRoomSuccess() {
        CoreLog.debug("enterRoomSuccess()");
        talkContainer.setVisibility(View.VISIBLE);
        // On a rejoin only the container is shown again. The list is left as it is and joinedRoom
        // keeps its value.
        if (((RoomTalkPresenter) getPresenter()).isReJoin()) {
            return;
        }
        CoreLog.info("RoomService_historyMessage", "roomTalkView enterRoomSuccess");
        // The two branches call the history steps in different orders. On reconnect the flag is
        // set before addRecentToHistory and history is appended to the current list. Otherwise
        // history goes in through addMessages with its history flag before recent messages are
        // merged.
        if (((RoomTalkPresenter) getPresenter()).isReconnect()) {
            ((IRoomService) ServiceCenter.getImpl(IRoomService.class)).getRoomSession().getTalkInfo().setIsAddRecentToHistory(true);
            ((IRoomService) ServiceCenter.getImpl(IRoomService.class)).getRoomSession().getTalkInfo().addRecentToHistory();
            appendMessages(((RoomTalkPresenter) getPresenter()).getHistoryMessages());
        } else {
            appendHistory(((RoomTalkPresenter) getPresenter()).getHistoryMessages());
            ((IRoomService) ServiceCenter.getImpl(IRoomService.class)).getRoomSession().getTalkInfo().addRecentToHistory();
        }
        // refreshMessages merges recent messages into history only once this is true.
        joinedRoom = true;
    }

    private void appendHistory(List<TalkMessage> historyMessages) {
        adapter.addMessages(historyMessages, true);
    }

    private void appendMessages(List<TalkMessage> talkMessages) {
        adapter.appendMessages(talkMessages);
    }

    @Override
    public void setTalkViewVisibility(boolean visible) {
        CoreLog.debug("setTalkViewVisibility(),visibility:" + visible);
        adapter.setTalkVisible(visible);
    }

    @Override
    protected void findView() {
        talkContainer = ((FrameLayout) findViewById(R.id.fl_layout));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.getItemAnimator().a(0L);
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 0, DisplayUtils.dip2px(9)));
        RecyclerViewHelper.INSTANCE.setup(recyclerView);
        // Everything below depends on findView having run. clearMessages, setTalkViewVisibility
        // and onDestroyView use the adapter without a null check.
        adapter = new RoomTalkAdapter(getContext(), recyclerView);
        adapter.setMessageTipsView(((LinearLayout) findViewById(R.id.llt_msg_tips)));
        // Each key is a message type code mapped to its holder. Type codes with no line here have
        // no holder registered by this view.
        adapter.registerViewHolder(0, new TalkType0Holder());
        adapter.registerViewHolder(1, new TalkType1Holder());
        adapter.registerViewHolder(30, new TalkType30Holder());
        adapter.registerViewHolder(2, new TalkType2Holder());
        adapter.registerViewHolder(4, new TalkType4Holder());
        adapter.registerViewHolder(6, new TalkType6Holder());
        adapter.registerViewHolder(7, new TalkType7Holder());
        adapter.registerViewHolder(10, new TalkType10Holder());
        adapter.registerViewHolder(12, new TalkType12Holder());
        adapter.registerViewHolder(13, new TalkType13Holder());
        adapter.registerViewHolder(14, new TalkType14Holder());
        adapter.registerViewHolder(18, new TalkType18Holder());
        adapter.registerViewHolder(19, new TalkType19Holder());
        adapter.registerViewHolder(21, new TalkType21Holder());
        adapter.registerViewHolder(22, new TalkType22Holder());
        adapter.registerViewHolder(23, new TalkType23Holder());
        adapter.registerViewHolder(26, new TalkType26Holder());
        adapter.registerViewHolder(28, new TalkType28Holder());
        adapter.registerViewHolder(27, new TalkType27Holder());
        adapter.registerViewHolder(29, new TalkType29Holder());
    }

    @Override
    protected void setView() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        // The list takes 85% of the screen width, so a 1080 px screen gives 918 px. requestLayout
        // applies the edited params.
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
        adapter.cancelPending();
        adapter.release();
        adapter.cancelPending();
    }

    @Override
    public void addMessage(TalkMessage talkMessage) {
        // Messages that arrive before the adapter exists are dropped.
        if (adapter != null) {
            adapter.addMessage(talkMessage);
        }
    }

    @Override
    public void openGreetSetting(String content) {
        ARouter.getInstance().build("/room/roomSettings/SetGreetActivity").withInt("room_edit_type", 1).withString(
                "room_reception_content", content).navigation(this.getContext());
    }

    @Override
    public void showTaillightDialog(final String url) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing())
            return;
        final ShowDialog showDialog = new ShowDialog(activity) {
            @Override
            public int getLayoutResId() {
                return R.layout.room_talk_taillight_layout;
            }

            @Override
            public void onUpdate(DialogViewHolder holder) {
                String imageUrl;
                // Absolute http or https urls are used as given. Anything else is resolved through
                // PathData.getVoiceGamesUrl.
                if (URLUtil.isNetworkUrl(url)) {
                    imageUrl = url;
                } else {
                    imageUrl = PathData.getVoiceGamesUrl(url);
                }
                CoreLog.debugFormat("RoomTalkView", "showTaillightDialog imageUrl=%s", new Object[]{imageUrl});
                ImageView taillightImage = (ImageView) holder.getView(R.id.taillight_image);
                GlideLoader.INSTANCE.loadImage(taillightImage.getContext(), imageUrl, taillightImage);
            }
        };
        showDialog.dimEnabled(false);
        showDialog.show();
    }

    @Override
    public void addMessages(List<TalkMessage> talkMessages) {
        if (adapter != null) {
            adapter.addMessages(talkMessages, false);
        }
    }

    @Override
    public void refreshMessages(List<TalkMessage> historyMessages) {
        if (adapter != null) {
            // Recent messages are merged into history only after the first full join has
            // completed.
            if (joinedRoom)
                ((IRoomService) ServiceCenter.getImpl(IRoomService.class)).getRoomSession().getTalkInfo().addRecentToHistory();

            adapter.refreshMessages(historyMessages);
        }
    }

    @Override
    public void showVoiceGamesDialog() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing())
            return;

        // The dialog is built once and reused on later calls, so it stays bound to the activity
        // that was current when it was built.
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(activity) {
                boolean bitmapLoaded = false;//悬浮层是不是显示完毕

                @Override
                public int getLayoutResId() {
                    return R.layout.room_voice_games_layout;
                }

                @Override
                public void onUpdate(DialogViewHolder holder) {
                    final ImageView voiceIcon = (ImageView) holder.getView(R.id.voice_icon);
                    // This is reset on every update and set true only after the banner bitmap has
                    // been shown and sized.
                    bitmapLoaded = false;
                    // The voice path is queried only when both name and path are empty. The banner
                    // image below is loaded either way.
                    if (PathData.voiceName.equals("") && PathData.voicePath.equals("")) {
                        RoomTalkView.this.getVoicePath();
                    }
                    Activity dialogActivity = RoomTalkView.this.getActivity();
                    if (dialogActivity == null) {
                        return;
                    }
                    if (dialogActivity.isFinishing())
                        return;
                    GlideLoader.INSTANCE.loadBitmap(dialogActivity, PathData.getVoiceGamesUrl("goldVoice_advertise.png"), new GlideLoader.BitmapCallback() {
                        @Override
                        public void onBitmapGet(Bitmap bitmap) {
                            // A null bitmap leaves the icon unchanged and bitmapLoaded false.
                            if (bitmap != null) {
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
                                // The height keeps the bitmap's aspect at full window width. A
                                // 750x300 bitmap on a 1080 px window gives 1080 * 300 / 750 = 432
                                // px.
                                params.height = srcWidth * height / width;
                                voiceIcon.setLayoutParams(params);
                                bitmapLoaded = true;
                            }
                        }
                    });
                }
            };
            bottomDialog.heightScale(0.7f);
            bottomDialog.dimEnabled(false);
        }
        bottomDialog.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null) {
            // Adapter state is reset on every attach. resetTalk does the same on demand.
            adapter.resetState(false, false);
        }
    }

    public void resetTalk() {
        if (adapter != null) {
            adapter.resetState(false, false);
        }
    }

    @Override
    public void openBrowser(String url) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing())
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * 开始允许选择图片
     */
    @Override
    public void chooseImage() {
        // No picker is opened while an upload is in progress.
        if (imageUploading) {
            return;
        }

        SupportActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // From API 23 storage permissions are checked at runtime. When they are missing, a toast
        // is shown, request code 207 is sent, and the picker is not opened in this call. Below API
        // 23 the picker uses the top activity of the app stack instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(activity, perms)) {
                ((RoomTalkPresenter) getPresenter()).chooseImage(activity);
                return;
            } else {
                ToastUtil.show(this.getContext().getString(com.vellara.skin.R.string.skin_permission_sdcard));
                EasyPermissions.requestPermissions(activity, "该功能需要相关权限", 207, perms);
            }
        } else {
            ((RoomTalkPresenter) getPresenter()).chooseImage(BaseApp.gStack.getTopActivity());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike onDestroyView, this guards against a null adapter.
        if (adapter != null) {
            adapter.cancelPending();
        }
    }

    @Override
    public void pauseTalk() {
        if (adapter != null) {
            adapter.pause();
        }
    }

    @Override
    public void resumeTalk() {
        if (adapter != null) {
            adapter.resume();
        }
    }

    @Override
    public void scrollToBottom() {
        if (adapter != null) {
            adapter.scrollToBottom();
        }
    }

    @Override
    public void onGameLifeStatusChanged(GameLifeStatus gameLifeStatus) {
        CoreLog.debug("onGameLifeStatusChanged(),status:" + gameLifeStatus);
        // The view is hidden only when the game session asks for it and the game has just started.
        // Any other status shows it again.
        if (((IGameService) ServiceCenter.getImpl(IGameService.class)).getGameSession().ifShouldHideTalkViewWhenGaming() && gameLifeStatus == GameLifeStatus.GAME_STARTED) {
            // GONE also frees the layout space the list took.
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    private void getVoicePath() {
        ((RoomTalkPresenter) getPresenter()).queryVoicePath();
    }

    @Override
    public void clearMessages() {
        adapter.clearMessages();
    }

    @Override
    public void onImageSelected(Intent data) {
        if (imageUploading) {
            return;
        }

        // Only the first selected path is uploaded. Null data, an empty result or an empty path
        // does nothing.
        if (data != null) {
            List<String> result = Matisse.obtainPathResult(data);
            if (result != null && result.size() > 0) {
                String imageUrl = result.get(0);
                if (!TextUtils.isEmpty(imageUrl)) {
                    // Permissions are checked again before upload. When they are missing, request
                    // code 35 is sent and this image is not uploaded in this call.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        if (EasyPermissions.hasPermissions(this.getContext(), perms)) {
                            ((RoomTalkPresenter) getPresenter()).uploadImage(imageUrl);
                        } else {
                            ToastUtil.show(this.getContext().getString(com.vellara.skin.R.string.skin_permission_sdcard));
                            EasyPermissions.requestPermissions(this.getActivity(), "您的应用需要访问SD卡权限：）~~", 35, perms);
                        }
                    } else {
                        ((RoomTalkPresenter) getPresenter()).uploadImage(imageUrl);
                    }
                }
            }
        }
    }

    @Override
    public void setImageSendEnabled(boolean enabled) {
    }
}
