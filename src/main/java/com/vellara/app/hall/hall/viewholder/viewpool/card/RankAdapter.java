/*
 * Builds the rank cards of the hall list. Each card shows a RankData's title, the name of its
 * first rank item, all its items in reverse order inside a RankViewGroup, a background chosen by
 * styleType, and an icon loaded from the CDN. getViewHolder wraps the inflated item view in a
 * RankViewHolder. Its initView finds the views that bindData later fills. Card clicks go through
 * one listener that either opens a web page or posts a RankClickEvent.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.viewholder.viewpool.widget.RankViewGroup;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.serviceapi.hall.event.HallEvent;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.EventBus;

import proto.hall.HallProtos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RankAdapter extends YuleAdapter {

    public RankAdapter(Context context) {
        super(context, R.layout.hall_card_rank_item);

        // The listener is registered once in the constructor, so every card shown by this adapter
        // is routed the same way.
        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<HallProtos.RankData>() {
            @Override
            public void onItemClick(HallProtos.RankData data) {
                // Style 8 opens the week-star web page instead of posting an event. Every other
                // style, including unknown ones, is posted on the event bus with its style type,
                // and subscribers decide what to do.
                if (data.styleType == 8) {
                    ARouter.getInstance().build("/common/webview/XWebViewActivity")
                            .withString("title", "周星榜")
                            .withString("url", UrlConfig.getWeekStarUrl())
                            .withInt("type", 11)
                            .navigation(mContext);
                } else {
                    EventBus.post(new HallEvent.RankClickEvent(data.styleType));
                }
            }
        });
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new RankViewHolder(getItemView());
    }

    /**
     * The fields are filled in initView and read in bindData, so bindData relies on initView
     * having run on the same item view first.
     */
    class RankViewHolder extends HallBaseViewHolder<HallProtos.RankData> {

        RankViewGroup rankGroup;
        TextView nameView, valueView;
        ImageView iconView, styleView;

        public RankViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            nameView = view.findViewById(R.id.hall_card_rank_name);
            valueView = view.findViewById(R.id.hall_card_rank_name_tv);
            iconView = view.findViewById(R.id.hall_card_rank_icon_iv);
            styleView = view.findViewById(R.id.hall_card_rank_style_iv);
            rankGroup = view.findViewById(R.id.hall_card_rank_viewGroup);
        }

        @Override
        public void bindData(List<HallProtos.RankData> data, int position) {
            HallProtos.RankData d = data.get(position);
            nameView.setText(d.title);
            // The reverse below works on a copy, so the proto's own array keeps its order
            // across binds.
            List<HallProtos.RankItem> rankItems = new ArrayList<>(Arrays.asList(d.rankItems));
            // The value text takes the first item before reversing. With no items it is cleared.
            if (d.rankItems.length > 0) {
                valueView.setText(d.rankItems[0].name);
            } else {
                valueView.setText("");
            }
            Collections.reverse(rankItems);
            rankGroup.setRankItemList(rankItems);

            // The background follows styleType: 8 gives yellow, 7 gives red, and any other value,
            // 2 included, gives purple.
            if (d.styleType == 8) {
                styleView.setImageResource(com.vellara.skin.R.drawable.discover_bg_yellow);
            } else if (d.styleType == 7) {
                styleView.setImageResource(com.vellara.skin.R.drawable.discover_bg_red);
            } else if (d.styleType == 2) {
                styleView.setImageResource(com.vellara.skin.R.drawable.discover_bg_purple);
            } else {
                styleView.setImageResource(com.vellara.skin.R.drawable.discover_bg_purple);
            }
            // The stored icon path is turned into a full CDN URL before it is loaded.
            ImageLoader2.getInstance().load(iconView, PathData.getOssCdnUrl(d.iconUrl));
        }
    }
}
