/*
 * Screen where the user files an appeal against an order by writing a complaint and attaching
 * screenshots, then submitting both through the presenter. createPresenter reads orderId and
 * appealStatus, so those fields must already hold the launch values when it runs. A text watcher
 * keeps appealContent as the trimmed complaint and rolls the field back when text goes past the
 * length limit. Picked images arrive through onActivityResult and are stored in the picker
 * adapter; the submit button checks both before calling submitAppeal. The presenter drives the
 * screen back through showOrderDetail, showLoading, hideLoading and closeScreen, and all layout
 * lookups go through a lazily built id-to-view cache.
 */
package com.vellara.app.order.ui.appeal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.R;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.order.ui.info.OrderDetailInfoView;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.LoadViewDialog;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.DensityUtil;
import com.zhihu.matisse.Matisse;

import app.proto.OrderProto;

import java.util.Collection;
import java.util.HashMap;

/**
 * @ClassName OrderAppealActivity
 * @Description 订单申诉
 */
@Route(path = "/order/appeal/OrderAppealActivity")
public final class OrderAppealActivity extends SplitSupportMVPActivity<OrderAppealView, OrderAppealPresenter>
        implements OrderAppealView {

    /**
     * Set from the "orderId" extra; getStringExtra yields null when the extra is missing, which is
     * why createPresenter guards against null.
     */
    public String orderId = "";
    /**
     * Set from the "orderAppealStatus" extra and left at 0 when that extra is absent.
     */
    public int appealStatus;

    private LoadViewDialog loadingDialog;
    /**
     * Last accepted complaint text: trimmed, empty when the field is blank, and never past 100 by
     * TextLengthUtil's measure. Submitting is refused while it is empty.
     */
    private String appealContent = "";
    /**
     * Holds the paths added in onActivityResult and hands them to submit through getImageUrls.
     */
    private final AppealPickerAdapter imageAdapter = new AppealPickerAdapter(OrderAppealActivity.this);
    /**
     * Created on first lookup by _$_findCachedViewById; null until then.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    public OrderAppealPresenter createPresenter() {
        // A null orderId becomes "" so the presenter never receives null; appealStatus is passed
        // as is.
        return new OrderAppealPresenter(orderId == null ? "" : orderId, appealStatus);
    }

    @Override
    protected int getContentViewId() {
        return com.vellara.app.order.R.layout.order_appeal_activity;
    }

    @Override
    public void findView() {

    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        ((TextView) findViewById(R.id.txtTitle)).setText(getString(com.vellara.skin.R.string.order_appeal));
        TextView tvAppealNum = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvAppealNum);
        // Counter starts at 0 until the text watcher replaces it with the order_text_num_limit
        // format.
        tvAppealNum.setText(getString(com.vellara.skin.R.string.order_appeal_num_limit, 0));

        RecyclerView rvImageSelect = (RecyclerView) _$_findCachedViewById(com.vellara.app.order.R.id.rvImageSelect);
        // Three picked images per row.
        rvImageSelect.setLayoutManager(new GridLayoutManager(this, 3));
        // The same 4.5dp gap, converted to pixels for this screen's density, is passed for both
        // spacing arguments.
        rvImageSelect.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 4.5F),
                DensityUtil.dp2px(this, 4.5F), false));
        rvImageSelect.setAdapter(imageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从相册选择图片后返回
        if (Activity.RESULT_OK == resultCode && 801 == requestCode) {
            imageAdapter.addImages(Matisse.obtainPathResult(data));
        }
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener((view) -> finish());
        GradientButton gbAppeal = (GradientButton) _$_findCachedViewById(com.vellara.app.order.R.id.gbAppeal);
        gbAppeal.setOnClickListener((view) -> {
            // Text is checked before images; each failed check shows a toast and returns without
            // reaching the presenter.
            if (TextUtils.isEmpty(appealContent)) {
                ToastUtils.show3(getString(com.vellara.skin.R.string.order_appeal_not_empty));
                return;
            }

            Collection<String> imagePaths = imageAdapter.getImageUrls();
            // A null collection and an empty one are both rejected.
            if (imagePaths == null || imagePaths.isEmpty()) {
                ToastUtils.show3(getString(com.vellara.skin.R.string.order_appeal_photo_not_empty));
                return;
            }

            getPresenter().submitAppeal(appealContent, imageAdapter.getImageUrls());
        });

        final EditText etComplaint = (EditText) _$_findCachedViewById(com.vellara.app.order.R.id.etComplaint);
        final TextView tvAppealNum = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvAppealNum);
        etComplaint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The raw field text is trimmed before it is measured; an empty result
                // clears appealContent.
                String content = kotlin.text.StringsKt.trim((CharSequence) etComplaint.getText()).toString();
                // For example, if appealContent measures 98 and a paste makes the text measure
                // 105, fillComplaintText writes the 98-length text back. appealContent then stays
                // unchanged, so the edit is undone.
                if (!TextUtils.isEmpty(content)) {
                    float contentLength = TextLengthUtil.getTextLength(content);
                    if (contentLength > 100) {
                        fillComplaintText();
                    } else {
                        appealContent = content;
                    }
                } else {
                    appealContent = "";
                }

                // The counter shows the measured length of the accepted text, not of what was
                // typed, against the fixed limit 100.
                tvAppealNum.setText(String.format(getString(com.vellara.skin.R.string.order_text_num_limit),
                        TextLengthUtil.getTextLength(appealContent), 100));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void showOrderDetail(OrderProto.OrderMessageInfo orderDetail) {
        ((OrderDetailInfoView) _$_findCachedViewById(com.vellara.app.order.R.id.orderInfoView)).bindOrder(orderDetail);

        // Binds the order card, name and avatar, and makes the submit button clickable once the
        // order data has arrived.
        TextView tvSexAndAge = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvSexAndAge);
        ((TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvUserName)).setText(orderDetail.userInfo.name);
        ImageLoaderFactory.getInstance().loadImage(
                (GlideImageView) _$_findCachedViewById(com.vellara.app.order.R.id.civPlayerHead),
                PathData.getOssCdnUrl(orderDetail.userInfo.avatar));
        ((GradientButton) _$_findCachedViewById(com.vellara.app.order.R.id.gbAppeal)).setClickable(true);
        tvSexAndAge.setText(String.valueOf(orderDetail.userInfo.age));
        Drawable drawable;
        // Only sex value 2 gets female styling; any other value, including 0, falls through to
        // male styling.
        if (2 == orderDetail.userInfo.sex) {
            tvSexAndAge.setBackground(getDrawable(com.vellara.skin.R.drawable.bg_order_detail_sex_female));
            drawable = getDrawable(com.vellara.skin.R.drawable.order_icon_sex_female);
        } else {
            tvSexAndAge.setBackground(getDrawable(com.vellara.skin.R.drawable.bg_order_detail_sex_male));
            drawable = getDrawable(com.vellara.skin.R.drawable.order_icon_sex_male);
        }

        // setCompoundDrawables draws nothing unless bounds are set, so they are set from the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tvSexAndAge.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and reused by later calls.
        if (null == loadingDialog) {
            loadingDialog = new LoadViewDialog(this);
        }

        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Calling this before any showLoading does nothing.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 回填未超出长度限制的申诉文本
     */
    private void fillComplaintText() {
        // Puts back the last accepted text and moves the cursor to its end. setText fires the text
        // watcher again with this text, which is within the limit and is stored again.
        EditText etComplaint = (EditText) _$_findCachedViewById(com.vellara.app.order.R.id.etComplaint);
        etComplaint.setText(appealContent);
        etComplaint.setSelection(appealContent.length());
    }

    public void _$_clearFindViewByIdCache() {
        // After clearing, the next lookups call findViewById again.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * 按 id 查找控件并缓存
     */
    public View _$_findCachedViewById(int id) {
        // Each view is looked up once and then served from the map. An id that finds nothing
        // stores null, so that id is looked up again on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
