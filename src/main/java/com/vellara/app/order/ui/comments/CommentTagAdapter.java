/*
 * Shows comment tags as a selectable list and styles each row by its wrapper's selected flag. Each
 * bind attaches a TagClickListener that edits this adapter's list of selected tag ids, flips the
 * wrapper flag, redraws the list, and then notifies the listener given to the constructor.
 */
package com.vellara.app.order.ui.comments;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.data.SelectWrapBean;
import com.vellara.app.order.R;

import app.proto.OrderProto;

import java.util.ArrayList;
import java.util.List;

public final class CommentTagAdapter extends BaseQuickAdapter<SelectWrapBean<OrderProto.CommentTag>, BaseViewHolder> {
    private OnSelectionChangedListener listener;
    /**
     * Tag ids stored as decimal strings, in the order they were chosen. TagClickListener edits
     * this list directly through getSelectedTags and keeps it at three entries or fewer.
     */
    private ArrayList<String> selectedTags;

    public void convert(BaseViewHolder helper, SelectWrapBean<OrderProto.CommentTag> item) {
        this.bindTag(helper, item);
    }

    public final OnSelectionChangedListener getListener() {
        return this.listener;
    }

    /**
     * Nothing is set when the wrapper holds no tag. Otherwise a new click listener is made on
     * every bind, holding this row's wrapper.
     */
    protected void bindTag(BaseViewHolder holder, SelectWrapBean<OrderProto.CommentTag> wrapItem) {
        OrderProto.CommentTag tag = wrapItem.getData();
        if (tag != null) {
            TextView nameView = (TextView) holder.itemView.findViewById(R.id.tagName);
            nameView.setText((CharSequence) tag.name);
            // Each branch sets both the text colour and the background, so a recycled view never
            // keeps the other state's look.
            if (wrapItem.isSelected()) {
                ((TextView) holder.itemView.findViewById(R.id.tagName)).setTextColor(ColorUtil.parseColor("#FF6451"));
                TextView tagNameView = (TextView) holder.itemView.findViewById(R.id.tagName);
                tagNameView.setBackground(ResourcesCompat.getDrawable(this.getContext().getResources(), com.vellara.skin.R.drawable.shape_comment_tag_bg_sel, null));

            } else {
                ((TextView) holder.itemView.findViewById(R.id.tagName)).setTextColor(ColorUtil.parseColor("#262626"));
                TextView tagNameView = (TextView) holder.itemView.findViewById(R.id.tagName);
                tagNameView.setBackground(ResourcesCompat.getDrawable(this.getContext().getResources(), com.vellara.skin.R.drawable.shape_comment_tag_bg_unsel, null));
            }

            holder.itemView.setOnClickListener((View.OnClickListener) new TagClickListener(tag, this, holder, wrapItem));
        }

    }

    public final ArrayList<String> getSelectedTags() {
        return this.selectedTags;
    }

    /**
     * The listener may be null, and TagClickListener checks for that before calling it. The id
     * list starts empty even if some wrappers in data are already flagged selected.
     */
    public CommentTagAdapter(List<SelectWrapBean<OrderProto.CommentTag>> data, OnSelectionChangedListener listener) {
        super(R.layout.item_order_comment_layout, data);
        this.listener = listener;
        this.selectedTags = new ArrayList();
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
}
