/*
 * Backs the grid of groups with its own list and binds each PlayerGroup row to its icon, name,
 * member count, audit badge, clan tag and action button. setData replaces the list and addData
 * appends a page, each with a matching change notification. onBindViewHolder chooses the button's
 * label, visibility and click target from clanId, isOwner and the mIsSelf flag set by the host.
 * Taps on a row report an event, then either open the group detail page or toast when the group is
 * under review.
 */
package com.garradex.miya.community.ui.group.mygroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.community.R;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.event.EventToast;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DensityUtil;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds PlayerGroup rows. Leave and dismiss taps go to OnHandleListener, which decides whether to
 * confirm first.
 */
public final class MyGroupsAdapter extends RecyclerView.Adapter<MyGroupsAdapter.MyGroupViewHolder> {
    /**
     * Owned by the adapter: incoming lists are copied in, so callers may reuse their own lists.
     */
    private final ArrayList<CommunityMsgProto.PlayerGroup> mData = new ArrayList<>();
    /**
     * Defaults to true, so rows bound before setIsSelf is called show leave buttons for non-clan
     * groups.
     */
    private boolean mIsSelf = true;
    /**
     * May stay null; button taps then do nothing.
     */
    private OnHandleListener mOnHandleListener;

    public interface OnHandleListener {
        void onDissmiss(CommunityMsgProto.CommunityGroup communityGroup);

        void onLeave(CommunityMsgProto.CommunityGroup communityGroup);
    }

    /**
     * Looks up every child view once at creation, so binding only reads the cached references.
     */
    public static final class MyGroupViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout mFlContainer;
        private final GradientButton mGbLeave;
        private final ImageView mIvBg;
        private final ImageView mIvBgSmall;
        private final GradientButton mTvAudit;
        private final TextView mTvClanGroup;
        private final TextView mTvGroupName;
        private final TextView mTvMembers;

