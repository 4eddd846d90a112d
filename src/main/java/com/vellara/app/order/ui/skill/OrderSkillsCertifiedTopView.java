/*
 * Card at the top of the skills screen showing two tasks, certifying as a player and joining a
 * clan, each with a done tag and a button. On each resume, refreshCertifyState reads the certified
 * flag and the clan id from the user session. It styles each button either as finished with no
 * click action, or as a call to action that opens face certification or the clan web page. It then
 * hides the card or lets refreshModuleVisibility decide. That method shows the card and each row
 * from two app switches, and it also runs at construction and on on/off events for either switch.
 */
package com.vellara.app.order.ui.skill;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.fenlario.jdnuwa.view.GradientButton;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.common.color.YoungModeHelper;
import com.vellara.app.order.R;
import com.talrelin.miya.config.AppConfig2;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpFrameView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.HashMap;

public final class OrderSkillsCertifiedTopView extends MvpFrameView<IOrderSkillsCertifiedTopView, OrderSkillsCertifiedPresenter> implements IOrderSkillsCertifiedTopView {
    private HashMap _$_findViewCache;

    @Override
    protected OrderSkillsCertifiedPresenter createPresenter() {
        return newPresenter();
    }

    /** The constructor inflates the card itself. */
    @Override
    public int getContentViewId() {
        return 0;
    }

    // Switch 45 controls the clan entry, switch 49 the ID certification entry
    private final void refreshModuleVisibility() {
        Object service = SC.get(IAppService.class);
        boolean onOffStatus = ((IAppService) service).getAppSession().getOnOffStatus(45);
        Object service2 = SC.get(IAppService.class);
        boolean onOffStatus2 = ((IAppService) service2).getAppSession().getOnOffStatus(49);
        // When both switches are off, the whole card is hidden and the row visibility is left
        // untouched. When either is on, the card shows and each row follows its own switch: for
        // example, 45 on and 49 off shows the clan row and hides the ID row.
        if (onOffStatus || onOffStatus2) {
            setVisibility(View.VISIBLE);
            if (onOffStatus) {
                ConstraintLayout clanLayout = (ConstraintLayout) _$_findCachedViewById(R.id.ctlClan);
                clanLayout.setVisibility(View.VISIBLE);
            } else {
                ConstraintLayout clanLayout = (ConstraintLayout) _$_findCachedViewById(R.id.ctlClan);
                clanLayout.setVisibility(View.GONE);
            }
            if (onOffStatus2) {
                ConstraintLayout idLayout = (ConstraintLayout) _$_findCachedViewById(R.id.ctlID);
                idLayout.setVisibility(View.VISIBLE);
                // Returns early so the ID row is not hidden again by the lines below.
                return;
            }
            ConstraintLayout idLayout = (ConstraintLayout) _$_findCachedViewById(R.id.ctlID);
            idLayout.setVisibility(View.GONE);
            return;
        }
        setVisibility(View.GONE);
    }

