/*
 * Renders one row of the hourly room ranking. bindRankItem styles the row by its list position and
 * by the item's own rank, while bindCurrentRoom fills the same layout for the room the user is in,
 * read from the room service. Both end in loadRoomInfo, which sets the cover image and the name.
 * Every child lookup goes through findCachedViewById, whose map keeps each found view so repeated
 * binds skip findViewById.
 */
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

public final class RoomHourRankItemView extends FrameLayout {
    /**
     * Maps a view id to the child view found for it; it is created on the first lookup and never
     * cleared in this class.
     */
    private HashMap cachedViews;

    /**
     * Each constructor inflates room_hour_rank_list_item for this view, so the ids used below
     * exist before any bind call.
     */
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
     * position is the row index in the list and the rank comes from rankItem; the two drive
     * separate parts of the row. Example: position 5 with rank 6 hides the medal and avatar frame
     * and shows "6" at 19sp, while position 0 with a missing rank shows medal 1 but puts the
     * not-ranked label into the hidden rank text.
     */
    public final void bindRankItem(int position, RankItem rankItem) {
        int rankValue = 0;
        // Rows 0, 1 and 2 get a medal icon and an avatar frame numbered 1, 2 and 3; any other
        // position, negative ones included, falls to the plain numbered row.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    // Plain row: the medal and avatar frame are hidden and the rank number is
                    // shown, with the gap caption and the score formatted through
                    // room_hour_zhan_li.
                    ImageView indexIcon = (ImageView) findCachedViewById(R.id.rankIndexTop);
                    indexIcon.setVisibility(View.GONE);
                    TextView rankView = (TextView) findCachedViewById(R.id.rank);
                    rankView.setVisibility(View.VISIBLE);
                    ImageView avatarView = (ImageView) findCachedViewById(R.id.avatarHead);
                    avatarView.setVisibility(View.GONE);
                    TextView descView = (TextView) findCachedViewById(R.id.tvDesc);
                    descView.setVisibility(View.VISIBLE);
                    TextView descText = (TextView) findCachedViewById(R.id.tvDesc);
                    descText.setText("距上一名差");
                    TextView scoreView = (TextView) findCachedViewById(R.id.tvScore);
                    scoreView.setText(getContext().getString(string.room_hour_zhan_li, rankItem.getScoreText()));
                } else {
                    ImageView indexIcon = (ImageView) findCachedViewById(R.id.rankIndexTop);
                    indexIcon.setVisibility(View.VISIBLE);
                    TextView rankView = (TextView) findCachedViewById(R.id.rank);
                    rankView.setVisibility(View.GONE);
                    ((ImageView) findCachedViewById(R.id.rankIndexTop)).setBackgroundResource(drawable.room_hour_rank_3);
                    ImageView avatarView = (ImageView) findCachedViewById(R.id.avatarHead);
                    avatarView.setVisibility(View.VISIBLE);
                    ((ImageView) findCachedViewById(R.id.avatarHead)).setBackgroundResource(drawable.room_hour_rank_head_3);
                    TextView descView = (TextView) findCachedViewById(R.id.tvDesc);
                    descView.setVisibility(View.VISIBLE);
                    TextView descText = (TextView) findCachedViewById(R.id.tvDesc);
                    descText.setText("距上一名差");
                    TextView scoreView = (TextView) findCachedViewById(R.id.tvScore);
                    scoreView.setText(getContext().getString(string.room_hour_zhan_li, rankItem.getScoreText()));
                }
            } else {
                ImageView indexIcon = (ImageView) findCachedViewById(R.id.rankIndexTop);
                indexIcon.setVisibility(View.VISIBLE);
                TextView rankView = (TextView) findCachedViewById(R.id.rank);
                rankView.setVisibility(View.GONE);
                ((ImageView) findCachedViewById(R.id.rankIndexTop)).setBackgroundResource(drawable.room_hour_rank_2);
                ImageView avatarView = (ImageView) findCachedViewById(R.id.avatarHead);
                avatarView.setVisibility(View.VISIBLE);
                ((ImageView) findCachedViewById(R.id.avatarHead)).setBackgroundResource(drawable.room_hour_rank_head_2);
                TextView descView = (TextView) findCachedViewById(R.id.tvDesc);
                descView.setVisibility(View.VISIBLE);
                TextView descText = (TextView) findCachedViewById(R.id.tvDesc);
                descText.setText("距上一名差");
                TextView scoreView = (TextView) findCachedViewById(R.id.tvScore);
                scoreView.setText(getContext().getString(string.room_hour_zhan_li, rankItem.getScoreText()));
            }
        } else {
            // Top row: no gap caption is shown, and tvScore holds a fixed label instead of a
            // score.
            ImageView indexIcon = (ImageView) findCachedViewById(R.id.rankIndexTop);
            indexIcon.setVisibility(View.VISIBLE);
            TextView rankView = (TextView) findCachedViewById(R.id.rank);
            rankView.setVisibility(View.GONE);
            ((ImageView) findCachedViewById(R.id.rankIndexTop)).setBackgroundResource(drawable.room_hour_rank_1);
            ImageView avatarView = (ImageView) findCachedViewById(R.id.avatarHead);
            avatarView.setVisibility(View.VISIBLE);
            ((ImageView) findCachedViewById(R.id.avatarHead)).setBackgroundResource(drawable.room_hour_rank_head_1);
            TextView descView = (TextView) findCachedViewById(R.id.tvDesc);
            descView.setVisibility(View.GONE);
            TextView scoreView = (TextView) findCachedViewById(R.id.tvScore);
            scoreView.setText("小时榜TOP1");
        }
        // A missing RankInfo and a null rank both leave rankValue at 0, which counts as not
        // ranked.
        CommonProtos.RankInfo rankInfo = rankItem.getRankInfo();
        Integer rank = rankInfo != null ? rankInfo.rank : null;
        if (rank != null) {
            rankValue = rank.intValue();
        }
        // Only a positive rank is printed as a number. Zero or a negative rank shows the
        // not-ranked label at the smaller 15sp and replaces the gap caption set above, so this
        // block must run after the position branches.
        if (rankValue > 0) {
            TextView rankView = (TextView) findCachedViewById(R.id.rank);
            rankView.setText(String.valueOf(rank));
            TextView rankSizeView = (TextView) findCachedViewById(R.id.rank);
            rankSizeView.setTextSize(19.0f);
        } else {
            TextView rankSizeView = (TextView) findCachedViewById(R.id.rank);
            rankSizeView.setTextSize(15.0f);
            TextView rankView = (TextView) findCachedViewById(R.id.rank);
            rankView.setText(getContext().getString(string.has_not_in_rank));
            TextView descText = (TextView) findCachedViewById(R.id.tvDesc);
            descText.setText("距上榜差");
        }
        // Cover, name and owner icon are read from the item's room info and owner info.
        String roomImage = rankItem.getRoomInfo().roomImage;
        String roomName = rankItem.getRoomInfo().name;
        String ownerIcon = rankItem.getRoomOwnerInfo().icon;
        loadRoomInfo(roomImage, roomName, ownerIcon);
    }

    /**
     * Fills the row for the user's own room without rank data: the rank text is shown at 13sp with
     * the not-ranked label, and the medal, avatar and caption views are left as they were.
     */
    public final void bindCurrentRoom() {
        TextView rankView = (TextView) findCachedViewById(R.id.rank);
        ViewUtils.show((View) rankView);
        TextView rankSizeView = (TextView) findCachedViewById(R.id.rank);
        rankSizeView.setTextSize(13.0f);
        TextView rankTextView = (TextView) findCachedViewById(R.id.rank);
        rankTextView.setText(getContext().getString(string.has_not_in_rank));
        // The room comes from the session of the IRoomService found through ServiceLocator2. When
        // the session has no base info, cover and name fall back to empty strings so loadRoomInfo
        // gets non-null text.
        Object roomService = ServiceLocator2.get(IRoomService.class);
        IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        String roomCover = roomBaseInfo != null ? roomBaseInfo.getRoomCover() : null;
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
     * Turns the cover into an image URL with PathData.getBigImgUrl, loads it into roomIcon through
     * ImageLoader, then sets the name.
     */
    private final void loadRoomInfo(String cover, String name, String icon) {
        ImageLoader.load(getContext(), PathData.getBigImgUrl(cover, 1), (ImageView) findCachedViewById(R.id.roomIcon), 6.0f, true);
        TextView nameView = (TextView) findCachedViewById(R.id.name);
        nameView.setText(name);
    }

    /**
     * Returns the child with this id and searches the hierarchy only on a miss. A null result is
     * stored, but because get then returns null again, the next call searches anew.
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
