/*
 * Supplies hall cards for nearby users. The adapter builds one card layout and creates a view
 * holder for it, and the holder's bindData fills one card from the item at the given position.
 * bindData uses fields that initView fills, so it needs initView to have run first. Taps on the
 * card post a user-card event, open a profile page through the Flutter service, or enter the
 * user's room, each using the item captured when the card was bound.
 */
package com.vellara.app.hall.hall.viewholder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.user.IUserService;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.event.RoomEvents;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.SC;

import proto.hall.HallBeans;

import java.math.BigDecimal;
import java.util.List;

/**
 * 附近，卡片列表适配器
 */
public final class CardItemNearbyListAdapter extends CommonBaseCardAdapter<BaseCardViewHolder<?>, HallBeans.HallCardItemBean> {

    /**
     * Both constructors pass the same card layout to the base adapter and differ only in whether a
     * context or a fragment hosts it.
     */
    public CardItemNearbyListAdapter(Context context) {
        super(context, R.layout.hall_card_list_item_3);
    }

    public CardItemNearbyListAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_list_item_3);
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        // Each call wraps the base adapter's item view in a new holder.
        return new CardItemNearByViewHolder(getItemView());
    }

    public final class CardItemNearByViewHolder extends BaseCardViewHolder<HallBeans.HallCardItemBean> {
        @BindView(R.id.hall_card_user_iv)
        public ImageView mUserHeadIv;
        @BindView(R.id.hall_card_user_gender_iv)
        public ImageView mUserGenderIv;
        @BindView(R.id.hall_card_user_name_tv)
        public TextView mUserNameTv;
        @BindView(R.id.hall_card_user_signature_tv)
        public TextView mUserSignatureTv;
        @BindView(R.id.hall_card_user_position_tv)
        public TextView mUserPositionTv;
        @BindView(R.id.hall_card_user_distance_tv)
        public TextView mUserDistanceTv;
        @BindView(R.id.hall_card_user_enter_room_iv)
        public ImageView mUserEnterRoomIv;
        @BindView(R.id.hall_card_user_quality_iv)
        public ImageView mUserQualityIv;
        @BindView(R.id.hall_card_user_singer_iv)
        public ImageView mUserSingerIv;
        @BindView(R.id.hall_card_user_enter_room_layout)
        public RelativeLayout mUserEnterRoomLayout;
        @BindView(R.id.head_rl)
        public RelativeLayout mUserIconRl;
        @BindView(R.id.hall_card_user_rl)
        public RelativeLayout mUserRl;

        public CardItemNearByViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            // Fills the annotated fields; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(List<HallBeans.HallCardItemBean> dataList, int position) {
            // The base class's binding runs first, and an empty list then stops here. A position
            // outside a non-empty list is not checked and would fail in get.
            super.bindData(dataList, position);
            if (dataList.isEmpty()) {
                return;
            }
            final HallBeans.HallCardItemBean item = dataList.get(position);
            // Listeners are replaced on every bind, so a reused card always acts on its current
            // item and not an earlier one.
            mUserIconRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoreEventBus.post(new RoomEvents.UserCardEvent(item.userId, false));
                }
            });

            mUserRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long myUid = SC.get(IUserService.class).getUserSession().getMasterProfile().getId();
                    // When the item has no positive user id, the viewer's own id is used instead,
                    // so the page that opens is the viewer's own.
                    if (item.userId > 0) {
                        SC.get(FlutterService.class).toUserHomePage(myUid, item.userId);
                    } else {
                        SC.get(FlutterService.class).toUserHomePage(myUid, myUid);
                    }
                }
            });

            ImageLoader.loadImage(mContext, item.avatarUrl, mUserHeadIv, true);
            mUserNameTv.setText(item.name);
            // Any gender value other than 1, unset included, shows the second icon.
            if (item.gender == 1) {
                mUserGenderIv.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
            } else {
                mUserGenderIv.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
            }

            //个性签名
            mUserSignatureTv.setText(item.signature);
            //地理位置
            mUserPositionTv.setText(item.location);

            //距离
            mUserDistanceTv.setText(formatDistance(item.distance));
            //进入房间
            mUserEnterRoomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterRoom2(item.userId, item.roomId, item.name, 2);
                }
            });

            // Room entry shows only for a positive room id. Its click listener is still set above,
            // but a layout that is gone cannot be tapped.
            if (item.roomId <= 0) {
                mUserEnterRoomLayout.setVisibility(View.GONE);
                mUserEnterRoomIv.setVisibility(View.GONE);
            } else {
                mUserEnterRoomLayout.setVisibility(View.VISIBLE);
                mUserEnterRoomIv.setVisibility(View.VISIBLE);
            }

            // Both badges read bits of item.flags through the session's flag info and set
            // visibility both ways, so a reused card never keeps an earlier item's badge.
            if (SC.get(IUserService.class).getUserSession().getFlagInfo().getFlag(item.flags, 35)) { // 优质用户
                mUserQualityIv.setVisibility(View.VISIBLE);
            } else {
                mUserQualityIv.setVisibility(View.GONE);
            }

            if (SC.get(IUserService.class).getUserSession().getFlagInfo().getFlag(item.flags, 36)) { // 歌手
                mUserSingerIv.setVisibility(View.VISIBLE);
            } else {
                mUserSingerIv.setVisibility(View.GONE);
            }
        }

        /**
         * A negative distance gives an empty string. Below 1000 the value is shown in metres, so
         * 350 gives "≤350m". From 1000 up it is divided by 1000 as a float and rounded half up to
         * one decimal: 1250 becomes 1.25, then 1.3, giving "≤1.3km". 1000 gives "≤1.0km", because
         * floatValue keeps the trailing .0.
         */
        private String formatDistance(int distance) {
            if (distance < 0) return "";

            if (distance < 1000) {
                return "≤" + distance + "m";
            } else {
                BigDecimal bigDecimal = new BigDecimal(distance / 1000.0F).setScale(1, BigDecimal.ROUND_HALF_UP);
                return "≤" + bigDecimal.floatValue() + "km";
            }
        }
    }
}
