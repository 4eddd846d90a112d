/*
 * Shows a list of operation rows, each with an icon and a label, that run an action when tapped.
 * Items with no text become blank placeholder views. getItemViewType picks the type from each
 * item's text, and createItemViewHolder uses that type to build a placeholder or an inflated row.
 * bindItem fills in and wires up only the real rows. OperationItem holds each row's icon, its text
 * (looked up from a string resource) and its action.
 */
package com.vellara.app.user.ui.visitingcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.DisplayUtil;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OperationAdapter extends BaseListAdapter<OperationAdapter.OperationItem> {
    // Items without text are shown as empty placeholder views.
    private int emptyViewType;
    private final int operateViewType = 1;

    public static final class PlaceholderViewHolder extends ItemViewHolder {
        public PlaceholderViewHolder(Context context, View view) {
            super(context, view);
        }
    }

    public static final class OperateViewHolder extends ItemViewHolder {
        private TextView textView;

        public OperateViewHolder(Context context, View view) {
            super(context, view);
            View view2 = view.findViewById(R.id.tvOperate);
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView.findViewById(R.id.tvOperate)");
            this.textView = (TextView) view2;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holder creation goes through createItemViewHolder, which builds the holder that matches
        // the type from getItemViewType.
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void bindItem(ItemViewHolder itemViewHolder, OperationItem operationItem, int position) {
        Intrinsics.checkParameterIsNotNull(itemViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(operationItem, "itemData");
        // Placeholder rows have no views to fill, so they are skipped.
        if (getItemViewType(position) != this.emptyViewType) {
            // This cast holds because every view type other than the empty one was given an
            // OperateViewHolder in createItemViewHolder.
            OperateViewHolder operateViewHolder = (OperateViewHolder) itemViewHolder;
            operateViewHolder.getTextView().setText(operationItem.getText());
            TextView textView = operateViewHolder.getTextView();
            Integer icon = operationItem.getIcon();
            // An item with text must also have an icon; a null icon here throws instead of showing
            // a row without one.
            if (icon == null) {
                Intrinsics.throwNpe();
            }
            // Puts the icon at the start edge (left in left-to-right layouts) at its own size,
            // with no drawables on the other edges.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, icon.intValue(), 0, 0, 0);
            // A new listener is set on each bind, which replaces any listener left on a recycled
            // row.
            operateViewHolder.itemView.setOnClickListener(new ItemClickListener(operationItem));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItems().get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "data.get(position)");
        // Both null and empty text count as empty. For example, an item built with textResId 0 has
        // null text and becomes type 0.
        return TextUtils.isEmpty(((OperationItem) item).getText()) ? this.emptyViewType : this.operateViewType;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        Context context = viewGroup.getContext();
        if (viewType == this.emptyViewType) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            View view = new View(context);
            return new PlaceholderViewHolder(context, view);
        }
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params are read.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_card_operation, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new OperateViewHolder(context, inflate);
    }

    public static final class OperationItem {
        private Function0<Unit> action;
        private Integer icon;
        private CharSequence text;

        public final Function0<Unit> getAction() {
            return this.action;
        }

        public final Integer getIcon() {
            return this.icon;
        }

        public final CharSequence getText() {
            return this.text;
        }

        public OperationItem(Integer icon, int textResId, Function0<Unit> action) {
            this.icon = icon;
            // A resource id of 0 leaves text null, which turns this item into a placeholder row.
            if (textResId != 0) {
                this.text = DisplayUtil.getContext().getString(textResId);
            }
            this.action = action;
        }
    }
}
