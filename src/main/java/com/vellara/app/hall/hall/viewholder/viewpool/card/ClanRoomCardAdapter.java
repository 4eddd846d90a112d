/*
 * Binds footprint entries into clan-room cards laid out in a two-column grid. Each card shows a
 * sort index, cover, name, running online animation, clan badge, PK marker, optional tag image and
 * a collect button. The constructor takes the item layout id, both getViewHolder overloads build
 * ClanRoomViewHolder, and every position reports one view type. A card tap goes to
 * navigateByHallItem. The collect button opens a confirmation dialog; confirming it calls the room
 * service and posts a hall event so subscribers can refresh.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvent;
import com.dalsarel.DisplayUtil;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.util.TagBackground;
import com.vellara.app.hall.hall.viewholder.viewpool.widget.OvalImageView;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.util.DensityUtil;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;

import proto.hall.model.FootPrintData;

import java.util.List;

public class ClanRoomCardAdapter extends YuleAdapter<ClanRoomCardAdapter.ClanRoomViewHolder, FootPrintData> {

    /**
     * Views are looked up once in initView. bindData then rewrites all ten of them on every bind,
     * so a recycled holder keeps nothing from its previous item.
     */
    class ClanRoomViewHolder extends HallBaseViewHolder<FootPrintData> {
        ImageView collectIcon;
        LinearLayout clanLayout;
        TextView clanDescView;
        TextView indexView;
        LinearLayout hotLayout;
        TextView nameView;
        ImageView onlineAnimation;
        ImageView pkIcon;
        OvalImageView roomCover;
        ImageView tagIcon;

        public ClanRoomViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            this.indexView = (TextView) view.findViewById(R.id.hall_card_index_tv);
            this.roomCover = (OvalImageView) view.findViewById(R.id.hall_card_room_iv);
            this.nameView = (TextView) view.findViewById(R.id.hall_card_room_tv);
            this.pkIcon = (ImageView) view.findViewById(R.id.pkIcon);
            this.hotLayout = (LinearLayout) view.findViewById(R.id.hall_hot_ll);
            this.clanDescView = (TextView) view.findViewById(R.id.hall_clan_desc_tv);
            this.onlineAnimation = (ImageView) view.findViewById(R.id.onlineAnimation);
            this.tagIcon = (ImageView) view.findViewById(R.id.hall_tag_iv);
            this.clanLayout = (LinearLayout) view.findViewById(R.id.llClan);
            // collectIcon can be null when the constructor's layout has no such view, which is why
            // bindData checks it before attaching the click listener.
            this.collectIcon = (ImageView) view.findViewById(R.id.iv_hall_collection);
        }

        @Override
        public void bindData(List<FootPrintData> list, int i) {
            final FootPrintData footPrintData = list.get(i);
            this.indexView.setText(String.valueOf(footPrintData.sortIndex));
            this.roomCover.setRids(new float[]{DisplayUtil.dp2px(8.0f), DisplayUtil.dp2px(8.0f), DisplayUtil.dp2px(8.0f), DisplayUtil.dp2px(8.0f), 0.0f, 0.0f, 0.0f, 0.0f});
            // The cover URL comes from the adapter's getImageUrl, built from coverUrl, coverType,
            // iconUrl and 2.
            ImageLoader2.getInstance().loadUrlWithPlaceholder(this.roomCover, ClanRoomCardAdapter.this.getImageUrl(footPrintData.coverUrl, footPrintData.coverType, footPrintData.iconUrl, 2), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder);
            this.nameView.setText(footPrintData.name);
            ImageView imageView = this.onlineAnimation;
            // A fresh drawable is set on each bind and started on the next line. The cast there
            // requires the resource to be an AnimationDrawable, or binding throws
            // ClassCastException.
            imageView.setImageDrawable(BaseApp.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_lottie_animation_list));
            ((AnimationDrawable) this.onlineAnimation.getDrawable()).start();
            // The tag background is applied to the clan layout even when clanDesc is empty, and
            // before the text view's visibility is set.
            TagBackground.applyTagBackground(this.clanLayout, footPrintData.clanDesc);
            if (!TextUtil.isEmpty(footPrintData.clanDesc)) {
                this.clanDescView.setVisibility(View.VISIBLE);
                this.clanDescView.setText(footPrintData.clanDesc);
            } else {
                this.clanDescView.setVisibility(View.GONE);
            }
            if (footPrintData.inPk) {
                this.pkIcon.setVisibility(View.VISIBLE);
            } else {
                this.pkIcon.setVisibility(View.GONE);
            }
            // The tag icon needs both a tagInfo object and a non-empty imagePath. PathData turns
            // the path into a CDN address before loading.
            if (footPrintData.tagInfo != null && !TextUtil.isEmpty(footPrintData.tagInfo.imagePath)) {
                this.tagIcon.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().load(this.tagIcon, PathData.getCdnImagePath(footPrintData.tagInfo.imagePath));
            } else {
                this.tagIcon.setVisibility(View.GONE);
            }
            ImageView imageView2 = this.collectIcon;
            if (imageView2 != null) {
                // A new listener is attached on every bind and captures that bind's footPrintData,
                // so a recycled holder acts on the room it currently shows.
                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click builds a new dialog from the adapter's context. Nothing
                        // happens to the room until its confirm button fires onSure.
                        NormalTip normalTip = new NormalTip(ClanRoomCardAdapter.this.mContext);
                        normalTip.widthScale(0.85f);
                        normalTip.setTextSure(ClanRoomCardAdapter.this.mContext.getResources().getString(com.vellara.skin.R.string.text_sure));
                        normalTip.setTextCancel(ClanRoomCardAdapter.this.mContext.getResources().getString(com.vellara.skin.R.string.text_think_again));
                        normalTip.setTitle(ClanRoomCardAdapter.this.mContext.getResources().getString(com.vellara.skin.R.string.text_cancel_collection_room));
                        normalTip.setSureListener(new SureListener() {
                            @Override
                            public void onSure() {
                                // The room service receives roomId and 0. CollectRoomChanged is
                                // then posted on the EventBus as soon as that call returns.
                                ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().collectRoom(footPrintData.roomId, 0);
                                EventBus.post(new HallEvent.CollectRoomChanged());
                            }
                        });
                        normalTip.show();
                    }
                });
            }
        }
    }

    public ClanRoomCardAdapter(Context context, int i) {
        super(context, i);
        // The int argument is the item layout, handed to YuleAdapter just as the other card
        // adapters pass an R.layout id.
        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<FootPrintData>() {
            @Override
            public void onItemClick(FootPrintData footPrintData) {
                ClanRoomCardAdapter.this.navigateByHallItem(footPrintData);
            }
        });
    }

    @Override
    public MarginLayoutHelper createMarginLayoutHelper() {
        // The vlayout grid uses 2 spans, the item count at creation time and a 5 dp gap. With
        // autoExpand off, a lone last-row item keeps one column's width: 5 items fill rows of 2, 2
        // and 1, and that last item stays half wide.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2, getItemCount(), DensityUtil.dp2px(5.0f));
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    @Override
    public HallBaseViewHolder getViewHolder(ViewGroup viewGroup) {
        // This overload makes the item view with the given parent. The no-argument overload below
        // builds the same holder type without one.
        return new ClanRoomViewHolder(getItemView(viewGroup));
    }

    @Override
    public int getItemViewType(int i) {
        // Every position returns 11, so all cells of this adapter share one view type whatever the
        // item.
        return 11;
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new ClanRoomViewHolder(getItemView());
    }
}
