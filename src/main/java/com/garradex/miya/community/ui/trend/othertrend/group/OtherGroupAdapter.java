/*
 * Binds PlayerGroup items into clickable group cards for a RecyclerView. Each card loads the group
 * cover twice, once into the background and once into a small image. It also shows the name and
 * member count, and toggles a clan badge and an audit badge. A tap either posts an "auditing"
 * toast for groups awaiting audit or routes to the group detail screen with the group id. The
 * adapter also holds a set of group ids exposed through getGroupSet, of the kind
 * OtherGroupFragmentPresenter.removeSameGroup fills.
 */
package com.garradex.miya.community.ui.trend.othertrend.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.community.R;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.event.EventToast;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import proto.community.CommunityMsgProto;

import java.util.HashSet;

public final class OtherGroupAdapter extends BaseRecyclerAdapter<CommunityMsgProto.PlayerGroup, OtherGroupAdapter.ViewHolder> {

    /**
     * Nothing in this class reads or writes the set except the getter, so its contents come
     * entirely from callers.
     */
    private HashSet<Long> groupSet = new HashSet<>();


    @Override
    public OtherGroupAdapter.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.my_collect_groups_item, null);
        return new OtherGroupAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CommunityMsgProto.PlayerGroup item = getItem(position);
        // A null item returns before any view is touched, so the recycled holder keeps what it
        // showed last.
        if (item == null) {
            return;
        }
        // detail may be null, and every later read guards it. The fallbacks are a null cover and
        // name, group id 0, clan id 0 and no audit.
        final CommunityMsgProto.CommunityGroup detail = item.detail;
        // The corner radius is 5dp converted to pixels for the current screen density.
        ImageLoaderFactory.getInstance().loadRadius(holder.getMIvBg(), DensityUtil.dpToPx(BaseApp.getApplication(), 5), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, PathData.getOssCdnUrl(detail != null ? detail.cover : null));
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        View itemView = holder.itemView;
        // The same cover goes into the small image with a radius of 15.0f, passed without any dp
        // conversion.
        imageLoader.loadImage(itemView.getContext(), PathData.getOssCdnUrl(detail != null ? detail.cover : null), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, 15.0f, holder.getMIvBgSmall());

        holder.getMTvGroupName().setText(detail != null ? detail.name : null);
        holder.getMFlContainer().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // A group awaiting audit never navigates. The tap posts the group_auditing string
                // as a toast through CoreEventBus and returns.
                if (detail != null && detail.needAudit) {
                    View itemView = holder.itemView;
                    String string = itemView.getContext().getString(com.vellara.skin.R.string.group_auditing);
                    CoreEventBus.post(new EventToast.ToastMsg(string));
                    return;
                }
                ARouter instance = ARouter.getInstance();
                // Otherwise it routes to the group detail screen by path, passing group_id. A null
                // detail sends 0.
                Postcard withLong = instance.build("/community/group/GroupDetailActivity").withLong("group_id", detail != null ? detail.id : 0L);
                withLong.navigation();
            }
        });
        TextView mTvMembers = holder.getMTvMembers();
        View itemView2 = holder.itemView;
        // The member count is formatted into the group_menber_num string resource.
        mTvMembers.setText(itemView2.getContext().getString(com.vellara.skin.R.string.group_menber_num, Integer.valueOf(item.memberNum)));
        // Holders are recycled, so both branches must set visibility explicitly. A clan id of 0,
        // or a null detail, hides the clan badge.
        if ((detail != null ? detail.clanId : 0L) > 0) {
            holder.getMTvClanGroup().setVisibility(View.VISIBLE);
        } else {
            holder.getMTvClanGroup().setVisibility(View.GONE);
        }

        // The audit badge follows the same reset rule and matches the click check above.
        if (detail != null && detail.needAudit) {
            holder.getMTvAudit().setVisibility(View.VISIBLE);
        } else {
            holder.getMTvAudit().setVisibility(View.GONE);
        }
    }


    /**
     * Caches the card's subviews, looked up once in the constructor, so binding does no repeated
     * view searches.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout mFlContainer;
        private final ImageView mIvBg;
        private final ImageView mIvBgSmall;
        private final TextView mTvGroupName;
        private final TextView mTvMembers;
        private final TextView mTvClanGroup;
        /**
         * This is the only view field that is not final and has a setter. Replacing it changes
         * which button onBindViewHolder toggles.
         */
        private GradientButton mTvAudit;


        public final FrameLayout getMFlContainer() {
            return mFlContainer;
        }


        public final ImageView getMIvBg() {
            return mIvBg;
        }


        public final ImageView getMIvBgSmall() {
            return mIvBgSmall;
        }


        public final TextView getMTvGroupName() {
            return mTvGroupName;
        }


        public final TextView getMTvMembers() {
            return mTvMembers;
        }


        public final TextView getMTvClanGroup() {
            return mTvClanGroup;
        }


        public final GradientButton getMTvAudit() {
            return mTvAudit;
        }


        public final void setMTvAudit(GradientButton value) {
            mTvAudit = value;
        }

        /**
         * Each lookup is cast to a fixed type. A view with that id but a different class throws
         * ClassCastException when the holder is created.
         */
        public ViewHolder(View item) {
            super(item);
            View findViewById = item.findViewById(R.id.fl_container);
            mFlContainer = (FrameLayout) findViewById;
            View findViewById2 = item.findViewById(R.id.iv_bg);
            mIvBg = (ImageView) findViewById2;
            View findViewById3 = item.findViewById(R.id.iv_bg_small);
            mIvBgSmall = (ImageView) findViewById3;
            View findViewById4 = item.findViewById(R.id.tv_group_name);
            mTvGroupName = (TextView) findViewById4;
            View findViewById5 = item.findViewById(R.id.tv_members);
            mTvMembers = (TextView) findViewById5;
            View findViewById6 = item.findViewById(R.id.tv_clan_group);
            mTvClanGroup = (TextView) findViewById6;
            View findViewById7 = item.findViewById(R.id.tv_audit);
            mTvAudit = (GradientButton) findViewById7;
        }

    }

    /**
     * Returns the live set rather than a copy, so changes a caller makes are what the adapter
     * holds.
     */
    public final HashSet<Long> getGroupSet() {
        return groupSet;
    }
}
