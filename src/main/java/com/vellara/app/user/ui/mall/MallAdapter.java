/*
 * Shows store goods in a RecyclerView, with one row layout for the whole adapter. The viewType
 * given to the constructor picks the holder class in customViewHolder. onBindViewHolder fills that
 * holder's content image, tag image and name from the StoreGoods at the bound position. All three
 * holder classes find the same three view ids and expose them through BaseHolder's getters, so
 * binding only needs BaseHolder. setSelectedPosition stores a goods id, and binding compares it
 * with each item's id to mark the matching row as selected.
 */
package com.vellara.app.user.ui.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import app.proto.StoreProto.StoreGoods;

public final class MallAdapter extends BaseRecyclerAdapter<StoreGoods, RecyclerView.ViewHolder> {

    /**
     * Used only to convert the 10dp corner radius of mount images to pixels during binding.
     */
    private Context context;
    /**
     * Fixed at construction, and it picks the layout for every row. The per-row view type passed
     * to customViewHolder is not consulted, so all rows of one adapter share a holder class: 2
     * gives mount, 4 gives data card, any other value gives picture frame.
     */
    private int viewType;
    /**
     * Holds a goods id, not a list index: binding marks a row as selected when its item's id
     * equals this value. It starts at -1, so no row is selected until it is set, unless some item
     * has id -1.
     */
    private int selectedPosition;

    public MallAdapter(Context context, int viewType) {
        super();
        this.context = context;
        this.viewType = viewType;
        selectedPosition = -1;
    }

