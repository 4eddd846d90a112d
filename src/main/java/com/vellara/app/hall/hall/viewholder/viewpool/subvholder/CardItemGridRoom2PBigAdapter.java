/*
 * Lays out room items two per row, binding each with cover, online count, clan, PK mark, tag and
 * topic. An optional button opens a confirmation dialog whose sure action calls collectRoom and
 * posts HallCollectionCancelEvent. The caller supplies the layout resource through model, so views
 * a layout may lack, the topic text and collection icon, are null-checked before use. Placement
 * comes from a grid helper built with the current item count, every position reports view type 11,
 * and card taps go to enterHallItem.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.fenlario.module.hallpage.hallapi.api.event.collection.HallCollectionCancelEvent;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.hall.hall.util.HallCardLayoutUtil;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;

import proto.hall.HallBeans;

import java.util.List;

public class CardItemGridRoom2PBigAdapter extends CommonBaseCardAdapter<CardItemGridRoom2PBigAdapter.RoomBigViewHolder, HallBeans.RoomItem> {

    /**
     * model goes to the base constructor in the slot the other card adapters fill with a fixed
     * layout id.
     */
    public CardItemGridRoom2PBigAdapter(Context context, int model) {
        super(context, model);
        initItemClick();
    }

    public CardItemGridRoom2PBigAdapter(Fragment fragment, int model) {
        super(fragment, model);
        initItemClick();
    }

    @Override
    public MarginLayoutHelper createMarginLayoutHelper() {
        // Two columns, the current item count and a 10 dp value in pixels go to GridLayoutHelper.
        // Auto-expand is off, so a last row holding one item is not widened to fill the row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2, getItemCount(), DensityUtils.dpToPx(10));
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new RoomBigViewHolder(getItemView());
    }

    /**
     * Overload that inflates through getItemView with the given parent; both overloads build the
     * same holder type.
     */
    @Override
    public BaseCardViewHolder getViewHolder(ViewGroup viewGroup) {
        return new RoomBigViewHolder(getItemView(viewGroup));
    }

    class RoomBigViewHolder extends BaseCardViewHolder<HallBeans.RoomItem> {
        TextView indexText;
        GlideImageView roomImage;
        TextView roomNameText;
        ImageView onlineAnimationImage;
        ImageView tagImage;
        LinearLayout clanLayout;
        TextView clanDescText;
        LinearLayout hotLayout;
        ImageView pkIcon;
        ImageView collectionIcon;
        TextView roomTopicText;

        public RoomBigViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Topic text and collection icon stay null when the chosen layout does not contain them.
         */
        @Override
        public void initView(View itemView) {
            indexText = itemView.findViewById(R.id.hall_card_index_tv);
            roomImage = itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            pkIcon = itemView.findViewById(R.id.pkIcon);
            hotLayout = itemView.findViewById(R.id.hall_hot_ll);
            clanDescText = itemView.findViewById(R.id.hall_clan_desc_tv);
            onlineAnimationImage = itemView.findViewById(R.id.onlineAnimation);
            tagImage = itemView.findViewById(R.id.hall_tag_iv);
            clanLayout = itemView.findViewById(R.id.llClan);
            collectionIcon = itemView.findViewById(R.id.iv_hall_collection);
            roomTopicText = itemView.findViewById(R.id.tvRoomTopic);
        }

        @Override
        public void bindData(List<HallBeans.RoomItem> itemList, int position) {
            // The item is captured as final so the collection dialog's sure action acts on this
            // bind's room.
            final HallBeans.RoomItem gameCardItemBean = itemList.get(position);
            // The index text shows onlineCount here, not a rank.
            indexText.setText(String.valueOf(gameCardItemBean.onlineCount));

            // The cover URL comes from getBigImgUrlWithFallback given imageUrl, coverUrl and
            // iconUrl in that order, plus 2.
            roomImage.with(roomImage.getContext()).load(
                    CommonBaseCardAdapter.getBigImgUrlWithFallback(gameCardItemBean.imageUrl, gameCardItemBean.coverUrl, gameCardItemBean.iconUrl, 2));
            roomNameText.setText(gameCardItemBean.name);
            // A new drawable is set and started on each bind. The cast requires
            // home_lottie_animation_list to inflate as an AnimationDrawable.
            onlineAnimationImage.setImageDrawable(BaseApp.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_lottie_animation_list));
            ((AnimationDrawable) onlineAnimationImage.getDrawable()).start();
            // bindClanLayout receives the clan name, and the description text appears only when
            // that name is non-empty.
            HallCardLayoutUtil.bindClanLayout(clanLayout, gameCardItemBean.clanName);
            if (!TextUtil.isEmpty(gameCardItemBean.clanName)) {
                clanDescText.setVisibility(View.VISIBLE);
                clanDescText.setText(gameCardItemBean.clanName);
            } else {
                clanDescText.setVisibility(View.GONE);
            }
            // PK mark visibility follows inPk on every bind so recycled cards do not keep a stale
            // mark.
            if (gameCardItemBean.inPk) {
                pkIcon.setVisibility(View.VISIBLE);
            } else {
                pkIcon.setVisibility(View.GONE);
            }
            // The tag icon shows only when a tag exists with a non-empty iconPath, which PathData
            // turns into a CDN path.
            if (null != gameCardItemBean.tag && !TextUtil.isEmpty(gameCardItemBean.tag.iconPath)) {
                tagImage.setVisibility(View.VISIBLE);
                ImageLoaderFactory
                        .getInstance()
                        .loadUrl(tagImage, PathData.getCdnImagePath(gameCardItemBean.tag.iconPath));
            } else {
                tagImage.setVisibility(View.GONE);
            }
            // An empty topic hides the view, and a non-empty one shows it with the text.
            if (null != roomTopicText) {
                if (TextUtil.isEmpty(gameCardItemBean.topic)) {
                    roomTopicText.setVisibility(View.GONE);
                } else {
                    roomTopicText.setVisibility(View.VISIBLE);
                    roomTopicText.setText(gameCardItemBean.topic);
                }
            }

            // Each bind replaces the previous listener, so a recycled card acts on the room it
            // currently shows.
            if (null != collectionIcon) {
                collectionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is 0.85 of the width scale, with sure and think-again button
                        // texts.
                        NormalTip normalTip = new NormalTip(mContext);
                        normalTip.widthScale(0.85f);
                        normalTip.setTextSure(mContext.getResources().getString(com.vellara.skin.R.string.text_sure));
                        normalTip.setTextCancel(mContext.getResources().getString(com.vellara.skin.R.string.text_think_again));
                        normalTip.setTitle(mContext.getResources().getString(com.vellara.skin.R.string.text_cancel_collection_room));
                        normalTip.setSureListener(new SureListener() {
                            @Override
                            public void onSure() {
                                // Runs only on confirm: calls collectRoom with the room id and 0,
                                // then posts HallCollectionCancelEvent on CoreEventBus. Dismissing
                                // the dialog does nothing.
                                ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().collectRoom(gameCardItemBean.roomId, 0);
                                CoreEventBus.post(new HallCollectionCancelEvent());
                            }
                        });

                        normalTip.show();
                    }
                });
            }
        }
    }

    /**
     * 初始化点击事件
     */
    private void initItemClick() {
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.RoomItem>() {
            @Override
            public void onItemClick(HallBeans.RoomItem item) {
                // Card taps hand the whole RoomItem to enterHallItem, unlike the other adapters,
                // which pass separate fields to enterRoom2.
                enterHallItem(item);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports 11, so all cards share one view type and recycle into one
        // another's holders.
        return 11;
    }

}
