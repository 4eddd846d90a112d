/*
 * Presents a bottom-anchored dialog for dispatching an order to a chosen user, who is sent one
 * skill, a gender preference and a condition text through DispatchOrderPresenter. The userBean
 * field drives two display modes. When it is set, updateBossView shows that user's ID, name and
 * avatar with a modify button; while it is missing or being edited, a player ID field with confirm
 * and cancel buttons is shown instead. Confirming sends the typed ID to the presenter, and
 * showBossInfo fills userBean from the result and returns to display mode. findView must populate
 * the bound view fields before setView or any click handler runs, since each access throws if its
 * field is still null.
 */
package com.vellara.app.order.ui.dispatch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.bean.UserBean;
import com.dalsarel.image.api.ImageLoader2;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.utils.KeyboardUtils;
import com.vellara.app.order.OrderService;
import com.vellara.app.order.R;
import com.vellara.app.order.bean.OrderPanelState;
import com.vellara.app.order.view.skillview.SkillView;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.view.ClearEditText;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpDialogFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.OrderProto;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Registers the fragment under this ARouter path so it can be obtained by that path string.
 */
@Route(path = "/dispatch/DispatchDialogFragment")
public final class DispatchDialogFragment extends MvpDialogFragment<DispatchOrderView, DispatchOrderPresenter> implements DispatchOrderView {
    @BindView(2131428602)
    public SkillView mSkillView;
    @BindView(2131427526)
    public EditText mConditionEt;
    @BindView(2131428574)
    public RadioGroup mGenderRg;
    @BindView(2131428564)
    public GradientButton mModifyBtn;
    @BindView(2131427531)
    public GradientButton mConfirmBtn;
    @BindView(2131427527)
    public GradientButton mCancelBtn;
    @BindView(2131428565)
    public ClearEditText mPlayerIdEt;
    @BindView(2131428569)
    public TextView mBossIdTv;
    @BindView(2131428570)
    public TextView mBossNameTv;
    @BindView(2131428568)
    public ImageView mBossIconIv;
    @BindView(2131428580)
    public View order_dispatch_btn;
    @BindView(2131428581)
    public View order_dispatch_close_iv;
    /**
     * The user that orders are dispatched to. It stays null until showWithUser passes one or a
     * lookup result reaches showBossInfo, and onDispatchOrder refuses to send while it is null.
     */
    private UserBean userBean;
    /**
     * Lazily created map from view id to found view, used by _$_findCachedViewById and emptied in
     * onDestroyView.
     */
    private HashMap cachedViews;

    @Override
    protected DispatchOrderPresenter createPresenter() {
        // Delegates to newPresenter, which builds a fresh DispatchOrderPresenter on every call.
        return this.newPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = null;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }

        if (window != null) {
            // Anchors the dialog window to the bottom edge at full width, with height fitted to
            // its content. It then replaces the background with the order dialog drawable, or with
            // none when mActivity is null.
            LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(this.mActivity != null ? ContextCompat.getDrawable(
                    (Context) this.mActivity, com.vellara.skin.R.drawable.order_customer_dialog_bg) : null);
        }

