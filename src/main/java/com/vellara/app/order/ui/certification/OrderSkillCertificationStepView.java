/*
 * Draws a four-step progress header for the skill certification flow. Each setStepX call records
 * the shared stepDone flag and then calls updateSteps with its step number. updateSteps refreshes
 * every step marker, label and connecting bar in one pass. Markers for steps up to the current one
 * are selected and drawn with their enabled images. stepDone decides whether the step-two marker,
 * its label and the second connecting bar take part in the layout. The static ...Default helpers
 * use a bit mask to substitute true for the flag.
 */
package com.vellara.app.order.ui.certification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.order.R;
import com.vellara.app.widgets.progressbar.RectangleProgressBar;
import com.dalvenix.core.ui.mvp.MvpBaseView;
import com.dalvenix.core.ui.mvp.MvpPresenter;


import java.util.HashMap;

/**
 * 技能认证步骤视图
 */
public final class OrderSkillCertificationStepView extends MvpBaseView<Object, EmptySkillCertificationPresenter> {
    /**
     * Maps view ids to views, filled lazily by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Shared by the four setters and read by updateStepTwo and updateStepThree. It starts as true,
     * so those views are visible until a setter passes false.
     */
    private boolean stepDone = true;

    @Override
    protected EmptySkillCertificationPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setView() {
    }

    public OrderSkillCertificationStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderSkillCertificationStepView(Context context, AttributeSet attributeSet, int i, Object marker) {
        // Bit 1 of i drops the attributes. For example, i = 2 passes null, while i = 0 passes
        // attributeSet. The value of i is not used as a style.
        this(context, (i & 2) != 0 ? (AttributeSet) null : attributeSet);
    }

    protected EmptySkillCertificationPresenter newPresenter() {
        return new EmptySkillCertificationPresenter();
    }

    public int getContentViewId() {
        return R.layout.order_skill_certification_step_view;
    }

    // bit 0 of the mask replaces the flag with its default value true
    public static void setStepOneDefault(OrderSkillCertificationStepView orderSkillCertificationStepView, boolean isDone, int mask, Object obj) {
        // With mask 0, isDone passes through unchanged. With mask 1, done becomes true even when
        // false is passed.
        boolean done = isDone;
        if ((mask & 1) != 0) {
            done = true;
        }
        orderSkillCertificationStepView.setStepOne(done);
    }

    public final void setStepOne(boolean isStepOne) {
        // The flag must be stored before updateSteps, because updateStepTwo and updateStepThree
        // read it during the same pass.
        this.stepDone = isStepOne;
        updateSteps(1);
    }

    public static void setStepTwoDefault(OrderSkillCertificationStepView orderSkillCertificationStepView, boolean isDone, int mask, Object obj) {
        // Same rule as setStepOneDefault: bit 0 of the mask forces true.
        boolean done = isDone;
        if ((mask & 1) != 0) {
            done = true;
        }
        orderSkillCertificationStepView.setStepTwo(done);
    }

    public final void setStepTwo(boolean isDone) {
        this.stepDone = isDone;
        updateSteps(2);
    }

    public static void setStepThreeDefault(OrderSkillCertificationStepView orderSkillCertificationStepView, boolean isDone, int mask, Object obj) {
        // Bit 0 of the mask forces true. The step-three activity passes mask 1, so the false it
        // passes has no effect.
        boolean done = isDone;
        if ((mask & 1) != 0) {
            done = true;
        }
        orderSkillCertificationStepView.setStepThree(done);
    }

    public final void setStepThree(boolean isDone) {
        this.stepDone = isDone;
        updateSteps(3);
    }

    public static void setStepFourDefault(OrderSkillCertificationStepView orderSkillCertificationStepView, boolean isDone, int mask, Object obj) {
        // Bit 0 of the mask forces true before setStepFour is called.
        boolean done = isDone;
        if ((mask & 1) != 0) {
            done = true;
        }
        orderSkillCertificationStepView.setStepFour(done);
    }

    public final void setStepFour(boolean isDone) {
        this.stepDone = isDone;
        updateSteps(4);
    }