    /**
     * Restyles both task buttons from the user session, then decides the card's visibility. The
     * session is read again for the clan half, so each half sees the session as it is at call
     * time.
     */
    private final void refreshCertifyState() {
        Object service = SC.get(IUserService.class);
        IUserSession userSession = ((IUserService) service).getUserSession();
        // Flag 38 marks a certified player
        boolean flag = userSession.getFlagInfo().getFlag(38);
        if (flag) {
            ImageView certifiedTag = (ImageView) _$_findCachedViewById(R.id.ivCertifiedTag);
            certifiedTag.setVisibility(View.VISIBLE);
            GradientButton playerButton = (GradientButton) _$_findCachedViewById(R.id.gbPlayer);
            playerButton.setText("已完成");
            // Clearing the listener matters because an earlier refresh may have set one. Without
            // this, a finished task could still open face certification.
            playerButton.setOnClickListener(null);
            ((GradientButton) _$_findCachedViewById(R.id.gbPlayer)).setTextColor(ColorUtil.parseColor("#80262626"));
            GradientButton playerGradientButton = (GradientButton) _$_findCachedViewById(R.id.gbPlayer);
            Context context = getContext();
            ColorStateList colorStateList = context.getResources().getColorStateList(com.vellara.skin.R.color.color_80D8D8D8);
            Context endContext = getContext();
            // Uses the same colour resource at both ends with null in between, so the button gets
            // one flat fill rather than a gradient.
            playerGradientButton.setGradientColors(colorStateList, null, endContext.getResources().getColorStateList(com.vellara.skin.R.color.color_80D8D8D8));
        } else {
            ImageView certifiedTag = (ImageView) _$_findCachedViewById(R.id.ivCertifiedTag);
            certifiedTag.setVisibility(View.GONE);
            GradientButton playerButton = (GradientButton) _$_findCachedViewById(R.id.gbPlayer);
            // For an unfinished task, the button gets white text, a single-colour fill and a
            // listener that opens face certification. That listener replaces any earlier one on
            // each refresh.
            playerButton.setText("去认证");
            ((GradientButton) _$_findCachedViewById(R.id.gbPlayer)).setTextColor(ColorUtil.parseColor("#FFFFFF"));
            GradientButton playerGradientButton = (GradientButton) _$_findCachedViewById(R.id.gbPlayer);
            Context context = getContext();
            ColorStateList colorStateList = context.getResources().getColorStateList(com.vellara.skin.R.color.color_FF6451);
            Context endContext = getContext();
            playerGradientButton.setGradientColors(colorStateList, null, endContext.getResources().getColorStateList(com.vellara.skin.R.color.color_FF6451));
            ((GradientButton) _$_findCachedViewById(R.id.gbPlayer)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    openFaceCertify();
                }
            });
        }
        Object service2 = SC.get(IUserService.class);
        IUserSession userSession2 = ((IUserService) service2).getUserSession();
        IMasterProfile masterProfile = userSession2.getMasterProfile();
        // Any clan id above 0 counts as joined, while 0 or a negative id shows the join button.
        // For example, clan id 12 marks the task finished.
        if (masterProfile.getClanId() > 0) {
            ImageView clanTag = (ImageView) _$_findCachedViewById(R.id.ivClanTag);
            clanTag.setVisibility(View.VISIBLE);
            GradientButton clanButton = (GradientButton) _$_findCachedViewById(R.id.gbClan);
            clanButton.setText("已完成");
            // As with the player button, clearing the listener stops a finished clan task from
            // still opening the clan page.
            clanButton.setOnClickListener(null);
            ((GradientButton) _$_findCachedViewById(R.id.gbClan)).setTextColor(ColorUtil.parseColor("#80262626"));
            GradientButton clanGradientButton = (GradientButton) _$_findCachedViewById(R.id.gbClan);
            Context context = getContext();
            ColorStateList colorStateList = context.getResources().getColorStateList(com.vellara.skin.R.color.color_80D8D8D8);
            Context endContext = getContext();
            clanGradientButton.setGradientColors(colorStateList, null, endContext.getResources().getColorStateList(com.vellara.skin.R.color.color_80D8D8D8));
        } else {
            ImageView clanTag = (ImageView) _$_findCachedViewById(R.id.ivClanTag);
            clanTag.setVisibility(View.GONE);
            GradientButton clanButton = (GradientButton) _$_findCachedViewById(R.id.gbClan);
            clanButton.setText("去加入");
            ((GradientButton) _$_findCachedViewById(R.id.gbClan)).setTextColor(ColorUtil.parseColor("#FFFFFF"));
            GradientButton clanGradientButton = (GradientButton) _$_findCachedViewById(R.id.gbClan);
            Context context = getContext();
            ColorStateList colorStateList = context.getResources().getColorStateList(com.vellara.skin.R.color.color_FF6451);
            Context endContext = getContext();
            clanGradientButton.setGradientColors(colorStateList, null, endContext.getResources().getColorStateList(com.vellara.skin.R.color.color_FF6451));
            ((GradientButton) _$_findCachedViewById(R.id.gbClan)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    openClanPage();
                }
            });
        }
        // Follows the module switches while either task is open. Hidden when the user is certified
        // and has a clan id above 0.
        if (!flag || masterProfile.getClanId() <= 0) {
            refreshModuleVisibility();
            return;
        }
        setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made on other screens, such as completing certification
        // or joining a clan, appear when the user returns.
        refreshCertifyState();
    }

    private final void openFaceCertify() {
        // greenChannel makes ARouter skip its interceptors for this navigation.
        ARouter.getInstance().build("/talrelin/miya/faceid/FaceCertifyActivity").greenChannel().navigation();
    }

    private final void openClanPage() {
        // In young mode only a toast is shown and no page opens.
        if (YoungModeHelper.isYoungModeOpen()) {
            ToastUtils.show("青少年模式暂不支持此功能噢~");
            return;
        }
        String clanPageUrl = AppConfig2.getClanPageUrl();
        // The URL comes from app config and the title is fixed. Navigation uses the hosting
        // activity as its context.
        ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", clanPageUrl).withString("title", "我的公会").navigation(getActivity());
    }

    public OrderSkillsCertifiedTopView(Context context) {
        this(context, null);
    }

    public OrderSkillsCertifiedTopView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public OrderSkillsCertifiedTopView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflates the card into this view (attachToRoot true) before the first visibility check,
        // since refreshModuleVisibility looks up the row views inside it.
        LayoutInflater.from(context).inflate(R.layout.order_skills_certified_top_view, (ViewGroup) this, true);
        refreshModuleVisibility();
    }

    protected OrderSkillsCertifiedPresenter newPresenter() {
        return new OrderSkillsCertifiedPresenter();
    }

    @Override
    public void setModulesOff(AppEvent.OnOffEvent onOffEvent) {
        // Only events of type 45 or 49 trigger a refresh, while null and any other type return
        // early.
        if ((onOffEvent == null || onOffEvent.getType() != 45) && (onOffEvent == null || onOffEvent.getType() != 49)) {
            return;
        }
        refreshModuleVisibility();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Uses the same id-to-view cache as elsewhere, with ids looked up in this view's own hierarchy
     * through findViewById.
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
