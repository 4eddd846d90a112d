/*
 * A room chair item with its own layout that adds a game state badge and an owner marker to a
 * seat. refreshSeat reads the current room stage from the game session, fills the chair bean from
 * the room session's chair list if none is set, and looks up the seated player's GameChairInfo
 * from the game service. When there is both a player and game chair info, the badge shows in-game,
 * ready or not-ready styling, and the owner icon follows isGameOwner; otherwise both are hidden
 * and the position is logged. Child views come through an id-keyed lookup cache that overrides the
 * parent's.
 */
package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.game.IGameSession;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.vellara.app.room.home.chair.userchair.RoomChairItemView;
import com.talrelin.miya.game.R;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import proto.game.GameMessages.GameChairInfo;
import proto.message.game.GameRoomInfo;
import app.proto.ChairMessages.ChairInfo;
import app.proto.ChairMessages.ChairNickInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class GamePlayerItemView extends RoomChairItemView {


    public GamePlayerItemView(Context context) {
        this(context, (AttributeSet)null);
    }

    public GamePlayerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamePlayerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout(Context context) {
        // Overrides the parent's layout hook to inflate the game player item layout into this
        // view.
        LayoutInflater.from(context).inflate(R.layout.gv_game_palyer_item, this, true);
    }

    /**
     * position is the seat index passed to getSpecifiedChair; apart from that it only appears in
     * log lines.
     */
    public final void refreshSeat(int position) {
        GameRoomInfo gameRoomInfo = ServiceLocator.get(IGameService.class).getGameSession().getCurrentGameRoomInfo();
        // Null when no game room info is loaded, which rules out the in-game branch below.
        Integer gameStage = gameRoomInfo == null ? null : gameRoomInfo.stage;
        // The bean is only fetched while none is set, so a later call with another position keeps
        // showing the seat already held unless setChairBean changes it first.
        if (getChairBean() == null) {
            Object service = ServiceLocator.get(IRoomService.class);
            IRoomSession roomSession = ((IRoomService)service).getRoomSession();
            setChairBean(roomSession.getChairsInfo().getSpecifiedChair(position));
        }

        ChairBean chairBean = getChairBean();
        ChairInfo chairInfo;
        ChairNickInfo chairPlayer;
        if (chairBean != null && (chairInfo = chairBean.getChair()) != null) {
            chairPlayer = chairInfo.player;
        } else {
            chairPlayer = null;
        }

        // With no seated player, the else branch makes the owner icon GONE and the badge
        // INVISIBLE.
        if (chairPlayer != null) {
            ChairBean currentChairBean = this.getChairBean();
            ChairNickInfo chairPlayer2 = null;
            if (currentChairBean != null) {
                ChairInfo currentChair = currentChairBean.getChair();
                if (currentChair != null) {
                    chairPlayer2 = currentChair.player;
                }
            }

            // chairPlayer2 is the same chain read a second time; throwNpe raises a
            // NullPointerException if it came back null.
            if (chairPlayer2 == null) {
                Intrinsics.throwNpe();
            }
            long playerId = chairPlayer2.id;
            GameChairInfo gameChairInfo = ServiceLocator.get(IGameService.class).getGameChairInfoByPlayerId(playerId);
            // A null here means the seated player has no game chair entry, which leads to the same
            // hidden state as an empty seat.
            if (gameChairInfo != null) {
                // Each lookup is null-checked because the cache returns whatever findViewById
                // gave, and that is null when the layout lacks the id.
                TextView textView = (TextView)this._$_findCachedViewById(R.id.tvGameState);
                if (textView != null) {
                    textView.setVisibility(VISIBLE);
                }

                // The stage is checked before the player's own status, so during stage 4 every
                // seated player with game chair info shows the in-game badge whatever their status
                // is.
                Drawable drawable;
                // stage 4: the game is running
                if (gameStage != null && gameStage == 4) {
                    TextView gameStateStr = (TextView)this._$_findCachedViewById(R.id.tvGameState);
                    if (gameStateStr != null) {
                        gameStateStr.setText(this.getContext().getString(com.vellara.skin.R.string.in_game));
                    }

                    TextView gameStateBack = (TextView)this._$_findCachedViewById(R.id.tvGameState);
                    if (gameStateBack != null) {
                        drawable = ContextCompat.getDrawable(this.getContext(), com.vellara.skin.R.drawable.shape_gradient_red_round);
                        gameStateBack.setBackground(drawable);
                    }
                } else if (gameChairInfo.status == 1) {
                    TextView gameStateStr = (TextView)this._$_findCachedViewById(R.id.tvGameState);
                    if (gameStateStr != null) {
                        gameStateStr.setText(this.getContext().getString(com.vellara.skin.R.string.game_ready));
                    }

                    TextView gameStateBack = (TextView)this._$_findCachedViewById(R.id.tvGameState);
                    if (gameStateBack != null) {
                        drawable = ContextCompat.getDrawable(this.getContext(), com.vellara.skin.R.drawable.shape_blue_round);
                        gameStateBack.setBackground(drawable);
                    }
                } else {
                    TextView gameStateStr = (TextView)this._$_findCachedViewById(R.id.tvGameState);
                    if (gameStateStr != null) {
                        gameStateStr.setText(this.getContext().getString(com.vellara.skin.R.string.game_not_ready));
                    }

                    TextView gameStateBack = (TextView)this._$_findCachedViewById(R.id.tvGameState);
                    if (gameStateBack != null) {
                        drawable = ContextCompat.getDrawable(this.getContext(), com.vellara.skin.R.drawable.shape_yellow_round);
                        gameStateBack.setBackground(drawable);
                    }
                }


                IGameSession gameSession = ServiceLocator.get(IGameService.class).getGameSession();
                ChairBean seatChairBean = getChairBean();
                ChairInfo seatChair;
                ChairNickInfo seatPlayer;
                long seatPlayerId;
                // Falls back to 0 when the chair bean, its chair or the player is null, and
                // isGameOwner then receives that 0.
                if (seatChairBean != null && (seatChair = seatChairBean.getChair()) != null && (seatPlayer = seatChair.player) != null) {
                    seatPlayerId = seatPlayer.id;
                } else {
                    seatPlayerId = 0L;
                }
                if (gameSession.isGameOwner(seatPlayerId)) {
                    ImageView isOwnerIs = (ImageView)this._$_findCachedViewById(R.id.ivGameOwner);
                    if (isOwnerIs != null) {
                        isOwnerIs.setVisibility(VISIBLE);
                    }
                } else {
                    ImageView isOwnerNot = (ImageView)this._$_findCachedViewById(R.id.ivGameOwner);
                    if (isOwnerNot != null) {
                        isOwnerNot.setVisibility(GONE);
                    }
                }

            } else {
                LogUtil.log("position," + position + ",gameChairInfo == null");
                ImageView isOwnerIs = (ImageView)this._$_findCachedViewById(R.id.ivGameOwner);
                if (isOwnerIs != null) {
                    isOwnerIs.setVisibility(GONE);
                }

                TextView stateText = (TextView)this._$_findCachedViewById(R.id.tvGameState);
                if (stateText != null) {
                    // INVISIBLE keeps the badge's space in the layout, while the owner icon above
                    // is removed with GONE.
                    stateText.setVisibility(INVISIBLE);
                }
            }

        } else {
            LogUtil.log("position," + position + ",chairBean?.chair?.player == null");
            ImageView isOwnerIs = (ImageView)this._$_findCachedViewById(R.id.ivGameOwner);
            if (isOwnerIs != null) {
                isOwnerIs.setVisibility(GONE);
            }

            TextView stateText = (TextView)this._$_findCachedViewById(R.id.tvGameState);
            if (stateText != null) {
                stateText.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Maps view ids to the views found for them; a null entry counts as a miss and is looked up
     * again.
     */
    private HashMap viewCache;
    @Override
    public void _$_clearFindViewByIdCache() {

        if (this.viewCache != null) {
            viewCache.clear();
        }

    }
    @Override
    public View _$_findCachedViewById(int id) {

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        Object cached = this.viewCache.get(id);
        Object result;
        if (cached == null) {
            View found = this.findViewById(id);
            viewCache.put(id, found);
            result = found;
        } else {
            result = cached;
        }

        return (View)result;
    }
}
