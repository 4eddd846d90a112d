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

/**
 * Card that fills labelled career stats from one OrderMySkillsView.
 */
public final class GameCareerItemView extends BaseFrameLayout {
    private HashMap viewCache;

    public GameCareerItemView(Context context) {
        this(context, (AttributeSet) null);
    }

    public GameCareerItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GameCareerItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.view_game_career_item, this, true);
    }

    /**
     * A null stats object hides the whole card instead of leaving stale values. Otherwise the card
     * is shown and every field is rewritten.
     */
    public final void bindCareerStats(OrderMySkillsView orderMySkillsView, String str) {
        if (orderMySkillsView != null) {
            ViewUtils.show(this);
            TextView textView = (TextView) _$_findCachedViewById(R.id.titleTv);
            if (textView != null) {
                textView.setText(str);
            }
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.rateTv);
            if (textView2 != null) {
                // winRate is treated as a whole percentage. For 65 the label reads "65%" and the
                // bar is set to 65 of the ProgressBar's max, which defaults to 100.
                textView2.setText(orderMySkillsView.winRate + "%");
            }
            ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.rateProgressBar);
            if (progressBar != null) {
                progressBar.setProgress(orderMySkillsView.winRate);
            }
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.detailTv1);
            if (textView3 != null) {
                textView3.setText("对局数：" + orderMySkillsView.gameCount);
            }
            TextView textView4 = (TextView) _$_findCachedViewById(R.id.detailTv2);
            if (textView4 != null) {
                textView4.setText("最高连胜数：" + orderMySkillsView.maxWinStreak);
            }
            TextView textView5 = (TextView) _$_findCachedViewById(R.id.detailTv3);
            if (textView5 != null) {
                textView5.setText("平均进球数：" + orderMySkillsView.avgGoals);
            }
            TextView textView6 = (TextView) _$_findCachedViewById(R.id.detailTv4);
            if (textView6 != null) {
                textView6.setText("平均击球次数：" + orderMySkillsView.avgShots);
            }
            TextView textView7 = (TextView) _$_findCachedViewById(R.id.detailTv5);
            if (textView7 != null) {
                textView7.setText("5连杆次数：" + orderMySkillsView.fiveRunCount);
            }
            TextView textView8 = (TextView) _$_findCachedViewById(R.id.detailTv6);
            if (textView8 != null) {
                textView8.setText("6连杆次数：" + orderMySkillsView.sixRunCount);
            }
            TextView textView9 = (TextView) _$_findCachedViewById(R.id.detailTv7);
            if (textView9 != null) {
                textView9.setText("7连杆次数：" + orderMySkillsView.sevenRunCount);
            }
            TextView textView10 = (TextView) _$_findCachedViewById(R.id.detailTv8);
            if (textView10 != null) {
                textView10.setText("8连杆次数：" + orderMySkillsView.eightRunCount);
            }
        } else {
            ViewUtils.hide(this);
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up a child once per id and keeps it in a map. A null result is stored too, so a
     * missing id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
