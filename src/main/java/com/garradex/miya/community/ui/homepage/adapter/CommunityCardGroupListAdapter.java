/*
 * Turns a list of GroupTrend records into one card per row. Each card shows the trend's like
 * count, text, author, time and first image, next to its group's avatar and name. Holders come
 * either from getItemView() or from inflating community_group_list_item, and every position
 * reports the same view type. A LinearLayoutHelper adds a top margin, a background colour and
 * padding. ItemViewHolder binds its views through ButterKnife in initView and fills them in
 * bindData from the item at the given position. Tapping the group area opens the group detail
 * screen for that group's id.
 */
package com.garradex.miya.community.ui.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.garradex.miya.community.R;
import com.garradex.miya.community.R2;
import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.util.TimeFormatter;
import com.dalvenix.core.util.DensityUtil;

import proto.community.CommunityMsgProto;

import java.util.List;

/**
 * 圈子列表卡片适配器
 */
public final class CommunityCardGroupListAdapter extends CommonBaseCardAdapter<BaseCardViewHolder<?>, CommunityMsgProto.GroupTrend> {
    public CommunityCardGroupListAdapter(Context context) {
        super(context);
    }

    public CommunityCardGroupListAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        // Wraps the base adapter's getItemView() instead of inflating; onCreateViewHolder below
        // inflates the list-item layout itself.
        return new ItemViewHolder(getItemView());
    }

    @Override
    public BaseCardViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.community_group_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so every row gets the ItemViewHolder that
        // onCreateViewHolder creates.
        return 0x20;
    }

    @Override
    public MarginLayoutHelper createMarginLayoutHelper() {
        // Sizes are dp values that DensityUtil converts to pixels for mContext: a 12dp top margin,
        // plus 5dp top and 10dp bottom padding on the group_page_bg colour.
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setMarginTop(DensityUtil.dip2px(mContext, 12f));
        helper.setBgColor(mContext.getResources().getColor(com.vellara.skin.R.color.group_page_bg));
        helper.setPaddingTop(DensityUtil.dip2px(mContext, 5f));
        helper.setPaddingBottom(DensityUtil.dip2px(mContext, 10f));
        return helper;
    }


    public final class ItemViewHolder extends BaseCardViewHolder<CommunityMsgProto.GroupTrend> {
        @BindView(R2.id.fl_container)
        public LinearLayout groupLayout;
        @BindView(R2.id.trend_like_num)
        public TextView trendLikeNum;
        @BindView(R2.id.tv_trend_name)
        public TextView trendContent;
        @BindView(R2.id.tv_user_name)
        public TextView userName;
        @BindView(R2.id.tv_trend_time)
        public TextView trendTime;
        @BindView(R2.id.iv_trend_img)
        public ImageView trendImg;
        @BindView(R2.id.inner_group_head_iv)
        public ImageView groupImg;
        @BindView(R2.id.inner_group_name_tv)
        public TextView groupName;


        public ItemViewHolder(View item) {
            super(item);
        }


        @Override
        public void initView(View view) {
            // bindData writes to these fields without checking them, so this binding must run
            // before any bind.
            ButterKnife.bind(this, view);

        }

        @Override
        public void bindData(List<CommunityMsgProto.GroupTrend> items, int position) {
            super.bindData(items, position);

            // An empty list leaves the views as they were. A non-empty list still needs position
            // within range, because items.get is called directly.
            if (items.isEmpty()) {
                return;
            }
            final CommunityMsgProto.GroupInfo groupInfo = items.get(position).groupInfo;
            CommunityMsgProto.Trend trend = items.get(position).trend;

            // Counts of 10000 or more are shown in units of ten thousand using integer division,
            // so 25999 becomes "2W+". Smaller counts are shown exactly.
            if (trend.likeNum >= 10000) {
                trendLikeNum.setText(String.valueOf(trend.likeNum / 10000) + "W+");
            } else {
                trendLikeNum.setText(String.valueOf(trend.likeNum));
            }
            String content = trend.content;
            // Null or empty trend text falls back to the skin string trend_share_img.
            if (TextUtils.isEmpty(trend.content)) {
                content = trendContent.getContext().getString(com.vellara.skin.R.string.trend_share_img);
            }
            trendContent.setText(content);
            // A missing author, or an author without a name, shows an empty string.
            userName.setText(trend.author == null || trend.author.name == null ? "" : trend.author.name);
            trendTime.setText(TimeFormatter.format(trend.createTime));
            // Only the first media URL is shown. When there is none, the image is cleared so a
            // recycled view does not keep the previous row's picture.
            if (trend.mediaUrls.length != 0) {
                ImageLoaderFactory.getInstance().loadRadius(trendImg, 5, com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, PathData.getOssCdnUrl(trend.mediaUrls[0].url));
            } else {
                trendImg.setImageDrawable(null);
            }
            // The group avatar uses the same radius argument of 5 and the same placeholder as the
            // trend image.
            ImageLoaderFactory.getInstance().loadRadius(groupImg, 5, com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, PathData.getOssCdnUrl(groupInfo.headUrl));
            groupName.setText(groupInfo.name);
            // The lambda captures this item's groupInfo, so each rebind of a recycled holder
            // replaces the listener with one for the new group's id.
            groupLayout.setOnClickListener(view -> ARouter.getInstance().build("/community/group/GroupDetailActivity").withLong("group_id", groupInfo.id).navigation());

        }

    }


}
