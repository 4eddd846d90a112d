/*
 * Collects the head image for step three of a skill certification and hands it to
 * SkillCertificationStepThreePresenter, which is built from skillId and isSkillFailedCertified.
 * refreshView sets the title, restores any cached icon through resetView and shows the head
 * check's failure reason. Picking an image stores its path in headUrl, draws it and starts an
 * upload. When the presenter already has an avatar URL, a tip dialog is shown first. The Next
 * button compares headUrl with the presenter's avatar URL to decide between uploading again and
 * saving.
 */
package com.vellara.app.order.ui.certification;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.proto.OrderProto.SkillCheckDetail;
import app.proto.OrderProto.SkillCheckStatus;
import app.proto.OrderProto.UncertifiedSkill;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.order.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.PhotoPickerDialog;
import com.vellara.app.utils.KeyboardUtils;
import com.vellara.app.widgets.dialog.PhotoPickerDialog.PhotoPickerCallback;
import com.vellara.app.widgets.dialog.SureListener;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * 接单技能证书-提交头像页面
 */
@Route(path = "/order/certification/OrderSkillCertificationStepThreeActivity")
public final class OrderSkillCertificationStepThreeActivity extends OrderSkillCertificationStepActivity<SkillCertificationView, SkillCertificationStepThreePresenter> implements SkillCertificationView {

    /**
     * Filled from the "skillid" extra by the injector. newPresenter reads it at call time, so the
     * presenter gets whatever value the field holds at that moment.
     */
    public int skillId;

    /**
     * Filled from the "is_order_skill_failed_certified" extra and passed to the presenter together
     * with skillId.
     */
    public boolean isSkillFailedCertified;

    /**
     * Built on the first showDuplicateTip call and reused on later calls, so its texts and
     * listener are set only once.
     */
    private NormalTip tipDialog;

    /**
     * Maps view ids to views, filled lazily by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    /**
     * Holds the picked local path or the cached iconUrl. An empty value means nothing has been
     * chosen, and Next refuses to continue in that case.
     */
    private String headUrl = "";

