/*
 * Adapts a list of trend likes to a RecyclerView, drawing each like as a row with the user's
 * avatar, name, sex icon and signature, plus an optional single footer view after the rows. The
 * row count is the base count plus one when a footer is set. getItemViewType uses isFooter to send
 * that last position to a footer holder and every other position to a content holder. Tapping a
 * row's follow label enters the liker's room through RoomService, and tapping the avatar posts a
 * user-card event on CoreEventBus.
 */
package com.garradex.miya.community.ui.trend.like;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.community.R;
import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;
import proto.community.CommunityMsgProto;

public final class TrendLikeAdapter extends BaseRecyclerAdapter<CommunityMsgProto.TrendLike, RecyclerView.ViewHolder> {
    /**
     * View types come from getItemViewType; customViewHolder builds a footer holder for
     * TYPE_FOOTER and a content row for any other value.
     */
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_FOOTER = 2;
    public static final TrendLikeAdapter.Companion Companion = new TrendLikeAdapter.Companion();
    /**
     * Footer shown after the rows; null means no footer, which makes getFootersCount zero.
     */
    private View mFooterView;

    /**
     * Only content holders are filled; footer holders keep the view they were built with. The
     * avatar, name, sex and sign are set only when the like carries a user, while the follow label
     * and both click listeners are set for every content row.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TrendLikeAdapter.ContentViewHolder) {
            CommunityMsgProto.TrendLike trendLike = mDataList.get(position);
            CommunityMsgProto.UserInfo userInfo = trendLike.user;
            if (userInfo != null) {
                // The avatar URL comes from PathData with 0 as its second argument, and the
                // default round placeholder is shown in its place until the image loads.
                ImageLoaderFactory.getInstance().displayImage(((TrendLikeAdapter.ContentViewHolder) holder).getMHeaderIv(),
                        PathData.getHeadImgUrl(userInfo.avatar, 0),
                        com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                ((TrendLikeAdapter.ContentViewHolder) holder).getMNameTv().setText(userInfo.nickname);
                // sex 1 shows the boy icon, anything else the girl icon
                if (userInfo.sex == 1) {
                    ((TrendLikeAdapter.ContentViewHolder) holder).getMSexIv().setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
                } else {
                    ((TrendLikeAdapter.ContentViewHolder) holder).getMSexIv().setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
                }

                ((TrendLikeAdapter.ContentViewHolder) holder).getMSignTv().setText(userInfo.sign);
            }

            ((TrendLikeAdapter.ContentViewHolder) holder).getMFollowTv().setVisibility(trendLike.roomId <= 0L ? View.GONE : View.VISIBLE);
            ((TrendLikeAdapter.ContentViewHolder) holder).getMFollowTv().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Looks the like up again at tap time and re-checks roomId, so only a positive
                    // room id is ever passed to enterRoom.
                    CommunityMsgProto.TrendLike like = TrendLikeAdapter.this.getItem(position);
                    if (like != null && like.roomId > 0L) {
                        RoomService roomService = ServiceLocator.get(RoomService.class);
                        roomService.enterRoom(like.roomId, null);
                    }
                }
            }));
            ((TrendLikeAdapter.ContentViewHolder) holder).getMHeaderIv().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CommunityMsgProto.TrendLike like = TrendLikeAdapter.this.getItem(position);
                    if (like != null) {
                        CommunityMsgProto.UserInfo userInfo = like.user;
                        if (userInfo != null) {
                            // Opens the liker's user card by uid; the event carries false as its
                            // second argument.
                            CoreEventBus.post(new RoomEvents.UserCardEvent(userInfo.uid, false));
                        }
                    }

                }
            }));
        }
    }

    /**
     * A footer type gets a FooterViewHolder around mFooterView, or around a fresh empty View if
     * none is set, so the holder never wraps null. Any other type inflates
     * community_item_trend_like without attaching it to parent, as RecyclerView requires.
     */
    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FOOTER) {
            View footerView = mFooterView != null ? mFooterView : new View(parent.getContext());
            holder = (RecyclerView.ViewHolder) (new FooterViewHolder(footerView));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_item_trend_like, parent, false);
            holder = (RecyclerView.ViewHolder) (new TrendLikeAdapter.ContentViewHolder(view));
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return this.isFooter(position) ? TYPE_FOOTER : TYPE_CONTENT;
    }

    /**
     * True for the last getFootersCount positions. Example: 3 likes plus a footer give a count of
     * 4, so position 3 yields 4 - 3 = 1 <= 1 (footer) and position 2 yields 2 <= 1 (content). With
     * no footer the bound is 0, and no position below the count qualifies.
     */
    private final boolean isFooter(int position) {
        return this.getItemCount() - position <= this.getFootersCount();
    }

    /**
     * Setting a footer changes the item count and the last position's type, so the whole list is
     * rebound.
     */
    public final void addFooter(View footerView) {
        mFooterView = footerView;
        this.notifyDataSetChanged();
    }

    /**
     * Adds the footer slot to the base adapter's count; positions below the base count index the
     * data list.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + this.getFootersCount();
    }

    private final int getFootersCount() {
        return mFooterView == null ? 0 : 1;
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row holder whose five views ButterKnife.bind fills from the item view in the constructor.
     * Each getter throws an uninitialized-property exception if its field is still null, as it is
     * before binding or after unbind.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.trend_like_header_iv)
        public ImageView mHeaderIv;
        @BindView(R.id.trend_like_follow_tv)
        public TextView mFollowTv;
        @BindView(R.id.trend_like_name_tv)
        public TextView mNameTv;
        @BindView(R.id.trend_like_sex_tv)
        public ImageView mSexIv;
        @BindView(R.id.trend_like_sign_tv)
        public TextView mSignTv;

        public final ImageView getMHeaderIv() {
            ImageView mHeaderIv = this.mHeaderIv;
            if (mHeaderIv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHeaderIv");
            }

            return mHeaderIv;
        }

        public final void setMHeaderIv(ImageView mHeaderIv) {
            this.mHeaderIv = mHeaderIv;
        }

        public final TextView getMFollowTv() {
            TextView mFollowTv = this.mFollowTv;
            if (mFollowTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowTv");
            }

            return mFollowTv;
        }

        public final void setMFollowTv(TextView mFollowTv) {
            this.mFollowTv = mFollowTv;
        }

        public final TextView getMNameTv() {
            TextView mNameTv = this.mNameTv;
            if (mNameTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNameTv");
            }

            return mNameTv;
        }

        public final void setMNameTv(TextView mNameTv) {
            this.mNameTv = mNameTv;
        }

        public final ImageView getMSexIv() {
            ImageView mSexIv = this.mSexIv;
            if (mSexIv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSexIv");
            }

            return mSexIv;
        }

        public final void setMSexIv(ImageView mSexIv) {
            this.mSexIv = mSexIv;
        }

        public final TextView getMSignTv() {
            TextView mSignTv = this.mSignTv;
            if (mSignTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSignTv");
            }

            return mSignTv;
        }

        public final void setMSignTv(TextView mSignTv) {
            this.mSignTv = mSignTv;
        }

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
