/*
 * Shows trend tags in a two-column grid, read as a JSON list from the "data" argument each time
 * setView runs. Tapping the square entry, whose id is 0 and whose name is 话题广场, opens
 * AllTagActivity and reports the click. Tapping any other tag routes to the tag detail page with
 * its id and name. The fragment's list is the adapter's data source and click handling indexes it
 * by position. onDestroy detaches the click listener and drops the adapter.
 */
package com.garradex.miya.community.view.tag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garradex.miya.community.CommunityFlavorConstant;
import com.garradex.miya.community.R;
import com.garradex.miya.community.ui.trend.AllTagActivity;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.Report;
import com.dalsarel.image.api.ImageLoader2;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.utils.view.ViewUtils;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.util.JsonUtil;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 *网格标签显示布局，根据传递的数据显示相应的标签
 */
public final class TrendTagGridFragment extends BaseFragment {
    private TrendTagGridFragment.TrendTagGridAdapter mAdapter;
    /**
     * Assigned once in the constructor and never null; setView refills it in place instead of
     * replacing it.
     */
    private final List<CommunityMsgProto.TrendTag> mDatas;
    private Integer curPosition = -1;


    public int getContentViewId() {
        return R.layout.trend_tag_grid_fragment_layout;
    }

    @Override
    public void setView() {
        super.setView();
        Bundle arguments = getArguments();

        String data = null;
        // Stays null when there are no arguments; getInt yields 0 if "pos" is absent.
        curPosition = arguments != null ? arguments.getInt("pos") : null;
        // Clearing first keeps a second setView call from appending the same tags again.
        if (mDatas != null) {
            mDatas.clear();
        }

        arguments = getArguments();
        if (arguments != null) {
            data = arguments.getString("data");
        }

        // Missing or empty data leaves the list empty, so the grid shows no items.
        if (data != null && data.length() > 0) {
            List list = (List) JsonUtil.parseList(data, CommunityMsgProto.TrendTag.class);
            if (mDatas != null) {
                mDatas.addAll((Collection) list);
            }
        }

        // Built after the list is filled, so the new adapter starts with the parsed tags.
        initAdapter();
    }

