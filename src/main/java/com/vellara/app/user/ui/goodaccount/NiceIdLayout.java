/*
 * Lists the user's nice IDs in a grid so one can be picked and put to use, or, in edit mode,
 * several can be picked for deletion; empty slots offer a paid unlock and a short balance leads to
 * a recharge prompt. The presenter's list arrives in showGoodAccountList, which filters real IDs
 * into allIds, settles selectedId in normal mode and feeds the grid adapter. selectedId holds the
 * single normal-mode pick and selectedIds the edit-mode picks. applyDialogMode reads displayMode
 * when setView runs, so setCallbackAndMode must come first for dialog styling.
 */
package com.vellara.app.user.ui.goodaccount;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garradex.miya.service.pay.IPayService;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.R;
import com.vellara.app.common.ColorDialog;
import com.vellara.app.user.ui.goodaccount.adapter.GoodAccountAdapter;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import static com.garradex.miya.service.user.UserConstant.NICE_ID_ACTIVITY_MODE;
import static com.garradex.miya.service.user.UserConstant.NICE_ID_DIALOG_MODE;
import static com.garradex.miya.service.user.UserConstant.NICE_ID_EDIT_TYPE;
import static com.garradex.miya.service.user.UserConstant.NICE_ID_NORMAL_TYPE;
import static com.garradex.miya.service.user.UserConstant.NICE_ID_NULL;
import static com.garradex.miya.service.user.UserConstant.NICE_ID_TAG;
import static com.garradex.miya.service.user.UserConstant.NICE_ID_TEMP;

public class NiceIdLayout extends BaseMvpCustomView<GoodAccountView, GoodAccountPresenter> implements GoodAccountView {
    // 选中的ids
    private List<String> selectedIds = new ArrayList<>();
    // 全部的ids
    private List<String> allIds = new ArrayList<>();
    /**
     * Built on the first list by showIdList and reused after; until then it is null, which is why
     * handlers check it.
     */
    GoodAccountAdapter adapter;
    // 正常模式或编辑模式
    private int editMode;
    // 靓号显示模式：activity 或 dialog
    private int displayMode;
    // 选中状态是否有变化
    boolean hasChanged;
    /**
     * Used for dialogs, dp conversion and finishing the host when it is an Activity.
     */
    private Context context;
    /**
     * Each dialog is built on first use and reused until resetState dismisses it and drops the
     * reference.
     */
    private ColorDialog deleteDialog, formatDialog, rechargeDialog;
    private NiceIdCallback callback;
    /**
     * The single pick in normal mode: a real ID, the master profile ID, or, after a tap on the
     * default view, that view's text, which clickUseBtn turns back into the master ID.
     */
    private String selectedId;
    /**
     * Looked up by id instead of bound, so it may be null; tapping it toggles edit mode.
     */
    TextView nameText;

    @Override
    protected GoodAccountPresenter createPresenter() {
        return newPresenter();
    }


    public NiceIdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Only the dialog mode hides the back button and restyles the layout; the callback is used
     * only outside activity mode, after a successful use.
     */
    public void setCallbackAndMode(int mode, NiceIdCallback callback) {
        this.callback = callback;
        this.displayMode = mode;
    }

    public NiceIdLayout(Context context) {
        this(context, null);
        this.context = context;

    }


    public NiceIdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each call makes a new presenter; createPresenter uses it.
     */
    protected GoodAccountPresenter newPresenter() {
        return new GoodAccountPresenter();
    }

