/*
 * Renders hall room cards, each showing a room image, name, online count, gender icon, music and
 * game labels, and a horizontal strip of online player avatars. Both constructors register a click
 * listener that hands the clicked RoomItem to enterHallItem. getViewHolder wraps getItemView in a
 * RoomViewHolder, whose initView looks up the views and adds an overlap decoration to the avatar
 * strip. bindData then fills those views, building a fresh PlayerListAdapter for the avatars and
 * sizing the strip from the player count. Subclasses can override isGenderVisible to hide the
 * gender icon.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.hall.hall.util.HallCardLayoutUtil;
import com.vellara.app.hall.hall.viewholder.viewpool.widget.LoopInsertRecyclerView;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.app.BaseApp;

import proto.hall.HallBeans;

import java.util.Arrays;
import java.util.List;

public class CardItemListRoomSexAdapter extends CommonBaseCardAdapter {
    /**
     * Width of one avatar in pixels, converted from 20dp when the adapter is built; bindData
     * multiplies it by the clamped player count to set the strip width.
     */
    private int itemWidth = DensityUtils.dpToPx(20f);

    /**
     * Cap on the avatar count used for the strip's line size and width; players beyond it are
     * still given to the adapter.
     */
    private int maxPlayerCount = 6;
    /**
     * Adapter for the avatar strip; its items are RoomPlayer objects set through setItems, and
     * each one binds to a single head image.
     */
    static class PlayerListAdapter extends BaseRecyclerAdapter {

        @Override
        public RecyclerView.ViewHolder customViewHolder(ViewGroup viewGroup, int viewType) {
            return createPlayerViewHolder(viewGroup, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because customViewHolder only ever creates PlayerViewHolder
            // instances.
            bindPlayerViewHolder((PlayerViewHolder) viewHolder, position);
        }

        public PlayerViewHolder createPlayerViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            return new PlayerViewHolder(inflater.inflate(R.layout.hall_card_room_item_online_player, viewGroup, false));
        }

        public void bindPlayerViewHolder(PlayerViewHolder holder, int position) {

            HallBeans.RoomPlayer roomPlayer = (HallBeans.RoomPlayer) getItem(position);
            // A null entry in the players array is skipped without touching the view.
            if (roomPlayer == null) return;

            // The URL comes from PathData.getHeadImgUrl with the player's avatarUrl, and the skin
            // round placeholder drawable is passed as the default image.
            ImageLoader.loadImage(holder.iconView.getContext(), PathData.getHeadImgUrl(roomPlayer.avatarUrl, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, holder.iconView);
        }


        static class PlayerViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;
            public PlayerViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.ivPlayerIcon);
            }
        }

    }

    /**
     * Instantiates a new Card item list room sex adapter.
     *
     * @param context the context
     */
    public CardItemListRoomSexAdapter(Context context) {
        super(context, R.layout.hall_card_list_item_2);
        // Both constructors install the same listener, so a card click enters the room whichever
        // constructor was used.
        initItemClickListener();
    }

    /**
     * Instantiates a new Card item list room sex adapter.
     *
     * @param fragment the fragment
     */
    public CardItemListRoomSexAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_list_item_2);
        initItemClickListener();
    }

    /**
     * The listener forwards the clicked RoomItem to enterHallItem, which comes from the base
     * adapter.
     */
    private void initItemClickListener() {
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.RoomItem>() {

            @Override
            public void onItemClick(HallBeans.RoomItem data) {
                enterHallItem(data);
            }
        });
    }

    /**
     * 获取ViewHolder
     *
     * @return the view holder
     */
    @Override
    public BaseCardViewHolder getViewHolder() {
        // Each call builds a new holder around a view obtained from getItemView.
        return new RoomViewHolder(getItemView());
    }


    /**
     * Non-static so bindData can read the enclosing adapter's itemWidth and maxPlayerCount and
     * call isGenderVisible.
     */
    class RoomViewHolder extends BaseCardViewHolder<HallBeans.RoomItem> {
        /**
         * 房间图标
         */
        ImageView roomImage;
        /**
         * 房间名称
         */
        TextView titleText;
        /**
         * 房间主类型
         */
        TextView skillText;
        /**
         * 房间性别标签
         */
        ImageView genderIcon;
        /**
         * 房间热度
         */
        TextView hotText;

        TextView musicText;

        TextView gameText;

        LoopInsertRecyclerView playerList;

        LinearLayout gameInfoLayout;
        ImageView animationIcon;

        ImageView gameIcon;

        ImageView musicIcon;

        public RoomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            roomImage = itemView.findViewById(R.id.hall_card_room_iv);
            titleText = itemView.findViewById(R.id.hall_card_room_tv);
            skillText = itemView.findViewById(R.id.hall_card_room_skill_tv);
            genderIcon = itemView.findViewById(R.id.hall_card_user_gender_iv);
            hotText = itemView.findViewById(R.id.hall_card_hot_tv);

            musicText = itemView.findViewById(R.id.hall_card_music_tv);
            gameText = itemView.findViewById(R.id.hall_card_game_tv);

            playerList = itemView.findViewById(R.id.rvOnlinePlayer);

            gameInfoLayout = itemView.findViewById(R.id.llGameInfo);
            animationIcon = itemView.findViewById(R.id.onlineAnimation);
            gameIcon = itemView.findViewById(R.id.ivGameIcon);

            musicIcon = itemView.findViewById(R.id.hall_card_music_icon);
            // Every avatar after position 0 gets a left offset of minus 4dp, so neighbours
            // overlap; the first avatar keeps a zero offset.
            playerList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildPosition(view);
                    if (position != 0) {
                        outRect.left = -DensityUtils.dpToPx(4f); // 需要重叠一点间距
                    }
                }
            });
        }

        @Override
        public void bindData(List<HallBeans.RoomItem> list, int position) {
            HallBeans.RoomItem item = list.get(position);

            // A null or empty music name hides both the music text and its icon. Otherwise both
            // are shown and the text is set and marked selected.
            if (item.musicName == null || item.musicName.isEmpty()) {
                musicText.setVisibility(View.GONE);
                musicIcon.setVisibility(View.GONE);
            } else {
                musicText.setVisibility(View.VISIBLE);
                musicIcon.setVisibility(View.VISIBLE);
                musicText.setText(item.musicName);
                musicText.setSelected(true);
            }

            // A missing game name shows a fixed fallback label. setGameInfo below reads the label
            // back from gameText, so it receives that fallback too.
            if (item.gameName == null || item.gameName.isEmpty()) {
                gameText.setText("扩列");
            } else {
                gameText.setText(item.gameName);
            }

            // The layout may lack the animation view. When it is present, the skin frame animation
            // is started and the displayed game text is passed to setGameInfo. When it is absent,
            // the game text is given a fixed dark color instead.
            if (animationIcon != null) {
                animationIcon.setImageDrawable(BaseApp.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_game_animation_list));
                ((AnimationDrawable)animationIcon.getDrawable()).start();
                HallCardLayoutUtil.setGameInfo(gameInfoLayout,gameText.getText().toString());
            } else {
                gameText.setTextColor(ColorUtil.parseColor("#FF333333"));
            }

            // Only runs when the layout has a game icon. It is passed the raw gameName, which can
            // be null or empty even though the label shows the fallback.
            if (gameIcon != null) {
                HallCardLayoutUtil.setGameIcon(item.gameName, gameIcon, gameText);
            }

            //加载背景图片
            ImageLoaderFactory.getInstance().loadImage(roomImage, CommonBaseCardAdapter.getBigImgUrlWithFallback(item.bigImg, item.fallbackImg, item.iconImg, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);

            titleText.setText(item.roomName);
            // The online count is formatted through a skin string resource.
            hotText.setText(titleText.getContext().getString(com.vellara.skin.R.string.hall_online_player_num, item.onlineNum));

            // 1为男
            if (item.gender == 1) {
                // Any gender value other than 1, including 0, selects the girl icon in the else
                // branch.
                genderIcon.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
            } else {
                genderIcon.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);

            }
            // 根据子类重写的方法，决定性别图标是否显示
            genderIcon.setVisibility(isGenderVisible() ? View.VISIBLE : View.GONE);

            // A new layout manager and adapter are set on every bind, so the strip holds only the
            // current room's players.
            playerList.setLayoutManager(new WrapContentLinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            PlayerListAdapter adapter = new PlayerListAdapter();
            // When onlinePlayers is null the adapter stays empty. The count is then 0, the line
            // size 0, and the strip width just the 4dp extra.
            if (item.onlinePlayers != null) {
                adapter.setItems(Arrays.asList(item.onlinePlayers));
            }

            playerList.setAdapter(adapter);

            // Example: 9 players gives min(9, 6) = 6 and a width of 6 × 20dp + 4dp = 124dp in
            // pixels. 3 players gives 3 × 20dp + 4dp = 64dp.
            int playerLineSize = clampPlayerCount(adapter.getItemCount());
            playerList.setLineSize(playerLineSize);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) playerList.getLayoutParams();
            layoutParams.width = itemWidth * playerLineSize + DensityUtils.dpToPx(4f);
            playerList.setLayoutParams(layoutParams);

        }


        private int clampPlayerCount(int playerCount) {
            return Math.min(playerCount, maxPlayerCount);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, 8.
        return 8;
    }


    @Override
    public MarginLayoutHelper createMarginLayoutHelper() {
        LinearLayoutHelper layoutHelper  = new LinearLayoutHelper();
        // Cards go through vlayout's LinearLayoutHelper. The divider height is read from a skin
        // dimension and truncated to int.
        layoutHelper.setDividerHeight((int) mContext.getResources().getDimension(com.vellara.skin.R.dimen.hall_room_sex_divider_height));
        return layoutHelper;
    }

    /**
     * 是否显示性别图标
     */
    public boolean isGenderVisible() {
        return true;
    }
}
