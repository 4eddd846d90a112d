/*
 * Shows a ranking list where the first three entries of `mDataList` share a single header row and
 * the remaining entries each get their own row. Position 0 is always the header, type 1. Row
 * position p displays entry p + 2, labelled with rank p + 3. The header binding fills three podium
 * slots, each from its entry or with an empty look when that entry is missing or null. Tapping a
 * podium head or a list row enters the entry's room through `RoomService`, but only when its room
 * id is positive. Both holders bind their views through ButterKnife in their constructors.
 */
package com.vellara.app.hall.rank.adapter;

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

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.hall.rank.NumberFormatter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.service.ServiceLocator2;

public class PkAdapter extends BaseRecyclerAdapter<RankBean, RecyclerView.ViewHolder> {

    /**
     * Position 0 reports type 1, which `customViewHolder` and `onBindViewHolder` both treat as the
     * header. Every other position takes the base class's type and is handled as a list row.
     */
    @Override
    public int getItemViewType(int position) {
        // 默认header布局
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Three entries fit in the header, so any list of 3 or fewer, including an empty one,
        // yields just the header. A larger list yields one header plus (size − 3) rows, which is
        // size − 2 items. Example: 10 entries give 8 items, the header plus rows for entries 3 to
        // 9.
        return mDataList.size() <= 3 ? 1 : mDataList.size() - 2;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The header is inflated without a parent, so no parent layout params are applied from
            // XML. The `frame_layout` view therefore gets explicit full-width, wrap-height params
            // before the holder is built.
            View view = View.inflate(parent.getContext(), R.layout.hall_pk_rankhead, null);
            ConstraintLayout fl_layout = (ConstraintLayout)view.findViewById(R.id.frame_layout);
            fl_layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RankPKHeaderViewHolder(view);
        }