    private void initAdapter() {
        // The click handler below looks tags up in mDatas by adapter position, so this list and
        // the adapter's data must stay in the same order.
        this.mAdapter = new TrendTagGridFragment.TrendTagGridAdapter(this.mDatas);
        TrendTagGridFragment.TrendTagGridAdapter gridAdapter = this.mAdapter;
        if (gridAdapter != null) {
            gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    CommunityMsgProto.TrendTag tag = mDatas.get(position);
                    if (tag != null) {
                        // Both conditions must hold, matching the check in convert, so a real tag
                        // named 话题广场 with a nonzero id still opens its detail page.
                        if (0L == tag.id && "话题广场".equals(tag.name)) {
                            Intent intent = new Intent(TrendTagGridFragment.this.getContext(), AllTagActivity.class);
                            startActivity(intent);
                            Report.INSTANCE.onAllTagPageClick();
                        } else {
                            // The detail page receives the tag through the "tag_id" and "tag_name"
                            // extras.
                            ARouter.getInstance().build("/ui/homepage/subpage/TrendTagDetailActivity")
                                    .withLong("tag_id", tag.id)
                                    .withString("tag_name", tag.name).navigation();
                        }

                    }
                }
            });
        }

        RecyclerView recyclerView = (RecyclerView) this.getView().findViewById(R.id.mRecyclerView);
        // Two columns, so for example five tags fill three rows with one cell left empty.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        recyclerView = (RecyclerView) this.getView().findViewById(R.id.mRecyclerView);
        recyclerView.setAdapter(this.mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TrendTagGridFragment.TrendTagGridAdapter gridAdapter = this.mAdapter;
        if (gridAdapter != null) {
            gridAdapter.setOnItemClickListener(null);
        }

        // The listener is cleared before the adapter is dropped so the anonymous listener no
        // longer references this fragment through the adapter.
        this.mAdapter = (TrendTagGridFragment.TrendTagGridAdapter) null;
    }

    public TrendTagGridFragment() {
        this.mDatas = (List) (new ArrayList());
    }

    /**
     * Binds each tag to community_trend_tag_grid_item, with one layout of the item for the square
     * entry and another for regular tags.
     */
    public static final class TrendTagGridAdapter extends BaseQuickAdapter<CommunityMsgProto.TrendTag, BaseViewHolder> {

        public TrendTagGridAdapter(List<CommunityMsgProto.TrendTag> data) {
            super(R.layout.community_trend_tag_grid_item, data);
        }


        @Override
        protected void convert(BaseViewHolder holder, CommunityMsgProto.TrendTag item) {
            View itemView;
            // The square entry shows a fixed icon, its name without the '#' prefix, its desc in
            // the count slot, and no fire icon.
            if (0L == item.id && "话题广场".equals(item.name)) {
                itemView = holder.itemView;
                ((ImageView) itemView.findViewById(R.id.tagIconIv)).setImageResource(com.vellara.skin.R.drawable.community_icon_tag_square);
                itemView = holder.itemView;
                TextView textView = (TextView) itemView.findViewById(R.id.tagNameTv);
                textView.setText((CharSequence) item.name);
                itemView = holder.itemView;
                textView = (TextView) itemView.findViewById(R.id.tagCountTv);
                textView.setText(item.desc);
                itemView = holder.itemView;
                ImageView fireView = (ImageView) itemView.findViewById(R.id.fireIv);
                fireView.setVisibility(View.GONE);
            } else {
                String smallImg = item.smallImg;
                // A non-empty image name is turned into a CDN path and loaded with corner radius
                // 7, showing the grid placeholder until it arrives; an empty name shows the
                // placeholder alone.
                boolean hasSmallImg = smallImg.length() > 0;
                if (hasSmallImg) {
                    ImageLoader2 imageLoader = ImageLoaderFactory.getInstance();
                    itemView = holder.itemView;
                    ImageView iconView = (ImageView) itemView.findViewById(R.id.tagIconIv);
                    int placeholderRes = com.vellara.skin.R.drawable.skin_ic_trend_tag_grid_item;
                    String cdnPath = PathData.getCdnImagePath(item.smallImg);
                    imageLoader.loadRadius(iconView, 7, placeholderRes, cdnPath);
                } else {
                    itemView = holder.itemView;
                    ((ImageView) itemView.findViewById(R.id.tagIconIv)).setImageResource(com.vellara.skin.R.drawable.skin_ic_trend_tag_grid_item);
                }

                itemView = holder.itemView;
                TextView textView = (TextView) itemView.findViewById(R.id.tagNameTv);
                // Regular tags get a '#' prefix, so a name "music" is shown as "#music".
                textView.setText((CharSequence) ("#" + item.name));
                itemView = holder.itemView;
                textView = (TextView) itemView.findViewById(R.id.tagCountTv);
                textView.setText(String.valueOf(item.count));
                ((ImageView) holder.itemView.findViewById(R.id.fireIv)).setVisibility(View.VISIBLE);
                // Type 1 shows the activity badge, type 2 the hot badge, and any other value hides
                // the badge so a recycled holder does not keep a previous tag's badge.
                switch (item.tagType) {
                    case 1:
                        itemView = holder.itemView;
                        ImageView typeView = (ImageView) itemView.findViewById(R.id.tagTypeIv);
                        ViewUtils.show((View) typeView);
                        itemView = holder.itemView;
                        ((ImageView) itemView.findViewById(R.id.tagTypeIv)).setImageResource(CommunityFlavorConstant.Drawable.Companion.getCONSTANT_TrendTagGridFragment_ID_Activity());
                        break;
                    case 2:
                        itemView = holder.itemView;
                        typeView = (ImageView) itemView.findViewById(R.id.tagTypeIv);
                        ViewUtils.show((View) typeView);
                        itemView = holder.itemView;
                        ((ImageView) itemView.findViewById(R.id.tagTypeIv)).setImageResource(CommunityFlavorConstant.Drawable.Companion.getCONSTANT_TrendTagGridFragment_ID_Hot());
                        break;
                    default:
                        itemView = holder.itemView;
                        typeView = (ImageView) itemView.findViewById(R.id.tagTypeIv);
                        ViewUtils.hide((View) typeView);
                }

            }
        }
    }
}
