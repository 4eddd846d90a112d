/*
 * Shows one block of a player's game statistics, inflated from view_game_career_item.
 * bindCareerStats fills a title, a win rate shown both as text and as bar progress, and eight
 * labelled count lines from an OrderMySkillsView. Given null, it hides the whole view instead.
 * Every child lookup goes through _$_findCachedViewById, which keeps findViewById results per id
 * in a lazily created map.
 */
package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.proto.game.OrderMySkillsView;
import com.vellara.app.utils.view.ViewUtils;
import com.talrelin.miya.game.R;
import com.dalvenix.core.ui.baseview.BaseFrameLayout;

import java.util.HashMap;

public final class GameCareerItemView extends BaseFrameLayout {
    /**
     * Maps Integer view ids to found child views. It stays null until the first lookup and is
     * emptied by _$_clearFindViewByIdCache.
     */
    private HashMap viewCache;

    public GameCareerItemView(Context context) {
        this(context, (AttributeSet) null);
    }

    public GameCareerItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GameCareerItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // With attachToRoot true, the inflated layout's children become children of this
        // FrameLayout, which is where findViewById searches.
        LayoutInflater.from(context).inflate(R.layout.view_game_career_item, this, true);
    }

    public final void bindCareerStats(OrderMySkillsView orderMySkillsView, String title) {
        if (orderMySkillsView != null) {
            // The view is shown again on each non-null bind because a previous null bind may have
            // hidden it.
            ViewUtils.show(this);
            TextView titleView = (TextView) _$_findCachedViewById(R.id.titleTv);
            if (titleView != null) {
                titleView.setText(title);
            }
            TextView rateView = (TextView) _$_findCachedViewById(R.id.rateTv);
            if (rateView != null) {
                // A winRate of 65 shows "65%". The bar below gets the same raw number, so it reads
                // as a percentage only if the bar's max is 100.
                rateView.setText(orderMySkillsView.winRate + "%");
            }
            ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.rateProgressBar);
            if (progressBar != null) {
                progressBar.setProgress(orderMySkillsView.winRate);
            }
            TextView gameCountView = (TextView) _$_findCachedViewById(R.id.detailTv1);
            if (gameCountView != null) {
                // Each line is a fixed Chinese label followed by the value, for example a
                // gameCount of 12 gives "对局数：12".
                gameCountView.setText("对局数：" + orderMySkillsView.gameCount);
            }
            TextView maxWinStreakView = (TextView) _$_findCachedViewById(R.id.detailTv2);
            if (maxWinStreakView != null) {
                maxWinStreakView.setText("最高连胜数：" + orderMySkillsView.maxWinStreak);
            }
            TextView avgGoalsView = (TextView) _$_findCachedViewById(R.id.detailTv3);
            if (avgGoalsView != null) {
                avgGoalsView.setText("平均进球数：" + orderMySkillsView.avgGoals);
            }
            TextView avgShotsView = (TextView) _$_findCachedViewById(R.id.detailTv4);
            if (avgShotsView != null) {
                avgShotsView.setText("平均击球次数：" + orderMySkillsView.avgShots);
            }
            TextView fiveRunView = (TextView) _$_findCachedViewById(R.id.detailTv5);
            if (fiveRunView != null) {
                fiveRunView.setText("5连杆次数：" + orderMySkillsView.fiveRunCount);
            }
            TextView sixRunView = (TextView) _$_findCachedViewById(R.id.detailTv6);
            if (sixRunView != null) {
                sixRunView.setText("6连杆次数：" + orderMySkillsView.sixRunCount);
            }
            TextView sevenRunView = (TextView) _$_findCachedViewById(R.id.detailTv7);
            if (sevenRunView != null) {
                sevenRunView.setText("7连杆次数：" + orderMySkillsView.sevenRunCount);
            }
            TextView eightRunView = (TextView) _$_findCachedViewById(R.id.detailTv8);
            if (eightRunView != null) {
                eightRunView.setText("8连杆次数：" + orderMySkillsView.eightRunCount);
            }
        } else {
            ViewUtils.hide(this);
        }
    }

    /**
     * This must be called if child views are replaced; otherwise cached lookups keep returning the
     * old views.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null result is stored but reads back as null, so a missing id is searched again on
        // every call rather than cached as absent.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
