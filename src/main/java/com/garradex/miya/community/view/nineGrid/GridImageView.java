/*
 * A grid cell view that inflates its own layout, takes display options through the IGridView
 * setters and then loads one media item's picture into its inner ImageView through loadData. The
 * options from setMaxSide and isCanAutoPlay are read only when loadData runs, so they must be set
 * before it to take effect. loadData picks a URL from the item, passes it through PathData, and
 * chooses one of three ImageLoader calls from the stored maximum sides and the position it is
 * given.
 */
package com.garradex.miya.community.view.nineGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.community.R;
import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.TextUtil;
import com.vellara.app.glide.ImageLoader;
import com.dalvenix.core.util.DensityUtil;

import kotlin.text.StringsKt;

import proto.community.CommunityMsgProto;

public final class GridImageView extends RelativeLayout implements IGridView {
    @BindView(R.id.trend_grid_gif_iv)
    public ImageView mGifIconIv;
    @BindView(R.id.trend_grid_parent_rl)
    public RelativeLayout mGridParentRl;
    @BindView(R.id.trend_grid_iv)
    public ImageView mImageView;
    private boolean mIsAutoPlay;
    private boolean mIsGif;
    private boolean mIsScale;
    private String mLoadUrl;
    /**
     * Both sides must be above zero for loadData to use the size-bounded loaders; zero, the
     * default, selects the plain loader.
     */
    private int mMaxScaleHeight;
    private int mMaxScaleWidth;
    @BindView(R.id.trend_grid_place_iv)
    public ImageView mPlaceIv;
    private int mPosition;

    public ImageView getMImageView() {
        return this.mImageView;
    }

    public void setMImageView(ImageView mImageView) {
        this.mImageView = mImageView;
    }

    public ImageView getMPlaceIv() {
        return this.mPlaceIv;
    }

    public void setMPlaceIv(ImageView var1) {
        this.mPlaceIv = var1;
    }

    public RelativeLayout getMGridParentRl() {
        return this.mGridParentRl;
    }

    public void setMGridParentRl(RelativeLayout mGridParentRl) {
        this.mGridParentRl = mGridParentRl;
    }

    public ImageView getMGifIconIv() {
        return this.mGifIconIv;
    }

    public void setMGifIconIv(ImageView mGifIconIv) {
        this.mGifIconIv = mGifIconIv;
    }

    @Override
    public View provideView() {
        return (View) this;
    }

    @Override
    public void isSupportScale(boolean isSupportScaleValue) {
        this.mIsScale = isSupportScaleValue;
    }

    @Override
    public void isCanAutoPlay(boolean isCanAutoPlayValue) {
        this.mIsAutoPlay = isCanAutoPlayValue;
    }

    @Override
    public void setMaxSide(int maxWidth, int maxHeight) {
        this.mMaxScaleWidth = maxWidth;
        this.mMaxScaleHeight = maxHeight;
    }

    @Override
    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public void loadData(Object data, int position) {
        if (data instanceof CommunityMsgProto.TrendMedia) {
            CommunityMsgProto.TrendMedia media = (CommunityMsgProto.TrendMedia)data;
            // For type 2 with autoplay off and a non-empty cover, the cover is chosen, otherwise
            // the main URL: with cover "c" and url "u", autoplay off gives "c" and autoplay on
            // gives "u".
            String url = media.type == 2 && !mIsAutoPlay && !TextUtil.isEmpty((CharSequence) media.coverUrl) ? media.coverUrl : media.url;
            if (media.type == 2) {
                // Counts as a GIF only when neither URL lies under "default/green"
                String coverUrl = media.coverUrl;
                if (coverUrl == null || !StringsKt.contains((CharSequence) coverUrl, (CharSequence) "default/green", false)) {
                    String mediaUrl = media.url;
                    if (mediaUrl == null || !StringsKt.contains((CharSequence) mediaUrl, (CharSequence) "default/green", false)) {
                        mIsGif = true;
                    } else {
                        // A URL containing the marker overrides the autoplay choice and loads the
                        // cover instead.
                        url = media.coverUrl;
                    }
                } else {
                    url = media.coverUrl;
                }
            }
            this.mLoadUrl = PathData.getOssCdnUrl(url);
            if (this.mMaxScaleWidth > 0 && this.mMaxScaleHeight > 0) {
                // Positions 0 and 1 use the scaled loader and any later position the grid loader,
                // both bounded by the maximum sides and given 8 dp converted to pixels.
                if (position > 1) {
                    ImageLoader.INSTANCE.loadGridImage(getContext(), this.mLoadUrl, 0, this.mMaxScaleWidth,
                            this.mMaxScaleHeight, DensityUtil.dip2px(getContext(), 8.0F), this.mImageView);
                } else {
                    ImageLoader.INSTANCE.loadScaledImage(getContext(), this.mLoadUrl, 0, this.mMaxScaleWidth,
                            this.mMaxScaleHeight, DensityUtil.dip2px(getContext(), 8.0F), this.mImageView);
                }
            } else {
                // Without both maximum sides the plain loader gets 8.0 as it is, with no dp to
                // pixel conversion.
                ImageLoader.INSTANCE.loadImage(getContext(), this.mLoadUrl, 0, 8.0F, this.mImageView);
            }
        }

    }

    public GridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children directly to it; binding
        // must come after, because it looks the bound views up in that inflated tree.
        LayoutInflater.from(this.getContext()).inflate(R.layout.trend_view_image_grid, (ViewGroup)this);
        ButterKnife.bind((View)this);
    }

    public GridImageView(Context context) {
        // The shorter constructors pass null attributes and style 0 to the full one, so every path
        // inflates and binds.
        this(context, (AttributeSet)null, 0);
    }

    public GridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
