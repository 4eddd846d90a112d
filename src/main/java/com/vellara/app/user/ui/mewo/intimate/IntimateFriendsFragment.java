/*
 * Shows the signed-in user's close-friend list in a RecyclerView and supports two flows on it:
 * ending a relationship and renaming a friend's title. setView builds the list and asks the
 * presenter to query both the list and the title config. The results arrive later through the
 * IntimateHistoryCallback methods, which the presenter calls from bus events. Ending a
 * relationship runs from addFriend to the confirmation dialog, then dismissIntimate2, then refresh
 * once the presenter sees a success. Renaming runs from the adapter's edit listener through a
 * title popup to the presenter's changeTitle, and removeFriend writes the new title back into the
 * matching row.
 */
package com.vellara.app.user.ui.mewo.intimate;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.user.event.EventToast;
import com.dalsarel.DisplayUtil;
import com.vellara.app.common.FriendDeleteDialog;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.im.decoration.DividerDecorationFactory;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.mewo.adapter.BestFriendAdapter;
import com.vellara.app.user.ui.mewo.view.popup.DeleteFriendPopup;
import com.vellara.app.user.ui.mewo.view.popup.IntimateTitlePopupWindow;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.util.ObjectUtils;

import proto.friend.FriendRelationProtos;

import java.util.List;

/**
 * 描述：密友
 */
public class IntimateFriendsFragment extends MvpFragment<IntimateHistoryCallback, IntimateFriendsPresenter> implements IntimateHistoryCallback {

    private RecyclerView friendRecyclerView;

    private FriendDeleteDialog deleteDialog;

    private LinearLayout emptyLayout;

    private DeleteFriendPopup friendInfoPopup;

    private IntimateTitlePopupWindow titlePopup;

    private BestFriendAdapter friendAdapter;

    /**
     * Target of the delete dialog and the info popup, set together with friendName by addFriend or
     * updateIntimacy. dismissIntimate2 and refresh read it later, so a second call before
     * confirmation changes which friend the pending action ends.
     */
    private long friendId;

    private String friendName;

    @Override
    protected IntimateFriendsPresenter createPresenter() {
        // newPresenter is protected, so a subclass can supply a different presenter without
        // overriding createPresenter.
        return newPresenter();
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.user_best_friend_layout;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void findView() {
        emptyLayout = (LinearLayout) findViewById(R.id.ll_his_tip_layout);

        friendRecyclerView = (RecyclerView) findViewById(R.id.rv_user_friend);
    }

    @Override
    public void setView() {

        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        RecyclerView.ItemDecoration decoration = DividerDecorationFactory.create(getContext(), ColorUtil.parseColor("#F6F6F6"), DisplayUtil.dp2px(16.0f));
        // The adapter's editable state starts from the same switch (type 100) that setLoading
        // later updates from OnOffEvent.
        friendAdapter = new BestFriendAdapter(getPresenter().isIntimateEnabled());
        friendRecyclerView.setAdapter(friendAdapter);
        friendRecyclerView.setLayoutManager(mLayoutManager);
        friendRecyclerView.addItemDecoration(decoration);
        // Both calls only send requests. The list and the title limits arrive later through
        // presenter events, so the presenter's limits read 0 until the config event comes in.
        getPresenter().queryIntimates2();
        getPresenter().fetchIntimateConfig();
    }

    @Override
    public void setListener() {
        // Must run after setView, because friendAdapter is created there.
        friendAdapter.setListener(new BestFriendAdapter.OnEditListener() {
            @Override
            public void onEditClick(FriendRelationProtos.FriendInfo info) {
                Report.INSTANCE.onAlterTitleClick();
                // The report and the startTitleChange request are sent before the checks below, so
                // both fire even when the edit is then refused.
                getPresenter().startTitleChange();

                // The checks run in order: a config that marks the type unchangeable stops first,
                // then a level below the minimum. When the type has no config (null), the first
                // check is skipped. titleMinLevel is 0 until the config event arrives, so before
                // then any level of 0 or more passes.
                app.proto.GoodsProto.Intimate config = ServiceLocator.getService(IIntimateService.class).getIntimateByType(info.intimateType);
                if (config != null && !config.titleChangeable) {
                    EventBus.post(new EventToast.ToastMsg(mActivity.getString(com.vellara.skin.R.string.user_intimate_title_change_tips)));
                    return;
                }
                if (info.level < getPresenter().getTitleMinLevel()) {
                    EventBus.post(new EventToast.ToastMsg(mActivity.getString(com.vellara.skin.R.string.user_intimate_min_level_tip,
                            getPresenter().getTitleMinLevel())));
                    return;
                }

                // The popup takes the current max length and price. If the config changes while it
                // is open, clearState pushes the new values into it.
                titlePopup = new IntimateTitlePopupWindow(mActivity, info, getPresenter().getMaxTitleLength(),
                        getPresenter().getTitleGold());
                if (titlePopup.getDecorView() != null) {
                    titlePopup.showAtLocation(titlePopup.getDecorView(), Gravity.CENTER, 0, 0);
                }
                // Dims the activity behind the popup to half opacity; the dismiss listener below
                // restores full opacity.
                setWindowAlpha(0.5f);
                titlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1.0f);
                    }
                });

                titlePopup.setListener(new IntimateTitlePopupWindow.OnConfirmListener() {
                    @Override
                    public void onConfirm(String title) {
                        // An empty title only shows a toast and leaves the popup open. A non-empty
                        // title sends the change with the master id read fresh from the session.
                        if (ObjectUtils.isEmpty(title)) {
                            EventBus.post(new EventToast.ToastMsg(mActivity.getString(com.vellara.skin.R.string.user_intimate_title_change_empty)));
                            return;
                        } else {
                            getPresenter().changeTitle(getPresenter().getMasterUserId(), info.friendId, title);
                        }
                    }
                });

            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not just this fragment's view.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;    //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * addFriend builds this lazily on first use and reuses it afterwards. Confirming ends the
     * relationship for whichever friendId is stored at that moment, then closes the dialog.
     */
    public void initDeleteDialog() {
        deleteDialog = new FriendDeleteDialog(getContext(), new FriendDeleteDialog.FriendDeleteCallback() {
            @Override
            public void onCancel() {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                dismissIntimate2();
                Report.INSTANCE.onStopRelationshipClick();
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
            }
        });

        String content = DisplayUtil.getString(com.vellara.skin.R.string.delete_friend_text);

        SpannableStringBuilder style = new SpannableStringBuilder(content);

        // The spans depend on the text's layout: characters 4 to 8 in pink, and everything after
        // the first newline in grey at 14dp. If content has fewer than 8 characters, the first
        // setSpan throws, the catch reports it and the remaining spans are skipped. If there is no
        // newline, indexOf returns -1, so the grey, smaller spans start at 0 and cover the whole
        // text.
        try {
            //设置文字颜色
            style.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FF2C7E")), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#A4A6A9")), content.indexOf("\n") + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(14, true), content.indexOf("\n") + 1, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }

