/*
 * Shows a ranking list in a RecyclerView. Position 0 is a podium header showing the first three
 * entries of the data list, and each later row shows one entry from the fourth on. `getItemCount`
 * and `onBindViewHolder` share an index mapping: the header covers indices 0 to 2, and row n shows
 * index n + 2. The `rankMode` given to the constructor decides whether score values or gap text
 * are shown. Header slots and list rows both go through `bindClickAction`, which on tap opens the
 * entry's room or the user's home page.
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
import com.vellara.app.hall.rank.NumberFormatter;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.utils.LevelBadgeUtil;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.CommonProtos;

public class StarAdapter extends BaseRecyclerAdapter<RankBean, RecyclerView.ViewHolder> {

    /**
     * Only the constructor assigns this. A value of 1 shows score values in the header and in the
     * rows; any other value hides the header value rows and the row gap and message texts.
     */
    private int rankMode = 0;

    public StarAdapter(int rankMode) {
        this.rankMode = rankMode;
    }

    @Override
    public int getItemViewType(int position) {
        // 第一项为前三名的头部
        if (position == 0) {
            // Type 1 is the header type that `customViewHolder` and `onBindViewHolder` test for,
            // so these three must agree.
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The header always takes one row, even for an empty list. Beyond three entries, each
        // extra entry adds a row: with 10 entries, 10 - 2 = 8 rows, made of the header plus rows 1
        // to 7 showing indices 3 to 9.
        return mDataList.size() <= 3 ? 1 : mDataList.size() - 2;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Inflated without a parent, so the root's XML layout params are not applied; the next
            // step sets explicit match-parent width and wrap-content height on `frame_layout`.
            View view = View.inflate(parent.getContext(), R.layout.hall_star_rank_head, null);
            ConstraintLayout frameLayout = view.findViewById(R.id.frame_layout);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            );
            return new RankStarHeaderViewHolder(view);
        } else {
            // Inflated against the parent without attaching, so the row keeps its XML layout
            // params and the RecyclerView adds it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_item, parent, false);
            return new RankStarItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder oriHolder, int position) {
        if (oriHolder.getItemViewType() == 1) {
            RankStarHeaderViewHolder holder = (RankStarHeaderViewHolder) oriHolder;
            // Mode visibility is set before the slots are filled, so a slot with no entry can then
            // switch its own value row to INVISIBLE in either mode.
            if (rankMode == 1) {
                holder.ll_second_value.setVisibility(View.VISIBLE);
                holder.ll_third_value.setVisibility(View.VISIBLE);
                holder.ll_first_value.setVisibility(View.VISIBLE);
            } else {
                holder.ll_first_value.setVisibility(View.GONE);
                holder.ll_second_value.setVisibility(View.GONE);
                holder.ll_third_value.setVisibility(View.GONE);
            }
            // A slot is filled only if the list reaches that index and the entry there is not
            // null; otherwise it is reset to its empty look. This matters because the holder may
            // be recycled from an earlier bind.
            if (mDataList.size() >= 1 && getItem(0) != null) {
                bindFirst(holder, getItem(0), 1);
            } else {
                showEmptyFirst(holder, 1);
            }
            if (mDataList.size() >= 2 && getItem(1) != null) {
                bindSecond(holder, getItem(1), 1, 2);
            } else {
                showEmptySecond(holder, 1);
            }
            if (mDataList.size() >= 3 && getItem(2) != null) {
                bindThird(holder, getItem(2), 1, 3);
            } else {
                showEmptyThird(holder, 1);
            }
        } else {
            RankStarItemViewHolder itemHolder = (RankStarItemViewHolder) oriHolder;
            // Skips the three entries the header shows: row position 1 reads index 3, and with 10
            // entries the last row, position 7, reads index 9.
            final RankBean item = getItem(position + 2);
            if (item == null) {
                return;
            }
            itemHolder.rankName.setText(item.getName());
            // The shown rank is one more than the list index, so position 1 (index 3) shows rank
            // 4.
            itemHolder.rankIndex.setText(String.valueOf(position + 3));
            // The wealth-level badge arrives through a callback and is set as the view's
            // background, not as its image.
            LevelBadgeUtil.loadWealthLevelIcon(oriHolder.itemView.getContext(), item.getLevel(), 14f, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                @Override
                public void onLoaded(Drawable drawable) {
                    itemHolder.imgWealthLevel.setBackground(drawable);
                }
            });

            // In mode 1, the value text carries the entry's formatted value through the
            // `rank_pk_score_value` string and the gap message is shown.
            if (rankMode == 1) {
                itemHolder.rankGapval.setVisibility(View.VISIBLE);
                itemHolder.rankMsg.setVisibility(View.VISIBLE);
                itemHolder.rankGapval.setText(oriHolder.itemView.getContext().getString(com.vellara.skin.R.string.rank_pk_score_value, NumberFormatter.INSTANCE.format(item.getValue())));
            } else {
                itemHolder.rankGapval.setVisibility(View.GONE);
                itemHolder.rankMsg.setVisibility(View.GONE);
                // In the other modes, the gap value text is still written even though its view is
                // hidden.
                itemHolder.rankGapval.setText(NumberFormatter.INSTANCE.format(item.getGapVal()));
            }


            // The color is set after the mode branch, so it applies in every mode.
            itemHolder.rankGapval.setTextColor(ColorUtil.parseColor("#FA9360"));
            // The message gets the entry's ranking minus one, so ranking 5 passes 4. It stays
            // hidden outside mode 1.
            itemHolder.rankMsg.setText(itemHolder.rankMsg.getContext().getString(com.vellara.skin.R.string.hall_rank_gap, item.getRanking() - 1));
            // A positive room id shows the animated status indicator; otherwise both status views
            // are hidden.
            if (item.getRoomId() > 0) {
                itemHolder.ivStatusBg.setVisibility(View.VISIBLE);
                itemHolder.ivStatus.setVisibility(View.VISIBLE);
                // The cast on the next line works because the status view's drawable was just set
                // from the animation-list resource.
                itemHolder.ivStatus.setImageDrawable(oriHolder.itemView.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_play_animation_list));
                ((AnimationDrawable) itemHolder.ivStatus.getDrawable()).start();
            } else {
                itemHolder.ivStatus.setVisibility(View.GONE);
                itemHolder.ivStatusBg.setVisibility(View.GONE);
            }
            ImageLoader.load(oriHolder.itemView.getContext(), item.getIcon(), itemHolder.rankImgHead, true);
            // Shows or hides the avatar frame from the entry's effect config.
            bindEffectImage(itemHolder.head_frame, item);
            // The whole head container, not only the image, takes the tap.
            bindClickAction(itemHolder.flHeadImg, item);

