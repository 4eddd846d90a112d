/*
 * Keeps the last GameResult given to showGameResult so that subclasses and callers can read it
 * back through getGameResult. It also memoizes findViewById lookups in a map keyed by view id,
 * which is created on first use. Subclasses override showGameResult, call super first to store the
 * result, and then fill their own views.
 */
package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalvenix.core.ui.baseview.BaseView;
import app.proto.GameProto.GameResult;

import java.util.HashMap;

public abstract class BaseGameResultView extends BaseView implements GameResultView {

    private GameResult gameResult;

    public GameResult getGameResult() {
        return this.gameResult;
    }

    public void setGameResult(GameResult gameResult) {
        this.gameResult = gameResult;
    }

    public BaseGameResultView( Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void showGameResult( GameResult gameResult) {
        this.setGameResult(gameResult);
    }

    /**
     * Stays null until the first lookup, so clearing before any lookup does nothing.
     */
    private HashMap viewCache;
    public void _$_clearFindViewByIdCache() {
        HashMap cache;
        if (this.viewCache != null) {
            cache = this.viewCache;
            cache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }


        Object cached = this.viewCache.get(id);
        Object result;
        // A null stored for an id counts as a miss, so an id absent from the layout is searched
        // again on every call.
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
