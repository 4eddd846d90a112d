/*
 * Feeds group entries from a protobuf list into a three-column grid of cards inside a vlayout
 * page. The adapter supplies the item layout, a grid helper sized to the current data with dp
 * margins and a background color, and one fixed view type. Each ItemViewHolder binds its views in
 * initView. bindData then fills the cover images, name, member count and label visibility from the
 * entry's GroupInfo. It also installs a click handler that either posts a toast for a group under
 * audit or routes to the group detail screen.
 */
package com.garradex.miya.community.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.garradex.miya.community.R;
import com.garradex.miya.community.R2;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.event.EventToast;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.util.DensityUtil;

import proto.community.CommunityMsgProto;

import java.util.List;

public final class CommunityCardGroup3PBigAdapter extends CommonBaseCardAdapter<BaseCardViewHolder<?>, CommunityMsgProto.GroupItem> {

    public CommunityCardGroup3PBigAdapter(Context context) {
        super(context, R.layout.community_group_3p_item);
    }

    public CommunityCardGroup3PBigAdapter(Fragment fragment) {
        super(fragment, R.layout.community_group_3p_item);
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        // Wraps the item view from getItemView in a fresh holder that shows one group card.
        return new ItemViewHolder(getItemView());
    }

    @Override
    public MarginLayoutHelper createMarginLayoutHelper() {
        // The gap between cells is 8dp, and the left, right and bottom margins are 10dp each; at
        // density 2.0 that is 16px and 20px. The item count comes from mDatas.size() at the time
        // of this call.
        int space = DensityUtil.dp2px(mContext, 8.0F);
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3, mDatas.size(), space);
        int marginLeft = DensityUtil.dp2px(mContext, 10.0F);
        layoutHelper.setMarginLeft(marginLeft);
        layoutHelper.setMarginRight(marginLeft);
        layoutHelper.setMarginBottom(marginLeft);

        layoutHelper.setBgColor(mContext.getResources().getColor(com.vellara.skin.R.color.group_page_bg));
        // With auto expand off, an incomplete last row keeps the column width: four groups give a
        // second row holding one card at one-third width instead of a stretched one.
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, 30, so all cards from this adapter share a single
        // view type.
        return 30;
    }

    public final class ItemViewHolder extends BaseCardViewHolder<CommunityMsgProto.GroupItem> {
        /**
         * These public fields are assigned by id only when initView runs and stay null until then.
         */
        @BindView(R2.id.fl_container)
        public FrameLayout mFlContainer;
        @BindView(R2.id.iv_bg)
        public ImageView mIvBg;
        @BindView(R2.id.iv_bg_small)
        public ImageView mIvBgSmall;
        @BindView(R2.id.tv_group_name)
        public TextView mTvGroupName;
        @BindView(R2.id.tv_members)
        public TextView mTvMembers;
        @BindView(R2.id.group_new_status_btn)
        public GradientButton mNewSatusView;
        @BindView(R2.id.tv_clan_group)
        public TextView mTvClanGroup;
        @BindView(R2.id.tv_audit)
        public GradientButton mTvAudit;

        public ItemViewHolder(View view) {
            super(view);
        }

        /**
         * Plain accessors; setting a field replaces the view that bindData later writes to.
         */
        public final FrameLayout getMFlContainer() {
            return mFlContainer;
        }

        public final void setMFlContainer(FrameLayout mFlContainer) {
            this.mFlContainer = mFlContainer;
        }

        public final ImageView getMIvBg() {
            return mIvBg;
        }

        public final void setMIvBg(ImageView mIvBg) {
            this.mIvBg = mIvBg;
        }

        public final ImageView getMIvBgSmall() {
            return mIvBgSmall;
        }

        public final void setMIvBgSmall(ImageView mIvBgSmall) {
            this.mIvBgSmall = mIvBgSmall;
        }

        public final TextView getMTvGroupName() {
            return mTvGroupName;
        }

        public final void setMTvGroupName(TextView mTvGroupName) {
            this.mTvGroupName = mTvGroupName;
        }

        public final TextView getMTvMembers() {
            return mTvMembers;
        }

        public final void setMTvMembers(TextView mTvMembers) {
            this.mTvMembers = mTvMembers;
        }

        public final GradientButton getMNewSatusView() {
            return mNewSatusView;
        }

        public final void setMNewSatusView(GradientButton mNewSatusView) {
            this.mNewSatusView = mNewSatusView;
        }

        public final TextView getMTvClanGroup() {
            return mTvClanGroup;
        }

        public final void setMTvClanGroup(TextView mTvClanGroup) {
            this.mTvClanGroup = mTvClanGroup;
        }

        public final GradientButton getMTvAudit() {
            return mTvAudit;
        }

        public final void setMTvAudit(GradientButton mTvAudit) {
            this.mTvAudit = mTvAudit;
        }

        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(List<CommunityMsgProto.GroupItem> items, int position) {
            super.bindData(items, position);
            // An empty list returns before any indexing; a non-empty list still needs position to
            // be within its range.
            if (items.isEmpty()) {
                return;
            }
            CommunityMsgProto.GroupInfo info = items.get(position).groupInfo;

            // The same cover path is loaded twice: into the large background with a 5dp corner
            // radius through the factory loader, and into the small image with a radius value of
            // 15 through ImageLoader. Both show the dark square placeholder until the image
            // arrives.
            ImageLoaderFactory.getInstance()
                    .loadRadius(mIvBg, DensityUtil.dp2px(BaseApp.getApplication(), 5.0F),
                            com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, PathData.getOssCdnUrl(info.coverPath));

            ImageLoader
                    .loadImage(mIvBgSmall.getContext(), PathData.getOssCdnUrl(info.coverPath),
                            com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, 15.0F, mIvBgSmall);

            mTvGroupName.setText(info.name);
            // Each bind installs a new listener that captures this entry's info, so a recycled
            // holder opens the group it shows now, not an earlier one.
            mFlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A group under audit only posts the toast and returns, which skips both
                    // navigation and hiding the badge.
                    if (info.auditing) {
                        CoreEventBus.post(new EventToast.ToastMsg(CommunityCardGroup3PBigAdapter.this.mContext.getString(com.vellara.skin.R.string.group_auditing)));
                        return;
                    }
                    ARouter.getInstance()
                            .build("/community/group/GroupDetailActivity")
                            .withLong("group_id", info.groupId)
                            .navigation();
                    // Hides the new-content badge right after opening; the next bindData sets it
                    // again from newCount.
                    mNewSatusView.setVisibility(View.GONE);
                }
            });

            // The number and the localized suffix are joined with no separator: memberNum 12 gives
            // 12 followed directly by the group_member string.
            mTvMembers.setText(info.memberNum + BaseApp.getApplication().getString(com.vellara.skin.R.string.group_member));
            // Every bind sets each label's visibility both ways, because a recycled holder may
            // still show the previous group's state.
            if (info.newCount > 0) {
                mNewSatusView.setVisibility(View.VISIBLE);
            } else {
                mNewSatusView.setVisibility(View.GONE);
            }

            // Only groupType 1 shows the clan label; any other value hides it.
            if (info.groupType == 1) {
                //显示宗亲
                mTvClanGroup.setVisibility(View.VISIBLE);
            } else {
                mTvClanGroup.setVisibility(View.GONE);
            }

            // The audit label follows the same auditing flag that the click handler checks before
            // navigating.
            if (info.auditing) {
                mTvAudit.setVisibility(View.VISIBLE);
            } else {
                mTvAudit.setVisibility(View.GONE);
            }
        }
    }
}
