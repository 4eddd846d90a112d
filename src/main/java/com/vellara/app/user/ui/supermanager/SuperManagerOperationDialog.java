/*
 * A bottom sheet of moderation actions against one user. setView hands the user id to the
 * presenter and fills a three-column grid of action labels. Clicks on the grid and on three fixed
 * buttons go through dispatchOperation or openConfirmDialog. Some actions open a
 * SuperManagerConfirmDialog that asks for a reason and then close this sheet. Others show a yes/no
 * tip that calls the presenter directly and leave the sheet open. setUserBean must run before
 * setView, which reads the user's id with no null check.
 */
package com.vellara.app.user.ui.supermanager;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.user.IUserBean;
import com.vellara.app.modules.user.R;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class SuperManagerOperationDialog extends MVPBaseDialogFragment<SuperManagerView, SuperManagerPresenter> implements SuperManagerView {

    /**
     * Target of every action; set through setUserBean and read without null checks in setView,
     * openConfirmDialog and the tip callback.
     */
    private IUserBean userBean;

    /**
     * Maps a view id to the view found under the root view; onDestroyView clears it so views from
     * a destroyed hierarchy are not handed out again.
     */
    private HashMap viewCache;

    private final SuperManagerOperaAdapter adapter = new SuperManagerOperaAdapter();


    /**
     * A null argument makes Intrinsics throw, so userBean is never reset to null here.
     */
    public final void setUserBean(IUserBean tagBean) {
        Intrinsics.checkParameterIsNotNull(tagBean, "tagBean");
        this.userBean = tagBean;
    }

    /**
     * Each button sends its label and a fixed type code to openConfirmDialog, which appends "原因"
     * to the label for the reason dialog's title.
     */
    public void setListener() {
        ((TextView)this._$_findCachedViewById(R.id.ban_account)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openConfirmDialog("封号",1);
            }
        });
        ((TextView)this._$_findCachedViewById(R.id.ban_ip)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openConfirmDialog("封IP",4);
            }
        });
        ((TextView)this._$_findCachedViewById(R.id.ban_deviceid)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openConfirmDialog("封设备",5);
            }
        });
    }

    public int getContentViewId() {
        return R.layout.user_supermanager_dialog2;
    }

    /**
     * Ten labels in three columns fill four rows, with the last row holding one item; spacing is
     * 12dp converted to pixels.
     */
    public void setView() {
        this.getPresenter().setUserId(this.userBean.getId());
        List items = CollectionsKt.listOf( "禁言","禁广播", "禁私信", "踢下线", "踢出房间", "封禁此用户", "清除用户昵称", "清除用户签名", "清除用户相册", "清除用户头像");
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rvOperate);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvOperate");
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        // A second lookup returns the cached view, so it is the same RecyclerView as above.
        recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rvOperate);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvOperate");
        recyclerView.setAdapter(this.adapter);
        ((RecyclerView)this._$_findCachedViewById(R.id.rvOperate)).addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dp2px(12.0F),false));
        this.adapter.setItems(items);
        this.adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position, View view) {
                // A null item throws a NullPointerException instead of reaching dispatchOperation.
                if (item == null) {
                    Intrinsics.throwNpe();
                }
                dispatchOperation(item);
            }
        });
    }

    /**
     * Matches on the exact label text, so every label in setView needs an identical case here; a
     * label with no case does nothing. The first three labels and "封禁此用户" open a reason dialog,
     * and the rest show a yes/no tip. The two kick cases show a reworded message instead of the
     * label.
     */
    private final void dispatchOperation(String name) {
        switch (name) {
            case "禁言":
                this.openConfirmDialog(name, 2);
                break;
            case "禁广播":
                this.openConfirmDialog(name, 10);
                break;
            case "禁私信":
                this.openConfirmDialog(name, 14);
                break;
            case "踢下线":
                this.showConfirmTip("踢此用户下线", 6);
                break;
            case "清除用户头像":
                this.showConfirmTip(name, 22);
                break;
            case "清除用户昵称":
                this.showConfirmTip(name, 19);
                break;
            case "清除用户相册":
                this.showConfirmTip(name, 21);
                break;
            case "清除用户签名":
                this.showConfirmTip(name, 20);
                break;
            case "踢出房间":
                this.showConfirmTip("踢此用户出房间", 11);
                break;
            case "封禁此用户":
                this.openConfirmDialog(name, 14);
                break;
            default:
                break;
        }
    }

    /**
     * The context is read while this fragment is still attached, and a null context throws. The
     * new dialog cannot be dismissed by back or outside touches, so it ends only through its own
     * controls. This sheet is then closed, allowing state loss so that dismissal after a saved
     * state does not throw.
     */
    private final void openConfirmDialog(String title, int banType) {
        long banUserId = this.userBean.getId();
        String dimTitle = title + "原因";
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        SuperManagerConfirmDialog dialog = new SuperManagerConfirmDialog(banUserId, dimTitle, banType, context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        this.dismissAllowingStateLoss();
    }

    /**
     * Shows "确认" + msg + "？". The presenter call with the user id and type runs only when the user
     * confirms, and this sheet stays open either way.
     */
    private final void showConfirmTip(final String msg, final int type) {
        NormalTip tip = new NormalTip(this.getContext());
        tip.setContent((CharSequence)("确认" + msg + "？"));
        tip.setSureListener(new SureListener() {
            @Override
            public final void onSure() {
                SuperManagerPresenter presenter = getPresenter();
                presenter.clearPlayerInfo2(userBean.getId(), type);
            }
        });
        tip.show();
    }

    /**
     * Required by SuperManagerView; this layout has no pin controls to update.
     */
    @Override
    public void updateTopState(int result) {
    }

    @Override
    public SuperManagerPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Called by createPresenter, so a subclass can supply a different presenter.
     */
    protected SuperManagerPresenter newPresenter() {
        return new SuperManagerPresenter();
    }

    /**
     * Resizes the window once the dialog exists: full width, content height, pinned to the bottom.
     * Both the dialog and its window may be null, and then nothing changes.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = null;
        if(dialog != null) {
            window = dialog.getWindow();
        }
        if(window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * On a miss it searches under the root view and caches the result. It returns null when there
     * is no root view yet or any longer. A lookup that finds nothing caches null, which reads as a
     * miss, so the search is retried on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void findView() {
    }

    public void initBefore() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
