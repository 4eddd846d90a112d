/*
 * Fills one row of the hourly room rank list. bindItem picks the rank badge, avatar frame, caption
 * and score line from the zero-based position, then overrides the rank text and caption from the
 * item's server rank, and finally hands the room picture and name to bindRoom. bindCurrentRoom
 * fills the same row for the room the user is in, read from the room session, and sets only the
 * not-ranked label, cover and name. All child lookups go through findCachedViewById, which keeps
 * found views in a map keyed by id so repeated binds skip findViewById.
 */
package com.vellara.app.room.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dalvenix.core.service.SC;

import java.util.HashMap;

import proto.room.RankData;

public final class HourRankItemView extends FrameLayout {
    /**
     * Lazily created map from view id to the child view found for it; only findCachedViewById
     * fills it.
     */
    private HashMap _$_findViewCache;

    public HourRankItemView(Context context) {
        super(context);
        // Every constructor inflates the same row layout into this view, so the ids used by the
        // bind methods resolve however the view was created.
        ContextUtils.inflate(this, R.layout.room_hour_rank_list_item);
    }

    public HourRankItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ContextUtils.inflate(this, R.layout.room_hour_rank_list_item);
    }

    public HourRankItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ContextUtils.inflate(this, R.layout.room_hour_rank_list_item);
    }

    /**
     * position is the zero-based list index: 0, 1 and 2 get the medal badge and avatar frame of
     * first, second and third place, and any other value gets the plain rank text. The item must
     * carry non-null room info and owner info, because their fields are read without checks.
     */
    public final void bindItem(int position, RankItem item, boolean flag) {
        TextView textView;
        TextView scoreView;
        // 前三名显示名次图标和头像框，其余显示名次文字
        if (position != 0) {
            TextView labelView;
            if (position != 1) {
                // Third place (position 2) gets the rank 3 badge and frame, a caption about the
                // gap to the row above, and tvScore filled from the room_hour_zhan_li string with
                // the item's score text.
                if (position == 2) {
                    // Each branch sets the visibility of badge, rank text, avatar frame and
                    // caption, so rebinding this view at another position keeps no visibility from
                    // the earlier bind.
                    ImageView imageView = (ImageView)this.findCachedViewById(R.id.rankIndexTop);
                    imageView.setVisibility(View.VISIBLE);
                    TextView rankView = (TextView)this.findCachedViewById(R.id.rank);
                    rankView.setVisibility(View.GONE);
                    ((ImageView)this.findCachedViewById(R.id.rankIndexTop)).setBackgroundResource(drawable.room_hour_rank_3);
                    imageView = (ImageView)this.findCachedViewById(R.id.avatarHead);
                    imageView.setVisibility(View.VISIBLE);
                    ((ImageView)this.findCachedViewById(R.id.avatarHead)).setBackgroundResource(drawable.room_hour_rank_head_3);
                    labelView = (TextView)this.findCachedViewById(R.id.tvDesc);
                    labelView.setVisibility(View.VISIBLE);
                    labelView = (TextView)this.findCachedViewById(R.id.tvDesc);
                    labelView.setText((CharSequence)"距上一名差");
                    TextView tvScore = (TextView)this.findCachedViewById(R.id.tvScore);
                    tvScore.setText((CharSequence)this.getContext().getString(string.room_hour_zhan_li, new Object[]{item.getScoreText()}));
                } else {
                    // Position 3 and beyond hide the badge and frame and show the rank TextView
                    // instead; its text is set after this block from the server rank.
                    ImageView imageView = (ImageView)this.findCachedViewById(R.id.rankIndexTop);
                    imageView.setVisibility(View.GONE);
                    labelView = (TextView)this.findCachedViewById(R.id.rank);
                    labelView.setVisibility(View.VISIBLE);
                    imageView = (ImageView)this.findCachedViewById(R.id.avatarHead);
                    imageView.setVisibility(View.GONE);
                    labelView = (TextView)this.findCachedViewById(R.id.tvDesc);
                    labelView.setVisibility(View.VISIBLE);
                    labelView = (TextView)this.findCachedViewById(R.id.tvDesc);
                    labelView.setText((CharSequence)"距上一名差");
                    scoreView = (TextView)this.findCachedViewById(R.id.tvScore);
                    scoreView.setText((CharSequence)this.getContext().getString(string.room_hour_zhan_li, new Object[]{item.getScoreText()}));
                }
            } else {
                // Second place (position 1) works the same as third place, but with the rank 2
                // drawables.
                ImageView imageView = (ImageView)this.findCachedViewById(R.id.rankIndexTop);
                imageView.setVisibility(View.VISIBLE);
                labelView = (TextView)this.findCachedViewById(R.id.rank);
                labelView.setVisibility(View.GONE);
                ((ImageView)this.findCachedViewById(R.id.rankIndexTop)).setBackgroundResource(drawable.room_hour_rank_2);
                imageView = (ImageView)this.findCachedViewById(R.id.avatarHead);
                imageView.setVisibility(View.VISIBLE);
                ((ImageView)this.findCachedViewById(R.id.avatarHead)).setBackgroundResource(drawable.room_hour_rank_head_2);
                textView = (TextView)this.findCachedViewById(R.id.tvDesc);
                textView.setVisibility(View.VISIBLE);
                textView = (TextView)this.findCachedViewById(R.id.tvDesc);
                textView.setText((CharSequence)"距上一名差");
                scoreView = (TextView)this.findCachedViewById(R.id.tvScore);
                scoreView.setText((CharSequence)this.getContext().getString(string.room_hour_zhan_li, new Object[]{item.getScoreText()}));
            }
        } else {
            // First place has no row above it, so the caption is hidden and the score line shows a
            // fixed title instead of a gap.
            ImageView imageView = (ImageView)this.findCachedViewById(R.id.rankIndexTop);
            imageView.setVisibility(View.VISIBLE);
            TextView labelView = (TextView)this.findCachedViewById(R.id.rank);
            labelView.setVisibility(View.GONE);
            ((ImageView)this.findCachedViewById(R.id.rankIndexTop)).setBackgroundResource(drawable.room_hour_rank_1);
            imageView = (ImageView)this.findCachedViewById(R.id.avatarHead);
            imageView.setVisibility(View.VISIBLE);
            ((ImageView)this.findCachedViewById(R.id.avatarHead)).setBackgroundResource(drawable.room_hour_rank_head_1);
            labelView = (TextView)this.findCachedViewById(R.id.tvDesc);
            labelView.setVisibility(View.GONE);
            scoreView = (TextView)this.findCachedViewById(R.id.tvScore);
            scoreView.setText((CharSequence)"小时榜TOP1");
        }

        // The rank block must run after the position block, because for an unranked room it
        // replaces the caption text chosen above with the not-on-list wording.
        app.proto.CommonProtos.RankInfo rankInfo = item.getRankInfo();
        Integer rank;
        if (rankInfo != null) {
            rank = rankInfo.rank;
        } else {
            rank = null;
        }

        // A missing rank info, a null rank and a rank of 0 or less all count as unranked. Example:
        // rank 7 shows "7" at 19 sp, while rank 0 shows the has_not_in_rank string at 15 sp. The
        // text is written even at positions 0 to 2, where the rank view is gone.
        if ((rank != null ? rank.intValue() : 0) > 0) {
            textView = (TextView)this.findCachedViewById(R.id.rank);
            textView.setText((CharSequence)String.valueOf(rank));
            textView = (TextView)this.findCachedViewById(R.id.rank);
            textView.setTextSize(19.0F);
        } else {
            textView = (TextView)this.findCachedViewById(R.id.rank);
            textView.setTextSize(15.0F);
            textView = (TextView)this.findCachedViewById(R.id.rank);
            textView.setText((CharSequence)this.getContext().getString(string.has_not_in_rank));
            textView = (TextView)this.findCachedViewById(R.id.tvDesc);
            // This replaces the caption set above; for first place the caption stays hidden, so
            // the text is not seen there.
            textView.setText((CharSequence)"距上榜差");
        }

        String roomImage = item.getRoomInfo().roomImage;
        String roomName = item.getRoomInfo().name;
        String ownerIcon = item.getRoomOwnerInfo().icon;
        this.bindRoom(roomImage, roomName, ownerIcon);
    }

    /**
     * Shows the current room with the not-ranked label at 13 sp. Badge, avatar frame, caption and
     * score are not touched here and keep whatever the layout or an earlier bindItem left.
     */
    public final void bindCurrentRoom() {
        TextView rankView = (TextView)this.findCachedViewById(R.id.rank);
        ViewUtils.visible((View)rankView);
        rankView = (TextView)this.findCachedViewById(R.id.rank);
        rankView.setTextSize(13.0F);
        TextView rankTextView = (TextView)this.findCachedViewById(R.id.rank);
        rankTextView.setText((CharSequence)this.getContext().getString(string.has_not_in_rank));
        // Room data comes from the room session held by the room service, not from a rank item; a
        // missing RoomBaseInfo gives an empty cover and name.
        IRoomService roomService = SC.get(IRoomService.class);
        IRoomSession roomSession = roomService.getRoomSession();
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        String empty = "";
        String roomCover;
        if (roomBaseInfo != null) {
            roomCover = roomBaseInfo.getRoomCover();
        } else {
            roomCover = null;
        }

        if (roomCover == null) {
            roomCover = "";
        }

        String roomName;
        if (roomBaseInfo != null) {
            roomName = roomBaseInfo.getRoomName();
        } else {
            roomName = null;
        }

        if (roomName == null) {
            roomName = empty;
        }

        this.bindRoom(roomCover, roomName, "");
    }

    /**
     * Loads the room picture, resolved through PathData.getBigImgUrl, as a rounded image into
     * roomIcon and sets the name text.
     */
    private final void bindRoom(String roomImage, String roomName, String ownerIcon) {
        ImageLoader.loadRoundImage(this.getContext(), PathData.getBigImgUrl(roomImage, 1), (ImageView)this.findCachedViewById(R.id.roomIcon), 6.0F, true);
        TextView nameView = (TextView)this.findCachedViewById(R.id.name);
        nameView.setText((CharSequence)roomName);
    }

    /**
     * Checks the cache first and falls back to findViewById on a miss. A null result is stored
     * too, but a stored null reads back as a miss, so an id absent from the layout is searched
     * again on every call.
     */
    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
