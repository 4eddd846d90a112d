package com.vellara.app.room.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.proto.CommonProtos;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.ext.ContextUtils;
import com.vellara.app.utils.view.ViewUtils;
import com.vellara.skin.R.drawable;
import com.vellara.skin.R.string;
import com.dalvenix.core.service.ServiceLocator2;

import java.util.HashMap;

/**
 * Row of the hourly rank list. Every constructor inflates room_hour_rank_list_item into this view,
 * so child ids resolve through findCachedViewById.
 */
public final class RoomHourRankItemView extends FrameLayout {
    /**
     * This map is created on first lookup and is never cleared in this class. A child found here
     * stays bound for the life of the view.
     */
    private HashMap cachedViews;

    public RoomHourRankItemView(Context context) {
        super(context);
        ContextUtils.inflate(this, R.layout.room_hour_rank_list_item);
    }

    public RoomHourRankItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ContextUtils.inflate(this, R.layout.room_hour_rank_list_item);
    }

    public RoomHourRankItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ContextUtils.inflate(this, R.layout.room_hour_rank_list_item);
    }

    /**
     * position is the zero-based list index. Positions 0, 1 and 2 get medal and head-frame
     * drawables 1, 2 and 3. Any other position hides those views and shows the numeric rank text.
     * Each branch sets the visibility of the same views both ways, so a row bound earlier for
     * another position is fully reset.
     */
    public final void bindRankItem(int position, RankItem rankItem) {
        int rankValue = 0;
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    ImageView imageView = (ImageView) findCachedViewById(R.id.rankIndexTop);
                    imageView.setVisibility(View.GONE);
                    TextView textView = (TextView) findCachedViewById(R.id.rank);
                    textView.setVisibility(View.VISIBLE);
                    ImageView imageView2 = (ImageView) findCachedViewById(R.id.avatarHead);
                    imageView2.setVisibility(View.GONE);
                    TextView textView2 = (TextView) findCachedViewById(R.id.tvDesc);
                    textView2.setVisibility(View.VISIBLE);
                    TextView textView3 = (TextView) findCachedViewById(R.id.tvDesc);
                    textView3.setText("距上一名差");
                    TextView textView4 = (TextView) findCachedViewById(R.id.tvScore);
                    textView4.setText(getContext().getString(string.room_hour_zhan_li, rankItem.getScoreText()));
                } else {
                    ImageView imageView3 = (ImageView) findCachedViewById(R.id.rankIndexTop);
                    imageView3.setVisibility(View.VISIBLE);
                    TextView textView5 = (TextView) findCachedViewById(R.id.rank);
                    textView5.setVisibility(View.GONE);
                    ((ImageView) findCachedViewById(R.id.rankIndexTop)).setBackgroundResource(drawable.room_hour_rank_3);
                    ImageView imageView4 = (ImageView) findCachedViewById(R.id.avatarHead);
                    imageView4.setVisibility(View.VISIBLE);
                    ((ImageView) findCachedViewById(R.id.avatarHead)).setBackgroundResource(drawable.room_hour_rank_head_3);
                    TextView textView6 = (TextView) findCachedViewById(R.id.tvDesc);
                    textView6.setVisibility(View.VISIBLE);
                    TextView textView7 = (TextView) findCachedViewById(R.id.tvDesc);
                    textView7.setText("距上一名差");
                    TextView textView8 = (TextView) findCachedViewById(R.id.tvScore);
                    textView8.setText(getContext().getString(string.room_hour_zhan_li, rankItem.getScoreText()));
                }
            } else {
                ImageView imageView5 = (ImageView) findCachedViewById(R.id.rankIndexTop);
                imageView5.setVisibility(View.VISIBLE);
                TextView textView9 = (TextView) findCachedViewById(R.id.rank);
                textView9.setVisibility(View.GONE);
                ((ImageView) findCachedViewById(R.id.rankIndexTop)).setBackgroundResource(drawable.room_hour_rank_2);
                ImageView imageView6 = (ImageView) findCachedViewById(R.id.avatarHead);
                imageView6.setVisibility(View.VISIBLE);
                ((ImageView) findCachedViewById(R.id.avatarHead)).setBackgroundResource(drawable.room_hour_rank_head_2);
                TextView textView10 = (TextView) findCachedViewById(R.id.tvDesc);
                textView10.setVisibility(View.VISIBLE);
                TextView textView11 = (TextView) findCachedViewById(R.id.tvDesc);
                textView11.setText("距上一名差");
                TextView textView12 = (TextView) findCachedViewById(R.id.tvScore);
                textView12.setText(getContext().getString(string.room_hour_zhan_li, rankItem.getScoreText()));
            }
        } else {
            // Position 0 hides the gap description and shows a fixed top label in place of the
            // score.
            ImageView imageView7 = (ImageView) findCachedViewById(R.id.rankIndexTop);
            imageView7.setVisibility(View.VISIBLE);
            TextView textView13 = (TextView) findCachedViewById(R.id.rank);
            textView13.setVisibility(View.GONE);
            ((ImageView) findCachedViewById(R.id.rankIndexTop)).setBackgroundResource(drawable.room_hour_rank_1);
            ImageView imageView8 = (ImageView) findCachedViewById(R.id.avatarHead);
            imageView8.setVisibility(View.VISIBLE);
            ((ImageView) findCachedViewById(R.id.avatarHead)).setBackgroundResource(drawable.room_hour_rank_head_1);
            TextView textView14 = (TextView) findCachedViewById(R.id.tvDesc);
            textView14.setVisibility(View.GONE);
            TextView textView15 = (TextView) findCachedViewById(R.id.tvScore);
            textView15.setText("小时榜TOP1");
        }
        // A null RankInfo or a null rank leaves rankValue at 0, which counts as not ranked.
        CommonProtos.RankInfo rankInfo = rankItem.getRankInfo();
        Integer rank = rankInfo != null ? rankInfo.rank : null;
        if (rank != null) {
            rankValue = rank.intValue();
        }
        // Ranked rows show the number at 19sp. Unranked rows show the not-in-rank string at 15sp
        // and replace the description text set above. The rank text is written even for positions
        // 0 to 2, where it is hidden.
        if (rankValue > 0) {
            TextView textView16 = (TextView) findCachedViewById(R.id.rank);
            textView16.setText(String.valueOf(rank));
            TextView textView17 = (TextView) findCachedViewById(R.id.rank);
            textView17.setTextSize(19.0f);
        } else {
            TextView textView18 = (TextView) findCachedViewById(R.id.rank);
            textView18.setTextSize(15.0f);
            TextView textView19 = (TextView) findCachedViewById(R.id.rank);
            textView19.setText(getContext().getString(string.has_not_in_rank));
            TextView textView20 = (TextView) findCachedViewById(R.id.tvDesc);
            textView20.setText("距上榜差");
        }
        // getRoomInfo and getRoomOwnerInfo are dereferenced without a check, so both must be
        // non-null.
        String roomImage = rankItem.getRoomInfo().roomImage;
        String roomName = rankItem.getRoomInfo().name;
        String ownerIcon = rankItem.getRoomOwnerInfo().icon;
        loadRoomInfo(roomImage, roomName, ownerIcon);
    }

    /**
     * Binds the row to the current session's room instead of a RankItem, always with the
     * not-in-rank string at 13sp.
     */
    public final void bindCurrentRoom() {
        TextView textView = (TextView) findCachedViewById(R.id.rank);
        ViewUtils.show((View) textView);
        TextView textView2 = (TextView) findCachedViewById(R.id.rank);
        textView2.setTextSize(13.0f);
        TextView textView3 = (TextView) findCachedViewById(R.id.rank);
        textView3.setText(getContext().getString(string.has_not_in_rank));
        // No null check here: the locator must return an IRoomService that has a session.
        Object obj = ServiceLocator2.get(IRoomService.class);
        IRoomSession roomSession = ((IRoomService) obj).getRoomSession();
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        String roomCover = roomBaseInfo != null ? roomBaseInfo.getRoomCover() : null;
        // A missing base info, cover or name becomes an empty string, so loadRoomInfo always gets
        // non-null arguments.
        if (roomCover == null) {
            roomCover = "";
        }
        String roomName = roomBaseInfo != null ? roomBaseInfo.getRoomName() : null;
        if (roomName == null) {
            roomName = "";
        }
        loadRoomInfo(roomCover, roomName, "");
    }

    /**
     * Loads the big-image URL of the cover into roomIcon and sets the room name.
     */
    private final void loadRoomInfo(String cover, String name, String icon) {
        ImageLoader.load(getContext(), PathData.getBigImgUrl(cover, 1), (ImageView) findCachedViewById(R.id.roomIcon), 6.0f, true);
        TextView textView = (TextView) findCachedViewById(R.id.name);
        textView.setText(name);
    }

    /**
     * Caches findViewById by id. The first lookup decides what later calls return, including null
     * for an id absent from the layout.
     */
    public View findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            this.cachedViews.put(id, view);
        }
        return view;
    }
}