    public void findView() {
        // Binding comes first because later calls use the bound views; the list request's answer
        // comes back through showGoodAccountList.
        ButterKnife.bind(this);
        getPresenter().requestGoodAccountList();
        nameText = findViewById(R.id.tv_name);
        if(nameText != null){
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleEditMode();
                }
            });
        }
    }

    public void setView() {
        mTitle.setText(getResources().getString(com.vellara.skin.R.string.good_account_tv));
        editMode = NICE_ID_NORMAL_TYPE;
        // The text here is read back by clickDefault, e.g. "默认ID:123" for master ID 123.
        mGoodAccountDefault.setText("默认ID:" + ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId());
        applyDialogMode();
    }


    /**
     * 加载为dialog的状态，隐藏某些控件
     */
    private void applyDialogMode() {
        if (displayMode == NICE_ID_DIALOG_MODE) {
            mBtnBack.setVisibility(GONE);
            // In dialog mode the grid container gets a fixed 400dp height, converted to pixels.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 400f));
            layout_2.setLayoutParams(layoutParams);
            rootLayout.setBackgroundResource(com.vellara.skin.R.drawable.nice_id_dialog_bg);
            layout_2.setBackgroundResource(com.vellara.skin.R.drawable.nice_id_dialog_bg);
            line.setVisibility(GONE);
        }
    }

    @OnClick(R.id.btnBack)
    public void back() {
        // Only activity mode closes the host; in dialog mode the button is hidden.
        if (displayMode == NICE_ID_ACTIVITY_MODE) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    @OnClick(com.vellara.app.modules.user.R.id.nice_id_btn)
    public void clickUseBtn() {
        try {
            if (!TextUtils.isEmpty(selectedId)) {

                // Maps the default pick to the plain master ID: "默认ID:123" contains the marker, so
                // selectedId becomes "123".
                if (selectedId.contains("默认ID") || selectedId.equals(String.valueOf(ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId()))) {
                    selectedId = String.valueOf(ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId());
                }
                // Only a nonzero parsed value reaches the presenter.
                if (StringUtils.parseLongSafe(selectedId.trim()) != 0) {
                    getPresenter().setUseGoodAccount2(StringUtils.parseLongSafe(selectedId.trim()));
                }

            }
        } catch (Exception ex) {

        }

    }

    private void toggleEditMode() {
        // Leaving edit mode through this toggle always asks the presenter for a fresh list.
        if (editMode == NICE_ID_NORMAL_TYPE) {
            editMode = NICE_ID_EDIT_TYPE;
            enterEditMode();
        } else {
            editMode = NICE_ID_NORMAL_TYPE;
            exitEditMode(true);
        }
    }


    @OnClick(com.vellara.app.modules.user.R.id.nice_id_delete)
    public void clickDeleteBtn() {
        if (editMode == NICE_ID_EDIT_TYPE) {
            // Deletion needs edit mode and at least one picked ID.
            if (selectedIds == null || selectedIds.size() == 0) return;
            if (deleteDialog == null) {
                // The buttons are crossed: the negative button, labelled 确定, deletes, and the
                // positive one, labelled 取消, only closes.
                deleteDialog = new ColorDialog(context, new ColorDialog.ColorDialogCallback() {
                    @Override
                    public void onPositive() {
                        deleteDialog.dismiss();
                    }

                    @Override
                    public void onNegative() {
                        // 将选中的ids传递到 presenter
                        getPresenter().deleteGoodAccount2(selectedIds);
                        deleteDialog.dismiss();
                    }

                });
                deleteDialog.setTitle("注意");
                deleteDialog.setContent("该操作会彻底清除靓号，不可恢复，是否继续？");
                deleteDialog.setNegativeText("确定");
                deleteDialog.setPositiveText("取消");
                deleteDialog.widthScale(0.7f);
                deleteDialog.setCanceledOnTouchOutside(false);
            }
            if (!deleteDialog.isShowing()) {
                deleteDialog.show();
            }
        }
    }

    /**
     * With isNeedLoad true the list is fetched again; with false, used by syncAllIds once no real
     * IDs remain, the pick falls back to the master ID without a fetch.
     */
    private void exitEditMode(boolean isNeedLoad) {
        if (displayMode == NICE_ID_ACTIVITY_MODE) {
            mBtnBack.setVisibility(VISIBLE);
        }
        mUseBtn.setVisibility(VISIBLE);
        mGoodAccountDefault.setVisibility(VISIBLE);
        if(nameText != null){
            nameText.setText("编辑");
            nameText.setTextColor(getResources().getColor(com.vellara.skin.R.color.color_FF8A8A8A));
        }
        mEditLayout.setVisibility(GONE);
        if (isNeedLoad) {
            getPresenter().requestGoodAccountList();
        } else {
            if (nameText != null) {
                mGoodAccountDefault.setBackgroundResource(com.vellara.skin.R.drawable.nice_id_default);
            }
            selectedId = String.valueOf(ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId());
        }
        mGoodAccountCheck.setChecked(false);
        // Edit picks are cleared and the adapter gets a new empty list, not the field.
        selectedIds.clear();
        if (adapter != null) {
            adapter.setSelectedIds(new ArrayList<String>());
        }
    }

    /**
     * 进入编辑模式
     */
    private void enterEditMode() {
        // The back button is hidden here even in activity mode and shown again only by
        // exitEditMode.
        mBtnBack.setVisibility(GONE);
        mUseBtn.setVisibility(GONE);
        mGoodAccountDefault.setVisibility(GONE);
        if(nameText != null){
            nameText.setText("完成");
            nameText.setTextColor(getResources().getColor(com.vellara.skin.R.color.COLOR_T9));
        }
        mGoodAccountCheck.setChecked(false);
        mEditLayout.setVisibility(VISIBLE);
        if (adapter != null) {
            // In edit mode the adapter gets allIds, which holds no empty or placeholder slots.
            updateAdapterData();
        }
        updateDeleteButton();
    }

    @OnClick(com.vellara.app.modules.user.R.id.nice_id_default)
    public void clickDefault() {
        // The pick becomes the view's text, not a number; clickUseBtn maps it to the master ID.
        // Nothing is picked while the adapter is missing, though the background still changes.
        mGoodAccountDefault.setBackgroundResource(com.vellara.skin.R.drawable.nice_id_default);
        if (adapter != null) {
            selectedId = mGoodAccountDefault.getText().toString();
            adapter.setSelectedId(selectedId);
        }
    }

    public void setListener() {
        // 选中全部的
        mGoodAccountCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                boolean isChecked = checkBox.isChecked();
                Logger.debug(NICE_ID_TAG, "ischecked" + isChecked);
                if (isChecked) {
                    if (adapter != null) {
                        selectedIds.clear();
                        if (allIds != null && allIds.size() > 0) {
                            selectedIds.addAll(allIds);
                        }
                        adapter.setSelectedIds(selectedIds);
                        updateDeleteButton();
                    }
                } else {
                    if (adapter != null) {
                        selectedIds.clear();
                        adapter.setSelectedIds(selectedIds);
                        updateDeleteButton();
                    }
                }
            }
        });

    }

    private void showFormatDialog() {
        if (formatDialog == null) {
            // Confirming with the negative button, labelled 确定, asks the presenter to buy a slot;
            // the outcome comes back in onBuyNiceIdResult.
            formatDialog = new ColorDialog(context, new ColorDialog.ColorDialogCallback() {
                @Override
                public void onPositive() {
                    formatDialog.dismiss();
                }

                @Override
                public void onNegative() {
                    // 此处需要解锁新的格子
                    getPresenter().buyNiceIdSlot2(); // 点击开通靓号格子
                    formatDialog.dismiss();
                }

            });
            formatDialog.setTitle("开启格子");
            formatDialog.setContent("开启靓号格子需要30000金币，靓号格子用来存放靓号");
            formatDialog.setNegativeText("确定");
            formatDialog.setPositiveText("取消");
            formatDialog.widthScale(0.7f);
            formatDialog.setCanceledOnTouchOutside(false);
        }

        if (!formatDialog.isShowing()) {
            formatDialog.show();
        }
    }

    @Override
    public void showGoodAccountList(List<String> idList, String useNideId) {
        // A null or empty list only logs, leaving allIds and the grid as they were.
        if (idList != null && idList.size() != 0) {
            Logger.info(NICE_ID_TAG, "goodAccount list=%s", idList.toString());

            syncAllIds(idList);

            // Normal mode shows the raw list, placeholders included, which the click listener
            // handles; edit mode shows only allIds.
            if (editMode == NICE_ID_NORMAL_TYPE) {
                resolveDefaultId(useNideId);
                showIdList(idList);

            } else {
                updateAdapterData();
            }
        } else {
            Logger.debug(NICE_ID_TAG, "goodAccount list is null");
        }
    }

    private void updateAdapterData() {
        if (adapter == null) {
            showIdList(allIds);
        } else {
            adapter.setData(allIds, editMode);
        }
    }


    /**
     * 同步所有id，空值和占位不算
     */
    private void syncAllIds(List<String> idList) {
        // Rebuilt from idList without empty strings, NICE_ID_TEMP or NICE_ID_NULL: ["888",
        // NICE_ID_NULL, ""] gives ["888"].
        if (allIds.size() > 0 && allIds != null) {
            allIds.clear();
        }
        for (String item : idList) {
            if (!TextUtils.isEmpty(item) && !NICE_ID_TEMP.equals(item) && !NICE_ID_NULL.equals(item)) {
                allIds.add(item);
            }
        }
        // With no real IDs, normal mode hides the edit toggle and edit mode falls back to normal
        // without a new fetch.
        if (allIds.size() == 0) {
            if (editMode == NICE_ID_NORMAL_TYPE) { // 正常模式，隐藏编辑按钮
                if (nameText != null) {
                    nameText.setVisibility(GONE);
                }
            } else {
                editMode = NICE_ID_NORMAL_TYPE;
                exitEditMode(false);
            }
        }

    }

    private void resolveDefaultId(String useNideId) {
        Logger.info(NICE_ID_TAG, "useNideId=%s,selectData=%s", useNideId, selectedId);

        String masterId = String.valueOf(ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId());

        // A pick the user made survives refreshes; only an empty pick or the master ID is settled
        // here.
        if (TextUtils.isEmpty(selectedId) || selectedId.equals(masterId)) {
            // Because this branch already has an empty pick or the master ID, the last clause
            // needs an empty pick. Example: pick empty, useNideId "888" in allIds, master "123":
            // the pick becomes "888"; with pick "123" it stays "123".
            if (!TextUtils.isEmpty(useNideId) && allIds.contains(useNideId) && !"0".equals(useNideId) && !masterId.equals(useNideId) && (TextUtils.isEmpty(selectedId) || !selectedId.equals(masterId))) {
                mGoodAccountDefault.setBackgroundResource(com.vellara.skin.R.drawable.nice_id_defauit_normal);
                selectedId = useNideId;
            } else {
                mGoodAccountDefault.setBackgroundResource(com.vellara.skin.R.drawable.nice_id_default);
                selectedId = masterId;
            }
        }
    }


    private void showIdList(List<String> idList) {
        Logger.info(NICE_ID_TAG, "showData", idList.toString());
        if (adapter == null) {
            // The first call creates the adapter with the current pick and hooks up clicks; later
            // calls only replace its data.
            adapter = new GoodAccountAdapter(context, idList, editMode, selectedId);
            mGoodAccountGridView.setAdapter(adapter);
            adapter.setItemClickListener(itemClickListener);
        } else {
            adapter.setDataWithSelected(idList, editMode, selectedId);
        }

    }

    /**
     * One listener serves every cell; what a tap does depends on editMode at that moment.
     */
    private GoodAccountAdapter.OnItemClickListener itemClickListener = new GoodAccountAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(String item, int position) {
            // A NICE_ID_NULL item opens the unlock dialog and a NICE_ID_TEMP item is ignored.
            if (NICE_ID_NULL.equals(item)) {
                // 点击开通靓号
                showFormatDialog();
                return;
            }
            if (NICE_ID_TEMP.equals(item)) { // 占位无需处理
                return;
            }
            if (editMode == NICE_ID_NORMAL_TYPE) {
                // Normal mode keeps one pick and switches the default view's background.
                selectedId = item;
                if (adapter != null) {
                    adapter.setSelectedId(selectedId);
                    mGoodAccountDefault.setBackgroundResource(com.vellara.skin.R.drawable.nice_id_defauit_normal);
                }

            } else {
                // Edit mode toggles membership: with ["888"], tapping "888" empties it and tapping
                // "666" adds it.
                if (selectedIds == null || selectedIds.size() <= 0) {
                    selectedIds.add(item);
                } else {
                    if (!selectedIds.contains(item)) {
                        selectedIds.add(item);
                    } else {
                        selectedIds.remove(item);
                    }
                }
                if (adapter != null) {
                    adapter.setSelectedIds(selectedIds);
                }
                updateSelectAllState();
                updateDeleteButton();
            }
        }
    };

    // 同步check的状态
    private void updateSelectAllState() {
        hasChanged = true;
        // Compares counts only: with 3 real IDs and 3 picked, select-all shows checked.
        if (selectedIds.size() != allIds.size()) {
            mGoodAccountCheck.setChecked(false);
            Logger.debug(NICE_ID_TAG, "setCheckFalse");
        } else {
            mGoodAccountCheck.setChecked(true);
            Logger.debug(NICE_ID_TAG, "setCheckTrue");
        }
    }

    // 同步删除按钮的状态
    private void updateDeleteButton() {
        // An empty pick set gets the normal drawable, any pick the active one.
        if (selectedIds.size() == 0) {
            mDeleteBtn.setBackgroundResource(com.vellara.skin.R.drawable.nice_id_delete_normal);
        } else {// 更新为可点击状态
            mDeleteBtn.setBackgroundResource(com.vellara.skin.R.drawable.nice_id_delete);
        }
    }


    /**
     * 刷新列表页
     */
    @Override
    public void onAccountDeleted() {
        // A deleted current pick is cleared so resolveDefaultId chooses again when the new list
        // arrives.
        if (selectedIds.contains(selectedId)) {
            selectedId = "";
        }
        selectedIds.clear();
        mGoodAccountCheck.setChecked(false);
        updateDeleteButton();
        getPresenter().requestGoodAccountList();
    }

    @Override
    public void onUseGoodAccountSuccess(String error) {
        // Shows the passed text as a toast, then closes the activity or tells the callback.
        ToastUtils.show3(error);
        if (displayMode == NICE_ID_ACTIVITY_MODE) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else {
            if (callback != null) {
                callback.onBack();
            }
        }
    }

    @Override
    public void onBuyNiceIdResult(String result, boolean enough) {
        // Only a short balance acts, by offering the recharge dialog.
        if (!enough) {
            showRechargeDialog();
        }
    }

    private void showRechargeDialog() {
        if (rechargeDialog == null) {
            rechargeDialog = new ColorDialog(context, new ColorDialog.ColorDialogCallback() {
                @Override
                public void onPositive() {
                    rechargeDialog.dismiss();
                }

                @Override
                public void onNegative() {
                    // The negative button, labelled 充值, opens the charge flow.
                    ServiceLocator2.get(IPayService.class).getPayManager().goCharge(context); // 提示充值
                    rechargeDialog.dismiss();
                }
            });
            rechargeDialog.setTitle("提示");
            rechargeDialog.setContent("余额不足");
            rechargeDialog.setNegativeText("充值");
            rechargeDialog.setPositiveText("关闭");
            rechargeDialog.widthScale(0.7f);
            rechargeDialog.setCanceledOnTouchOutside(false);
        }
        if (!rechargeDialog.isShowing()) {
            rechargeDialog.show();
        }
    }

    /**
     * 移除视图的时候，重置状态
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting after the base teardown leaves normal mode with empty lists.
        resetState();
    }


    /**
     * Clears both ID lists and returns to normal mode. Dialogs are dismissed and their references
     * dropped.
     */
    private void resetState() {
        // 清除选中ids
        selectedIds.clear();
        allIds.clear();
        // 清空弹框
        if (formatDialog != null) {
            formatDialog.dismiss();
            formatDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        if (rechargeDialog != null) {
            rechargeDialog.dismiss();
            rechargeDialog = null;
        }
        // selectedId, the adapter and the bound views are left as they are.
        editMode = NICE_ID_NORMAL_TYPE;
    }


    public int getContentViewId() {
        return com.vellara.app.modules.user.R.layout.nice_id;
    }


    /**
     * These fields are filled by ButterKnife.bind in findView and are null before it.
     */
    @BindView(com.vellara.app.modules.user.R.id.root_layout)
    ConstraintLayout rootLayout;

    @BindView(com.vellara.app.modules.user.R.id.line)
    View line;

    @BindView(R.id.btnBack)
    ImageView mBtnBack;

    @BindView(com.vellara.app.modules.user.R.id.nice_id_btn)
    Button mUseBtn;

    @BindView(com.vellara.app.modules.user.R.id.nice_id_delete)
    Button mDeleteBtn;

    @BindView(com.vellara.app.modules.user.R.id.nice_id_edit_check)
    CheckBox mGoodAccountCheck;

    @BindView(com.vellara.app.modules.user.R.id.nice_id_default)
    TextView mGoodAccountDefault;

    @BindView(com.vellara.app.modules.user.R.id.good_account_gridview)
    GridView mGoodAccountGridView;

    @BindView(com.vellara.app.modules.user.R.id.edit_layout)
    ConstraintLayout mEditLayout;

    @BindView(R.id.txtTitle)
    TextView mTitle;

    /**
     * The grid container; dialog mode resizes and restyles it.
     */
    @BindView(com.vellara.app.modules.user.R.id.layout)
    RelativeLayout layout_2;

}