//            最后一项不显示分隔线
            if (position == getDataList().size() - 3) {
                // With 10 entries the last row is position 7, which equals 10 - 3.
                itemHolder.line.setVisibility(View.GONE);
            } else {
                itemHolder.line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Puts the third slot in its empty look: placeholder avatar, empty-label name, and no online,
     * badge or frame views. The value row becomes INVISIBLE, overriding what `onBindViewHolder`
     * set for the mode.
     */
    private void showEmptyThird(RankStarHeaderViewHolder holder, int position) {
        ImageLoader.loadPlaceholder(holder.itemView.getContext(), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, holder.iv_third_head);
        holder.fl_third_online.setVisibility(View.GONE);
        holder.tv_third_name.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.hall_rank_empty));
        holder.iv_third_type.setVisibility(View.GONE);
        holder.ll_third_value.setVisibility(View.INVISIBLE);
        holder.iv_third_head_frame.setVisibility(View.GONE);
        // A null bean removes any listener left from an earlier bind, so tapping an empty slot
        // does nothing.
        bindClickAction(holder.iv_third_head, null);
    }

    /**
     * Like the second and third slots, this turns ll_first_value INVISIBLE so the slot keeps its
     * space.
     */
    private void showEmptyFirst(RankStarHeaderViewHolder holder, int position) {
        ImageLoader.loadPlaceholder(holder.itemView.getContext(), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, holder.iv_first_head);
        holder.fl_first_online.setVisibility(View.GONE);
        holder.tv_first_name.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.hall_rank_empty));
        holder.iv_first_type.setVisibility(View.GONE);
        holder.ll_first_value.setVisibility(View.INVISIBLE);
        holder.iv_first_head_frame.setVisibility(View.GONE);
        // Clearing the listener stops the empty first slot from still opening an earlier entry.
        bindClickAction(holder.iv_first_head, null);

    }

    /**
     * Empties the second slot the same way as the first and third: placeholder avatar, hidden
     * extras, value row INVISIBLE, and no tap action.
     */
    private void showEmptySecond(RankStarHeaderViewHolder holder, int position) {
        ImageLoader.loadPlaceholder(holder.itemView.getContext(), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, holder.iv_second_head);
        holder.fl_second_online.setVisibility(View.GONE);
        holder.tv_second_name.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.hall_rank_empty));
        holder.iv_second_type.setVisibility(View.GONE);
        holder.ll_second_value.setVisibility(View.INVISIBLE);
        holder.iv_second_head_frame.setVisibility(View.GONE);
        bindClickAction(holder.iv_second_head, null);
    }

    /**
     * Fills the first slot from list index 0. It undoes what `showEmptyFirst` may have hidden on a
     * recycled holder.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindFirst(RankStarHeaderViewHolder holder, final RankBean bean, int position) {
        ImageLoader.load(holder.itemView.getContext(), bean.getIcon(), holder.iv_first_head, false);
        // As in the list rows, a positive room id shows the online frame with a started animation.
        if (bean.getRoomId() > 0) {
            holder.fl_first_online.setVisibility(View.VISIBLE);
            holder.iv_first_online.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_play_animation_list));
            ((AnimationDrawable) holder.iv_first_online.getDrawable()).start();
        } else {
            holder.fl_first_online.setVisibility(View.GONE);
        }
        holder.tv_first_name.setText(bean.getName());
        // Made visible again because the empty-slot path hides it.
        holder.iv_first_type.setVisibility(View.VISIBLE);
        LevelBadgeUtil.loadWealthLevelIcon(holder.itemView.getContext(), bean.getLevel(), 14f, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
            @Override
            public void onLoaded(Drawable drawable) {
                holder.iv_first_type.setBackground(drawable);
            }
        });
        bindClickAction(holder.iv_first_head, bean);
        // The value text is written in every mode; whether its row shows was already decided in
        // `onBindViewHolder`.
        holder.tv_first_value.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.rank_pk_score_value, NumberFormatter.INSTANCE.format(bean.getValue())));
    }

    /**
     * Looks up the entry's effect through the effect service and shows its image in the frame
     * view. If there is nothing to show, the frame is hidden so a recycled row drops an earlier
     * frame.
     */
    private void bindEffectImage(ImageView ivFrame, RankBean bean) {
        IEffectService effectService = ServiceLocator2.getService(IEffectService.class);
        CommonProtos.EffectConfig chatBubble = effectService.getEffect(bean.getEffect(), 3);

        // Both a non-null config and a non-empty URL are required; either missing hides the frame.
        if (chatBubble != null && !chatBubble.url.isEmpty()) {
            ivFrame.setVisibility(View.VISIBLE);
            com.vellara.app.glide.ImageLoader.display(ivFrame.getContext(), chatBubble.url, ivFrame);
        } else {
            ivFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the second slot from list index 1, with the same steps as `bindFirst`.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindSecond(RankStarHeaderViewHolder holder, final RankBean bean, int position, int rank) {
        ImageLoader.load(holder.itemView.getContext(), bean.getIcon(), holder.iv_second_head, false);
        if (bean.getRoomId() > 0) {
            holder.fl_second_online.setVisibility(View.VISIBLE);
            holder.iv_second_online.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_play_animation_list));
            ((AnimationDrawable) holder.iv_second_online.getDrawable()).start();
        } else {
            holder.fl_second_online.setVisibility(View.GONE);
        }
        holder.tv_second_name.setText(bean.getName());
        holder.iv_second_type.setVisibility(View.VISIBLE);
        LevelBadgeUtil.loadWealthLevelIcon(holder.itemView.getContext(), bean.getLevel(), 14f, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
            @Override
            public void onLoaded(Drawable drawable) {
                holder.iv_second_type.setBackground(drawable);
            }
        });
        bindClickAction(holder.iv_second_head, bean);
        holder.tv_second_value.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.rank_pk_score_value, NumberFormatter.INSTANCE.format(bean.getValue()))
        );
    }

    /**
     * Fills the third slot from list index 2, with the same steps as `bindFirst`. It only sets the
     * value text before the click action, which does not change the result.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindThird(RankStarHeaderViewHolder holder, final RankBean bean, int position, int rank) {
        ImageLoader.load(holder.itemView.getContext(), bean.getIcon(), holder.iv_third_head, false);
        if (bean.getRoomId() > 0) {
            holder.fl_third_online.setVisibility(View.VISIBLE);
            holder.iv_third_online.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_play_animation_list));
            ((AnimationDrawable) holder.iv_third_online.getDrawable()).start();
        } else {
            holder.fl_third_online.setVisibility(View.GONE);
        }
        holder.tv_third_name.setText(bean.getName());
        holder.iv_third_type.setVisibility(View.VISIBLE);
        LevelBadgeUtil.loadWealthLevelIcon(holder.itemView.getContext(), bean.getLevel(), 14f, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
            @Override
            public void onLoaded(Drawable drawable) {
                holder.iv_third_type.setBackground(drawable);
            }
        });
        holder.tv_third_value.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.rank_pk_score_value, NumberFormatter.INSTANCE.format(bean.getValue()))
        );
        bindClickAction(holder.iv_third_head, bean);
    }

    private void bindClickAction(View view, RankBean bean) {
        // With a null bean any earlier listener is cleared.
        if (bean == null) {
            view.setOnClickListener(null);
            return;
        }
        // The listener keeps the bean and checks its room id at tap time, not at bind time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry with a positive room id opens that room; otherwise the tap opens the
                // user's home page.
                if (bean.getRoomId() > 0) {
                    enterRankRoom(bean);
                } else {
                    openUserHomePage(bean);
                }
            }
        });
    }

    /**
     * 进入排名用户所在房间
     *
     * @param bean 用户信息
     */
    private void enterRankRoom(final RankBean bean) {
        // Passes the entry's room id, user id and name, with null as the last argument.
        RoomService appService = ServiceLocator2.getService(RoomService.class);
        appService.enterRoom(bean.getRoomId(), bean.getId(), bean.getName(), null);
    }

    /**
     * 进入用户homepage主页
     *
     * @param bean 用户信息
     */
    private void openUserHomePage(RankBean bean) {
        // Reads the id of the session's own profile, which is passed along as the viewer when
        // opening the other user's page.
        final long myUserId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        // Only a positive own id opens the page; otherwise the tap has no effect.
        if (myUserId > 0) {
            FlutterService flutterService = ServiceLocator2.getService(FlutterService.class);
            flutterService.toUserHomePage(myUserId, bean.getId());
        }
    }

    /**
     * Holds the header's views for the three podium slots. The fields are filled on construction
     * and read by the bind and empty-slot methods.
     */
    static class RankStarHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bottom)
        ImageView iv_bottom_bg;
        @BindView(R.id.iv_first_champion)
        ImageView iv_first_champion;
        @BindView(R.id.iv_first_head)
        ImageView iv_first_head;
        @BindView(R.id.fl_first_online)
        FrameLayout fl_first_online;
        @BindView(R.id.iv_first_online)
        ImageView iv_first_online;
        @BindView(R.id.tv_first_name)
        TextView tv_first_name;
        @BindView(R.id.iv_first_type)
        ImageView iv_first_type;
        @BindView(R.id.iv_second_champion)
        ImageView iv_second_champion;
        @BindView(R.id.iv_second_head)
        ImageView iv_second_head;
        @BindView(R.id.fl_second_online)
        FrameLayout fl_second_online;
        @BindView(R.id.iv_second_online)
        ImageView iv_second_online;
        @BindView(R.id.tv_second_name)
        TextView tv_second_name;
        @BindView(R.id.iv_second_type)
        ImageView iv_second_type;
        @BindView(R.id.iv_third_champion)
        ImageView iv_third_champion;
        @BindView(R.id.iv_third_head)
        ImageView iv_third_head;
        @BindView(R.id.fl_third_online)
        FrameLayout fl_third_online;
        @BindView(R.id.iv_third_online)
        ImageView iv_third_online;
        @BindView(R.id.tv_third_name)
        TextView tv_third_name;
        @BindView(R.id.iv_third_type)
        ImageView iv_third_type;
        @BindView(R.id.ll_second_value)
        LinearLayout ll_second_value;
        @BindView(R.id.tv_second_value)
        TextView tv_second_value;
        @BindView(R.id.ll_first_value)
        LinearLayout ll_first_value;
        @BindView(R.id.tv_first_value)
        TextView tv_first_value;
        @BindView(R.id.ll_third_value)
        LinearLayout ll_third_value;
        @BindView(R.id.tv_third_value)
        TextView tv_third_value;
        @BindView(R.id.iv_first_head_frame)
        ImageView iv_first_head_frame;
        @BindView(R.id.iv_second_head_frame)
        ImageView iv_second_head_frame;
        @BindView(R.id.iv_third_head_frame)
        ImageView iv_third_head_frame;

        RankStarHeaderViewHolder(View view) {
            super(view);
            // `ButterKnife.bind` fills the annotated fields from `view` during construction, so
            // they are set before any bind call.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one list row. The fields are filled on construction and read only by the
     * row branch of `onBindViewHolder`.
     */
    static class RankStarItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivStatusBg)
        ImageView ivStatusBg;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.rankIndex)
        TextView rankIndex;
        @BindView(R.id.rankImgHead)
        ImageView rankImgHead;
        @BindView(R.id.rankName)
        TextView rankName;
        @BindView(R.id.iv_type)
        ImageView imgWealthLevel;
        @BindView(R.id.rank_gapval)
        TextView rankGapval;
        @BindView(R.id.rankMsg)
        TextView rankMsg;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.head_frame)
        ImageView head_frame;
        @BindView(R.id.flHeadImg)
        View flHeadImg;

        RankStarItemViewHolder(View view) {
            super(view);
            // The fields are looked up once here, and every later bind of this recycled row reuses
            // them.
            ButterKnife.bind(this, view);
        }
    }

}
