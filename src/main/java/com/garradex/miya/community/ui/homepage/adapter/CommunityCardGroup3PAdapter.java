/*
 * Shows community groups as cards. Each item displays the poster's avatar, the group photo from
 * the CDN, the group name, and a label for one group type; tapping a card opens the group detail
 * screen with the group id. Views come from a fixed layout, are bound once per holder in initView,
 * and are refreshed for each position in bindData.
 */
package com.garradex.miya.community.ui.homepage.adapter;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.community.R;
import com.garradex.miya.community.R2;
import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.glide.ImageLoader;

import proto.community.CommunityMsgProto.CommunityCardItem;
import proto.community.CommunityMsgProto.GroupBrief;

import java.util.List;

public final class CommunityCardGroup3PAdapter extends CommonBaseCardAdapter<BaseCardViewHolder<?>, CommunityCardItem> {
    public CommunityCardGroup3PAdapter(Context mContext) {
        super(mContext, R.layout.community_sub_group_recent_list_item);
    }

    public CommunityCardGroup3PAdapter(Fragment mFragment) {
        super(mFragment, R.layout.community_sub_group_recent_list_item);
    }

    @NonNull
    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        View itemView = getItemView();
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports 20000, which equals
        // CommunityStyleRegister.StyleCommunityGroup3PHead (100 * 200).
        return 20000;
    }

    public final class ItemViewHolder extends BaseCardViewHolder<CommunityCardItem> {
        @BindView(R2.id.fl_container)
        public RelativeLayout mFlContainer;
        @BindView(R2.id.recent_group_bg)
        public ImageView mIvBg;
        @BindView(R2.id.recent_group_iv)
        public ImageView mIvBgSmall;
        @BindView(R2.id.recent_group_name)
        public TextView mTvGroupName;
        @BindView(R2.id.tv_clan_group)
        public TextView mTvClanGroup;

        public ItemViewHolder(@NonNull View item) {
            super(item);
        }

        @Override
        public void initView(@NonNull View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(@NonNull List<CommunityCardItem> items, int position) {
            super.bindData(items, position);

            // An empty list is skipped; otherwise position is read directly and must lie within
            // the list.
            if (items.isEmpty())
                return;

            final Context context = mIvBg.getContext();
            final GroupBrief groupBrief = items.get(position).groupBrief;
            // A null profile gives a null avatar URL, which is still passed to the loader.
            String avatarUrl = items.get(position).detail.profile != null ? items.get(position).detail.profile.avatar : null;

            com.vellara.app.glide.ImageLoader.load(context, avatarUrl, mIvBgSmall, true);
            // PathData.getOssCdnUrl turns the stored photo value into a full address before
            // loading, and the skin placeholder shows in the meantime.
            ImageLoader.loadImage(context, PathData.getOssCdnUrl(groupBrief.photo), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, 5.0f, mIvBg);
            mTvGroupName.setText(groupBrief.name);

            // A new listener is set on each bind, so a recycled holder opens the group it shows
            // now; groupBrief is captured as final for this.
            mFlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ARouter.getInstance().build("/community/group/GroupDetailActivity").withLong("group_id", groupBrief.groupId).navigation();
                }
            });

            // Only groupType 1 shows the label, and the else branch hides it again so a recycled
            // holder does not keep it visible.
            if (groupBrief.groupType == 1) {
                mTvClanGroup.setVisibility(View.VISIBLE);
            } else {
                mTvClanGroup.setVisibility(View.GONE);
            }
        }
    }
}
