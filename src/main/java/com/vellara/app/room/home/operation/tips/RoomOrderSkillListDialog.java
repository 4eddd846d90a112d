/*
 * Shows a centered dialog that lists order skills in a four-column grid above an order button. The
 * constructor creates one list and hands it to the adapter. setSkills therefore refills that list
 * in place and notifies the adapter, and it works before or after the view exists. The order
 * button runs the optional confirm callback and then dismisses. Each grid cell shows the skill's
 * CDN icon or a placeholder, and its name or a fallback label.
 */
package com.vellara.app.room.home.operation.tips;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garradex.miya.service.app.PathData;
import com.vellara.app.common.FullVerticalRecyclerView;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.room.R;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpBaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos.OrderItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类型名称：房间服务订单技能列表 <br/>
 * 文件名称：RoomOrderSkillListDialog.java <br/>
 */
public final class RoomOrderSkillListDialog extends MvpBaseDialogFragment<Object, BasePresenter<Object>> {

    private HashMap _$_findViewCache;

    /**
     * This is the same list object the adapter renders. It is never reassigned, only cleared and
     * refilled.
     */
    private final List<OrderItem> skillList;

    private final RoomOrderSkillListDialog.SkillListAdapter adapter;

    /**
     * Optional. It is read when the button is clicked, so a callback set after setListener still
     * takes effect.
     */
    private RoomOrderSkillListDialog.OrderConfirmCallback callback;

    public final RoomOrderSkillListDialog.OrderConfirmCallback getCallback() {
        return this.callback;
    }

    public final void setCallback(RoomOrderSkillListDialog.OrderConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void findView() {

    }

    @Override
    public void initBefore() {

    }

    @Override
    protected BasePresenter<Object> createPresenter() {
        return null;
    }

    public void setListener() {
        TextView orderBtn = (TextView) this._$_findCachedViewById(R.id.orderBtn);
        orderBtn.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                RoomOrderSkillListDialog.OrderConfirmCallback confirmCallback = RoomOrderSkillListDialog.this.getCallback();
                if (confirmCallback != null) {
                    confirmCallback.onConfirm();
                }

                RoomOrderSkillListDialog.this.dismissAllowingStateLoss();
            }
        }));
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_room_order_skill_layout;
    }

    @Override
    public void setView() {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        FullVerticalRecyclerView recyclerView = (FullVerticalRecyclerView) this._$_findCachedViewById(R.id.skillRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "skillRecyclerView");
        Context context = this.getContext();
        // Four cells per row. For example, nine skills fill two full rows plus one cell in a third
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // This second lookup hits the cache and returns the same view as the first.
        recyclerView = (FullVerticalRecyclerView) this._$_findCachedViewById(R.id.skillRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "skillRecyclerView");
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Adds the fragment only if it is not already added. An IllegalStateException from the
     * transaction is logged instead of thrown.
     */
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");


        try {
            if (!this.isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                Intrinsics.checkExpressionValueIsNotNull(transaction, "manager.beginTransaction()");
                transaction.add((Fragment) this, tag);
                transaction.commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            LogUtil.error("RoomOrderSkillListDialog", "show menuDialogFragment error", e);
        }
    }

    public void onStart() {
        super.onStart();
        this.centerWindow();
    }

    /**
     * The window background is transparent, so only the
     * layout's background shows. Exceptions are printed and ignored.
     */
    private final void centerWindow() {
        // Centers the window. If anything here throws, the stack trace is printed and the dialog
        // shows anyway.
        try {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                Dialog it = dialog;
                Window window = it.getWindow();
                if (window != null) {
                    Window target = window;
                    android.view.WindowManager.LayoutParams layoutParams = target.getAttributes();
                    layoutParams.gravity = Gravity.CENTER;
                    target.setAttributes(layoutParams);
                    target.setBackgroundDrawable((Drawable) (new ColorDrawable(Color.TRANSPARENT)));
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Null data and empty data both leave the list empty. The adapter is notified every time, so
     * old cells disappear; for example, setSkills(null) after three items clears all three.
     */
    public final void setSkills(List<OrderItem> data) {
        this.skillList.clear();
        if (data != null) {
            List<OrderItem> items = data;
            if (!items.isEmpty()) {
                this.skillList.addAll(items);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null)
            _$_findViewCache.clear();
    }

    /**
     * Returns the cached view, or else searches the root view and caches the result. It returns
     * null without caching while there is no root view.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View r = (View) _$_findViewCache.get(id);
        if (r == null) {
            View v = getView();
            if (v == null) {
                return null;
            }

            r = v.findViewById(id);
            View it = r;
            _$_findViewCache.put(id, it);
        }

        return r;
    }

    /**
     * The list is created before the adapter, so the adapter is built around this same instance
     * and sees every later setSkills change.
     */
    public RoomOrderSkillListDialog() {
        super();
        this.skillList = (List) (new ArrayList());
        this.adapter = new SkillListAdapter(this.skillList);
    }


    /**
     * Binds each OrderItem to one grid cell.
     */
    public static final class SkillListAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
        protected void convert(BaseViewHolder helper, OrderItem item) {
            Intrinsics.checkParameterIsNotNull(helper, "holder");
            Intrinsics.checkParameterIsNotNull(item, "item");

            // The icon path goes through PathData.getOssCdnUrl. A null or empty result shows the
            // placeholder drawable instead of starting a load.
            CharSequence iconUrl = (CharSequence) PathData.getOssCdnUrl(item.icon);
            TextView nameView;
            if (iconUrl == null || iconUrl.length() == 0) {

                GlideImageView iconView = (GlideImageView) helper.itemView.findViewById(R.id.skillIconTv);
                iconView.setImageResource(com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder3);
            } else {

                GlideImageView iconView = (GlideImageView) helper.itemView.findViewById(R.id.skillIconTv);
                Context context = getContext();
                // getOssCdnUrl is called a second time here to get the URL that is loaded.
                iconView.with(context).load(PathData.getOssCdnUrl(item.icon));
            }

            // A null or empty name shows a fixed fallback label instead.
            if (item.name != null && item.name.length() != 0) {
                nameView = (TextView) helper.itemView.findViewById(R.id.skillNameTv);
                nameView.setText(item.name);
            } else {
                TextView defaultNameView = (TextView) helper.itemView.findViewById(R.id.skillNameTv);
                Intrinsics.checkExpressionValueIsNotNull(defaultNameView, "holder.itemView.skillNameTv");
                defaultNameView.setText("技能");
            }
        }

        public SkillListAdapter(List<OrderItem> data) {
            // Keeps the dialog's list, so later changes to it appear after notifyDataSetChanged.
            super(R.layout.item_room_skill_list_layout, data);
        }
    }

    /**
     * Called once per order-button click, before the dialog dismisses.
     */
    public interface OrderConfirmCallback {
        void onConfirm();
    }
}
