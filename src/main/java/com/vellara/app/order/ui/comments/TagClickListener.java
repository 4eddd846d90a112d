/*
 * Handles a tap on one comment tag row by toggling its selection. It keeps the adapter's id list
 * and the wrapper flag in step and allows at most three selected ids.
 */
package com.vellara.app.order.ui.comments;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellara.app.data.SelectWrapBean;
import com.dalvenix.core.ui.ToastUtil;

import app.proto.OrderProto;

final class TagClickListener implements View.OnClickListener {
    final OrderProto.CommentTag tag;
    final CommentTagAdapter adapter;
    final BaseViewHolder holder;
    final SelectWrapBean item;

    public final void onClick(View view) {
        // The deselect path only removes the id and never reaches the limit check.
        if (this.item.isSelected()) {
            if (this.adapter.getSelectedTags().contains(String.valueOf(this.tag.tagId))) {
                this.adapter.getSelectedTags().remove(String.valueOf(this.tag.tagId));
            }
        } else if (this.adapter.getSelectedTags().size() > 2) {
            ToastUtil.show("最多可选3个标签");
            return;
        } else if (!this.adapter.getSelectedTags().contains(String.valueOf(this.tag.tagId))) {
            this.adapter.getSelectedTags().add(String.valueOf(this.tag.tagId));
        }

        // The flag flips only after the list edit. The whole list is then redrawn so that bindTag
        // restyles this row.
        SelectWrapBean wrapItem = this.item;
        wrapItem.setSelected(!wrapItem.isSelected());
        this.adapter.notifyDataSetChanged();
        CommentTagAdapter.OnSelectionChangedListener listener = this.adapter.getListener();
        if (listener != null) {
            listener.onSelectionChanged();
        }

    }

    TagClickListener(OrderProto.CommentTag tag, CommentTagAdapter adapter, BaseViewHolder holder, SelectWrapBean item) {
        this.tag = tag;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }



}