    /**
     * Only stores the id. Rows already on screen keep their old selected state until they are
     * bound again.
     */
    public final void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 2:
                // The parent is passed with attachToRoot false, so the row gets layout params from
                // the parent but is not attached; RecyclerView attaches it. The Intrinsics check
                // after each inflate throws if inflation yields null.
                View mountView = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.item_mall_adapter_mount, parent, false);
                Intrinsics.checkExpressionValueIsNotNull((Object) mountView, "inflate");
                return new MountHolder(mountView);
            case 4:
                View dataCardView = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.item_mall_adapter_datacard, parent, false);
                Intrinsics.checkExpressionValueIsNotNull((Object) dataCardView, "inflate");
                return new DataCardHolder(dataCardView);
            default:
                View frameView = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.item_mall_adapter_prictureframe, parent, false);
                Intrinsics.checkExpressionValueIsNotNull((Object) frameView, "inflate");
                return new PictureFrameHolder(frameView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        StoreGoods item = getItem(position);
        // The cast holds because customViewHolder only creates BaseHolder subclasses.
        BaseHolder itemHolder = (BaseHolder) holder;
        // Mount rows (adapter type 2) get their content image with corners rounded by 10dp in
        // pixels. All other types load the image unrounded. In both cases the item's image field
        // is turned into a full path by PathData.getCdnImagePath.
        if (viewType == 2) {
            ImageLoader2.getInstance().loadRadius(itemHolder.getIvContent(), DensityUtil.dip2px(context, 10.0f), 0, PathData.getCdnImagePath(item != null ? item.image : null));
        } else {
            ImageLoader2.getInstance().loadImage(itemHolder.getIvContent(), PathData.getCdnImagePath(item != null ? item.image : null));
        }
        // The tag image is loaded for every layout type.
        ImageLoader2.getInstance().loadImage(itemHolder.getIvTag(), PathData.getCdnImagePath(item != null ? item.tagImage : null));

        // Names of six or more characters are cut to their first five characters plus "...". For
        // example, "Dragon" (6) becomes "Drago...", while "Horse" (5) is shown whole.
        itemHolder.getTvName().setText((item != null ? item.name : null).length() >= 6 ? (item != null ? item.name : null).subSequence(0, 5) + "..." : (item != null ? item.name : null));

        // Selection is set on every bind, both true and false, so a recycled row does not keep the
        // selected state of the item it showed before.
        itemHolder.getItemView().setSelected(item.id == selectedPosition);
    }

    /**
     * The common type that binding casts every holder to. None of the three subclasses here fills
     * its public fields. Each subclass overrides the three getters to return views it looked up
     * itself, so the throwing checks below are reached only through a subclass that does not
     * override them.
     */
    public static class BaseHolder extends RecyclerView.ViewHolder {

        private final View __view;

        /**
         * The row's root view; binding sets its selected state.
         */
        public final View getItemView() {
            return __view;
        }

        public BaseHolder(View view) {

            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.__view = view;
        }

        public ImageView ivTag;

        public ImageView getIvTag() {
            ImageView imageView = ivTag;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivTag");
            }
            return imageView;
        }

        public ImageView ivContent;

        public ImageView getIvContent() {
            ImageView imageView = ivContent;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivContent");
            }
            return imageView;
        }

        public TextView tvName;

        public TextView getTvName() {
            TextView textView = tvName;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvName");
            }
            return textView;
        }
    }

    /**
     * Holder for the mount layout. The constructor looks up iv_tag, iv_content and tv_name, and
     * the Intrinsics checks throw if the inflated layout lacks any of them. The other two holders
     * repeat this lookup against their own layouts, so every layout must define these ids.
     */
    public static final class MountHolder extends BaseHolder {

        private ImageView ivTag6;

        @Override
        public ImageView getIvTag() {
            return ivTag6;
        }

        private ImageView ivContent6;

        @Override
        public ImageView getIvContent() {
            return ivContent6;
        }

        private TextView tvName6;

        @Override
        public TextView getTvName() {
            return tvName6;
        }

        public MountHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");

            View tagView = view.findViewById(R.id.iv_tag);
            Intrinsics.checkExpressionValueIsNotNull((Object) tagView, "view.findViewById(R.id.iv_tag)");
            ivTag6 = (ImageView) tagView;
            View contentView = view.findViewById(R.id.iv_content);
            Intrinsics.checkExpressionValueIsNotNull((Object) contentView, "view.findViewById(R.id.iv_content)");
            ivContent6 = (ImageView) contentView;
            View nameView = view.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull((Object) nameView, "view.findViewById(R.id.tv_name)");
            tvName6 = (TextView) nameView;
        }
    }

    /**
     * Holder for the data card layout; it uses the same ids and lookup as MountHolder.
     */
    public static final class DataCardHolder extends BaseHolder {

        private ImageView ivTag5;

        @Override
        public ImageView getIvTag() {
            return ivTag5;
        }


        private ImageView ivContent5;

        @Override
        public ImageView getIvContent() {
            return ivContent5;
        }

        private TextView tvName5;

        @Override
        public TextView getTvName() {
            return tvName5;
        }

        public DataCardHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");

            View tagView = view.findViewById(R.id.iv_tag);
            Intrinsics.checkExpressionValueIsNotNull((Object) tagView, "view.findViewById(R.id.iv_tag)");
            ivTag5 = (ImageView) tagView;
            View contentView = view.findViewById(R.id.iv_content);
            Intrinsics.checkExpressionValueIsNotNull((Object) contentView, "view.findViewById(R.id.iv_content)");
            ivContent5 = (ImageView) contentView;
            View nameView = view.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull((Object) nameView, "view.findViewById(R.id.tv_name)");
            tvName5 = (TextView) nameView;
        }
    }

    /**
     * Holder for the picture frame layout, used for every adapter type other than 2 and 4; it uses
     * the same ids and lookup as MountHolder.
     */
    public static final class PictureFrameHolder extends BaseHolder {

        private ImageView ivTag7;

        @Override
        public ImageView getIvTag() {
            return ivTag7;
        }

        private ImageView ivContent7;

        @Override
        public ImageView getIvContent() {
            return ivContent7;
        }

        private TextView tvName7;

        @Override
        public TextView getTvName() {
            return tvName7;
        }

        public PictureFrameHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");

            View tagView = view.findViewById(R.id.iv_tag);
            Intrinsics.checkExpressionValueIsNotNull((Object) tagView, "view.findViewById(R.id.iv_tag)");
            ivTag7 = (ImageView) tagView;
            View contentView = view.findViewById(R.id.iv_content);
            Intrinsics.checkExpressionValueIsNotNull((Object) contentView, "view.findViewById(R.id.iv_content)");
            ivContent7 = (ImageView) contentView;
            View nameView = view.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull((Object) nameView, "view.findViewById(R.id.tv_name)");
            tvName7 = (TextView) nameView;
        }
    }

}
