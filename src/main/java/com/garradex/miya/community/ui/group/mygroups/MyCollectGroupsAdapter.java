/*
 * Holds the grid's rows as PlayerGroup entries and binds each one to a cell showing the icon
 * twice, the name, the member count and the clan and audit badges. setData swaps the whole list
 * after a refresh, and addData appends a page with a range insert. Tapping a cell sends a report
 * and opens the group detail screen by route.
 */
package com.garradex.miya.community.ui.group.mygroups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.community.R;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.glide.ImageLoader;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.util.DensityUtil;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.List;

public final class MyCollectGroupsAdapter extends RecyclerView.Adapter<MyCollectGroupsViewHolder> {
    /**
     * Rows owned by the adapter; the elements of callers' lists are copied in and the lists
     * themselves are not kept.
     */
    private final ArrayList<CommunityMsgProto.PlayerGroup> mData = new ArrayList<>();

    public final void setData(List<CommunityMsgProto.PlayerGroup> list) {
        this.mData.clear();
        if (list != null) {
            this.mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void addData(List<CommunityMsgProto.PlayerGroup> list) {
        // Null or empty pages are ignored, so no empty range insert is notified.
        if (!(list == null || list.isEmpty())) {
            // The old size is the first inserted position; for example, 9 rows plus a page of 6
            // notifies positions 9 to 14.
            int size = this.mData.size();
            this.mData.addAll(list);
            notifyItemRangeInserted(size, list.size());
        }
    }

    @Override
    public MyCollectGroupsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_collect_groups_item, viewGroup, false);
        return new MyCollectGroupsViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    @Override
    public void onBindViewHolder(MyCollectGroupsViewHolder myCollectGroupsViewHolder, int i) {
        final CommunityMsgProto.CommunityGroup communityGroup = this.mData.get(i).group;
        if (communityGroup != null) {
            // The same icon URL loads into both image views: the large one with 5dp rounded
            // corners through the image loader factory, the small one through ImageLoader.
            ImageLoaderFactory.getInstance().loadRadius(myCollectGroupsViewHolder.getMIvBg(), DensityUtil.dp((Context) BaseApp.getApplication(), 5.0f), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, PathData.getOssCdnUrl(communityGroup.icon));
            ImageLoader.loadImage(myCollectGroupsViewHolder.getMIvBg().getContext(), PathData.getOssCdnUrl(communityGroup.icon), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, 15.0f, myCollectGroupsViewHolder.getMIvBgSmall());
            myCollectGroupsViewHolder.getMTvGroupName().setText((CharSequence) communityGroup.name);
            // The listener captures this cell's group, so a reused cell gets a fresh listener for
            // its new group on every bind.
            myCollectGroupsViewHolder.getMFlContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SC.get(IReportService.class).reportEntry(new ReportEntry("miyaBar0303").put("k3", "1").put("k4", String.valueOf(communityGroup.id)).put("k5", communityGroup.name));
                    ARouter.getInstance().build("/community/group/GroupDetailActivity").withLong("group_id", communityGroup.id).navigation();
                }
            });
            // A positive clanId shows the clan badge and zero or below hides it; both branches set
            // visibility because cells are reused.
            if (communityGroup.clanId > 0) {
                myCollectGroupsViewHolder.getMTvClanGroup().setVisibility(View.VISIBLE);
            } else {
                myCollectGroupsViewHolder.getMTvClanGroup().setVisibility(View.GONE);
            }
            if (communityGroup.audit) {
                myCollectGroupsViewHolder.getMTvAudit().setVisibility(View.VISIBLE);
            } else {
                myCollectGroupsViewHolder.getMTvAudit().setVisibility(View.GONE);
            }
        }
        // This runs outside the null check, so the member count is written even when the group is
        // missing; the count is followed directly by the localized label with no space between.
        myCollectGroupsViewHolder.getMTvMembers().setText((CharSequence) (this.mData.get(i).memberCount + BaseApp.getApplication().getString(com.vellara.skin.R.string.group_member)));
    }
}
