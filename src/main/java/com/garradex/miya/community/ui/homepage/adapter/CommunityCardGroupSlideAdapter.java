/*
 * Turns GroupTrend records into cards that show a group's image, name and clan label, plus the
 * trend author's avatar. When there are more than MAX_COUNT records, one extra trailing "more"
 * item is added. getItemCount and getItemViewType together place that extra slot, and
 * onCreateViewHolder chooses EndItemViewHolder for END and ItemViewHolder for everything else.
 * Tapping a group card opens that group's detail screen by id. Tapping the trailing item opens the
 * more screen and passes mHallModBean along.
 */
package com.garradex.miya.community.ui.homepage.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.community.R;
import com.garradex.miya.community.R2;
import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.glide.ImageLoader;

import proto.community.CommunityMsgProto;

import java.util.List;

/**
 * 滑动图卡片适配器
 */
public final class CommunityCardGroupSlideAdapter extends CommonBaseCardAdapter<BaseCardViewHolder<?>, CommunityMsgProto.GroupTrend> {
    /**
     * These are the types getItemViewType returns: END for the trailing more item, OTHER for every
     * group card.
     */
    public static final int END = 0;
    public static final int OTHER = 1;
    /**
     * With more records than this, the extra item is appended; each record still gets its own
     * card.
     */
    private static final int MAX_COUNT = 3;

    public CommunityCardGroupSlideAdapter(Context context) {
        super(context);
    }

    public CommunityCardGroupSlideAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        return new ItemViewHolder(getItemView());
    }

    // more than MAX_COUNT groups get an extra trailing "more" item
    @Override
    public int getItemCount() {
        // For example, 5 records give 6 items, while 3 records give exactly 3.
        return mDatas.size() > MAX_COUNT ? mDatas.size() + 1 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The extra slot exists only when there are more than MAX_COUNT records, and it is then
        // the last index. With 5 records there are 6 items: position 5 is END, and positions 0 to
        // 4 map to records 0 to 4. With 4 records there are 5 items, and position 4 is END.
        return (getItemCount() > MAX_COUNT && position == getItemCount() - 1) ? END : OTHER;
    }

    @Override
    public BaseCardViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        // END inflates the more layout; any other type inflates a group card.
        if (viewType == END) {
            return new EndItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.groups_recent_more_item, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.community_group_recent_list_item, parent, false));
        }
    }

    public final class ItemViewHolder extends BaseCardViewHolder<CommunityMsgProto.GroupTrend> {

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


        public ItemViewHolder(View item) {
            super(item);
        }


        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(List<CommunityMsgProto.GroupTrend> items, int position) {
            super.bindData(items, position);
            // With an empty list the card keeps whatever it showed before.
            if (items.isEmpty()) {
                return;
            }
            Context context = mIvBg.getContext();
            final CommunityMsgProto.GroupInfo groupInfo = items.get(position).groupInfo;
            // The author can be null, and in that case a null avatar goes to the loader for the
            // small image.
            plugin_pb.nano.CommunityExt.TrendAuthor author = items.get(position).trend.author;
            String avatar = author != null ? author.avatar : null;
            com.vellara.app.glide.ImageLoader.load(context, avatar, mIvBgSmall, true);
            // The group head image loads through the CDN URL, with the skin placeholder and a 5f
            // radius argument.
            ImageLoader.loadImage(context, PathData.getOssCdnUrl(groupInfo.headUrl), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, 5f, mIvBg);
            mTvGroupName.setText(groupInfo.name);
            // The listener captures this item's groupInfo, so a rebound holder navigates with the
            // current group id.
            mFlContainer.setOnClickListener(view -> ARouter.getInstance()
                .build("/community/group/GroupDetailActivity")
                .withLong("group_id", groupInfo.id)
                .navigation());
            // Only a clanFlag of exactly 1 shows the clan label; any other value sets it to GONE,
            // so it takes no space.
            mTvClanGroup.setVisibility(groupInfo.clanFlag == 1 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Holder for the trailing slot, whose position lies one past the last record; its own bindData
     * reads nothing from items.
     */
    public final class EndItemViewHolder extends BaseCardViewHolder<CommunityMsgProto.GroupTrend> {
        public EndItemViewHolder(View item) {
            super(item);
        }


        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(List<CommunityMsgProto.GroupTrend> items, int position) {
            super.bindData(items, position);
            // The whole item view opens the more screen, with mHallModBean cast to Parcelable
            // under the key HallTabBean. The cast throws when tapped if that object is not
            // Parcelable.
            itemView.setOnClickListener(view -> {
                ARouter.getInstance()
                    .build("/ui/homepage/subpage/CommunityMoreActivity")
                    .withParcelable("HallTabBean", (Parcelable) mHallModBean)
                    .navigation();
            });
        }
    }
}
