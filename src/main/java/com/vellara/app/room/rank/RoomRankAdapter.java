/*
 * Fills a list view with one row per RankItem and styles each row from two settings. The period
 * mode chooses between a gap label and a score badge, and rankType chooses charm or wealth colors
 * and grade icons. Each setter replaces the list or a setting and calls notifyDataSetChanged, so
 * every visible row is rebuilt through getView. Rows are recycled, and the holder stored in each
 * row's tag keeps the views that ButterKnife bound. Tapping a row's photo posts a user-card event
 * for that row's user.
 */
package com.vellara.app.room.rank;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.modules.room.R2;
import com.vellara.app.room.event.RoomEvents;
import com.dalvenix.core.CoreEventBus;

import app.proto.CommonProtos;

import java.text.NumberFormat;
import java.util.List;

public class RoomRankAdapter extends BaseAdapter {

    private List<CommonProtos.RankItem> rankList;
    private Context context;
    private int rankType;//1:魅力榜 2:土豪榜
    private int displayMode;
    /**
     * Formats with the default locale's grouping; for example, 12345 becomes 12,345 under an
     * English locale.
     */
    private NumberFormat numberFormat;

    public RoomRankAdapter(List<CommonProtos.RankItem> rankList, Context context) {
        this.rankList = rankList;
        this.context = context;
        this.numberFormat = NumberFormat.getInstance();
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up on the next redraw.
     */
    public void setData(List<CommonProtos.RankItem> rankList) {
        this.rankList = rankList;
        notifyDataSetChanged();
    }

    public void setType(int rankType) {
        this.rankType = rankType;
        notifyDataSetChanged();
    }

    /** The period shown (RoomRankView's flag); 4 shows each row's gap to the one above. */
    public void setFlag(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not asked for rows until setData supplies a
        // list.
        return rankList != null ? rankList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Returns null only when there is no list; an out-of-range position throws from List.get.
     */
    public CommonProtos.RankItem getItemAt(int position) {
        if (rankList != null) {
            return rankList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int p) {
        return p;
    }

    @Override
    public View getView(int p, View v, ViewGroup root) {
        ViewHolder holder;
        // A null convertView means a fresh row, so it is inflated and given a new holder in its
        // tag. A recycled row reuses that holder, which is why every view below is set again.
        if (v == null) {
            v = LayoutInflater.from(root.getContext()).inflate(R.layout.room_rank_list_item, root, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        final CommonProtos.RankItem item = rankList.get(p);
        // The number shown is position + 1, not a value from the item, so the list must already be
        // in ranking order.
        holder.mRankTV.setText(String.valueOf(p + 1));
        holder.mRankName.setText(item.name);
        holder.mRankSex.setBackgroundResource(item.sex == 1 ? com.vellara.skin.R.drawable.skin_ic_dark_boy : com.vellara.skin.R.drawable.skin_ic_dark_girl);
        if (displayMode == 4) {
            holder.mRankDes.setVisibility(View.VISIBLE);
            holder.mRankGoldNum.setVisibility(View.VISIBLE);
            holder.rankNumberValue.setVisibility(View.GONE);
            holder.rankNumberBg.setVisibility(View.GONE);
            // A gap of 0 is treated as the top entry: the label switches to the current-rank text
            // and the number shows 1.
            if (item.gap == 0) {
                holder.mRankDes.setText("当前排名");
                holder.mRankGoldNum.setText("1");
            } else {
                holder.mRankDes.setText("距离前一名");
                holder.mRankGoldNum.setText(numberFormat.format(item.gap));
            }
        } else {
            // Any other mode hides the gap pair and shows the formatted score in the badge
            // instead.
            holder.mRankDes.setVisibility(View.GONE);
            holder.mRankGoldNum.setVisibility(View.GONE);
            holder.rankNumberValue.setVisibility(View.VISIBLE);
            holder.rankNumberBg.setVisibility(View.VISIBLE);
            holder.rankNumberValue.setText(numberFormat.format(item.score));
        }
        // Type 2 uses the wealth badge and getGradeBg; type 1 uses the star badge and
        // getGradeMeiliBg. A level of 0 or less hides the grade icon in both.
        if (rankType == 2) {
            holder.mRankGoldNum.setTextColor(ColorUtil.parseColor("#FDAD47"));
            if (item.level > 0) {
                holder.mRankGrade.setVisibility(View.VISIBLE);
                holder.mRankGrade.setBackgroundResource(ClanColorUtils.getGradeBg(item.level));
            } else {
                holder.mRankGrade.setVisibility(View.GONE);
            }
            holder.rankNumberBg.setBackgroundResource(com.vellara.skin.R.drawable.rank_view_welth);
            holder.rankNumberValue.setTextColor(ColorUtil.parseColor("#FDAD47"));
        } else if (rankType == 1) {
            holder.mRankGoldNum.setTextColor(ColorUtil.parseColor("#A776FB"));
            if (item.level > 0) {
                holder.mRankGrade.setVisibility(View.VISIBLE);
                holder.mRankGrade.setBackgroundResource(ClanColorUtils.getGradeMeiliBg(item.level));
            } else {
                holder.mRankGrade.setVisibility(View.GONE);
            }
            holder.rankNumberBg.setBackgroundResource(com.vellara.skin.R.drawable.rank_view_star);
            holder.rankNumberValue.setTextColor(ColorUtil.parseColor("#A776FB"));
        }
        // The listener captures this row's item, so a recycled row is rebound to its new user.
        holder.mRankPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEventBus.post(new RoomEvents.UserCardEvent(item.userId, true));
            }
        });
        // An empty or null head image loads the placeholder resource directly; otherwise the image
        // URL is loaded with the same placeholder passed along.
        if (TextUtils.isEmpty(item.headImg) || item.headImg == null) {
            ImageLoader.load(context, Integer.valueOf(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder), holder.mRankPhoto);
        } else
            ImageLoader.load(context, PathData.getHeadImgUrl(item.headImg, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, holder.mRankPhoto);
        return v;
    }

    /**
     * The fields are filled by RoomRankAdapter$ViewHolder_ViewBinding when the constructor calls
     * bind.
     */
    static class ViewHolder {
        @BindView(R2.id.rank_TV)
        TextView mRankTV;
        @BindView(R2.id.rank_photo)
        ImageView mRankPhoto;
        @BindView(R2.id.rank_name)
        TextView mRankName;
        @BindView(R2.id.rank_gold_number)
        TextView mRankGoldNum;
        @BindView(R2.id.rank_grade)
        ImageView mRankGrade;
        @BindView(R2.id.rank_sex)
        ImageView mRankSex;
        @BindView(R2.id.rank_text)
        TextView mRankDes;
        @BindView(R2.id.rank_gold_number_value)
        TextView rankNumberValue;
        @BindView(R2.id.rank_gold_number_bg)
        ImageView rankNumberBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