        deleteDialog.setNegativeText("考虑一下");
        deleteDialog.setPositiveText("坚持解除");
        deleteDialog.setContent(style);
        // Touches outside do not close the dialog, so only the two buttons end it.
        deleteDialog.setCanceledOnTouchOutside(false);
    }

    protected IntimateFriendsPresenter newPresenter() {
        return new IntimateFriendsPresenter();
    }

    @Override
    public void showIntimateList(List<FriendRelationProtos.FriendInfo> data) {
        friendAdapter.setItems(data);
        friendAdapter.notifyDataSetChanged();

        if (friendAdapter.getItemCount() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            if (emptyLayout.getVisibility() == View.VISIBLE) {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addFriend(long friendId, String friendName) {
        this.friendId = friendId;
        this.friendName = friendName;

        if (deleteDialog == null) {
            initDeleteDialog();
        }
        deleteDialog.show();
    }

    private void dismissIntimate2() {
        // The 1 tags the request, and the presenter's onDismissIntimate reacts only to type 1, so
        // the result comes back to refresh.
        ServiceLocator.getService(IIntimateService.class).dismissIntimate(friendId, 1);
    }

    @Override
    public void refresh() {
        // Runs after a successful dismissal. It rebuilds the list from a copy of the service's
        // friend list instead of querying again, then posts an update event for other listeners.
        ToastUtil.show("已与" + friendName + "(" + friendId + ")解除挚友关系");

        showIntimateList(new java.util.ArrayList<>(ServiceLocator.getService(IIntimateService.class).getIntiFriendList()));
        EventBus.post(new IntimateEvent.IntimateUpdateRecordEvent());
    }

    @Override
    public void setLoading(boolean enabled) {
        // Passes the type-100 switch state from OnOffEvent to the adapter's editable flag.
        friendAdapter.setEditable(enabled);
    }

    @Override
    public void clearState() {
        // Runs after new config arrives: an open title popup gets the new max length and price,
        // and the whole list is rebound.
        if (titlePopup != null && titlePopup.isShowing()) {
            titlePopup.setMaxTitleLength(getPresenter().getMaxTitleLength());
            titlePopup.setMoney(getPresenter().getTitleGold());
        }
        if (friendAdapter != null) {
            friendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeFriend(long friendId, String title) {
        // Called after a successful title change. Every row whose friendId matches gets the new
        // title in place and only that row is refreshed; then the title popup closes and a success
        // toast is posted.
        for (int i = 0; i < friendAdapter.getDataList().size(); i++) {
            FriendRelationProtos.FriendInfo item = (FriendRelationProtos.FriendInfo) friendAdapter.getItem(i);
            if (item != null && friendId == item.friendId) {
                item.title = title;
                friendAdapter.notifyItemChanged(i);

            }
        }
        if (titlePopup != null) {
            titlePopup.dismiss();
        }
        EventBus.post(new EventToast.ToastMsg(mActivity.getString(com.vellara.skin.R.string.personal_modify_success)));
    }

    @Override
    public void updateIntimacy(long friendId, String friendName, int x, int y) {
        this.friendId = friendId;
        this.friendName = friendName;
        if (friendInfoPopup == null) {
            friendInfoPopup = new DeleteFriendPopup(getContext(), 1);
        }
        if (getView() != null) {
            friendInfoPopup.setFriendInfo(friendId, friendName);
            friendInfoPopup.showAtLocation(getView(), Gravity.NO_GRAVITY, x, y);
        }
    }
}