        public MyGroupViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.fl_container);
            this.mFlContainer = (FrameLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_bg);
            this.mIvBg = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.iv_bg_small);
            this.mIvBgSmall = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.tv_group_name);
            this.mTvGroupName = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.tv_members);
            this.mTvMembers = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.gb_leave);
            this.mGbLeave = (GradientButton) findViewById6;
            View findViewById7 = view.findViewById(R.id.tv_clan_group);
            this.mTvClanGroup = (TextView) findViewById7;
            View findViewById8 = view.findViewById(R.id.tv_audit);
            this.mTvAudit = (GradientButton) findViewById8;
        }

        public final FrameLayout getMFlContainer() {
            return this.mFlContainer;
        }

        public final ImageView getMIvBg() {
            return this.mIvBg;
        }

        public final ImageView getMIvBgSmall() {
            return this.mIvBgSmall;
        }

        public final TextView getMTvGroupName() {
            return this.mTvGroupName;
        }

        public final TextView getMTvMembers() {
            return this.mTvMembers;
        }

        public final GradientButton getMGbLeave() {
            return this.mGbLeave;
        }

        public final TextView getMTvClanGroup() {
            return this.mTvClanGroup;
        }

        public final GradientButton getMTvAudit() {
            return this.mTvAudit;
        }
    }

    public final void setIsSelf(boolean isSelf) {
        mIsSelf = isSelf;
    }

    public final void setData(List<CommunityMsgProto.PlayerGroup> list) {
        // Clearing first means a null list leaves the grid empty rather than keeping old rows.
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        // A full refresh is used because the old and new lists may differ anywhere.
        notifyDataSetChanged();
    }

    public final void addData(List<CommunityMsgProto.PlayerGroup> list) {
        boolean isEmpty = false;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        }
        if (!isEmpty) {
            // The old size is the first inserted position. For example, 20 rows plus a page of 10
            // notify positions 20 to 29.
            int size = mData.size();
            mData.addAll(list);
            notifyItemRangeInserted(size, list.size());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public MyGroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_groups_item, viewGroup, false);
        return new MyGroupViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyGroupViewHolder myGroupViewHolder, int position) {
        // When group is null, the group views are cleared and only the member count below is bound.
        CommunityMsgProto.CommunityGroup communityGroup = mData.get(position).group;
        if (communityGroup != null) {
            // The same icon path is loaded twice: into the large image with a 5 dp corner radius
            // and into the small image with a radius argument of 15.
            ImageLoaderFactory.getInstance().loadRadius(myGroupViewHolder.getMIvBg(), DensityUtil.dipToPx(BaseApp.getApplication(), 5.0f), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, PathData.getOssCdnUrl(communityGroup.icon));
            ImageLoader.loadImage(myGroupViewHolder.getMIvBgSmall().getContext(), PathData.getOssCdnUrl(communityGroup.icon), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, 15.0f, myGroupViewHolder.getMIvBgSmall());
            myGroupViewHolder.getMTvGroupName().setText(communityGroup.name);
            // A new listener replaces the one from the holder's previous row, so a recycled holder
            // never opens the wrong group.
            myGroupViewHolder.getMFlContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The report is sent before the audit check, so taps on groups under review
                    // are reported too.
                    ServiceLocator2.get(IReportService.class).reportEntry(new ReportEntry("miyaBar0202").put("k3", "2").put("k4", String.valueOf(communityGroup.groupId)).put("k5", communityGroup.name));
                    // Groups still under review only show a toast instead of opening the detail page
                    if (communityGroup.inAudit) {
                        CoreEventBus.post(new EventToast.ToastMsg(myGroupViewHolder.getMTvAudit().getContext().getString(com.vellara.skin.R.string.group_auditing)));
                        return;
                    }
                    // The detail page receives the group id under the "group_id" key.
                    ARouter.getInstance().build("/community/group/GroupDetailActivity").withLong("group_id", communityGroup.groupId).navigation();
                }
            });
            // Clan groups get no action button. INVISIBLE keeps the button's space in the layout,
            // and the clan tag is shown instead.
            if (communityGroup.clanId > 0) {
                myGroupViewHolder.getMGbLeave().setVisibility(View.INVISIBLE);
                myGroupViewHolder.getMGbLeave().setClickable(false);
                myGroupViewHolder.getMTvClanGroup().setVisibility(View.VISIBLE);
            } else {
                myGroupViewHolder.getMTvClanGroup().setVisibility(View.GONE);
                // Every branch sets both visibility and clickability, because recycled holders
                // still carry the previous row's state.
                if (mIsSelf) {
                    myGroupViewHolder.getMGbLeave().setVisibility(View.VISIBLE);
                    myGroupViewHolder.getMGbLeave().setClickable(true);
                } else {
                    myGroupViewHolder.getMGbLeave().setVisibility(View.GONE);
                    myGroupViewHolder.getMGbLeave().setClickable(false);
                }
                // Owners get the dismiss action and members get the exit action; isOwner is read
                // from the row itself, not from its group.
                if (mData.get(position).isOwner) {
                    setGroupOwnerView(myGroupViewHolder.getMGbLeave(), communityGroup);
                } else {
                    setMemnerView(myGroupViewHolder.getMGbLeave(), communityGroup);
                }
            }
            if (communityGroup.inAudit) {
                myGroupViewHolder.getMTvAudit().setVisibility(View.VISIBLE);
            } else {
                myGroupViewHolder.getMTvAudit().setVisibility(View.GONE);
            }
        } else {
            // Each view touched in the other branch is reset here so a recycled holder shows no
            // leftover data.
            myGroupViewHolder.getMIvBg().setImageResource(com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder);
            myGroupViewHolder.getMIvBgSmall().setImageResource(com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder);
            myGroupViewHolder.getMTvGroupName().setText("");
            myGroupViewHolder.getMFlContainer().setOnClickListener(null);
            myGroupViewHolder.getMGbLeave().setOnClickListener(null);
            myGroupViewHolder.getMGbLeave().setVisibility(View.GONE);
            myGroupViewHolder.getMGbLeave().setClickable(false);
            myGroupViewHolder.getMTvClanGroup().setVisibility(View.GONE);
            myGroupViewHolder.getMTvAudit().setVisibility(View.GONE);
        }
        // The count is bound for every row, including those without a group. For example, a
        // memberNum of 12 shows "12" followed by the group_member string.
        myGroupViewHolder.getMTvMembers().setText(mData.get(position).memberNum + BaseApp.getApplication().getString(com.vellara.skin.R.string.group_member));
    }

    public final void setOnHandleListener(OnHandleListener onHandleListener) {
        mOnHandleListener = onHandleListener;
    }

    /**
     * Sets the dismiss label and routes taps to onDissmiss; the host decides whether to confirm
     * first.
     */
    private final void setGroupOwnerView(GradientButton gradientButton, CommunityMsgProto.CommunityGroup communityGroup) {
        gradientButton.setText(BaseApp.getApplication().getString(com.vellara.skin.R.string.group_dismiss));
        gradientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after binding still receives taps.
                OnHandleListener listener = MyGroupsAdapter.this.mOnHandleListener;
                if (listener != null) {
                    listener.onDissmiss(communityGroup);
                }
            }
        });
    }

    /**
     * Sets the exit label and routes taps to onLeave.
     */
    private final void setMemnerView(GradientButton gradientButton, CommunityMsgProto.CommunityGroup communityGroup) {
        gradientButton.setText(BaseApp.getApplication().getString(com.vellara.skin.R.string.common_exit));
        gradientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time like the dismiss path, so a null listener simply ignores the
                // tap.
                OnHandleListener listener = MyGroupsAdapter.this.mOnHandleListener;
                if (listener != null) {
                    listener.onLeave(communityGroup);
                }
            }
        });
    }
}
