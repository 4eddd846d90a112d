/*
 * Lists RoomFunctionBean menu entries as rows, each with an icon, a title and an unread badge.
 * onCreateViewHolder builds a ToolboxItemHolder, which finds its three child views once. bindItem
 * fills those views and sets a click handler on the row. The handler reads the listener at click
 * time, so a listener set after binding still receives clicks, and clicks are dropped while it is
 * null.
 */
package com.vellara.app.room.home.toolboxpopup;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomFunctionBean;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;
import com.dalvenix.core.app.BaseApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * @desc 菜单适配
 */
public final class ToolboxAdapter extends BaseListAdapter<RoomFunctionBean> {

    /**
     * May be null, in which case item clicks do nothing.
     */
    private ToolboxItemClickListener listener;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFunctionHolder(parent, viewType);
    }


    public final ToolboxAdapter.ToolboxItemClickListener getListener() {
        return this.listener;
    }

    public final void setListener(ToolboxAdapter.ToolboxItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(ItemViewHolder holder, final RoomFunctionBean item, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "itemData");
        // The cast holds because createFunctionHolder is the only holder factory used by
        // onCreateViewHolder.
        ToolboxAdapter.ToolboxItemHolder itemHolder = (ToolboxAdapter.ToolboxItemHolder) holder;
        // The icon is set as the view's background resource, not as its image.
        itemHolder.getIconView().setBackgroundResource(item.getDrawableRes());
        TextView textView = itemHolder.getTitleView();
        Application application = BaseApp.getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "BaseApp.getApplication()");
        // getTitle is used as a string resource id and resolved through the application's
        // resources rather than the row's context.
        textView.setText((CharSequence) application.getResources().getString(item.getTitle()));
        // The badge is GONE rather than INVISIBLE, so it takes no space when there is nothing
        // unread.
        itemHolder.getUnreadButton().setVisibility(item.isShowUnread() ? View.VISIBLE : View.GONE);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Read on every click instead of being captured at bind time, so a later
                // setListener call applies to rows that are already bound.
                ToolboxAdapter.ToolboxItemClickListener clickListener = ToolboxAdapter.this.getListener();
                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }

            }
        });
    }

    public ToolboxAdapter.ToolboxItemHolder createFunctionHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        // attachToRoot is false, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.room_funtion_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ToolboxAdapter.ToolboxItemHolder(context, view);
    }

    public interface ToolboxItemClickListener {
        void onItemClick(RoomFunctionBean item);
    }

    /**
     * Finds the icon, title and unread views once, in the constructor. Each lookup is checked for
     * null, so a layout that lacks any of these ids fails right away, during creation.
     */
    public static final class ToolboxItemHolder extends ItemViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private GradientButton unreadButton;

        public ToolboxItemHolder(Context context, View itemView) {
            super(context, itemView);
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View view = itemView.findViewById(R.id.iv_function);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.iv_function)");
            this.iconView = (ImageView) view;
            view = itemView.findViewById(R.id.tv_function_title);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_function_title)");
            this.titleView = (TextView) view;
            view = itemView.findViewById(R.id.gb_function_unread);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.gb_function_unread)");
            this.unreadButton = (GradientButton) view;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final GradientButton getUnreadButton() {
            return this.unreadButton;
        }
    }
}
