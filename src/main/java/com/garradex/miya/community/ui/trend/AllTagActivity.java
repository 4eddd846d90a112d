/*
 * Shows every trend tag in a vertical RecyclerView and opens a tag's detail page when a row is
 * tapped. The activity builds the adapter on the shared mDataList, and showAllTags, the view
 * callback, refills that same list in place and refreshes the adapter. setView has to run before
 * setListener, because the row click listener is attached only when mAdapter already exists.
 * TrendTagAdapter.convert binds each row's icon, name, post count and type badge.
 */
package com.garradex.miya.community.ui.trend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garradex.miya.community.R;
import com.garradex.miya.community.ui.trend.tag.AddTagPresenter;
import com.garradex.miya.community.ui.trend.tag.IAddTagView;
import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.utils.view.ViewUtils;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.List;

public final class AllTagActivity extends SplitSupportMVPActivity<IAddTagView, AddTagPresenter> implements IAddTagView{


    /**
     * This list is the adapter's backing data, so it is edited in place and never reassigned; a
     * new list would leave the adapter showing stale rows.
     */
    private final List<CommunityMsgProto.TrendTag> mDataList = new ArrayList<>();
    private TrendTagAdapter mAdapter;

    @Override
    protected AddTagPresenter createPresenter() {
        return new AddTagPresenter();
    }

    protected int getContentViewId() {
        return R.layout.trend_all_tag_activity;
    }

    @Override
    public void setView() {
        super.setView();
        // The adapter keeps a reference to mDataList, so later changes to that list reach it
        // without creating a new adapter.
        mAdapter = new TrendTagAdapter(mDataList);
        ((RecyclerView) findViewById(R.id.chooseTagRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.chooseTagRecyclerView)).setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(v -> finish());
        // If setView has not yet created the adapter, no click listener is attached and taps on
        // rows do nothing.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The position indexes mDataList directly, which is valid because that list is
                    // the adapter's own data.
                    CommunityMsgProto.TrendTag item = mDataList.get(position);
                    // The route to the detail screen is given by path string, and the tag's id and
                    // name go along as the "tag_id" and "tag_name" extras.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ui/homepage/subpage/TrendTagDetailActivity")
                            .withLong("tag_id", item.id)
                            .withString("tag_name", item.name)
                            .navigation();

                }
            });
        }

    }

    @Override
    public void showAllTags(List<CommunityMsgProto.TrendTag> tagList) {
        // Clearing first replaces the old tags instead of adding to them, and an empty tagList
        // leaves the screen empty.
        mDataList.clear();
        mDataList.addAll(tagList);
        if (mAdapter != null) {
            // A full refresh is used because the whole list may have changed.
            mAdapter.notifyDataSetChanged();
        }

    }

    public static final class TrendTagAdapter extends BaseQuickAdapter<CommunityMsgProto.TrendTag, BaseViewHolder> {

        public TrendTagAdapter(List<CommunityMsgProto.TrendTag> list) {
            super(R.layout.community_all_tag_list_item, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommunityMsgProto.TrendTag item) {

            // An empty smallImg means the tag has no icon of its own, so the default skin drawable
            // is used.
            boolean exist = item.smallImg.length() > 0;
            if (exist) {
                ImageLoader2 loader = ImageLoaderFactory.getInstance();
                View itemView = holder.itemView;
                ImageView view = (ImageView)itemView.findViewById(R.id.tagIconIv);
                // The CDN path is loaded with 5 as the radius argument, and the default tag
                // drawable is passed as the resource.
                loader.loadRadius(view, 5, com.vellara.skin.R.drawable.skin_ic_trend_tag_grid_item, PathData.getCdnImagePath(item.smallImg));
            } else {
                // The default icon is set explicitly so that a recycled row does not keep an
                // earlier tag's loaded image.
                View itemView = holder.itemView;
                ((ImageView)itemView.findViewById(R.id.tagIconIv)).setImageResource(com.vellara.skin.R.drawable.skin_ic_trend_tag_grid_item);
            }
            View itemView = holder.itemView;
            TextView nameView = (TextView)itemView.findViewById(R.id.tagNameTv);
            nameView.setText((CharSequence)item.name);

            itemView = holder.itemView;

            TextView countView =(TextView)itemView.findViewById(R.id.tagCountTv);
            // The count is appended to a fixed suffix, so a count of 12 shows "12条动态".
            countView.setText((CharSequence)(item.count + "条动态"));

            // Type 1 shows the activity badge, type 2 the hot badge, anything else hides it
            ImageView typeView;
            // Rows are recycled, so the default branch has to hide the badge; otherwise a row that
            // last showed a type 1 or 2 tag would keep that badge.
            switch (item.type) {
                case 1:
                    itemView =holder.itemView;
                    typeView = (ImageView)itemView.findViewById(R.id.tagTypeIv);
                    ViewUtils.show((View)typeView);
                    itemView =holder.itemView;
                    ((ImageView)itemView.findViewById(R.id.tagTypeIv)).setImageResource(com.vellara.skin.R.drawable.community_icon_activity);
                    break;
                case 2:
                    itemView =holder.itemView;
                    typeView = (ImageView)itemView.findViewById(R.id.tagTypeIv);
                    ViewUtils.show((View)typeView);
                    itemView =holder.itemView;
                    ((ImageView)itemView.findViewById(R.id.tagTypeIv)).setImageResource(com.vellara.skin.R.drawable.community_icon_hot);
                    break;
                default:
                    itemView =holder.itemView;
                    typeView = (ImageView)itemView.findViewById(R.id.tagTypeIv);
                    ViewUtils.hide((View)typeView);
            }


        }
    }

}
