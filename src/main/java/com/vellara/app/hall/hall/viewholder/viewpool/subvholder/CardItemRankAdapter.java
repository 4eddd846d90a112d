/*
 * Fills ranking cards on the discover page: each HallRankItem gives a title, a subtitle from its
 * first entry, a reversed entry list for the RankViewGroup, a background picked by rankType and an
 * icon loaded from the OSS CDN. Views are found once in initView and reused by bindData. A card
 * click with rankType 8 opens a web view with the week-star URL. Any other rankType posts a
 * ShowRankEvent to CoreEventBus with that type.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.hall.viewholder.viewpool.widget.RankViewGroup;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.serviceapi.hall.event.HallEvents;
import com.talrelin.miya.config.AppConfig2;
import com.dalvenix.core.CoreEventBus;

import proto.hall.HallBeans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 发现页 - 榜单区
 */

public class CardItemRankAdapter extends CommonBaseCardAdapter {

    /**
     * Both constructors use the rank card layout and install the same click handler.
     */
    public CardItemRankAdapter(Context context) {
        super(context, R.layout.hall_card_rank_item);
        setupItemClick();
    }

    public CardItemRankAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_rank_item);
        setupItemClick();
    }

    private void setupItemClick() {
        this.setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.HallRankItem>() {
            @Override
            public void onItemClick(HallBeans.HallRankItem data) {
                // Type 8 opens XWebViewActivity with a fixed title, the URL from
                // AppConfig2.getWeekStarUrl() and type 11, navigating from mContext.
                if(data.rankType == 8){
                    ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("title","周星榜").withString("url", AppConfig2.getWeekStarUrl()).withInt("type",11).navigation(mContext);
                }else{
                    // Other types are not routed here; the event carries rankType to whatever
                    // subscribes on CoreEventBus.
                    CoreEventBus.post(new HallEvents.ShowRankEvent(data.rankType));
                }
            }
        });

    }

    /**
     * Each holder wraps a new item view from getItemView.
     */
    @Override
    public BaseCardViewHolder getViewHolder() {
        return new CardItemRankAdapter.RankViewHolder(getItemView());
    }

    /**
     * Non-static, so every holder keeps a reference to its adapter; its view fields are null until
     * initView has run, and bindData dereferences them without a check.
     */
    class RankViewHolder extends BaseCardViewHolder<HallBeans.HallRankItem>{

        TextView title,subtitle;
        ImageView icon;
        ImageView styleIcon;
        RankViewGroup rankGroup;

        public RankViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 子类实现该方法完成View初始化动作
         */
        @Override
        public void initView(View view) {
            title = view.findViewById(R.id.hall_card_rank_name);
            subtitle = view.findViewById(R.id.hall_card_rank_name_tv);
            icon = view.findViewById(R.id.hall_card_rank_icon_iv);
            styleIcon = view.findViewById(R.id.hall_card_rank_style_iv);
            rankGroup = view.findViewById(R.id.hall_card_rank_viewGroup);
        }

        /**
         * 子类实现该方法完成bindData绑定
         */
        @Override
        public void bindData(List<HallBeans.HallRankItem> listData, int index) {
            // The item and its rankItems array are used without null checks, so both must be
            // present.
            HallBeans.HallRankItem rankItem = listData.get(index);
            title.setText(rankItem.name);

            // The entries are copied into a new list, so the reverse below leaves rankItem.rankItems
            // in its received order.
            List rankList = new ArrayList<>(Arrays.asList(rankItem.rankItems));
            // The subtitle is read before the reverse, so it takes the first entry in the received
            // order. It is cleared when there are no entries.
            if(rankItem.rankItems.length > 0)
                subtitle.setText(rankItem.rankItems[0].name);//第1项的名字作为副标题
            else
                subtitle.setText("");

            Collections.reverse(rankList);  //顺序颠倒显示
            rankGroup.setRankItemList(rankList);


            // Type 8 gets the yellow background, 7 red, and 2 and every other type purple.
            if(rankItem.rankType == 8){ //周星榜
                styleIcon.setImageResource(com.vellara.skin.R.drawable.discover_bg_yellow);
            }else if(rankItem.rankType == 7){
                styleIcon.setImageResource(com.vellara.skin.R.drawable.discover_bg_red);
            }else if(rankItem.rankType == 2){
                styleIcon.setImageResource(com.vellara.skin.R.drawable.discover_bg_purple);
            }else{  //正常UI样式
                styleIcon.setImageResource(com.vellara.skin.R.drawable.discover_bg_purple);
            }

            // The icon is loaded from the OSS CDN URL built from iconPath.
            ImageLoaderFactory.getInstance().load(icon, PathData.getOssCdnUrl(rankItem.iconPath));

        }


    }
}