    private final void updateSteps(int step) {
        // Every marker compares itself with the same step using >=, so all earlier steps stay
        // selected. For example, step 3 selects markers one, two and three and leaves four
        // unselected.
        updateStepOne(step);
        updateStepTwo(step);
        updateStepThree(step);
        updateStepFour(step);
        updateProgressBars(step);
    }

    private final void updateProgressBars(int step) {
        // Bars before the current step are filled to 100 and the bar leaving the current step to
        // 50; later bars are 0. For example, step 2 gives 100, 50, 0 and step 4 gives 100, 100,
        // 100. Any step outside 1 to 4 leaves all three bars untouched.
        if (step == 1) {
            ((RectangleProgressBar) _$_findCachedViewById(R.id.viewLineOne)).setProgressWithoutText(50);
            ((RectangleProgressBar) _$_findCachedViewById(R.id.viewLineTwo)).setProgressWithoutText(0);
            ((RectangleProgressBar) _$_findCachedViewById(R.id.viewLineThree)).setProgressWithoutText(0);
        } else if (step == 2) {
            ((RectangleProgressBar) _$_findCachedViewById(R.id.viewLineOne)).setProgressWithoutText(100);
            ((RectangleProgressBar) _$_findCachedViewById(R.id.viewLineTwo)).setProgressWithoutText(50);
            ((RectangleProgressBar) _$_findCachedViewById(R.id.viewLineThree)).setProgressWithoutText(0);
        } else if (step == 3) {
            ((RectangleProgressBar) _$_findCachedViewById(R.id.viewLineOne)).setProgressWithoutText(100);
            ((RectangleProgressBar) _$_findCachedViewById(R.id.viewLineTwo)).setProgressWithoutText(100);
            ((RectangleProgressBar) _$_findCachedViewById(R.id.viewLineThree)).setProgressWithoutText(50);
        } else if (step == 4) {
            ((RectangleProgressBar) _$_findCachedViewById(R.id.viewLineOne)).setProgressWithoutText(100);
            ((RectangleProgressBar) _$_findCachedViewById(R.id.viewLineTwo)).setProgressWithoutText(100);
            ((RectangleProgressBar) _$_findCachedViewById(R.id.viewLineThree)).setProgressWithoutText(100);
        }
    }

    private final void updateStepOne(int step) {
        // Every setter passes a step of at least 1, so the first marker is selected on each of
        // these calls.
        boolean isStepOne = step >= 1;
        if (isStepOne) {
            FrameLayout gbStepOne = (FrameLayout) _$_findCachedViewById(R.id.gbStepOne);
            gbStepOne.setSelected(true);
            ((ImageView) _$_findCachedViewById(R.id.image1)).setImageResource(com.vellara.skin.R.drawable.order_skill_certification_step_one_able);
            ((TextView) _$_findCachedViewById(R.id.tvSkillHeadIntroduce)).setTextColor(ColorUtil.parseColor("#262626"));
            return;
        }
        FrameLayout gbStepOne2 = (FrameLayout) _$_findCachedViewById(R.id.gbStepOne);
        gbStepOne2.setSelected(false);
        ((ImageView) _$_findCachedViewById(R.id.image1)).setImageResource(com.vellara.skin.R.drawable.order_skill_certification_step_one_able);
        ((TextView) _$_findCachedViewById(R.id.tvSkillHeadIntroduce)).setTextColor(ColorUtil.parseColor("#80262626"));
    }