        Dialog currentDialog = this.getDialog();
        if (currentDialog != null) {
            // Touching outside the dialog does not dismiss it, so it closes through closeDialog.
            currentDialog.setCanceledOnTouchOutside(false);
        }

    }

    public final void showWithUser(FragmentManager manager,
            String tag, UserBean userBean) {
        // manager must be non-null or this check throws. userBean may be null, which leaves the
        // dialog without a chosen user.
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        super.show(manager, tag);
        this.userBean = userBean;
    }

    public int getContentViewId() {
        return R.layout.order_dialog_dispatch;
    }

    protected DispatchOrderPresenter newPresenter() {
        return new DispatchOrderPresenter();
    }

    public void findView() {
        if (this.mContentView != null) {
            // Populates the @BindView fields and attaches the click handlers via
            // DispatchDialogFragment_ViewBinding. This is skipped when there is no content view,
            // and the fields then stay null so later accesses throw.
            ButterKnife.bind(this, this.mContentView);
        }

    }

    public void setView() {
        Object orderService = SC.get(OrderService.class);
        Intrinsics.checkExpressionValueIsNotNull(orderService, "SC.get(IOrderSvr::class.java)");
        // Reads every skill configuration from the order service's setting manager. Only those
        // with locked equal to 0 are kept below, in their original order.
        List uncertifiedSkills = ((OrderService) orderService).getSettingMgr().getAllSettings();
        Iterable skills = (Iterable) uncertifiedSkills;
        Collection unlockedSkills = (Collection) (new ArrayList());

        // keep only the skills that are not locked
        for (Iterator iterator = skills.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            proto.nano.CommentProtos.SkillConfig skill = (proto.nano.CommentProtos.SkillConfig) element;
            if (skill.locked == 0) {
                unlockedSkills.add(element);
            }
        }

        List unlockedList = (List) unlockedSkills;
        // Copies the ids of the unlocked skills into an array of the same length; unlocked skills
        // with ids 5 and 9 yield [5, 9].
        int[] skillIds = new int[unlockedList.size()];
        int index = 0;
        Iterator skillIterator = unlockedList.iterator();

        while (skillIterator.hasNext()) {
            Object item = skillIterator.next();
            int current = index++;
            // current only goes negative after index wraps past Integer.MAX_VALUE, which the
            // helper reports as an index overflow.
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            skillIds[current] = ((proto.nano.CommentProtos.SkillConfig) item).id;
        }

        SkillView skillView = this.mSkillView;
        if (skillView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkillView");
        }

        // The first unlocked skill is preselected. With no unlocked skills, setSkills is not
        // called at all and the skill view stays as laid out.
        if (skillIds.length > 0) {
            skillView.setSkills(skillIds, true, skillIds[0]);
        }
        // With a known user, display mode is shown. Otherwise the ID field and confirm button are
        // made visible so a player can be looked up first.
        if (userBean != null) {
            this.updateBossView();
        } else {
            ClearEditText playerIdEt = this.mPlayerIdEt;
            if (playerIdEt == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerIdEt");
            }

            playerIdEt.setVisibility(View.VISIBLE);
            GradientButton confirmBtn = this.mConfirmBtn;
            if (confirmBtn == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mConfirmBtn");
            }

            confirmBtn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Checks run in this order. A visible confirm button means an entered ID has not been
     * confirmed yet, so a prompt is shown. A missing user means there is no target, so another
     * prompt is shown. Only after both checks is the order sent.
     */
    @OnClick({2131428580})
    public final void onDispatchOrder() {
        EditText conditionEt = this.mConditionEt;
        if (conditionEt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConditionEt");
        }

        // Hides the keyboard opened from the condition field before any prompt or request.
        KeyboardUtils.Companion.hideSoftInput(conditionEt, conditionEt.getContext());
        GradientButton confirmBtn = this.mConfirmBtn;
        if (confirmBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfirmBtn");
        }

        Resources resources;
        if (confirmBtn.getVisibility() == View.VISIBLE) {
            resources = this.getResources();
            ToastUtils.show(resources.getString(com.vellara.skin.R.string.order_confirm_dipatch_prompt));
        } else if (this.userBean == null) {
            resources = this.getResources();
            ToastUtils.show(resources.getString(com.vellara.skin.R.string.order_submit_dipatch_prompt));
        } else {
            DispatchOrderPresenter presenter = this.getPresenter();
            UserBean user = this.userBean;
            if (user == null) {
                Intrinsics.throwNpe();
            }

            // The order is addressed by getId, even when the display shows getId2.
            long userId = user.getId();
            SkillView skillView = this.mSkillView;
            if (skillView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSkillView");
            }

            // Only the first selected skill is sent, and the skill id falls back to 0 when its
            // panel data is null.
            Object selected = skillView.getSelectedSkills().get(0);
            Intrinsics.checkExpressionValueIsNotNull(selected, "mSkillView.selectedSkills[0]");
            proto.nano.CommentProtos.SkillConfig skill = ((OrderPanelState) selected).getPanelData();
            int skillId = skill != null ? skill.id : 0;
            int gender = this.getGenderValue();
            EditText conditionEt1 = this.mConditionEt;
            if (conditionEt1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mConditionEt");
            }

            presenter.dispatchOrder(userId, skillId, gender, conditionEt1.getText().toString());
        }
    }

    /**
     * Switches to edit mode with the ID field prefilled. userBean must be set, or throwNpe throws
     * before any view changes.
     */
    @OnClick({2131428564})
    public final void onModifyBossInfo() {
        UserBean user = this.userBean;
        if (user == null) {
            Intrinsics.throwNpe();
        }

        ClearEditText playerIdEt;
        // Prefers id2 when it is positive, as updateBossView does; with id2 0 and id 123 the field
        // gets "123".
        if (user.getId2() > 0L) {
            playerIdEt = this.mPlayerIdEt;
            if (playerIdEt == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerIdEt");
            }

            playerIdEt.setText((CharSequence) String.valueOf(user.getId2()));
        } else {
            playerIdEt = this.mPlayerIdEt;
            if (playerIdEt == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerIdEt");
            }

            playerIdEt.setText((CharSequence) String.valueOf(user.getId()));
        }

        ImageView bossIconIv = this.mBossIconIv;
        if (bossIconIv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBossIconIv");
        }

        bossIconIv.setVisibility(View.GONE);
        TextView textView = this.mBossIdTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBossIdTv");
        }

        textView.setVisibility(View.GONE);
        textView = this.mBossNameTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBossNameTv");
        }

        textView.setVisibility(View.GONE);
        GradientButton button = this.mModifyBtn;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mModifyBtn");
        }

        button.setVisibility(View.GONE);
        ClearEditText editText = this.mPlayerIdEt;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerIdEt");
        }

        editText.setVisibility(View.VISIBLE);
        button = this.mConfirmBtn;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfirmBtn");
        }

        button.setVisibility(View.VISIBLE);
        button = this.mCancelBtn;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCancelBtn");
        }

        button.setVisibility(View.VISIBLE);
        editText = this.mPlayerIdEt;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerIdEt");
        }

        editText.requestFocus();
        editText = this.mPlayerIdEt;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerIdEt");
        }

        // setSelectAllOnFocus affects only later focus gains, so the selectAll call below is what
        // selects the prefilled ID after the field already received focus.
        editText.setSelectAllOnFocus(true);
        editText = this.mPlayerIdEt;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerIdEt");
        }

        editText.selectAll();
        editText = this.mPlayerIdEt;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerIdEt");
        }

        // Opens the keyboard on the ID field so a replacement ID can be typed at once.
        KeyboardUtils.Companion.showSoftInput(editText, editText.getContext());
    }

    /**
     * Sends the typed ID to the presenter as a string. This method leaves the display unchanged,
     * and the display switches back only when showBossInfo runs.
     */
    @OnClick({2131427531})
    public final void onConfirmBossInfo() {
        DispatchOrderPresenter presenter = this.getPresenter();
        ClearEditText playerIdEt = this.mPlayerIdEt;
        if (playerIdEt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerIdEt");
        }

        presenter.queryBossInfo(String.valueOf(playerIdEt.getText()));
        playerIdEt = this.mPlayerIdEt;
        if (playerIdEt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerIdEt");
        }

        KeyboardUtils.Companion.hideSoftInput(playerIdEt, playerIdEt.getContext());
    }

    /**
     * Returns to display mode for the current userBean; updateBossView throws if none is set.
     */
    @OnClick({2131427527})
    public final void onCancelModifyBossInfo() {
        this.updateBossView();
    }

    @OnClick({2131428581})
    public final void onCloseClick() {
        this.closeDialog();
    }

    /**
     * Creates userBean on the first lookup, so a lookup without a preset user makes dispatching
     * possible. It then copies id, id2, name and icon from the result, and any other fields of an
     * existing userBean are kept.
     */
    @Override
    public void showBossInfo(IUserBean bean) {
        Intrinsics.checkParameterIsNotNull(bean, "userProfile");
        if (this.userBean == null) {
            this.userBean = new UserBean();
        }

        UserBean user = this.userBean;
        if (user != null) {
            user.setId(bean.getId());
        }

        user = this.userBean;
        if (user != null) {
            user.setId2(bean.getId2());
        }

        user = this.userBean;
        if (user != null) {
            user.setName(bean.getName());
        }

        user = this.userBean;
        if (user != null) {
            user.setIcon(bean.getIcon());
        }

        this.updateBossView();
    }

    @Override
    public void onBossNotFound() {
        // Only shows a toast, so the ID field and its buttons stay visible for another try.
        ToastUtils.show(this.getResources().getString(com.vellara.skin.R.string.order_query_user_not_exist_prompt));
    }

    @Override
    public void closeDialog() {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved, where a plain dismiss would throw.
        this.dismissAllowingStateLoss();
    }

    /**
     * Sets display mode: hides the ID field with its confirm and cancel buttons, then shows the
     * icon, ID and name with the modify button. It requires userBean to be non-null.
     */
    @SuppressLint({"SetTextI18n"})
    private final void updateBossView() {
        ClearEditText playerIdEt = this.mPlayerIdEt;
        if (playerIdEt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerIdEt");
        }

        playerIdEt.setVisibility(View.GONE);
        GradientButton button = this.mConfirmBtn;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfirmBtn");
        }

        button.setVisibility(View.GONE);
        button = this.mCancelBtn;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCancelBtn");
        }

        button.setVisibility(View.GONE);
        ImageView bossIconIv = this.mBossIconIv;
        if (bossIconIv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBossIconIv");
        }

        bossIconIv.setVisibility(View.VISIBLE);
        TextView textView = this.mBossIdTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBossIdTv");
        }

        textView.setVisibility(View.VISIBLE);
        textView = this.mBossNameTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBossNameTv");
        }

        textView.setVisibility(View.VISIBLE);
        UserBean user = this.userBean;
        if (user == null) {
            Intrinsics.throwNpe();
        }

        TextView bossTextView;
        if (user.getId2() > 0L) {
            bossTextView = this.mBossIdTv;
            if (bossTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBossIdTv");
            }

            // The label reads "ID: " plus id2 when id2 is positive, otherwise plus id; with id2 0
            // and id 123 it shows "ID: 123".
            bossTextView.setText((CharSequence) ("ID: " + user.getId2()));
        } else {
            bossTextView = this.mBossIdTv;
            if (bossTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBossIdTv");
            }

            bossTextView.setText((CharSequence) ("ID: " + user.getId()));
        }

        bossTextView = this.mBossNameTv;
        if (bossTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBossNameTv");
        }

        bossTextView.setText((CharSequence) (user != null ? user.getName() : null));
        ImageLoader2 imageLoader = ImageLoaderFactory.getInstance();
        ImageView iconView = this.mBossIconIv;
        if (iconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBossIconIv");
        }

        if (user == null) {
            Intrinsics.throwNpe();
        }

        // The avatar URL is built by PathData.getHeadImgUrl from the icon with a second argument
        // of 0, and the round placeholder is shown unless the image loads.
        imageLoader.loadUrlWithPlaceholder(iconView, PathData.getHeadImgUrl(user.getIcon(), 0),
                com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        GradientButton modifyBtn = this.mModifyBtn;
        if (modifyBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mModifyBtn");
        }

        modifyBtn.setVisibility(View.VISIBLE);
    }

    private final int getGenderValue() {
        RadioGroup genderRg = this.mGenderRg;
        if (genderRg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGenderRg");
        }

        int checkedId = genderRg.getCheckedRadioButtonId();
        // Maps the checked radio button to the value sent: male gives 1 and female gives 2.
        // Anything else gives 0, including no selection, where getCheckedRadioButtonId returns -1.
        return checkedId == R.id.order_dispatch_male_rb ? 1 : (checkedId == R.id.order_dispatch_female_rb ? 2 : 0);
    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Looks the id up in the map and falls back to findViewById on the fragment's root view,
     * caching the result. It returns null without caching when there is no root. A view that is
     * not found is stored as null and searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    public void initBefore() {
    }

    public void setListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache once the view hierarchy is destroyed, so a later hierarchy never
        // receives views from the old one.
        this._$_clearFindViewByIdCache();
    }
}
