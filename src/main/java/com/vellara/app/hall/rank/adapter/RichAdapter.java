/*
 * Drives a ranking list in a RecyclerView: data entries 0 to 2 feed one podium header row, and
 * each entry from index 3 on gets its own row. getItemCount and onBindViewHolder share this
 * offset, where list position p>0 shows data index p+2, so a change to one needs the same change
 * in the other. Binding fills in names, avatars, level badges that arrive asynchronously, score
 * text, an animated live indicator when the entry has a room, and an avatar-frame effect. Avatar
 * taps go through bindItemClick, which either enters the entry's room or opens the user's home
 * page. rankType is fixed at construction and decides whether score values are shown.
 */
package com.vellara.app.hall.rank.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.effect.IEffectService;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.hall.rank.NumberFormatter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.utils.LevelBadgeUtil;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.CommonProtos;

public class RichAdapter extends BaseRecyclerAdapter<RankBean, RecyclerView.ViewHolder> {

    /**
     * Fixed per adapter instance. The value 1 shows score values in both the header and the rows;
     * any other value hides them.
     */
    private int rankType = 0;

    public RichAdapter(int rankType) {
        this.rankType = rankType;
    }

    /**
     * Type 1 marks the header, and both customViewHolder and onBindViewHolder branch on it. The
     * types the base class returns for other positions must therefore differ from 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return 1;
        }

        return super.getItemViewType(position);
    }

    /**
     * One header plus one row per entry beyond the third. For example, 10 entries give 1 + 7 = 8
     * items, while 0 to 3 entries give just the header, whose unfilled slots show the empty state.
     */
    @Override
    public int getItemCount() {
        return mDataList.size() <= 3 ? 1 : mDataList.size() - 2;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Inflated with no parent, so the root gets no layout params from a parent. The
            // frame_layout view is then given match-parent width and wrap-content height
            // explicitly.
            View view = View.inflate(parent.getContext(), R.layout.hall_rich_rank_head, null);
            ConstraintLayout layout = view.findViewById(R.id.frame_layout);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RankRichHeaderViewHolder(view);
        }else {
            // Inflated against parent without attaching, so the layout params from the XML are
            // resolved for the RecyclerView, which attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_item, parent, false);
            return new RankRichItemViewHolder(view);
        }
    }

    /**
     * Header holders fill the three podium slots from data indices 0 to 2. Row holders show the
     * entry two past their list position.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderr, int position) {
        if (holderr.getItemViewType() == 1) {
            RankRichHeaderViewHolder holder = (RankRichHeaderViewHolder) holderr;
            // Visibility is set before the slot binders run because bindEmpty* overrides it with
            // INVISIBLE. A filled slot keeps this choice, but an empty slot always ends up
            // INVISIBLE whatever rankType is.
            if (rankType == 1) {
                holder.ll_second_value.setVisibility(View.VISIBLE);
                holder.ll_third_value.setVisibility(View.VISIBLE);
                holder.ll_first_value.setVisibility(View.VISIBLE);
            } else {
                holder.ll_second_value.setVisibility(View.GONE);
                holder.ll_third_value.setVisibility(View.GONE);
                holder.ll_first_value.setVisibility(View.GONE);
            }

            // Each slot checks both the list size and a null entry, so a short list or a null bean
            // gets the empty placeholder and its reset views instead of content left from a
            // recycled holder.
            if (mDataList.size() >= 1 && getItem(0) != null) {
                bindFirstRank(holder, getItem(0), 2);
            } else {
                bindEmptyFirst(holder, 2);
            }

            if (mDataList.size() >= 2 && getItem(1) != null) {
                bindSecondRank(holder, getItem(1), 2, 2);
            } else {
                bindEmptySecond(holder, 2);
            }

            if (mDataList.size() >= 3 && getItem(2) != null) {
                bindThirdRank(holder, getItem(2), 2, 3);
            } else {
                bindEmptyThird(holder, 2);
            }
        } else {

            RankRichItemViewHolder itemViewHolder = (RankRichItemViewHolder) holderr;
            // Rows start after the three podium entries. List position 1 shows data index 3, and
            // the printed rank is that index + 1, so position 1 prints 4.
            RankBean item = getItem(position + 2);
            if (item == null) return;

            itemViewHolder.rankName.setText(item.getName());
            itemViewHolder.rankIndex.setText(String.valueOf(position + 2 + 1));
            //等级图标
            LevelBadgeUtil.loadWealthLevelIcon(holderr.itemView.getContext(), item.getLevel(), 14f, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                @Override
                public void onLoaded(Drawable drawable) {
                    itemViewHolder.iv_type.setBackground(drawable);
                }
            });
            com.vellara.app.glide.ImageLoader.load(holderr.itemView.getContext(), item.getIcon(), itemViewHolder.rankImgHead, true);
            showEffect(itemViewHolder.head_frame, item);
            // With rankType 1 the row shows the formatted score in rankGapval. Otherwise the gap
            // value is still written, but rankGapval and rankMsg are hidden.
            if (rankType == 1) {
                itemViewHolder.rankGapval.setVisibility(View.VISIBLE);
                itemViewHolder.rankGapval.setText(holderr.itemView.getContext().getString(com.vellara.skin.R.string.rank_pk_score_value, NumberFormatter.INSTANCE.format(item.getValue())));
            } else {
                //差值
                itemViewHolder.rankGapval.setText(String.valueOf(item.getGapVal()));
                itemViewHolder.rankGapval.setVisibility(View.GONE);
                itemViewHolder.rankMsg.setVisibility(View.GONE);
            }

            // A positive room id turns on the live indicator. A fresh drawable is fetched from
            // resources and started, and the cast requires that resource to be an animation list,
            // otherwise it throws ClassCastException.
            if (item.getRoomId() > 0) {
                itemViewHolder.ivStatusBg.setVisibility(View.VISIBLE);
                itemViewHolder.ivStatus.setVisibility(View.VISIBLE);
                itemViewHolder.ivStatus.setImageDrawable(holderr.itemView.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_play_animation_list));
                AnimationDrawable ad = (AnimationDrawable) itemViewHolder.ivStatus.getDrawable();
                ad.start();
            } else {
                itemViewHolder.ivStatus.setVisibility(View.GONE);
                itemViewHolder.ivStatusBg.setVisibility(View.GONE);
            }

            // The separator is hidden only on the final row. With 10 entries the last position is
            // 7, which equals 10 - 3.
            if (position == getDataList().size() - 3) {
                itemViewHolder.line.setVisibility(View.GONE);
            } else {
                itemViewHolder.line.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on every bind so that a recycled row acts on its current
            // bean.
            bindItemClick((itemViewHolder.flHeadImg), item);
        }
    }

    /**
     * The target is chosen at tap time from the bean's room id: a positive id enters the room, and
     * anything else opens the profile.
     */
    private void bindItemClick(View view, RankBean bean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getRoomId() > 0) {
                    enterRoom(bean);
                } else {
                    openUserHomePage(bean);
                }
            }
        });
    }

    /**
     * Passes the room id, the ranked user's id and name, and null as the last argument to the room
     * service.
     */
    private void enterRoom(RankBean bean) {
        ServiceLocator.getService(RoomService.class).enterRoom(bean.getRoomId(), bean.getId(), bean.getName(), null);
    }

    /**
     * Uses the signed-in user's id as the viewer and the ranked user's id as the page owner. When
     * the signed-in id is 0 or less, nothing opens.
     */
    private void openUserHomePage(RankBean bean) {
        long uid = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        if (uid > 0) {
            ServiceLocator.getService(FlutterService.class).toUserHomePage(uid, bean.getId());
        }
    }

    /**
     * Looks up the bean's effect config through the effect service. The frame is shown and loaded
     * only when a config exists with a non-empty url; otherwise it is hidden, so a recycled row
     * drops an earlier frame.
     */
    private void showEffect(ImageView imageView, RankBean bean) {
        IEffectService service = ServiceLocator.getService(IEffectService.class);
        CommonProtos.EffectConfig item = service.getEffect(bean.getEffect(), 3);
        if (item != null && !item.url.isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(imageView.getContext(), item.url, imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the third slot for a missing entry: placeholder avatar, online indicator and badge
     * hidden, and the empty-rank text as the name. The click listener is cleared so the slot
     * cannot open the target of a bean shown before.
     */
    private void bindEmptyThird(RankRichHeaderViewHolder holder, int position) {
        com.vellara.app.glide.ImageLoader.loadPlaceholder(holder.itemView.getContext(), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, holder.iv_third_head);
        holder.iv_third_head.setOnClickListener(null);
        holder.fl_third_online.setVisibility(View.GONE);
        holder.tv_third_name.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.hall_rank_empty));
        holder.iv_third_type.setVisibility(View.GONE);
        holder.ll_third_value.setVisibility(View.INVISIBLE);
    }
    /**
     * Like the other two empty binders, this turns ll_first_value INVISIBLE so the slot keeps its space.
     */
    private void bindEmptyFirst(RankRichHeaderViewHolder holder, int position) {
        com.vellara.app.glide.ImageLoader.loadPlaceholder(holder.itemView.getContext(), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, holder.iv_first_head);
        holder.iv_first_head.setOnClickListener(null);
        holder.fl_first_online.setVisibility(View.GONE);
        holder.tv_first_name.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.hall_rank_empty));
        holder.iv_first_type.setVisibility(View.GONE);
        holder.ll_first_value.setVisibility(View.INVISIBLE);
    }

    /**
     * Same reset as the other empty binders, applied to the second slot's views.
     */
    private void bindEmptySecond(RankRichHeaderViewHolder holder, int position) {
        com.vellara.app.glide.ImageLoader.loadPlaceholder(holder.itemView.getContext(), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, holder.iv_second_head);
        holder.iv_second_head.setOnClickListener(null);
        holder.fl_second_online.setVisibility(View.GONE);
        holder.tv_second_name.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.hall_rank_empty));
        holder.iv_second_type.setVisibility(View.GONE);
        holder.ll_second_value.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills the first slot. It leaves ll_first_value's visibility alone, so the rankType choice
     * made in onBindViewHolder decides whether the score written here is seen.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindFirstRank(RankRichHeaderViewHolder holder, RankBean bean, int position) {
        if (bean.getRoomId() > 0){
            holder.fl_first_online.setVisibility(View.VISIBLE);
            holder.iv_first_online.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_play_animation_list));
            AnimationDrawable ad = (AnimationDrawable) holder.iv_first_online.getDrawable();
            ad.start();
        }else {
            holder.fl_first_online.setVisibility(View.GONE);
        }

        // The avatar replaces any placeholder that bindEmptyFirst loaded into the same view on an
        // earlier bind.
        com.vellara.app.glide.ImageLoader.load(holder.itemView.getContext(), bean.getIcon(), holder.iv_first_head, false);
        holder.tv_first_name.setText(bean.getName());
        holder.iv_first_type.setVisibility(View.VISIBLE);

        //等级图标
        LevelBadgeUtil.loadWealthLevelIcon(holder.itemView.getContext(), bean.getLevel(), 14f, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
            @Override
            public void onLoaded(Drawable drawable) {
                holder.iv_first_type.setBackground(drawable);
            }
        });

        //pk值
        holder.tv_first_value.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.rank_pk_score_value, NumberFormatter.INSTANCE.format(bean.getValue())));

        // Only the avatar is clickable. The listener is set anew on each bind and cleared again by
        // bindEmptyFirst.
        bindItemClick(holder.iv_first_head, bean);
    }

    /**
     * Same steps as bindFirstRank, applied to the second slot's views and the entry at data index
     * 1.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindSecondRank(RankRichHeaderViewHolder holder, RankBean bean, int position, int realPosition) {
        if (bean.getRoomId() > 0){
            holder.fl_second_online.setVisibility(View.VISIBLE);
            holder.iv_second_online.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_play_animation_list));
            AnimationDrawable ad = (AnimationDrawable) holder.iv_second_online.getDrawable();
            ad.start();
        }else {
            holder.fl_second_online.setVisibility(View.GONE);
        }

        com.vellara.app.glide.ImageLoader.load(holder.itemView.getContext(), bean.getIcon(), holder.iv_second_head, false);
        holder.tv_second_name.setText(bean.getName());
        holder.iv_second_type.setVisibility(View.VISIBLE);

        //等级图标
        LevelBadgeUtil.loadWealthLevelIcon(holder.itemView.getContext(), bean.getLevel(), 14f, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
            @Override
            public void onLoaded(Drawable drawable) {
                holder.iv_second_type.setBackground(drawable);
            }
        });

        //pk值
        holder.tv_second_value.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.rank_pk_score_value, NumberFormatter.INSTANCE.format(bean.getValue())));

        bindItemClick(holder.iv_second_head, bean);
    }

    /**
     * Same steps as bindFirstRank, applied to the third slot's views and the entry at data index
     * 2.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindThirdRank(RankRichHeaderViewHolder holder, RankBean bean, int position, int realPosition) {
        if (bean.getRoomId() > 0){
            holder.fl_third_online.setVisibility(View.VISIBLE);
            holder.iv_third_online.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_play_animation_list));
            AnimationDrawable ad = (AnimationDrawable) holder.iv_third_online.getDrawable();
            ad.start();
        }else {
            holder.fl_third_online.setVisibility(View.GONE);
        }

        com.vellara.app.glide.ImageLoader.load(holder.itemView.getContext(), bean.getIcon(), holder.iv_third_head, false);
        holder.tv_third_name.setText(bean.getName());
        holder.iv_third_type.setVisibility(View.VISIBLE);

        LevelBadgeUtil.loadWealthLevelIcon(holder.itemView.getContext(), bean.getLevel(), 14f, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
            @Override
            public void onLoaded(Drawable drawable) {
                holder.iv_third_type.setBackground(drawable);
            }
        });

        //pk值
        holder.tv_third_value.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.rank_pk_score_value, NumberFormatter.INSTANCE.format(bean.getValue())));

        bindItemClick(holder.iv_third_head, bean);
    }

    static class RankRichHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_first_head)
        ImageView iv_first_head;

        @BindView(R.id.iv_second_head)
        ImageView iv_second_head;

        @BindView(R.id.iv_third_head)
        ImageView iv_third_head;

        @BindView(R.id.iv_first_champion)
        ImageView iv_first_champion;

        @BindView(R.id.iv_second_champion)
        ImageView iv_second_champion;

        @BindView(R.id.iv_third_champion)
        ImageView iv_third_champion;

        @BindView(R.id.tv_first_name)
        TextView tv_first_name;

        @BindView(R.id.tv_second_name)
        TextView tv_second_name;

        @BindView(R.id.tv_third_name)
        TextView tv_third_name;

        @BindView(R.id.iv_first_type)
        ImageView iv_first_type;

        @BindView(R.id.iv_second_type)
        ImageView iv_second_type;

        @BindView(R.id.iv_third_type)
        ImageView iv_third_type;

        @BindView(R.id.iv_bottom)
        ImageView iv_bottom_bg;

        @BindView(R.id.iv_first_online)
        ImageView iv_first_online;

        @BindView(R.id.iv_second_online)
        ImageView iv_second_online;

        @BindView(R.id.iv_third_online)
        ImageView iv_third_online;

        @BindView(R.id.fl_first_online)
        FrameLayout fl_first_online;

        @BindView(R.id.fl_second_online)
        FrameLayout fl_second_online;

        @BindView(R.id.fl_third_online)
        FrameLayout fl_third_online;

        @BindView(R.id.ll_second_value)
        LinearLayout ll_second_value;

        @BindView(R.id.ll_first_value)
        LinearLayout ll_first_value;

        @BindView(R.id.tv_first_value)
        TextView tv_first_value;

        @BindView(R.id.tv_second_value)
        TextView tv_second_value;

        @BindView(R.id.ll_third_value)
        LinearLayout ll_third_value;

        @BindView(R.id.tv_third_value)
        TextView tv_third_value;

        RankRichHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner, non-static class, so each row holder keeps a reference to its adapter. Its fields are
     * filled by ButterKnife.bind in the constructor.
     */
    class RankRichItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rankIndex)
        TextView rankIndex;
        @BindView(R.id.rankImgHead)
        ImageView rankImgHead;
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.rankName)
        TextView rankName;
        @BindView(R.id.rankMsg)
        TextView rankMsg;
        @BindView(R.id.rank_gapval)
        TextView rankGapval;
        @BindView(R.id.ivStatusBg)
        ImageView ivStatusBg;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        /**
         * Separator that is hidden on the final row and shown on every other row.
         */
        @BindView(R.id.line)
        View line;
        @BindView(R.id.head_frame)
        ImageView head_frame;


        /**
         * Tap target for the row. It is typed View because only its click listener is used.
         */
        @BindView(R.id.flHeadImg)
        View flHeadImg;

        RankRichItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
