/*
 * A gift-sending bar, bound with ButterKnife, that forwards user taps to its presenter and renders
 * what the presenter asks for. Selecting a gift sets the send button label, the quantity picker's
 * visibility and webUrl. webUrl then decides whether a tap sends through the presenter or opens a
 * web page. refreshGiftInfo fills the quantity options that the quantity popup later shows.
 * Showing the bar rebuilds the presenter's selected players from the room session, and hiding it
 * syncs them instead. Letter, notice and intimate-friend dialogs are shown on request and report
 * back through callbacks.
 */
package com.vellara.app.gift.ui.send;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garradex.miya.service.gift.IGiftDataManager;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.PlayerBean;
import com.dalsarel.KerryApp;
import com.vellara.app.common.FriendRepeatDialog;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.gift.R;
import com.vellara.app.gift.notice.dialog.NoticeGiftInputDialog;
import com.vellara.app.gift.service.GiftServiceEvents;
import com.vellara.app.gift.view.popupwindow.GiftNumPopupWindow;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.dalvenix.core.ui.mvp.MvpBaseLayout;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.ClickFilter;

import proto.friend.FriendRelationProtos;

import java.util.ArrayList;
import java.util.List;

public class GiftSendView extends MvpBaseLayout<GiftSendView2, GiftSendPresenter> implements GiftSendView2 {
    /**
     * Static, so every instance shares the current quantity choices; refreshGiftInfo replaces the
     * array and onGiftNumClicked reads it.
     */
    private static int[] giftNumOptions = { 1 };
    /**
     * Fallback used when a gift has no quantity list.
     */
    private static int[] defaultGiftNums = { 1 };

    @BindView(R.id.intimateRecordView) View intimateRecordView;
    @BindView(R.id.gift_right_arrow) ImageView mGiftRightArrow;
    @BindView(R.id.btn_send) Button mBtnSend;
    @BindView(R.id.tv_gift_num) TextView mTvGiftNum;
    @BindView(R.id.ll_gift_num) LinearLayout mLlGiftNum;

    private GiftNumPopupWindow giftNumPopup;
    private Context context;
    private GiftSendPreDialog preDialog;
    private ClickFilter clickGuard;
    /**
     * Empty means the send button sends the gift; any other value makes the button open this page
     * instead. onSelectGift sets it for every selection.
     */
    private String webUrl = "";


    @Override protected GiftSendPresenter createPresenter() {
        return newPresenter();
    }

    public GiftSendView(Context context) {
        super(context);
        initPopup(context);
    }

