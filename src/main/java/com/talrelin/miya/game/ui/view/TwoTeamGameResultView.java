/*
 * A two-team result panel. The constructor inflates view_game_result_two_team and sends taps on
 * tvClose to the onCloseClick function. showGameResult stores the result through the base class,
 * splits the players into winners and losers by their win flag, and picks the win or lost banner
 * from the local user's entry. It then writes both team names and fills four horizontal lists, two
 * per team, each with a TeamResultAdapter whose second argument is 0 or 1. showCloseCountdown
 * formats the close label with the time left. All child views come from an id-keyed lookup cache.
 */
package com.talrelin.miya.game.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalvenix.core.service.ServiceLocator;
import com.talrelin.miya.game.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import proto.message.game.GamePlayer;
import app.proto.GameProto.GameResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TwoTeamGameResultView extends BaseGameResultView {
    public Function0<Unit> getOnCloseClick() {
        return this.onCloseClick;
    }

    @Override
    public void setOnCloseClick(Function0<Unit> function) {
        this.onCloseClick = function;
    }

    /**
     * Null until setOnCloseClick is called; the click listener reads it at tap time, so setting it
     * after construction still takes effect.
     */
    private Function0<Unit> onCloseClick;

    public TwoTeamGameResultView(Context context) {
        this(context, (AttributeSet)null);
    }

    public TwoTeamGameResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoTeamGameResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_game_result_two_team, this, true);
        // If the layout has no tvClose, no click listener is installed.
        TextView closeView = (TextView)this._$_findCachedViewById(R.id.tvClose);
        if (closeView != null) {
            closeView.setOnClickListener((OnClickListener) (new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function0<Unit> onCloseClick = TwoTeamGameResultView.this.getOnCloseClick();
                    if (onCloseClick != null) {
                        onCloseClick.invoke();
                    }

                }
            }));
        }

    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void showGameResult(GameResult gameResult) {
        // Called first, so getGameResult returns the new result even when tvClose is missing and
        // nothing else is drawn.
        super.showGameResult(gameResult);
        TextView closeView = (TextView)this._$_findCachedViewById(R.id.tvClose);
        // The whole panel fill below runs only when tvClose exists.
        if (closeView != null) {
            ArrayList winners = (new ArrayList());
            ArrayList losers = (new ArrayList());
            GamePlayer myGamePlayer = null;

            Object service = ServiceLocator.get(IUserService.class);
            IUserSession userSession = ((IUserService)service).getUserSession();
            IMasterProfile masterProfile = userSession.getMasterProfile();
            // The current user's id from the master profile, compared with each playerId to find
            // the viewer's own entry.
            long myId = masterProfile.getId();
            GamePlayer[] players = gameResult.gameResult;
            // Stays empty when a side has no players; if players on one side carry different
            // teamDesc values, the last one read wins.
            String winTeamName = "";
            String loseTeamName = "";
            // Each list keeps the players in result order. For example, A (win, team X), B (lose,
            // team Y) and C (win, team X) give winners [A, C], losers [B], winTeamName X and
            // loseTeamName Y.
            for (GamePlayer it : players) {
                if (it.playerId == myId) {
                    myGamePlayer = it;
                }
                if (it.win)  {
                    winners.add(it);
                    winTeamName = it.teamDesc;
                } else {
                    losers.add(it);
                    loseTeamName = it.teamDesc;
                }
            }


            // The lost banner shows only when the viewer is among the players and has win false; a
            // viewer who is absent from the result sees the win banner.
            if (myGamePlayer != null && (myGamePlayer == null || !myGamePlayer.win) ) {
                ImageView bannerView = (ImageView)this._$_findCachedViewById(R.id.ivResultBanner);
                Context context = this.getContext();
                // These direct getDrawable calls are what the lint suppression on this method
                // covers.
                bannerView.setImageDrawable(context.getResources().getDrawable(com.vellara.skin.R.drawable.icon_game_lost_banner));
            } else {
                ImageView bannerView = (ImageView)this._$_findCachedViewById(R.id.ivResultBanner);
                Context context = this.getContext();
                bannerView.setImageDrawable(context.getResources().getDrawable(com.vellara.skin.R.drawable.icon_game_win_banner));
            }

            TextView winTeamNameView = (TextView)this._$_findCachedViewById(R.id.tvTeamNameWin);
            winTeamNameView.setText((CharSequence)winTeamName);
            TextView loseTeamNameView = (TextView)this._$_findCachedViewById(R.id.tvTeamNameFail);
            loseTeamNameView.setText((CharSequence)loseTeamName);


            // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
            // attached to only one RecyclerView at a time.
            LinearLayoutManager winLayoutManager = new LinearLayoutManager(this.getContext());
            winLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            LinearLayoutManager winProLayoutManager = new LinearLayoutManager(this.getContext());
            winProLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

            LinearLayoutManager failLayoutManager = new LinearLayoutManager(this.getContext());
            failLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            LinearLayoutManager failProLayoutManager = new LinearLayoutManager(this.getContext());
            failProLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

            RecyclerView winRecyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerView3);
            winRecyclerView.setLayoutManager((RecyclerView.LayoutManager)winLayoutManager);
            RecyclerView winProRecyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerView4);
            winProRecyclerView.setLayoutManager((RecyclerView.LayoutManager)winProLayoutManager);

            RecyclerView winAdapterView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerView3);
            // recyclerView3 and recyclerView4 both list the winners, and recyclerView5 and
            // recyclerView6 both list the losers; within each pair, the adapter's second argument
            // of 0 or 1 is the only difference.
            winAdapterView.setAdapter((RecyclerView.Adapter)(new TeamResultAdapter(winners, 0)));
            RecyclerView winProAdapterView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerView4);
            winProAdapterView.setAdapter((RecyclerView.Adapter)(new TeamResultAdapter(winners, 1)));

            RecyclerView failRecyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerView5);
            failRecyclerView.setLayoutManager((RecyclerView.LayoutManager)failLayoutManager);
            RecyclerView failProRecyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerView6);
            failProRecyclerView.setLayoutManager((RecyclerView.LayoutManager)failProLayoutManager);

            RecyclerView failAdapterView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerView5);
            failAdapterView.setAdapter((RecyclerView.Adapter)(new TeamResultAdapter(losers, 0)));
            RecyclerView failProAdapterView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerView6);
            failProAdapterView.setAdapter((RecyclerView.Adapter)(new TeamResultAdapter(losers, 1)));
        }

    }

    @Override
    public void showCloseCountdown(int time) {
        TextView closeView = (TextView)this._$_findCachedViewById(R.id.tvClose);
        if (closeView != null) {
            Context context = this.getContext();
            String closeText;
            // Falls back to empty text when there is no context or getString returns null;
            // otherwise time is the format argument of game_result_close, so a time of 5 is passed
            // as Integer 5.
            if (context == null || (closeText = context.getString(com.vellara.skin.R.string.game_result_close, Integer.valueOf(time))) == null) {
                closeText = "";
            }
            closeView.setText((CharSequence)closeText);
        }
    }


    /**
     * Maps view ids to views and is created on the first lookup; a null entry counts as a miss.
     */
    private HashMap viewCache;
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache;
        if (this.viewCache != null) {
            cache = this.viewCache;
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        Object cached = this.viewCache.get(id);
        Object result;
        if (cached == null) {
            View found = findViewById(id);
            HashMap cache = viewCache;
            cache.put(id, found);
            result = found;
        } else {
            result = cached;
        }

        return (View)result;
    }
}
