/*
 * Shows PropItem records in a RecyclerView with a single layout, item_decorator_adapter_prop.
 * customViewHolder and onBindViewHolder delegate to createPropViewHolder and bindPropViewHolder,
 * which inflate the row and fill it with icon, tag icon, shortened name and count from each item.
 * selectedId, set from outside, marks one item id as selected.
 */
package com.vellara.app.user.ui.decorate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import proto.user.dress.PropItem;

/**
 * The base adapter is used without type arguments, so getItem returns an untyped item that
 * bindPropViewHolder casts to PropItem.
 */
public final class DecoratePropAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Starts at -1; setSelectedId stores a new id without redrawing, so rows change only when
     * bound again.
     */
    private int selectedId;

    public DecoratePropAdapter(Context context) {
        this.context = context;
        this.selectedId = -1;
    }

    public final void setSelectedId(int i) {
        this.selectedId = i;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return createPropViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because customViewHolder always returns a PropViewHolder.
        bindPropViewHolder((PropViewHolder) holder, position);
    }


    public void bindPropViewHolder(@NonNull PropViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        PropItem item = (PropItem) getItem(position);
        // Unlike DecorateMallAdapter, the icons come from the PropItem's own config and not from a
        // service lookup.
        ImageLoader2.getInstance().load(holder.getIvContent(), PathData.getCdnImagePath(item != null && item.config != null ? item.config.icon : null));
        ImageLoader2.getInstance().load(holder.getIvTag(), PathData.getCdnImagePath(item != null && item.config != null ? item.config.tagIcon : null));
        // Names of six or more characters are cut to five plus "...": "Potion" becomes "Potio...",
        // while "Gem" stays as it is.
        holder.getTvName().setText((item != null ? item.name : null).length() >= 6 ? (CharSequence) new StringBuilder().append(item.name.subSequence(0, 5)).append("...").toString() : item.name);
        // The count gets a lowercase x in front, so a count of 3 shows "x3".
        holder.getTvNum().setText((CharSequence) new StringBuilder().append('x').append(item != null ? item.count : null).toString());
        holder.getItemView().setSelected(this.selectedId == item.id);
    }
    

    public PropViewHolder createPropViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent != null ? parent.getContext() : null)
                .inflate(R.layout.item_decorator_adapter_prop, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflate");
        return new PropViewHolder(view);
    }

    public static final class PropViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private ImageView ivTag;
        private ImageView ivContent;
        private TextView tvName;
        private TextView tvNum;

        /**
         * Finds the four views once per holder; a missing id fails here through the null check,
         * before any bind.
         */
        public PropViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.itemView = view;
            View findViewById = this.itemView.findViewById(R.id.iv_tag);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_tag)");
            this.ivTag = (ImageView) findViewById;
            View findViewById2 = this.itemView.findViewById(R.id.iv_content);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.iv_content)");
            this.ivContent = (ImageView) findViewById2;
            View findViewById3 = this.itemView.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.tv_name)");
            this.tvName = (TextView) findViewById3;
            View findViewById4 = this.itemView.findViewById(R.id.tv_num);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.tv_num)");
            this.tvNum = (TextView) findViewById4;
        }

        public final View getItemView() {
            return this.itemView;
        }

        public final ImageView getIvTag() {
            return this.ivTag;
        }

        public final ImageView getIvContent() {
            return this.ivContent;
        }

        public final TextView getTvName() {
            return this.tvName;
        }

        public final TextView getTvNum() {
            return this.tvNum;
        }
    }

}
