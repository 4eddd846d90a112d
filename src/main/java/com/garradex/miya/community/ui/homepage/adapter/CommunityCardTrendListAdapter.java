/*
 * Shows Trend protobuf messages as cards in a list, each built from the community_trend_item
 * layout. getViewHolder wraps the base adapter's item view in an ItemViewHolder. The holder's
 * initView binds its view fields through ButterKnife, and bindData fills the header, image grid,
 * text or signature, tags and operate bar from the trend at the given position. Tapping the card's
 * content layout serializes that trend and routes to the trend details screen with the bytes.
 */
package com.garradex.miya.community.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.community.R;
import com.garradex.miya.community.R2;
import com.garradex.miya.community.ui.trend.view.TrendHeaderView;
import com.garradex.miya.community.ui.trend.view.TrendOperateView;
import com.garradex.miya.community.ui.trend.view.TrendSignatureView;
import com.garradex.miya.community.view.TrendTagView;
import com.garradex.miya.community.view.nineGrid.NineGridView;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import java.util.Arrays;

import proto.community.CommunityMsgProto.Trend;

import java.util.List;

public final class CommunityCardTrendListAdapter extends CommonBaseCardAdapter<BaseCardViewHolder<?>, Trend> {
    public CommunityCardTrendListAdapter(Context context) {
        super(context, R.layout.community_trend_item);
    }

    public CommunityCardTrendListAdapter(Fragment fragment) {
        super(fragment, R.layout.community_trend_item);
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        View itemView = getItemView();
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, and getViewHolder only ever builds an
        // ItemViewHolder.
        return 33;
    }

    public final class ItemViewHolder extends BaseCardViewHolder<Trend> {

        /**
         * The annotations use R2 ids, while the binding class looks up the same views by their R
         * ids.
         */
        @BindView(R2.id.ll_content)
        public LinearLayout mTrendLayout;
        @BindView(R2.id.trend_header_view)
        public TrendHeaderView mTrendHeadView;
        @BindView(R2.id.trend_nine_grid_view)
        public NineGridView mNineGridView;
        @BindView(R2.id.trend_content_tv)
        public TextView mTvContent;
        @BindView(R2.id.trend_tag)
        public TrendTagView mTagView;
        @BindView(R2.id.trend_operate_view)
        public TrendOperateView mTrendOptionView;

        @BindView(R2.id.trend_signature)
        public TrendSignatureView trend_signature;

        public ItemViewHolder(View item) {
            super(item);
        }

        /**
         * Plain accessors over the bound fields; a setter swaps only the reference and does not
         * touch the view hierarchy.
         */
        public final LinearLayout getMTrendLayout() {
            return mTrendLayout;
        }

        public final void setMTrendLayout(LinearLayout mTrendLayout) {
            this.mTrendLayout = mTrendLayout;
        }

        public final TrendHeaderView getMTrendHeadView() {
            return mTrendHeadView;
        }

        public final void setMTrendHeadView(TrendHeaderView mTrendHeadView) {
            this.mTrendHeadView = mTrendHeadView;
        }

        public final NineGridView getMNineGridView() {
            return mNineGridView;
        }

        public final void setMNineGridView(NineGridView mNineGridView) {
            this.mNineGridView = mNineGridView;
        }

        public final TextView getMTvContent() {
            return mTvContent;
        }

        public final void setMTvContent(TextView mTvContent) {
            this.mTvContent = mTvContent;
        }

        public final TrendTagView getMTagView() {
            return mTagView;
        }

        public final void setMTagView(TrendTagView mTagView) {
            this.mTagView = mTagView;
        }

        public final TrendOperateView getMTrendOptionView() {
            return mTrendOptionView;
        }

        public final void setMTrendOptionView(TrendOperateView mTrendOptionView) {
            this.mTrendOptionView = mTrendOptionView;
        }

        public final TrendSignatureView getTrend_signature() {
            return trend_signature;
        }

        public final void setTrend_signature(TrendSignatureView trend_signature) {
            this.trend_signature = trend_signature;
        }

        @Override
        public void initView(View view) {
            // This fills every @BindView field; bindData dereferences all seven, so it must not
            // run before this binding.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(List<Trend> items, int position) {
            super.bindData(items, position);

            // An empty list returns without touching the views, which then keep whatever they last
            // showed. A non-empty list needs position in range, or get throws.
            if (items.isEmpty()) {
                return;
            }

            Trend data = items.get(position);

            mTrendHeadView.initData(data);

            // image grid is limited to the screen width minus the card's horizontal padding
            mNineGridView.setMMaxWidth(DensityUtil.getScreenWidth(BaseApp.getApplication()) -
                    DensityUtil.dip2px(BaseApp.getApplication(), 44.0F));
            // The maximum height is set equal to the maximum width, so the grid is bounded by a
            // square. For example, on a 1080 px wide screen at density 3, 44 dp is 132 px, giving
            // 948 by 948.
            mNineGridView.setMMaxHeight(DensityUtil.getScreenWidth(BaseApp.getApplication()) -
                    DensityUtil.dip2px(BaseApp.getApplication(), 44.0F));
            // Both side margins are 16 dp, which is 48 px at density 3.
            mNineGridView.setMParentLeftMargin(DensityUtil.dip2px(BaseApp.getApplication(), 16.0F));
            mNineGridView.setMParentRightMargin(DensityUtil.dip2px(BaseApp.getApplication(), 16.0F));
            mNineGridView.initData(data, 2);

            // A signature trend shows only the signature view, and its text view stays hidden
            // whatever content it has.
            if (data.isSignature) {
                mTvContent.setVisibility(View.GONE);
                trend_signature.setVisibility(View.VISIBLE);
                trend_signature.initData(data);
            } else {
                trend_signature.setVisibility(View.GONE);
                // Empty content hides the text view rather than leaving a blank row.
                if (data.content.length() == 0) {
                    mTvContent.setVisibility(View.GONE);
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                    // Non-empty content is passed to TextUtil.toggleEllipsize with a line count of
                    // 3, a label and a gray color resource.
                    TextUtil.toggleEllipsize(mTvContent.getContext(), mTvContent, 3, data.content, "全部",
                            com.vellara.skin.R.color.text_gray);
                }
            }

            // The tag view is shown only when the trend carries at least one tag. Arrays.asList
            // wraps the array as a fixed-size list.
            if (!(data.tags.length == 0)) {
                mTagView.setVisibility(View.VISIBLE);
                mTagView.setDataList(Arrays.asList(data.tags));
            } else {
                mTagView.setVisibility(View.GONE);
            }

            mTrendOptionView.initData(data);
            // Each bind installs a new listener, so a recycled holder reacts only for its current
            // trend.
            mTrendOptionView.setOnChangeListener(new TrendOperateView.OnChangedListener() {
                @Override
                public void onChanged(Trend trend) {
                    // The grid is rebuilt from the data captured at bind time, with the same
                    // arguments as the first build above, and the trend passed in is not read.
                    mNineGridView.initData(data, 2);
                }
            });

            // Setting the listener on every bind replaces the previous one, so a recycled card
            // opens the trend it now shows. The trend is serialized with MessageNano.toByteArray
            // and sent under the key trendDetails.
            mTrendLayout.setOnClickListener(v ->
                    ARouter.getInstance().build("/ui/trend/TrendDetailsActivity")
                                .withByteArray("trendDetails", MessageNano.toByteArray(data))
                                .navigation()
            );
        }


    }
}
