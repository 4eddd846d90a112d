/*
 * Screen that lists the user's skills. A SkillListPresenter feeds it through the
 * SkillsListCallback methods: certified skills go to the certified list view, and uncertified
 * skills go with their configs to the uncertified view. The tv_menu entry starts hidden in setView
 * and is shown only when a non-empty certified list arrives. Tapping it runs SkillGuideAction,
 * which opens the guide video screen. Views under the order module ids are found through an
 * id-to-view cache that is created on first use.
 */
package com.vellara.app.order.ui.skill;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.R;
import com.vellara.app.utils.ext.ClickExtKt;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.talrelin.miya.lib_shanyan.config.OneClickCommonUiConfig;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.OrderProto;

import java.util.HashMap;
import java.util.List;

@Route(path = "/order/skill/OrderMySkillsActivity")
public final class OrderMySkillsActivity extends SplitSupportMVPActivity<SkillsListCallback, SkillListPresenter> implements SkillsListCallback {
    private HashMap _$_findViewCache;

    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter, and the cast widens the result to the base presenter type the
        // MVP parent expects.
        return (MvpPresenter) newPresenter();
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderMySkillsActivity.this.finish();
            }
        });
        View menuView = findViewById(R.id.tv_menu);
        // Passes the shared one-click tag and a 1000 ms interval to the throttled click helper,
        // and the action runs the shared guide action instance.
        ClickExtKt.clickThrottledByTag(menuView, OneClickCommonUiConfig.INSTANCE.getTAG(), 1000, view -> SkillGuideAction.INSTANCE.invoke());
    }

    protected SkillListPresenter newPresenter() {
        return new SkillListPresenter();
    }

    protected int getContentViewId() {
        return com.vellara.app.order.R.layout.order_my_skills_activity;
    }

    @Override
    public void findView() {
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        View titleView = findViewById(R.id.txtTitle);
        ((TextView) titleView).setText(getString(com.vellara.skin.R.string.order_my_skills));
        View menuView = findViewById(R.id.tv_menu);
        // Starts hidden. showSelfSkills makes it visible once certified skills exist, so the text
        // and colour set below apply whenever it appears.
        menuView.setVisibility(View.GONE);
        View menuTextView = findViewById(R.id.tv_menu);
        ((TextView) menuTextView).setText("接单指引");
        ((TextView) findViewById(R.id.tv_menu)).setTextColor(Color.parseColor("#3690FF"));
    }

    @Override
    public void showSelfSkills(List list) {
        // The guide menu is only offered once the user has certified skills
        if (list != null && !list.isEmpty()) {
            View menuView = findViewById(R.id.tv_menu);
            menuView.setVisibility(View.VISIBLE);
        }
        ((OrderSkillsCertifiedView) _$_findCachedViewById(com.vellara.app.order.R.id.orderSkillsCertifiedView)).setData(list);
    }

    @Override
    public void showUnCertifiedSkills(List<proto.nano.CommentProtos.CertifiedSkill> list, List<proto.nano.CommentProtos.SkillConfig> list2) {
        ((OrderSkillsUnCertifiedView) _$_findCachedViewById(com.vellara.app.order.R.id.orderSkillUnCertifiedView)).updateSkills(list, list2);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for the id, or falls back to findViewById and stores the result. A
     * null result is stored too, but a null get counts as a miss, so the id is looked up again on
     * the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
