/*
 * Shows an empty-state image in place of a hall card's content when the bound bean has no items,
 * and shows the content otherwise. bind stores the bean and content view and calls refreshView,
 * which can be called again after the bean's items change. The image is loaded from
 * HallPageConfig.prefix plus the bean's empty image path and sized to half its pixel dimensions in
 * dp.
 */
package com.fenlario.module.hallpage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualara.module.hallpage.hallimpl.R;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.config.HallPageConfig;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalvenix.core.util.DensityUtil;
import com.vellara.app.glide.ImageLoader;

public class NoDataCardView extends RelativeLayout {
    ImageView imageView;
    RelativeLayout emptyLayout;
    HallModBean bean;
    /**
     * Set only by the public bind overload; the protected overload leaves it unchanged.
     */
    protected HallCallbackHolder.CellHolder holder;
    /** The card content the empty view stands in for. */
    View contentView;

    public NoDataCardView(Context context) {
        this(context, null);
    }

    public NoDataCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.hall_card_no_data, this, true);
        imageView = findViewById(R.id.hall_card_no_data_iv);
        emptyLayout = findViewById(R.id.hall_card_empty_rl);
    }

    public HallModBean getHallModBean() {
        return bean;
    }

    public void bind(HallModBean bean, HallCallbackHolder.CellHolder holder) {
        this.holder = holder;
        bind(bean, holder.contentView);
    }

    /**
     * The bean must be non-null with a non-null item list, since refreshView reads its size
     * straight away.
     */
    protected void bind(HallModBean bean, View contentView) {
        this.bean = bean;
        this.contentView = contentView;
        refreshView();
    }

    public void refreshView() {
        if (bean.getItems().size() == 0) {
            String URL = HallPageConfig.prefix + "/" + bean.getEmptyImagePath();
            // The content is hidden at once, while the image only appears when the load callback
            // delivers a bitmap; a null bitmap leaves the image view as it was.
            ImageLoader.INSTANCE.loadBitmap(getContext(), URL, new ImageLoader.BitmapCallback() {
                @Override
                public void onBitmapGet(Bitmap bitmap) {
                    if (bitmap != null) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // Half the bitmap's pixel size is taken as dp, e.g. 200x120 pixels gives
                        // 100x60 dp before the dp2px conversion.
                        layoutParams.width = DensityUtil.dp2px(getContext(), bitmap.getWidth() / 2);
                        layoutParams.height = DensityUtil.dp2px(getContext(), bitmap.getHeight() / 2);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(bitmap);
                    }
                }
            });
            contentView.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
        } else {
            // With one or more items the empty layout is hidden and the content is shown again,
            // which undoes an earlier empty state.
            emptyLayout.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
        }
    }
}