    private final void updateStepTwo(int step) {
        // Visibility follows the flag alone, regardless of step. GONE also
        // removes the space these views take up.
        if (this.stepDone) {
            FrameLayout gbStepTwo = (FrameLayout) _$_findCachedViewById(R.id.gbStepTwo);
            gbStepTwo.setVisibility(View.VISIBLE);
            TextView tvSkillCertified = (TextView) _$_findCachedViewById(R.id.tvSkillCertified);
            tvSkillCertified.setVisibility(View.VISIBLE);
        } else {
            FrameLayout gbStepTwo2 = (FrameLayout) _$_findCachedViewById(R.id.gbStepTwo);
            gbStepTwo2.setVisibility(View.GONE);
            TextView tvSkillCertified2 = (TextView) _$_findCachedViewById(R.id.tvSkillCertified);
            tvSkillCertified2.setVisibility(View.GONE);
        }
        // Selection depends only on step, and visibility above depends only on the flag. A hidden
        // step two can therefore still be marked selected.
        if (step >= 2) {
            FrameLayout gbStepTwo3 = (FrameLayout) _$_findCachedViewById(R.id.gbStepTwo);
            gbStepTwo3.setSelected(true);
            ((ImageView) _$_findCachedViewById(R.id.image2)).setImageResource(com.vellara.skin.R.drawable.order_skill_certification_step_two_able);
            ((TextView) _$_findCachedViewById(R.id.tvSkillCertified)).setTextColor(ColorUtil.parseColor("#262626"));
            return;
        }
        FrameLayout gbStepTwo4 = (FrameLayout) _$_findCachedViewById(R.id.gbStepTwo);
        gbStepTwo4.setSelected(false);
        ((ImageView) _$_findCachedViewById(R.id.image2)).setImageResource(com.vellara.skin.R.drawable.order_skill_certification_step_two_unable);
        ((TextView) _$_findCachedViewById(R.id.tvSkillCertified)).setTextColor(ColorUtil.parseColor("#80262626"));
    }

    private final void updateStepThree(int step) {
        // The second connecting bar follows stepDone in the same way as the step-two views,
        // regardless of step.
        if (this.stepDone) {
            RectangleProgressBar viewLineTwo = (RectangleProgressBar) _$_findCachedViewById(R.id.viewLineTwo);
            viewLineTwo.setVisibility(View.VISIBLE);
        } else {
            RectangleProgressBar viewLineTwo2 = (RectangleProgressBar) _$_findCachedViewById(R.id.viewLineTwo);
            viewLineTwo2.setVisibility(View.GONE);
        }
        // Marker three and its label switch to the enabled look from step 3 onward.
        if (step >= 3) {
            FrameLayout gbStepThree = (FrameLayout) _$_findCachedViewById(R.id.gbStepThree);
            gbStepThree.setSelected(true);
            ((ImageView) _$_findCachedViewById(R.id.image3)).setImageResource(com.vellara.skin.R.drawable.order_skill_certification_step_three_able);
            ((TextView) _$_findCachedViewById(R.id.tvSkillWriteInfo)).setTextColor(ColorUtil.parseColor("#262626"));
            return;
        }
        FrameLayout gbStepThree2 = (FrameLayout) _$_findCachedViewById(R.id.gbStepThree);
        gbStepThree2.setSelected(false);
        ((ImageView) _$_findCachedViewById(R.id.image3)).setImageResource(com.vellara.skin.R.drawable.order_skill_certification_step_three_unable);
        ((TextView) _$_findCachedViewById(R.id.tvSkillWriteInfo)).setTextColor(ColorUtil.parseColor("#80262626"));
    }

    private final void updateStepFour(int step) {
        // Only step 4 selects the last marker; steps 1 to 3 draw it with its disabled image and
        // lighter text.
        if (step >= 4) {
            FrameLayout gbStepFour = (FrameLayout) _$_findCachedViewById(R.id.gbStepFour);
            gbStepFour.setSelected(true);
            ((ImageView) _$_findCachedViewById(R.id.image4)).setImageResource(com.vellara.skin.R.drawable.order_skill_certification_step_four_able);
            ((TextView) _$_findCachedViewById(R.id.tvSkillCustomerReview)).setTextColor(ColorUtil.parseColor("#262626"));
            return;
        }
        FrameLayout gbStepFour2 = (FrameLayout) _$_findCachedViewById(R.id.gbStepFour);
        gbStepFour2.setSelected(false);
        ((ImageView) _$_findCachedViewById(R.id.image4)).setImageResource(com.vellara.skin.R.drawable.order_skill_certification_step_four_unable);
        ((TextView) _$_findCachedViewById(R.id.tvSkillCustomerReview)).setTextColor(ColorUtil.parseColor("#80262626"));
    }

    protected void findView() {
    }

    public View _$_findCachedViewById(int i) {
        // The map is created on first use. A stored null reads back as a miss, so findViewById
        // runs again for that id.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        // After clearing, later lookups call findViewById again and refill the map.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
