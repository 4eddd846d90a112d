/*
 * Renders room cards with music, game and a strip of online player avatars, built on YuleAdapter
 * with FootPrintData items. The constructor sets the card layout and a click handler that forwards
 * the item to navigateByHallItem. OnlinePlayerViewHolder caches views and installs an overlap
 * decoration once in initView, then bindData fills text and images and rebuilds the nested avatar
 * list. PlayerAdapter loads one avatar per OnlinePlayerItem, and subclasses can override
 * isGenderVisible to hide the gender icon.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.hall.hall.util.TagBackground;
import com.vellara.app.hall.hall.viewholder.viewpool.widget.LoopInsertRecyclerView;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.app.BaseApp;

import java.util.Arrays;
import java.util.List;

import proto.hall.model.FootPrintData;
import proto.hall.model.OnlinePlayerItem;

public class OnlinePlayerCardAdapter extends YuleAdapter {

    /**
     * Upper bound on avatars used when sizing the strip; bindData clamps the player count to it
     * through limitLineSize.
     */
    private int maxLineSize = 6;
    /**
     * Width in pixels budgeted per avatar, converted from 22dp once when the adapter is built.
     */
    private int itemWidth = DisplayUtil.dp2px(22);

    public OnlinePlayerCardAdapter(Context context) {
        super(context, R.layout.hall_card_list_item_2);

        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<FootPrintData>() {
            @Override
            public void onItemClick(FootPrintData item) {
                navigateByHallItem(item);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 8;
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new OnlinePlayerViewHolder(getItemView());
    }

    /**
     * Hook read near the end of each bind; returning false collapses the gender icon with GONE.
     */
    public boolean isGenderVisible() {
        return true;
    }

    class OnlinePlayerViewHolder extends HallBaseViewHolder<FootPrintData> {
        ImageView coverImage;
        TextView roomNameText;
        TextView skillText;
        ImageView genderIcon;
        ImageView musicIcon;
        TextView musicText;
        TextView gameText;
        TextView hotText;
        LinearLayout gameInfoLayout;
        ImageView onlineAnimationIcon;
        LoopInsertRecyclerView playerList;

        public OnlinePlayerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            coverImage = itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            skillText = itemView.findViewById(R.id.hall_card_room_skill_tv);
            genderIcon = itemView.findViewById(R.id.hall_card_user_gender_iv);
            hotText = itemView.findViewById(R.id.hall_card_hot_tv);
            musicText = itemView.findViewById(R.id.hall_card_music_tv);
            gameText = itemView.findViewById(R.id.hall_card_game_tv);
            playerList = itemView.findViewById(R.id.rvOnlinePlayer);
            gameInfoLayout = itemView.findViewById(R.id.llGameInfo);
            onlineAnimationIcon = itemView.findViewById(R.id.onlineAnimation);
            musicIcon = itemView.findViewById(R.id.hall_card_music_icon);
            // Added in initView rather than in bindData because decorations accumulate on a
            // RecyclerView, and adding one per bind would stack the offsets. Each child after the
            // first gets a left offset of minus 4dp, so neighbouring avatars overlap by that
            // amount.
            playerList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildPosition(view);
                    if (position != 0) {
                        outRect.left = -DisplayUtil.dp2px(4);
                    }
                }
            });
        }

        @Override
        public void bindData(List<FootPrintData> list, int position) {
            FootPrintData item = list.get(position);

            // Null and empty music strings are treated alike and hide both the icon and the text;
            // selecting the text lets it scroll when the layout uses marquee ellipsizing.
            if (item.music == null || item.music.isEmpty()) {
                musicText.setVisibility(View.GONE);
                musicIcon.setVisibility(View.GONE);
            } else {
                musicText.setVisibility(View.VISIBLE);
                musicIcon.setVisibility(View.VISIBLE);
                musicText.setText(item.music);
                musicText.setSelected(true);
            }

            // Without a game name a fixed fallback label is shown, so gameText never keeps the
            // previous item's text.
            if (item.gameName == null || item.gameName.isEmpty()) {
                gameText.setText("扩列");
            } else {
                gameText.setText(item.gameName);
            }

            // When the layout has the animation view, the animation-list drawable is loaded fresh
            // and started, which needs the resource to be an AnimationDrawable for the cast. The
            // tag background is then chosen from whatever gameText now shows, including the
            // fallback label. Without that view the text gets a fixed colour instead.
            if (onlineAnimationIcon != null) {
                Drawable mDrawable = BaseApp.getContext().getResources().getDrawable(R.drawable.home_game_animation_list);
                onlineAnimationIcon.setImageDrawable(mDrawable);
                AnimationDrawable animationDrawable = (AnimationDrawable) onlineAnimationIcon.getDrawable();
                animationDrawable.start();
                TagBackground.applyTagBackground(gameInfoLayout, gameText.getText().toString());
            } else {
                gameText.setTextColor(ColorUtil.parseColor("#FF333333"));
            }

            // Unlike the list card, the URL helper here also takes the cover type; the cover is
            // cropped to a circle.
            ImageLoader2.getInstance().loadCircle(coverImage, getImageUrl(item.coverPic, item.coverType, item.icon, 0), R.drawable.skin_ic_default_round_dark_placeholder);
            roomNameText.setText(item.name);
            // The online count goes into a format string resource, resolved through the name
            // view's context.
            hotText.setText(roomNameText.getContext().getString(R.string.hall_online_player_num, item.onlineNum));

            if (item.sex == 1) {
                genderIcon.setImageResource(R.drawable.skin_ic_dark_boy);
            } else {
                genderIcon.setImageResource(R.drawable.skin_ic_dark_girl);
            }

            // Set on every bind from the overridable hook, so this adapter always shows the icon
            // and NoGenderRoomListAdapter always hides it.
            genderIcon.setVisibility(isGenderVisible() ? View.VISIBLE : View.GONE);

            //玩家列表
            playerList.setLayoutManager(new WrapContentLinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            // A new layout manager and a new PlayerAdapter are set on every bind, so the avatar
            // strip is rebuilt from this item's players alone; a null player array leaves the
            // adapter without items.
            PlayerAdapter adapter = new PlayerAdapter();
            if (item.onlinePlayers != null) {
                adapter.setItems(Arrays.asList(item.onlinePlayers));
            }
            playerList.setAdapter(adapter);

            // The visible count is clamped to maxLineSize, and the width becomes one avatar slot
            // per visible player plus 4dp: nine players give 6 slots, 22 times 6 plus 4, which is
            // 136dp, while no players give just 4dp.
            int lineSize = limitLineSize(adapter.getItemCount());
            playerList.setLineSize(lineSize);

            // The cast needs the parent to give the list margin layout params; the edited params
            // are reassigned so the new width is applied.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) playerList.getLayoutParams();
            marginLayoutParams.width = itemWidth * lineSize + DisplayUtil.dp2px(4);
            playerList.setLayoutParams(marginLayoutParams);
        }

        private int limitLineSize(int originlineNum) {
            return Math.min(originlineNum, maxLineSize);
        }
    }

    static class PlayerAdapter extends BaseRecyclerAdapter {
        @Override
        public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
            return createPlayerViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindPlayerViewHolder((PlayerViewHolder) holder, position);
        }

        public PlayerViewHolder createPlayerViewHolder(ViewGroup parent, int viewType) {
            return new PlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_card_room_item_online_player, parent, false));
        }

        public void bindPlayerViewHolder(PlayerViewHolder holder, int position) {
            // Items are cast to OnlinePlayerItem, and a null entry is skipped without loading an
            // image.
            OnlinePlayerItem item = (OnlinePlayerItem) getItem(position);

            if (item == null) {
                return;
            }

            // The head image URL is built from the player's icon and loaded with the dark round
            // placeholder.
            ImageLoader.loadImage(holder.avatarIcon.getContext(), PathData.getHeadImgUrl(item.icon, 0), R.drawable.skin_ic_default_round_dark_placeholder, holder.avatarIcon);
        }

        static class PlayerViewHolder extends RecyclerView.ViewHolder {
            public ImageView avatarIcon;

            public PlayerViewHolder(View itemView) {
                super(itemView);
                avatarIcon = itemView.findViewById(R.id.ivPlayerIcon);
            }
        }
    }
}
