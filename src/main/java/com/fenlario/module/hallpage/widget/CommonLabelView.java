/*
 * Draws the label row above a hall card's content view (title, optional remote icon and a "more"
 * button) and sets that content's visibility and margins from the bound HallModBean. Binding
 * stores the bean and content view, then beans with a label get the full row, their margins and
 * the expand icon state, while beans without one hide the row and give the content a 16dp top
 * margin. For one mod and more type pair the card can collapse: more than five items start
 * collapsed, and each more click toggles the content. setPreviousStyleId must be called before
 * bind to change the label's top margin.
 */
package com.fenlario.module.hallpage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualara.module.hallpage.hallimpl.R;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.config.HallPageConfig;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.glide.ImageLoader;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.util.DensityUtil;

/**
 * Common label view including an icon, a title and a "more" button.
 * <p>
 * The ImageView might not be shown.
 */
public class CommonLabelView extends RelativeLayout {
    /**
     * Read only by adjustMargins during bind; the values 1 and 2 shrink the label's top margin
     * from 16dp to 5dp.
     */
    public int previousStyleId;
    public RelativeLayout labelLayout;
    public ImageView labelIcon;
    public TextView labelText;
    public LinearLayout moreLayout;

    /**
     * Null until bind; the binding and click methods use it without a null check.
     */
    HallModBean bean;
    /**
     * Set only by the public bind overload; the protected overload leaves it unchanged.
     */
    HallCallbackHolder.CellHolder callback;
    /** The card content the label shows, hides or spaces. */
    View contentView;

    public CommonLabelView(Context context) {
        this(context, null);
    }

    public CommonLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // findViewById can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.hall_card_common_label, this, true);
        labelLayout = findViewById(R.id.hall_label_rl);
        labelIcon = findViewById(R.id.hall_card_label_iv);
        labelText = findViewById(R.id.hall_card_label_tv);
        moreLayout = findViewById(R.id.hall_card_label_more_ll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public HallModBean getHallModBean() {
        return bean;
    }

    /**
     * The holder must be non-null; the content view to control is taken from it.
     */
    public void bind(HallModBean bean, HallCallbackHolder.CellHolder holder) {
        callback = holder;
        bind(bean, holder.contentView);
    }

    /**
     * The content view must carry LinearLayout.LayoutParams, because bindSimple and adjustMargins
     * cast them without checking.
     */
    protected void bind(HallModBean bean, View contentView) {
        this.bean = bean;
        this.contentView = contentView;
        bindContent();
    }

    public int getPreviousStyleId() {
        return previousStyleId;
    }

    public void setPreviousStyleId(int previousStyleId) {
        this.previousStyleId = previousStyleId;
    }

    private void bindContent() {
        if (bean.hasLabel()) {
            bindNormal();
            adjustMargins();
            updateExpandIcon();
        } else {
            bindSimple();
        }
    }

    private void bindNormal() {
        contentView.setVisibility(VISIBLE);
        labelLayout.setVisibility(bean.isTitleVisible() ? VISIBLE : GONE);
        labelText.setText(bean.getTitle());
        if (bean.hasIcon()) {
            labelIcon.setVisibility(VISIBLE);
            // The icon address is HallPageConfig.prefix, a slash, and the bean's icon path.
            String URL = HallPageConfig.prefix + "/" + bean.getIconPath();
            LogUtil.logFormat("caremoreview", "icon url :%s  titile: %s", new Object[]{URL, bean.getTitle()});
            // The bean is captured so that a load finishing after the view was bound to another
            // bean is ignored rather than showing a stale icon.
            final HallModBean loadBean = bean;
            ImageLoader.INSTANCE.loadBitmap(getContext(), URL, new ImageLoader.BitmapCallback() {
                @Override
                public void onBitmapGet(Bitmap bitmap) {
                    if (bitmap != null && loadBean == bean) {
                        ViewGroup.LayoutParams layoutParams = labelIcon.getLayoutParams();
                        // The icon is sized to half the bitmap's pixel size taken as dp, e.g. a
                        // 48x32 bitmap gives 24x16 dp, which dp2px then converts to pixels.
                        layoutParams.width = com.dalvenix.core.util.DensityUtil.dp2px(getContext(),
                                bitmap.getWidth() / 2);
                        layoutParams.height = com.dalvenix.core.util.DensityUtil.dp2px(getContext(),
                                bitmap.getHeight() / 2);
                        labelIcon.setLayoutParams(layoutParams);
                        labelIcon.setImageBitmap(bitmap);
                        // Run again after loading so that, for collapsible cards, the expand
                        // drawable replaces the downloaded bitmap while keeping its size.
                        updateExpandIcon();
                    }
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the row.
            labelIcon.setVisibility(INVISIBLE);
        }
        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClick();
            }
        });
    }

    private void bindSimple() {
        labelLayout.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.topMargin = DensityUtil.dp2px(getContext(), 16);
        contentView.setLayoutParams(params);
    }

    private void updateExpandIcon() {
        // Only this exact mod type and more type pair is collapsible. Over 5 items collapses the
        // content (6 items start hidden), 0 items hides the icon, and 1 to 5 show the content with
        // the expand icon.
        if (bean.getModType() == 15 && bean.getMoreType() == 4) {
            if (bean.getItems().size() > 5){
                contentView.setVisibility(GONE);
                labelIcon.setImageResource(com.vellara.skin.R.drawable.my_collection_icon_expand_rotate);
            } else if (bean.getItems().size() == 0) {
                labelIcon.setVisibility(GONE);
            } else {
                contentView.setVisibility(VISIBLE);
                labelIcon.setImageResource(com.vellara.skin.R.drawable.my_collection_icon_expand);
            }
        }
    }

    private void adjustMargins() {
        LinearLayout.LayoutParams tabRV = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        tabRV.topMargin = DensityUtil.dp2px(getContext(), 12);
        contentView.setLayoutParams(tabRV);

        // The cast needs labelLayout to sit directly in a RelativeLayout, since
        // RelativeLayout.LayoutParams is used here.
        LayoutParams lp = (LayoutParams) labelLayout.getLayoutParams();
        lp.topMargin = DensityUtil.dp2px(getContext(), 16);
        labelLayout.setLayoutParams(lp);
        if (previousStyleId == 1 || previousStyleId == 2) {
            // 05 is an octal literal, equal to 5.
            lp.topMargin = DensityUtil.dp2px(getContext(), 05);
            labelLayout.setLayoutParams(lp);
        }
    }

    private OnMoreClickListener moreClickListener;

    public void setMoreClickedListener(OnMoreClickListener listener) {
        moreClickListener = listener;
    }

    protected void onMoreClick() {
        LogUtil.log("HallCareMoreView", "onMoreClick ---- " + moreClickListener);
        // The listener is told first; the collapse toggle then depends only on moreType, not on
        // modType.
        if (moreClickListener != null) moreClickListener.onMoreClicked(bean);
        if (bean.getMoreType() == 4){
            toggleExpand();
        }
    }

    public void toggleExpand() {
        // The toggle reads the content's current visibility, so it also flips the state set by
        // updateExpandIcon.
        if (contentView.getVisibility() == VISIBLE){
            contentView.setVisibility(GONE);
            labelIcon.setImageResource(com.vellara.skin.R.drawable.my_collection_icon_expand_rotate);
        } else {
            contentView.setVisibility(VISIBLE);
            labelIcon.setImageResource(com.vellara.skin.R.drawable.my_collection_icon_expand);
        }
    }

    public interface OnMoreClickListener {
        void onMoreClicked(HallModBean bean);
    }
}