    public GiftSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPopup(context);
    }

    public GiftSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPopup(context);
    }

    /**
     * Called from each constructor. The dismiss listener restores the up arrow whenever the
     * quantity popup closes, undoing the down arrow set when it opens.
     */
    private void initPopup(Context context) {
        this.context = context;
        if (giftNumPopup == null) {
            giftNumPopup = new GiftNumPopupWindow(getContext());
        }
        giftNumPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                mGiftRightArrow.setBackgroundResource(com.vellara.skin.R.drawable.up_arrow);
            }
        });
    }

    @Override public void onCreate() {
        super.onCreate();
    }

    protected GiftSendPresenter newPresenter() {
        return new GiftSendPresenter();
    }

    protected void findView() {

    }

    protected void setView() {
        ButterKnife.bind(this);
        clickGuard = new ClickFilter();
    }

    protected void setListener() {

    }

    public int getContentViewId() {
        return R.layout.gift_send_view_layout;
    }

    @OnClick(R.id.btn_send) public void onBtnSendClicked() {
        // Ignores a second tap on the same view within 300 ms.
        if (clickGuard.isFastClick(R.id.btn_send, 300)) {
            return;
        }
        if (!KerryApp.isNetworkAvailable(KerryApp.getContext())) {
            ToastUtils.show(KerryApp.getString(com.vellara.skin.R.string.network_tips));
            return;
        }
        // Normal path: report the selection, then send either to the single IM player or to the
        // room selection. In IM mode an id of 0 is logged and nothing is sent, so setImPlayerId
        // must be called before the tap.
        if (webUrl.isEmpty()) {
            getPresenter().reportGiftSelection();
            if (imSendMode) {
                if (imPlayerId != 0) {
                    getPresenter().sendImGift(imPlayerId);
                }else{
                    Logger.e("GiftSendView","send im gift error,player_id = 0");
                }
            } else {
                getPresenter().sendGift();
            }
        } else {
            // gifts with a web url open that page instead of being sent
            ARouter.getInstance().build("/common/webview/XWebViewActivity")
                    .withString("url", webUrl).navigation(getContext());
        }
    }

    @OnClick(R.id.ll_gift_num) public void onGiftNumClicked() {
        if (clickGuard.isFastClick(R.id.ll_gift_num, 300)) {
            return;
        }
        if (giftNumPopup == null) {
            giftNumPopup = new GiftNumPopupWindow(getContext());
        }
        // The popup is sized to the option count before the numbers are set; options {1, 10, 99}
        // give a three-entry popup.
        giftNumPopup.updateSize(giftNumOptions.length);
        giftNumPopup.setNumbers(giftNumOptions);
        giftNumPopup.showAtAnchorView(findViewById(R.id.rl_send_container), 1, 4, 0, 0);
        // The arrow follows the popup state right after showing: down if it opened, up if it did
        // not.
        if (giftNumPopup.isShowing()) {
            mGiftRightArrow.setBackgroundResource(com.vellara.skin.R.drawable.down_arrow);
        } else {
            mGiftRightArrow.setBackgroundResource(com.vellara.skin.R.drawable.up_arrow);
        }
    }

    @OnClick(R.id.intimateRecordView) public void onIntimateRecordClicked() {
        if (clickGuard.isFastClick(R.id.intimateRecordView, 300)) {
            return;
        }
        if (!KerryApp.isNetworkAvailable(KerryApp.getContext())) {
            ToastUtils.show(KerryApp.getString(com.vellara.skin.R.string.network_tips));
            return;
        }
        // Navigation returns the dialog instance here rather than starting a screen. It is shown
        // only if it is a BaseDialogFragment, the host is a FragmentActivity, and the fragment is
        // not already added, so it is never added twice.
        Object object = ARouter.getInstance().build("/user/ui/IntimateRecordDialog").navigation();
        if (object instanceof BaseDialogFragment && getContext() instanceof FragmentActivity) {
            BaseDialogFragment fragment = (BaseDialogFragment)object;
            if (!fragment.isAdded()) {
                fragment.show(((FragmentActivity)getContext()).getSupportFragmentManager(),
                        "IntimateRecordDialog");
            }
        }
    }

    /**
     * Copies the gift's quantity list into an int array for the popup. A list [1, 10, 99] becomes
     * {1, 10, 99}. A missing data manager, a null list or an empty list all fall back to {1}.
     */
    @Override public void refreshGiftInfo(int giftId, int giftType) {
        IGiftDataManager giftDataManager = ServiceLocator.get(IGiftService.class).getGiftDataManager();
        List<Integer> list = new ArrayList<>();
        list.clear();
        if (giftDataManager != null) {
            List<Integer> listNums = giftDataManager.getGiftNumList(giftId);
            if (listNums != null) {
                list.addAll(listNums);
            }
        }
        if (list.size() > 0) {
            int[] numbers = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                numbers[i] = list.get(i);
            }
            giftNumOptions = numbers;
        } else {
            giftNumOptions = defaultGiftNums;
        }
    }

    @Override public void showIntimateFriendDialog(FriendRelationProtos.FriendInfo friendInfo, final long playerId,
            final int bijouId) {
        // An empty message shows a server-error toast instead of the dialog.
        String msg = buildRepeatMessage(friendInfo.giftId, bijouId);
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show("服务器出现问题，请稍后再试...");
            return;
        }
        // Colors from the first line break to the end. With no line break the start is -1, setSpan
        // throws, and buildColoredText returns the text uncolored.
        SpannableString styledText = buildColoredText(msg, msg.indexOf("\n"), msg.length(),
                ColorUtil.parseColor("#FE9947"));
        // Only confirming changes the relation, through applyIntimate2 with the same player and
        // target type; cancelling does nothing.
        FriendRepeatDialog repeatDialog =
                new FriendRepeatDialog(context, new FriendRepeatDialog.FriendRepeatCallback() {
                    @Override public void onConfirm() {
                        getPresenter().applyIntimate2(playerId, bijouId);
                    }

                    @Override public void onCancel() {

                    }
                });
        repeatDialog.setTitle("温馨提示");
        repeatDialog.setNegativeText("取消");
        repeatDialog.setPositiveText("确定");
        repeatDialog.setContent(styledText);
        repeatDialog.show();
    }

    @Override public void setSelectedGift(int giftId, int selectedCount) {
        if (giftNumPopup != null) {
            // Each new selection resets the popup's chosen quantity to 1.
            giftNumPopup.selectNum(1);
        }
        // Gift 108 or a selected count of 1 disables the quantity picker and hides its arrow.
        if (giftId == 108 || selectedCount == 1) {
            setSpinnerArrow(false);
        } else {
            setSpinnerArrow(true);
        }
    }

    @Override public void setSpinnerArrow(boolean show) {
        if (show) {
            mLlGiftNum.setEnabled(true);
            mGiftRightArrow.setVisibility(View.VISIBLE);
        } else {
            mLlGiftNum.setEnabled(false);
            // INVISIBLE rather than GONE keeps the arrow's space, so the row does not shift when
            // it toggles.
            mGiftRightArrow.setVisibility(View.INVISIBLE);
        }
    }

    @Override public void setGiftNum(int giftNum) {
        mTvGiftNum.setText(giftNum + "");
    }

    @Override public void showLetterInput(final GiftSendView2.SendCallback callback) {
        // Kept in a field so the confirm handler can drop it; cancelling leaves the reference
        // until the next call replaces it, and only confirm reaches the callback.
        preDialog = new GiftSendPreDialog(context, new GiftSendPreDialog.InputConfirmListener() {
            @Override
            public void onInputConfirmed(String content) {
                if (preDialog != null) {
                    preDialog = null;
                }
                if (callback != null) {
                    callback.onSend(content);
                }
            }
        });
        // The dialog takes 80% of the available width.
        preDialog.widthScale(0.8f);
        preDialog.show();
    }

    @Override public void showNoticeInput(NoticeGiftInputDialog.SendListener listener, int giftId) {
        // Hosts the fragment in the top activity of the app stack rather than this view's context.
        Activity activity = BaseApp.gStack.topActivity();
        if (activity instanceof FragmentActivity) {
            // The recipient name comes from the first selected player, so at least one player must
            // be selected before this is called.
            NoticeGiftInputDialog dialog =
                    (NoticeGiftInputDialog) ARouter.getInstance().build("/gift/noticeDialog")
                            .withInt("giftId", giftId)
                            .withString("toName", getPresenter().getSelectedPlayers().get(0).getName())
                            .navigation();
            dialog.setSendListener(listener);
            if (!dialog.isAdded()) {
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(),
                        "NoticeGiftInputDialog");
            }
        }
    }

    @Override public void setIntimateButtonVisible(boolean show) {
        if (show) {
            intimateRecordView.setVisibility(VISIBLE);
        } else {
            intimateRecordView.setVisibility(GONE);
        }
    }

    @Override
    public void onSelectGift(GiftServiceEvents.SetSelectGiftEvent giftSelected) {
        if (giftSelected != null && giftSelected.getGift() != null) {
            // Type 12 turns the button into an exchange action whose tap opens the gift's
            // exchangeUrl. Types 2 and 20 hide the quantity picker with a send or use label. Every
            // other type sends with the picker shown. Each branch except 12 clears webUrl, so an
            // earlier exchange gift does not redirect the next send.
            if (giftSelected.getGift().getType() == 12) {
                mBtnSend.setText("兑换");
                webUrl = giftSelected.getGift().getGiftConfigItem().exchangeUrl;
                mLlGiftNum.setVisibility(GONE);
            } else if (giftSelected.getGift().getType() == 2) {
                mBtnSend.setText("赠送");
                webUrl = "";
                mLlGiftNum.setVisibility(GONE);
            } else if (giftSelected.getGift().getType() == 20) {
                mBtnSend.setText("使用");
                webUrl = "";
                mLlGiftNum.setVisibility(GONE);
            } else {
                mBtnSend.setText("赠送");
                webUrl = "";
                mLlGiftNum.setVisibility(VISIBLE);
            }
        }
    }

    @Override public void openGiftWebPage(GiftsBean giftsBean) {
        String halfScreenUrl = giftsBean.getGiftConfigItem().halfScreenUrl;

        // Routes to the half-screen page when one is configured; otherwise shows a toast and logs,
        // and nothing opens.
        if (halfScreenUrl != null && !halfScreenUrl.isEmpty()) {
            UriRouter.route(new UriRequest(getContext(), Uri.parse(halfScreenUrl), null));
        } else {
            ToastUtils.show("自选加入礼物后，才可赠送魔盒");
            Logger.e("GiftSendView", "giftsBean.getGiftConfigItem().halfScreenUrl isEmpty");
        }
    }

    @Override protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Logger.info("GiftSendView", "onVisibilityChanged");
        // Returns early while no presenter is set, so none of the selection steps below run.
        if (presenter == null) {
            return;
        }
        //是否需要刷新选中列表
        if (visibility == View.VISIBLE) {
            // On show, state is reset and then refilled. Each cached room player whose id matches
            // a player selected in the room session is added to the presenter's selection, in
            // room-player order.
            getPresenter().resetState();
            IRoomService roomService = ServiceLocator.get(IRoomService.class);
            List<PlayerBean> selectedPlayers =
                    roomService.getRoomSession().getUserListInfo().getSelectedPlayerList();
            if (selectedPlayers != null && selectedPlayers.size() != 0) {
                List<PlayerBean> bufferMeowers = getPresenter().getRoomPlayers();
                for (PlayerBean me : bufferMeowers) {
                    for (PlayerBean pl : selectedPlayers) {
                        if (pl.getId() == me.getId()) {
                            getPresenter().getSelectedPlayers().add(me);
                        }
                    }
                }
            }
        } else {
            // On hide, the presenter's syncSelectedPlayers runs instead of the rebuild.
            getPresenter().syncSelectedPlayers();
        }
        // Runs on both paths, so the select-all state matches the selection just rebuilt or
        // synced.
        getPresenter().updateSelectAllState();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // clickGuard exists only after setView has run, hence the null check.
        if (clickGuard != null) {
            clickGuard.release();
        }
    }

    /**
     * friendType is the current relation type (passed from friendInfo.giftId) and bijouId the
     * requested one. An unknown type falls back to the default friend name, and both names fill
     * the format string's placeholders.
     */
    private String buildRepeatMessage(int friendType, int bijouId) {
        Logger.info("GiftSendView friendType = " + friendType + "bijouId = " + bijouId);
        IIntimateService service = ServiceLocator.get(IIntimateService.class);
        app.proto.GoodsProto.Intimate fromIntimate = service.getIntimateByType(friendType);
        app.proto.GoodsProto.Intimate toIntimate = service.getIntimateByType(bijouId);
        String from = fromIntimate != null ? fromIntimate.name : context.getString(com.vellara.skin.R.string.meownest_friend);
        String to = toIntimate != null ? toIntimate.name : context.getString(com.vellara.skin.R.string.meownest_friend);
        return context.getString(com.vellara.skin.R.string.gift_change_intimate_friend, from, to);
    }

    private SpannableString buildColoredText(String content, int start, int end, int color) {
        SpannableString ss = new SpannableString(content);
        try {
            ss.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // A span failure is reported but not rethrown, so the caller still gets the plain
            // text.
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }
        return ss;
    }

    public void setCurrentClassify(int type) {
        getPresenter().setCurrentClassify(type);
    }

    /**
     * Together with imPlayerId, switches the send button from the room selection to a single IM
     * recipient.
     */
    private boolean imSendMode = false;

    public void setImSendMode(boolean isImSendMode) {
        imSendMode = isImSendMode;
    }

    private long imPlayerId = 0;

    public void setImPlayerId(long playerId){
        imPlayerId = playerId;
    }
}
