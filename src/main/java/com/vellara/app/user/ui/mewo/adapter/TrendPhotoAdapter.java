/*
 * Renders one vlayout row holding a title and a horizontal strip of a player's trend photos.
 * setTrends trims the incoming images into trendItems, stores the player id and refreshes. Binding
 * then builds a fresh PhotoGridAdapter over trendItems and sends both photo taps and title taps to
 * the zone trend screen for that player. The row count is fixed at one and does not come from the
 * base class's item list.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garradex.miya.service.app.PathData;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.me.bean.ImageBean;
import com.vellara.app.modules.user.R;

import java.util.ArrayList;
import java.util.List;

public final class TrendPhotoAdapter extends BaseLayoutAdapter<ImageBean> {
    private final List<ImageBean> trendItems = new ArrayList<>();



    /**
     * Holder for the single row; the ItemHolder constructor runs ButterKnife binding before the
     * three views are looked up by id.
     */
    public final class TrendPhotoHolder extends ItemHolder {
        private RecyclerView photoList;
        private TextView titleView;
        private View titleLayout;

        public TrendPhotoHolder(View convertView) {
            super(convertView);
            View view = convertView.findViewById(R.id.photoRecyclerView);
            this.photoList = (RecyclerView) view;
            view = convertView.findViewById(R.id.title);
            this.titleView = (TextView) view;
            view = convertView.findViewById(R.id.titleLayout);
            this.titleLayout = view;
        }

        public final RecyclerView getPhotoList() {
            return this.photoList;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final View getTitleLayout() {
            return this.titleLayout;
        }
    }

    public TrendPhotoAdapter(LayoutHelper layoutHelper, int layoutId, int viewType, long playerId) {
        super(layoutHelper, layoutId, viewType, playerId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new TrendPhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrendPhotoHolder trendHolder = (TrendPhotoHolder) holder;
        // Each bind replaces the layout manager and the inner adapter, so the strip shows
        // trendItems as they are at that bind.
        trendHolder.getPhotoList().setLayoutManager(new LinearLayoutManager(trendHolder.getPhotoList().getContext(), LinearLayoutManager.HORIZONTAL, false));
        com.vellara.app.user.ui.mewo.adapter.TrendPhotoAdapter.PhotoGridAdapter adapter = new com.vellara.app.user.ui.mewo.adapter.TrendPhotoAdapter.PhotoGridAdapter(trendItems);
        // Every photo opens the same trend screen, whichever one was tapped. playerId is read from
        // the field when the tap happens, so it reflects the latest setTrends call.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position2) {
                ARouter.getInstance().build("/community/trend/ZoneTrendActivity")
                        .withLong("playerid", playerId)
                        .navigation();
            }


        });
        trendHolder.getPhotoList().setAdapter(adapter);
        RecyclerView.Adapter recyclerViewAdapter = trendHolder.getPhotoList().getAdapter();
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.notifyDataSetChanged();
        }

        trendHolder.getTitleView().setText("最新动态");
        trendHolder.getTitleLayout().setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View view) {
                // When isFastClick reports a repeat tap, keyed on a fixed id, the navigation is
                // skipped.
                if (isFastClick(R.id.photo_item_layout)) {
                    return;
                }
                ARouter.getInstance().build("/community/trend/ZoneTrendActivity")
                        .withLong("playerid", playerId)
                        .navigation();
            }
        });
    }

    public final void setTrends(ArrayList<ImageBean> imageCommunityInfos, long playerId) {
        // If the list is null, the size check throws after trendItems has already been cleared.
        // The player id is then not updated, no refresh is issued, and the exception is only
        // printed.
        try {
            this.trendItems.clear();
            // Limit is 11 for the profile owner, 10 otherwise; above it only count - 1 items are kept
            int count = isSelf() ? 11 : 10;
            // For the owner with 15 images, 15 > 11 so subList(0, 10) keeps 10, while exactly 11
            // images are all kept. For another player, 12 images keep 9 and 10 images keep 10.
            if (imageCommunityInfos.size() > count) {
                List trends = this.trendItems;
                List list = imageCommunityInfos.subList(0, count - 1);
                trends.addAll(list);
            } else {
                this.trendItems.addAll(imageCommunityInfos);
            }

            this.playerId = playerId;
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }



    /**
     * Inner BaseQuickAdapter for the strip, inflating one image cell per ImageBean.
     */
    public static final class PhotoGridAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder>
            implements com.chad.library.adapter.base.module.LoadMoreModule, com.chad.library.adapter.base.module.UpFetchModule {
        public PhotoGridAdapter(List<ImageBean> list) {
            super(R.layout.meow_community_item, list);
        }

        @Override
        public void convert(BaseViewHolder helper, ImageBean item) {
            convertImage(helper, item);
        }

        protected void convertImage(BaseViewHolder helper, ImageBean type) {
            // An id of -1 gets the upload icon drawable instead of a loaded image. Any other id
            // builds its URL from the image URL and id through PathData.
            if (type.getId() == -1) {
                View itemView = helper.itemView;
                ((GlideImageView) itemView.findViewById(R.id.photo_iv)).setImageResource(com.vellara.skin.R.drawable.user_zone_icon_pic_upload);
            } else {
                String imgUrl = PathData.getMeowNestPhoto(type.getImageUrl(), type.getId());
                View itemView = helper.itemView;
                GlideImageView glideImageView = (GlideImageView) itemView.findViewById(R.id.photo_iv);
                View itemView1 = helper.itemView;
                Context context = itemView1.getContext();
                glideImageView.with(context).load(imgUrl);
            }
        }
    }
}
