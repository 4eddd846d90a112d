/*
 * Shows the last step of skill certification. setView sets a dark status bar, puts the step
 * indicator in its step-four default state and turns part of a hint text into a tappable
 * customer-service link. refreshView shows the title of the presenter's uncertified skill. Both
 * the finish button and the back button close the screen. The presenter is built from skillId and
 * failedCertified, which the route injector copies from the intent. This class keeps its own
 * view-lookup map instead of the base one.
 */
package com.vellara.app.order.ui.certification;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.garradex.miya.service.app.IAppService;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.R;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.widgets.button.GradientButton;
import com.talrelin.miya.config.AppConfig;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.OrderProto;

import java.util.HashMap;

/**
 * 技能认证第四步
 */
@Route(path = "/order/certification/OrderSkillCertificationStepFourActivity")
public final class OrderSkillCertificationStepFourActivity extends OrderSkillCertificationStepActivity<SkillCertificationView, BaseSkillCertificationPresenter<SkillCertificationView>> {


    protected int getContentViewId() {
        return com.vellara.app.order.R.layout.order_skill_certification_step_four_activity;
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void resetView() {
    }

    @Override
    public void refreshIntroduce() {
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        setSkillCheckEnabled(false);
        SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getString(com.vellara.skin.R.string.order_skill_certificating_hint));
        // The span covers characters 27 to 30 of the hint string with flag 33, which is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The string resource must be at least 31 characters
        // long, or setSpan throws.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IAppService iAppService = ServiceLocator.getService(IAppService.class);
                // The link navigates only when app-session switch 68 is on. Otherwise a tap does
                // nothing.
                if (iAppService.getAppSession().getOnOffStatus(68)) {
                    try {
                        RouterHelper.navigate(Uri.parse(AppConfig.getCustomerServiceUrl()), OrderSkillCertificationStepFourActivity.this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                            }
                        });
                    } catch (Exception e) {
                        // Errors from parsing or navigating are logged and not rethrown, so a tap
                        // never crashes the screen.
                        CoreEventBus.logError(e.getMessage(), new Object[0]);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // Draws the linked range in the fixed colour with no underline.
                textPaint.setColor(ColorUtil.parseColor("#FF6451"));
                textPaint.setUnderlineText(false);
            }
        }, 27, 31, 33);
        TextView textView = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvKefu);
        textView.setText(builder);
        TextView textView2 = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvKefu);
        // LinkMovementMethod is what delivers taps to the ClickableSpan. Without it the text is
        // coloured but cannot be clicked.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected BaseSkillCertificationPresenter<SkillCertificationView> buildPresenter() {
        return new BaseSkillCertificationPresenter<>(this.skillId, this.failedCertified);
    }

    @Override
    public void refreshView() {
        // A missing skill or a null title both show as an empty string, so the title never
        // displays "null".
        TextView textView = (TextView) findViewById(R.id.txtTitle);
        OrderProto.UncertifiedSkill skillInfo = getPresenter().getUncertifiedSkill();
        String title = skillInfo == null ? null : skillInfo.title;
        if (title == null) {
            title = "";
        }
        textView.setText(title);
    }

    /**
     * Public so the generated injector can assign it from the "skillid" extra before the presenter
     * is built.
     */
    public int skillId;

    /**
     * Filled from the "is_order_skill_failed_certified" extra and passed to the presenter together
     * with skillId.
     */
    public boolean failedCertified;

    @Override
    public void setSkillCheckEnabled(boolean enabled) {
        OrderSkillCertificationStepView.setStepFourDefault((OrderSkillCertificationStepView) _$_findCachedViewById(com.vellara.app.order.R.id.orderSkillCertificationStepView), false, 1, null);
    }

    @Override
    public void setListener() {
        ((GradientButton) _$_findCachedViewById(com.vellara.app.order.R.id.gbFinish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderSkillCertificationStepFourActivity.this.finish();
            }
        });
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderSkillCertificationStepFourActivity.this.finish();
            }
        });
    }

    @Override
    public void findView() {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews2;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews2 == null) {
            this.cachedViews2 = new HashMap();
        }
        View view = (View) this.cachedViews2.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.cachedViews2.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    private HashMap cachedViews2;
}