        // Rows are inflated against `parent` with `attachToRoot` false. Their XML layout params
        // apply, and `RecyclerView` attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_pk_item, parent, false);
        return new RankPKItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {//position是从0开始
        if (viewHolder.getItemViewType() == 1) {
            RankPKHeaderViewHolder headerViewHolder = (RankPKHeaderViewHolder) viewHolder;

            // Each slot checks the list size before calling `getItem`, so a short list never reads
            // past its end. A missing or null entry switches that slot to its empty look, clearing
            // what a recycled header last showed.
            if (mDataList.size() >= 1 && getItem(0) != null) {
                bindFirst(headerViewHolder, getItem(0), 1);
            } else {
                setFirstEmpty(headerViewHolder, 1);
            }

            if (mDataList.size() >= 2 && getItem(1) != null) {
                bindSecond(headerViewHolder, getItem(1), 1, 2);
            } else {
                setSecondEmpty(headerViewHolder, 1);
            }

            if (mDataList.size() >= 3 && getItem(2) != null) {
                bindThird(headerViewHolder, getItem(2), 1, 3);
            } else {
                setThirdEmpty(headerViewHolder, 1);
            }
        } else {
            RankPKItemViewHolder itemViewHolder = (RankPKItemViewHolder) viewHolder;

            // Rows start after the three header entries, so position 1 reads index 3 and shows
            // rank "4" below. A null entry returns before anything is set.
            final RankBean bean = getItem(position + 2);
            if (bean == null) {
                return;
            }

            itemViewHolder.rankName.setText(bean.getName());
            itemViewHolder.rankIndex.setText(String.valueOf(position + 3));
            itemViewHolder.ivPking.setVisibility(bean.isPking() ? View.VISIBLE : View.GONE);
            // The score is formatted by `NumberFormatter` and followed by the "分" suffix, matching
            // the header slots.
            itemViewHolder.rankGapval.setText(NumberFormatter.INSTANCE.format(bean.getValue()) + "分");
            itemViewHolder.rankGapval.setTextColor(ColorUtil.parseColor("#FA9360"));
            // The head image is drawn with corner radius 8 and a light square placeholder. Its URL
            // comes from `PathData.getHeadImgUrl` with argument 1, the same argument the header
            // slots use.
            ImageLoaderFactory.getInstance().loadRadius(itemViewHolder.rankImgHead,
                    8,
                    com.vellara.skin.R.drawable.skin_ic_square_light_placeholder,
                    PathData.getHeadImgUrl(bean.getIcon(), 1));

            // A new listener replaces the one from any earlier binding of this recycled view. It
            // captures the entry bound now, and the room check runs at tap time.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getRoomId() > 0) {
                        enterRoom4(bean);
                    }
                }
            });


            // The last row has position `getItemCount() − 1`, which equals size − 3. Only that row
            // hides its divider; for 10 entries, row 7 hides it. Each bind sets visibility either
            // way, so a recycled row never keeps a stale state.
            if (position == getDataList().size() - 3) {
                itemViewHolder.line.setVisibility(View.GONE);
            } else {
                itemViewHolder.line.setVisibility(View.VISIBLE);
            }

            // The MVP name and avatar are set from top user info, or cleared when the entry has none.
            if (bean.getTopUserInfo() != null) {
                itemViewHolder.tvMvpName.setText(bean.getTopUserInfo().name);
                itemViewHolder.ivMvpHead.setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder)
                        .with(itemViewHolder.ivMvpHead.getContext())
                        .load(PathData.getHeadImgUrl(bean.getTopUserInfo().icon, 0));
            } else {
                itemViewHolder.tvMvpName.setText("");
                itemViewHolder.ivMvpHead.with(itemViewHolder.ivMvpHead.getContext())
                        .load(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            }
        }
    }

    /**
     * Resets slot three to a placeholder head and the empty-rank text. Removing the click listener
     * stops the slot from entering a room a previous entry left behind. The score block is made
     * `INVISIBLE` rather than `GONE`, so it keeps its space.
     */
    private void setThirdEmpty(RankPKHeaderViewHolder headerViewHolder, int type) {
        headerViewHolder.iv_third_head.with(headerViewHolder.itemView.getContext()).load(com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder2);
        headerViewHolder.iv_third_head.setOnClickListener(null);
        headerViewHolder.fl_third_online.setVisibility(View.GONE);
        headerViewHolder.tv_third_name.setText(headerViewHolder.itemView.getContext().getString(com.vellara.skin.R.string.hall_rank_empty));
        headerViewHolder.iv_third_type.setVisibility(View.GONE);
        headerViewHolder.ll_third_value.setVisibility(View.INVISIBLE);
        headerViewHolder.iv_third_head_frame.setVisibility(View.GONE);
        headerViewHolder.ivThirdPking.setVisibility(View.GONE);
    }

    /**
     * Unlike slots two and three, slot one blanks its score text instead of hiding the score
     * container. That is why `bindFirst` has no container visibility to restore.
     */
    private void setFirstEmpty(RankPKHeaderViewHolder headerViewHolder, int type) {
        headerViewHolder.iv_first_head.with(headerViewHolder.itemView.getContext()).load(com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder2);
        headerViewHolder.iv_first_head.setOnClickListener(null);
        headerViewHolder.tv_first_value.setText("");
        headerViewHolder.fl_first_online.setVisibility(View.GONE);
        headerViewHolder.tv_first_name.setText(headerViewHolder.itemView.getContext().getString(com.vellara.skin.R.string.hall_rank_empty));
        headerViewHolder.iv_first_type.setVisibility(View.GONE);
        headerViewHolder.iv_first_head_frame.setVisibility(View.GONE);
        headerViewHolder.ivFirstPking.setVisibility(View.GONE);
    }

    /**
     * Mirrors `setThirdEmpty` for slot two.
     */
    private void setSecondEmpty(RankPKHeaderViewHolder headerViewHolder, int type) {
        headerViewHolder.iv_second_head.with(headerViewHolder.itemView.getContext()).load(com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder2);
        headerViewHolder.iv_second_head.setOnClickListener(null);
        headerViewHolder.fl_second_online.setVisibility(View.GONE);
        headerViewHolder.tv_second_name.setText(headerViewHolder.itemView.getContext().getString(com.vellara.skin.R.string.hall_rank_empty));
        headerViewHolder.iv_second_type.setVisibility(View.GONE);
        headerViewHolder.ll_second_value.setVisibility(View.INVISIBLE);
        headerViewHolder.iv_second_head_frame.setVisibility(View.GONE);
        headerViewHolder.ivSecondPking.setVisibility(View.GONE);
    }


    /**
     * Fills slot one from `bean`: head image, name, formatted score and the pking marker. It
     * attaches the room listener and hides the online frame.
     */
    private void bindFirst(RankPKHeaderViewHolder headerViewHolder, RankBean bean, int type) {
        headerViewHolder.iv_first_head.with(headerViewHolder.itemView.getContext())
                .load(PathData.getHeadImgUrl(bean.getIcon(), 1));
        headerViewHolder.fl_first_online.setVisibility(View.GONE);
        headerViewHolder.tv_first_name.setText(bean.getName());
        setRoomClickListener(headerViewHolder.iv_first_head, bean);

        headerViewHolder.tv_first_value.setText(NumberFormatter.INSTANCE.format(bean.getValue()) + "分");
        headerViewHolder.ivFirstPking.setVisibility(bean.isPking() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets `ll_second_value` back to `VISIBLE`, undoing the `INVISIBLE` set by `setSecondEmpty`
     * when this holder earlier showed an empty slot two.
     */
    private void bindSecond(RankPKHeaderViewHolder headerViewHolder, RankBean bean, int type, int position) {
        headerViewHolder.iv_second_head.with(headerViewHolder.itemView.getContext())
                .load(PathData.getHeadImgUrl(bean.getIcon(), 1));
        headerViewHolder.fl_second_online.setVisibility(View.GONE);
        headerViewHolder.tv_second_name.setText(bean.getName());
        headerViewHolder.ll_second_value.setVisibility(View.VISIBLE);
        headerViewHolder.tv_second_value.setText(NumberFormatter.INSTANCE.format(bean.getValue()) + "分");
        setRoomClickListener(headerViewHolder.iv_second_head, bean);
        headerViewHolder.ivSecondPking.setVisibility(bean.isPking() ? View.VISIBLE : View.GONE);
    }

    /**
     * Same steps as `bindSecond`, applied to slot three's views.
     */
    private void bindThird(RankPKHeaderViewHolder headerViewHolder, RankBean bean, int type, int position) {
        headerViewHolder.iv_third_head.with(headerViewHolder.itemView.getContext())
                .load(PathData.getHeadImgUrl(bean.getIcon(), 1));
        headerViewHolder.fl_third_online.setVisibility(View.GONE);
        headerViewHolder.tv_third_name.setText(bean.getName());
        headerViewHolder.ll_third_value.setVisibility(View.VISIBLE);
        headerViewHolder.tv_third_value.setText(NumberFormatter.INSTANCE.format(bean.getValue()) + "分");
        setRoomClickListener(headerViewHolder.iv_third_head, bean);
        headerViewHolder.ivThirdPking.setVisibility(bean.isPking() ? View.VISIBLE : View.GONE);
    }


    /**
     * Uses the same rule as list rows: a tap enters a room only when the entry's room id is above
     * 0, so entries with 0 or a negative id do nothing.
     */
    private void setRoomClickListener(View view, RankBean bean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getRoomId() > 0) {
                    enterRoom4(bean);
                }
            }
        });
    }

    private void enterRoom4(RankBean bean) {
        // Looks up `RoomService` through `ServiceLocator2` at each tap and passes the entry's room
        // id, with null as the second argument.
        ServiceLocator2.getService(RoomService.class).enterRoom(bean.getRoomId(), null);
    }

    /**
     * An inner class, so each instance refers to its adapter. Its fields are filled by the binding
     * class when `ButterKnife.bind` runs in the constructor.
     */
    class RankPKHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bottom)
        ImageView iv_bottom_bg;
        @BindView(R.id.iv_first_champion)
        ImageView iv_first_champion;
        @BindView(R.id.iv_first_head)
        GlideImageView iv_first_head;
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
        GlideImageView iv_second_head;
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
        GlideImageView iv_third_head;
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
        @BindView(R.id.iv_first_pking)
        ImageView ivFirstPking;
        @BindView(R.id.iv_second_pking)
        ImageView ivSecondPking;
        @BindView(R.id.iv_third_pking)
        ImageView ivThirdPking;

        RankPKHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * List row holder whose views are filled by its binding class at construction.
     */
    class RankPKItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rankIndex)
        TextView rankIndex;
        @BindView(R.id.rankImgHead)
        ImageView rankImgHead;
        @BindView(R.id.rankName)
        TextView rankName;
        @BindView(R.id.rank_gapval)
        TextView rankGapval;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.head_frame)
        ImageView head_frame;
        @BindView(R.id.ivPking)
        ImageView ivPking;
        @BindView(R.id.ivMvpHead)
        GlideImageView ivMvpHead;
        @BindView(R.id.tvMvpName)
        TextView tvMvpName;

        RankPKItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