    /**
     * A single dialog instance, configured once by initPhotoPicker from setView and shown again
     * each time the head image is tapped.
     */
    private final PhotoPickerDialog photoDialog = new PhotoPickerDialog();

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(com.vellara.app.R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                KeyboardUtils.Companion.hideSoftInput(getWindow().getDecorView(), OrderSkillCertificationStepThreeActivity.this);
                finish();
            }
        });
        ((GradientButton) this._$_findCachedViewById(R.id.gbNext)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                KeyboardUtils.Companion.hideSoftInput(getWindow().getDecorView(), OrderSkillCertificationStepThreeActivity.this);
                // Three outcomes. An empty headUrl shows a toast. A headUrl that differs from the
                // presenter's avatar URL is uploaded again with true. An equal value goes straight
                // to saveSkillInfo. For example, a picked local path is not equal to a remote
                // avatar URL, so it is uploaded.
                if (TextUtils.isEmpty(OrderSkillCertificationStepThreeActivity.this.headUrl)) {
                    ToastUtils.show3(OrderSkillCertificationStepThreeActivity.this.getString(com.vellara.skin.R.string.order_skill_head_not_empty));
                } else if (!TextUtils.equals(OrderSkillCertificationStepThreeActivity.this.getPresenter().getAvatarUrl(), OrderSkillCertificationStepThreeActivity.this.headUrl)) {
                    // This call passes true, while showHead passes false when an image is first
                    // picked.
                    OrderSkillCertificationStepThreeActivity.this.getPresenter().startUpload(OrderSkillCertificationStepThreeActivity.this.headUrl, true);
                } else {
                    OrderSkillCertificationStepThreeActivity.this.getPresenter().saveSkillInfo();
                }
            }
        });
        ((GlideImageView) this._$_findCachedViewById(R.id.civHead)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // An avatar URL already on the presenter means a head image was submitted before.
                // The tip is shown first, and its sure button opens the picker.
                if (!TextUtils.isEmpty(OrderSkillCertificationStepThreeActivity.this.getPresenter().getAvatarUrl())) {
                    OrderSkillCertificationStepThreeActivity.this.showDuplicateTip();
                } else {
                    OrderSkillCertificationStepThreeActivity.this.showPhotoDialog();
                }
            }
        });
    }

    @Override
    public void findView() {
    }

    private final void showDuplicateTip() {
        // The null checks after this point can only fail if the constructor left the field null;
        // in practice they just read back the instance made here.
        if (this.tipDialog == null) {
            NormalTip normalTip = new NormalTip(this);
            this.tipDialog = normalTip;
            NormalTip tips = this.tipDialog;
            if (tips != null) {
                tips.setContent((CharSequence) "您已提交过接单头像,若重复提交，我们将使用最后一个通过审核的头像作为您的接单头像。");
            }
            NormalTip sureTip = this.tipDialog;
            if (sureTip != null) {
                sureTip.setTextSure("我知道了");
            }
            NormalTip cancleTip = this.tipDialog;
            if (cancleTip != null) {
                cancleTip.setTextCancel("取消");
            }
            NormalTip listenTip = this.tipDialog;
            if (listenTip != null) {
                // Only the sure action gets a listener here; cancel has only its label set.
                listenTip.setSureListener(new SureListener() {
                    @Override
                    public final void onSure() {
                        showPhotoDialog();
                    }
                });
            }
        }
        // This runs whether the dialog was just built or reused.
        NormalTip tips2 = this.tipDialog;
        if (tips2 != null) {
            tips2.show();
        }
    }

    private final void showPhotoDialog() {
        PhotoPickerDialog photoDialog2 = this.photoDialog;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The dialog is shown under the tag "photoDialog" through the support fragment manager.
        photoDialog2.show(supportFragmentManager, "photoDialog");
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // The keyboard is hidden after super has handled the back press.
        KeyboardUtils.Companion.hideSoftInput(getWindow().getDecorView(), this);
    }

    protected SkillCertificationStepThreePresenter newPresenter() {
        // The presenter captures skillId and isSkillFailedCertified as they stand when
        // createPresenter calls this method.
        return new SkillCertificationStepThreePresenter(this.skillId, this.isSkillFailedCertified);
    }

    protected int getContentViewId() {
        return R.layout.order_skill_certification_step_three_activity;
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        // The picker is configured in setView, so it is ready before any tap can show it.
        initPhotoPicker();
    }

    private final void initPhotoPicker() {
        this.photoDialog.setSingleSelect(true);
        this.photoDialog.setMatisseConfigProvider(new OrderSkillCertificationStepThreeActivity$PhotoPickerConfigurator());
        this.photoDialog.setPhotoPickerCallback(new PhotoPickerDialog.PhotoPickerCallback() {
            @Override
            public void takePhotoCallBack(String path) {
                // Empty or null paths are ignored, so headUrl keeps its previous value.
                if (!TextUtils.isEmpty(path)) {
                    showHead(path);
                }
            }

            @Override
            public void choicePhotoCallBack(List<String> list) {
                // Only the first item is used; a null or empty list changes nothing.
                if (list != null && !list.isEmpty()) {
                    showHead(list.get(0));
                }
            }

            @Override
            public void cropCallBack(String path) {
                // The interface's default handling runs before the cropped path is shown.
                PhotoPickerDialog.PhotoPickerCallback.DefaultImpls.cropCallBack(this, path);
                if (!TextUtils.isEmpty(path)) {
                    showHead(path);
                }
            }
        });
    }

    private final void showHead(String head) {
        // headUrl is set before the upload starts. A later Next press therefore compares this new
        // path against whatever avatar URL the presenter holds at that time.
        getPresenter().setSkipIconCallback(true);
        this.headUrl = head;
        ImageLoader.load(this, this.headUrl, (GlideImageView) _$_findCachedViewById(R.id.civHead));
        getPresenter().startUpload(this.headUrl, false);
    }

    @Override
    public void refreshIntroduce() {
    }

    @Override
    public void resetView() {
        // The view is restored from the presenter's cached detail. Nothing changes when the detail
        // or its iconUrl is empty.
        SkillCheckDetail skillCheckDetail = getPresenter().getBillCache().detail;
        if (skillCheckDetail != null) {
            SkillCheckDetail it = skillCheckDetail;
            if (!TextUtils.isEmpty(it.iconUrl)) {
                this.headUrl = it.iconUrl;
                // headUrl keeps the raw iconUrl, and only the loaded URL is resolved. An http URL
                // loads as is, while any other value is resolved through PathData.getOssCdnUrl.
                String url = getPresenter().isHttpUrl(this.headUrl) ? this.headUrl : PathData.getOssCdnUrl(this.headUrl);
                ImageLoader.load(this, url, (GlideImageView) _$_findCachedViewById(R.id.civHead));
            }
        }
    }

    @Override
    public void setSkillCheckEnabled(boolean isValidSkill) {
        // Mask 1 sets bit 0, so setStepThreeDefault replaces the false with true and calls
        // setStepThree(true).
        OrderSkillCertificationStepView.setStepThreeDefault((OrderSkillCertificationStepView) _$_findCachedViewById(R.id.orderSkillCertificationStepView), false, 1, null);
    }

    @Override
    public void refreshView() {
        View findViewById = findViewById(com.vellara.app.R.id.txtTitle);
        TextView title = (TextView) findViewById;
        UncertifiedSkill uncertifiedSkill = getPresenter().getUncertifiedSkill();
        String skillName;
        // A missing skill or a null name leaves the title empty instead of passing null to
        // setText.
        if (uncertifiedSkill == null || (skillName = uncertifiedSkill.name) == null) {
            skillName = "";
        }
        title.setText(skillName);
        // The cached icon is restored before the head check status is read below.
        resetView();
        refreshIntroduce();
        SkillCheckStatus[] statuses = getPresenter().getBillCache().statuses;
        // Null or empty statuses skip the failure label entirely.
        if (statuses != null && statuses.length != 0) {
            // the head check is the entry of type 6; status 3 shows its failure reason
            SkillCheckStatus headStatus = null;
            for (SkillCheckStatus item : getPresenter().getBillCache().statuses) {
                if (item.type == 6) {
                    headStatus = item;
                    break;
                }
            }
            // When no type-6 entry exists, or it has another status, the label is left as it was.
            if (headStatus != null && headStatus.status == 3) {
                TextView tvHeadFail = (TextView) _$_findCachedViewById(R.id.tvHeadFail);
                tvHeadFail.setVisibility(View.VISIBLE);
                TextView tvHeadFail2 = (TextView) _$_findCachedViewById(R.id.tvHeadFail);
                tvHeadFail2.setText(headStatus.reason);
            }
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on first use. A stored null reads back as a miss, so findViewById
        // runs again for ids it did not find before.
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

    @Override
    public void _$_clearFindViewByIdCache() {
        // After clearing, the next lookups fetch the views again with findViewById.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
