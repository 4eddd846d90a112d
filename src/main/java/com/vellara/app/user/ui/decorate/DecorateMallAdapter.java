/*
 * Binds a list of DressItem records to a RecyclerView in one of three card layouts, chosen once by
 * the viewType given to the constructor: 2 gives the mount layout, 4 the data-card layout, and any
 * other value the picture-frame layout. customViewHolder inflates that layout and wraps it in the
 * matching holder. onBindViewHolder then looks up each item's EffectConfig through the effect
 * service to fill icons and name. Every holder extends BaseItemViewHolder, so binding works
 * through its getters alone, and selectedId, set from outside, marks which item id is drawn as
 * selected.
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
import com.garradex.miya.service.effect.IEffectService;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import app.proto.CommonProtos.EffectConfig;
import proto.user.dress.DressItem;

public final class DecorateMallAdapter extends BaseRecyclerAdapter<DressItem, RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Fixes the layout for every row of this adapter; customViewHolder switches on this field and
     * not on its own viewType argument, so all rows share one layout.
     */
    private int viewType;
    /**
     * Item id drawn as selected; it is -1 at construction, so no row is selected unless an item
     * carries id -1.
     */
    private int selectedId;

    public DecorateMallAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
        this.selectedId = -1;
    }

    /**
     * Only stores the id; rows already on screen keep their old selected state until they are
     * bound again, so the list needs a rebind to show the change.
     */
    public final void setSelectedId(int i) {
        this.selectedId = i;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        // Example: an adapter built with viewType 4 inflates item_mall_adapter_datacard for every
        // row, while one built with 3 falls through to the default picture-frame layout.
        switch (this.viewType) {
            case 2:
                // The parent is passed as root with attachToRoot false, so the row takes its
                // layout params from the RecyclerView but is added to it by the RecyclerView
                // itself.
                View view = LayoutInflater.from(parent != null ? parent.getContext() : null)
                        .inflate(R.layout.item_mall_adapter_mount, parent, false);
                // Throws at once if inflation gave null, rather than handing a null view to the
                // holder; the same check follows each of the three inflations.
                Intrinsics.checkExpressionValueIsNotNull(view, "inflate");
                return new MountViewHolder(view);
            case 4:
                View view2 = LayoutInflater.from(parent != null ? parent.getContext() : null)
                        .inflate(R.layout.item_mall_adapter_datacard, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view2, "inflate");
                return new DataCardViewHolder(view2);
            default:
                View view3 = LayoutInflater.from(parent != null ? parent.getContext() : null)
                        .inflate(R.layout.item_mall_adapter_prictureframe, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view3, "inflate");
                return new PictureFrameViewHolder(view3);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // If getItem returns null, nothing is set and a recycled holder keeps whatever it showed
        // for its previous item.
        DressItem item = getItem(position);
        if (item != null) {
            // The DressItem supplies only id, state and equipped; icons and name come from the
            // EffectConfig found by that id, and a null config leads to null image paths and the
            // "--" name.
            EffectConfig config = ServiceLocator.getService(IEffectService.class).getEffectById(item.id);

            // The cast holds because customViewHolder only creates subclasses of
            // BaseItemViewHolder.
            BaseItemViewHolder viewHolder = (BaseItemViewHolder) holder;
            ImageLoader2.getInstance().load(viewHolder.getIvContent(), PathData.getCdnImagePath(config != null ? config.icon : null));
            ImageLoader2.getInstance().load(viewHolder.getIvTag(), PathData.getCdnImagePath(config != null ? config.tagIcon : null));
            // Names of six or more characters are cut to five followed by "..."
            String name = config != null ? config.name : null;
            // For example, "Crystal" (7 characters) shows as "Cryst...", "Rose" stays "Rose", and
            // a missing name shows "--".
            viewHolder.getTvName().setText(name != null && name.length() >= 6 ? (CharSequence) new StringBuilder().append(name.subSequence(0, 5)).append("...").toString() : (name != null ? name : "--"));
            // Items in state 4 or 5 get the cover drawn over them; both branches set visibility
            // because a recycled holder may still show the cover from its previous item.
            if (item.state == 4 || item.state == 5) {
                viewHolder.getInvalidCover().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getInvalidCover().setVisibility(View.GONE);
            }

            // The in-use tag follows item.equipped and is also set in both branches, for the same
            // recycling reason.
            if (item.equipped) {
                viewHolder.getIvUseTag().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getIvUseTag().setVisibility(View.GONE);
            }
            // Compares the item id with selectedId on every bind, so a selection change shows only
            // after the row is bound again.
            viewHolder.getItemView().setSelected(item.id == this.selectedId);
        }
    }

    /**
     * Common holder type that the bind code casts to. Each shown subclass overrides all five view
     * getters to return views found in its own layout, so binding does not depend on which layout
     * was inflated.
     */
    public static class BaseItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivTag;
        public ImageView ivContent;
        public TextView tvName;
        public View invalidCover;
        public ImageView ivUseTag;
        /**
         * Keeps the row root so onBindViewHolder can set its selected state.
         */
        private final View itemView;

        public BaseItemViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.itemView = view;
        }

        public final View getItemView() {
            return this.itemView;
        }

        public ImageView getIvTag() {
            return ivTag;
        }
        public ImageView getIvContent() {
            return ivContent;
        }
        public TextView getTvName() {
            return tvName;
        }
        public View getInvalidCover() {
            return invalidCover;
        }
        public ImageView getIvUseTag() {
            return ivUseTag;
        }
    }

    /**
     * Holder for the picture-frame layout; it looks up the same five view ids as the other two
     * holders and differs only in which inflated layout it reads them from.
     */
    public static final class PictureFrameViewHolder extends BaseItemViewHolder {

        private ImageView ivTag4;
        private ImageView ivContent4;
        private TextView tvName4;
        private View invalidCover4;
        private ImageView ivUseTag4;

        public PictureFrameViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Each lookup is checked and cast straight away, so a layout missing one of these ids,
            // or holding a different view type under it, fails when the holder is built rather
            // than during binding.
            View findViewById = view.findViewById(R.id.iv_tag);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_tag)");
            this.ivTag4 = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_content);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.iv_content)");
            this.ivContent4 = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.tv_name)");
            this.tvName4 = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.invalidCover);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.invalidCover)");
            this.invalidCover4 = findViewById4;
            View findViewById5 = view.findViewById(R.id.ivUseTag);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.ivUseTag)");
            this.ivUseTag4 = (ImageView) findViewById5;
        }

        /**
         * onBindViewHolder sees these views because each getter is overridden, not because the
         * base class fields are filled.
         */
        @Override
        public ImageView getIvTag() {
            return ivTag4;
        }
        @Override
        public ImageView getIvContent() {
            return ivContent4;
        }
        @Override
        public TextView getTvName() {
            return tvName4;
        }

        @Override
        public View getInvalidCover() {
            return invalidCover4;
        }
        @Override
        public ImageView getIvUseTag() {
            return ivUseTag4;
        }
    }

    /**
     * Holder for the mount layout, with the same five lookups and getter overrides as
     * PictureFrameViewHolder.
     */
    public static final class MountViewHolder extends BaseItemViewHolder {

        private ImageView ivTag3;
        private ImageView ivContent3;
        private TextView tvName3;
        private View invalidCover3;
        private ImageView ivUseTag3;

        public MountViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View findViewById = view.findViewById(R.id.iv_tag);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_tag)");
            this.ivTag3 = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_content);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.iv_content)");
            this.ivContent3 = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.tv_name)");
            this.tvName3 = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.invalidCover);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.invalidCover)");
            this.invalidCover3 = findViewById4;
            View findViewById5 = view.findViewById(R.id.ivUseTag);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.ivUseTag)");
            this.ivUseTag3 = (ImageView) findViewById5;
        }

        @Override
        public ImageView getIvTag() {
            return ivTag3;
        }

        @Override
        public ImageView getIvContent() {
            return ivContent3;
        }

        @Override
        public TextView getTvName() {
            return tvName3;
        }

        @Override
        public View getInvalidCover() {
            return invalidCover3;
        }

        @Override
        public ImageView getIvUseTag() {
            return ivUseTag3;
        }
    }

    /**
     * Holder for the data-card layout, again with the same five ids and getter overrides.
     */
    public static final class DataCardViewHolder extends BaseItemViewHolder {

        private ImageView ivTag2;
        private ImageView ivContent2;
        private TextView tvName2;
        private View invalidCover2;
        private ImageView ivUseTag2;

        public DataCardViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View findViewById = view.findViewById(R.id.iv_tag);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_tag)");
            this.ivTag2 = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_content);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.iv_content)");
            this.ivContent2 = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.tv_name)");
            this.tvName2 = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.invalidCover);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.invalidCover)");
            this.invalidCover2 = findViewById4;
            View findViewById5 = view.findViewById(R.id.ivUseTag);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.ivUseTag)");
            this.ivUseTag2 = (ImageView) findViewById5;
        }

        @Override
        public ImageView getIvTag() {
            return ivTag2;
        }
        @Override
        public ImageView getIvContent() {
            return ivContent2;
        }
        @Override
        public TextView getTvName() {
            return tvName2;
        }
        @Override
        public View getInvalidCover() {
            return invalidCover2;
        }
        @Override
        public ImageView getIvUseTag() {
            return ivUseTag2;
        }

    }
}
