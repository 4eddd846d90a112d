/*
 * Binds SkillIconItem entries to a RecyclerView list. Each row is inflated from the skill icon
 * layout and shows the item's text beside an image loaded from its URL. The stored context serves
 * both inflation and image loading. View creation goes through createItemViewHolder, which builds
 * the holder type that bindItem casts to.
 */
package com.vellara.app.order.ui.certification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.glide.ImageLoader;
import com.vellara.app.order.R;
import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SkillIconAdapter extends BaseListAdapter<SkillIconItem> {
    private Context context;

    /**
     * Looks up the text and image views once, when the row is created, so binding does not search
     * the layout again.
     */
    public final class SkillIconViewHolder extends ItemViewHolder {
        private ImageView imageView;
        private TextView textView;

        public SkillIconViewHolder(Context context, View view) {
            super(context, view);
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            this.textView = (TextView) view.findViewById(R.id.txt);
            this.imageView = (ImageView) view.findViewById(R.id.img);
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }

    public SkillIconAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void bindItem(ItemViewHolder itemViewHolder, SkillIconItem skillIconItem, int position) {
        Intrinsics.checkParameterIsNotNull(itemViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(skillIconItem, "itemData");
        // Holders come from createItemViewHolder, so they are SkillIconViewHolder instances.
        SkillIconViewHolder skillIconViewHolder = (SkillIconViewHolder) itemViewHolder;
        TextView textView = skillIconViewHolder.getTextView();
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "holder.txt");
        // Text and URL are read through getItem2(position) rather than from the passed item.
        textView.setText((CharSequence) getItem2(position).getText());
        // Passes a placeholder drawable along with the URL and the target image view.
        ImageLoader.loadImage(this.context, getItem2(position).getUrl(), com.vellara.skin.R.drawable.skin_ic_default_rect_dark_placeholder, skillIconViewHolder.getImageView());
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false, so the parent supplies layout params while RecyclerView does the
        // attaching.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_order_skill_icon_view, parent, false);
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "inflate");
        return new SkillIconViewHolder(context, inflate);
    }
}
