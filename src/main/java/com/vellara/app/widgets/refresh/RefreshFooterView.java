/*
 * Load-more footer for SmartRefreshLayout that inflates its own layout and shows a progress bar
 * while loading. The layout calls onStartAnimator when loading starts and onFinish when it ends,
 * and these toggle the bar; the other footer callbacks do nothing. The fluent setters return the
 * view so calls can be chained, and updateNoMoreText shows or hides the end-of-list text only
 * after setNoMoreData(true).
 */
package com.vellara.app.widgets.refresh;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vellara.app.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class RefreshFooterView extends LinearLayout implements RefreshFooter {

    private View contentView;
    private ProgressBar loadingBar;
    private ImageView footIcon;
    private boolean footerEnabled = true;
    private boolean noMoreData = false;//是否为没有更多内容提示
    protected TextView contentText;

    public RefreshFooterView(Context context) {
        // The shorter constructors chain down to the three-argument one, so initViews runs once on
        // every construction path.
        this(context,null);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs,defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as the root attaches the layout to the footer itself, so the
        // returned group is this view and the lookups below search its new children.
        ViewGroup mRefreshViewFooter = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.refresh_footer, this);
        mRefreshViewFooter.setLayoutParams(new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView = mRefreshViewFooter.findViewById(R.id.refreshview_footer_content);
        footIcon = (ImageView) mRefreshViewFooter.findViewById(R.id.foot_refreshing_icon);
        loadingBar = (ProgressBar) mRefreshViewFooter.findViewById(R.id.loading);
        contentText = mRefreshViewFooter.findViewById(R.id.tv_content);
    }

    /** On a dark page the footer's text is light. */
    public RefreshFooterView setDarkStyle(boolean dark) {
        // The text is white on dark pages and gray otherwise.
        contentText.setTextColor(dark ? android.graphics.Color.WHITE : android.graphics.Color.GRAY);
        return this;
    }

    public RefreshFooterView setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
        return this;
    }

    public RefreshFooterView setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    /**
     * 设置无更多数据的提示文本
     */
    public boolean updateNoMoreText(boolean isShow) {
        // When noMoreData is false this does nothing, and the result is false in every case.
        if (noMoreData) {
            if (isShow) {
                Resources resources = getResources();
                // The text is read from the com.vellara.skin resources rather than from this app's
                // R.
                String content = resources.getString(com.vellara.skin.R.string.refresh_footer_content);
                contentText.setText(content);
                contentText.setVisibility(VISIBLE);
            } else{
                // GONE takes the text out of the layout instead of leaving a blank gap.
                contentText.setVisibility(GONE);
            }
        }
        return false;
    }


    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int footerHeight, int maxDragHeight) {
        loadingBar.setVisibility(VISIBLE);
    }


    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        loadingBar.setVisibility(GONE);
        // Returns 0, so the layout adds no delay before closing the footer.
        return 0;
    }


    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }


    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move along with the content as it is dragged.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float v, int i, int i1, int i2) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int i, int i1) {

    }


    @Override
    public boolean isSupportHorizontalDrag() {
        // Declares to the layout that this footer has no horizontal-drag support.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
