/*
 * Shows the state of an existing appeal on one order and lets the user withdraw it. The presenter
 * is built from orderId. onAppealChanged pulls the current appeal detail through getAppealInfo and
 * redraws the status list, skill summary, order time and id, player card, and the first appeal's
 * text and screenshots. The remove button opens a confirm dialog whose confirm calls the
 * presenter's removeAppeal. As on the filing screen, layout lookups go through a lazily created
 * id-to-view cache.
 */
package com.vellara.app.order.ui.appeal;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.util.TimeFormatter;
import com.vellara.app.R;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.CommonTipsDialog;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.util.DensityUtil;

import app.proto.OrderProto;

import java.util.HashMap;

/**
 * @ClassName OrderAppealStatusActivity
 * @Description 申诉状态详情
 */
@Route(path = "/order/appeal/OrderAppealStatusActivity")
public final class OrderAppealStatusActivity extends SplitSupportMVPActivity<AppealView,
        AppealStatusPresenter> implements AppealView {

    /**
     * 订单id
     */
    public String orderId = "";
    /**
     * Built on the first showRemoveDialog call and kept, so its text and confirm listener are set
     * only once.
     */
    private CommonTipsDialog<Object> removeAppealDialog;
    private HashMap<Integer, View> viewCache;

    /**
     * Shows the first appeal's screenshots in the three-column grid set up in setView.
     */
    private final AppealImageAdapter imageAdapter = new AppealImageAdapter(OrderAppealStatusActivity.this);

    @Override
    public AppealStatusPresenter createPresenter() {
        // A null orderId is passed to the presenter as "".
        return new AppealStatusPresenter(orderId == null ? "" : orderId);
    }

    @Override
    protected int getContentViewId() {
        return com.vellara.app.order.R.layout.order_appeal_status_activity;
    }

    @Override
    public void findView() {

    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        ((TextView) findViewById(R.id.txtTitle)).setText(getString(com.vellara.skin.R.string.order_appeal2));

        RecyclerView rvImages = (RecyclerView) _$_findCachedViewById(com.vellara.app.order.R.id.rvImages);
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        // A single 4.5dp spacing value is passed here, where the filing screen passes two.
        rvImages.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 4.5F),
                false));
        rvImages.setAdapter(imageAdapter);
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener((view) -> finish());

        ((GradientButton) _$_findCachedViewById(com.vellara.app.order.R.id.gbRemoveAppeal))
                .setOnClickListener((view) -> showRemoveDialog());
    }

    @Override
    public void onAppealChanged() {
        // When getAppealInfo returns null, nothing is redrawn and the screen keeps its previous
        // contents.
        OrderProto.OrderAppealDetail appealStatusInfo = getPresenter().getAppealInfo();
        if (null != appealStatusInfo) {
            ((OrderAppealStatusView) _$_findCachedViewById(com.vellara.app.order.R.id.orderAppealStatusView))
                    .setStatusItems(appealStatusInfo.appeals, 10);
            // Below this point, order and order.extraInfo are read without null checks, so the
            // detail must carry both.
            if (null != appealStatusInfo.order.skillInfo) {
                ImageLoaderFactory.getInstance().loadImage(
                        (RoundImageView) _$_findCachedViewById(com.vellara.app.order.R.id.civSkillImage),
                        PathData.getOssCdnUrl(appealStatusInfo.order.skillInfo.icon));
            }

            // For example, skill name "Chat", count 2 and extra text "30min" give "Chatx2(30min)";
            // with no skill info the result is "x2(30min)".
            String skillDesc = (null == appealStatusInfo.order.skillInfo ? "" : appealStatusInfo.order.skillInfo.name) +
                    "x" + appealStatusInfo.order.count + "(" + appealStatusInfo.order.extraInfo.text + ")";
            SpannableStringBuilder builder = new SpannableStringBuilder(skillDesc);

            // The span starts right after the name, so in "Chatx2(30min)" indices 4 to 13
            // ("x2(30min)") are drawn at 14dp while the name keeps the view's size. An empty name
            // is excluded because the span would then cover the whole string.
            if (null != appealStatusInfo.order.skillInfo
                    && null != appealStatusInfo.order.skillInfo.name
                    && appealStatusInfo.order.skillInfo.name.length() > 0) {
                // A failure while setting the span is logged and reported to CrashProxy; the text
                // is still shown, just without the size change.
                try {
                    builder.setSpan(new AbsoluteSizeSpan(14, true),
                            appealStatusInfo.order.skillInfo.name.length(),
                            skillDesc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashProxy.postCatchedException(e);
                }
            }

            ((TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvSkillDesc)).setText(builder);
            ((TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvOrderTime))
                    .setText(getString(com.vellara.skin.R.string.order_make_time,
                    TimeFormatter.formatDate(appealStatusInfo.order.createTime)));
            ((TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvOrderId))
                    .setText(getString(com.vellara.skin.R.string.order_id, appealStatusInfo.order.orderId));
            // Without player info, the name, sex badge, age and avatar are left as they were.
            if (null != appealStatusInfo.order.player) {
                ((TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvUserName))
                        .setText(appealStatusInfo.order.player.name);
                ImageView player_sex_iv = (ImageView) _$_findCachedViewById(com.vellara.app.order.R.id.player_sex_iv);
                LinearLayout player_age_ly = (LinearLayout) _$_findCachedViewById(com.vellara.app.order.R.id.player_age_ly);
                // Sex 1 and 2 pick boy and girl styling; any other value leaves the icon and
                // background unchanged.
                if (1 == appealStatusInfo.order.player.sex) {
                    player_sex_iv.setImageResource(com.vellara.skin.R.drawable.icon_order_gender_boy);
                    player_age_ly.setBackgroundResource(com.vellara.skin.R.drawable.order_comment_sex_bg_boy);
                } else if (2 == appealStatusInfo.order.player.sex) {
                    player_sex_iv.setImageResource(com.vellara.skin.R.drawable.icon_order_gender_girl);
                    player_age_ly.setBackgroundResource(com.vellara.skin.R.drawable.order_comment_sex_bg_girl);
                }
                ((TextView) _$_findCachedViewById(com.vellara.app.order.R.id.player_age_status_tv))
                        .setText(String.valueOf(appealStatusInfo.order.player.age));
                ImageLoaderFactory.getInstance().loadImage(
                        (GlideImageView) _$_findCachedViewById(com.vellara.app.order.R.id.civPlayerHead),
                        PathData.getOssCdnUrl(appealStatusInfo.order.player.icon));
            }

            TextView tvScreenShort = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvScreenShort);
            RecyclerView rvImages = (RecyclerView) _$_findCachedViewById(com.vellara.app.order.R.id.rvImages);
            // With no appeals, only the screenshot label and grid are hidden; the content text and
            // remove button are left untouched.
            if (appealStatusInfo.appeals == null || appealStatusInfo.appeals.length == 0) {
                tvScreenShort.setVisibility(View.GONE);
                rvImages.setVisibility(View.GONE);
            } else {
                ((TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvAppealContent))
                        .setText(appealStatusInfo.appeals[0].content);
                String[] images = appealStatusInfo.appeals[0].images;
                // The screenshot label and grid are shown only when the first appeal carries at
                // least one image.
                if (images != null && images.length != 0) {
                    tvScreenShort.setVisibility(View.VISIBLE);
                    rvImages.setVisibility(View.VISIBLE);
                    imageAdapter.setImages(appealStatusInfo.appeals[0].images);
                } else {
                    tvScreenShort.setVisibility(View.GONE);
                    rvImages.setVisibility(View.GONE);
                }

                ((GradientButton) _$_findCachedViewById(com.vellara.app.order.R.id.gbRemoveAppeal))
                        .setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示移除申诉对话框
     */
    private void showRemoveDialog() {
        // Later calls skip this block and reuse the existing dialog and listener.
        if (null == removeAppealDialog) {
            removeAppealDialog = new CommonTipsDialog<>();
            if (null != removeAppealDialog) {
                removeAppealDialog.setContent(getString(com.vellara.skin.R.string.order_remove_appeal),
                        getString(com.vellara.skin.R.string.order_appeal_remove_hint),
                        getString(com.vellara.skin.R.string.dy_cancel),
                        getString(com.vellara.skin.R.string.order_appeal_sure),
                        null);
            }

            if (null != removeAppealDialog) {
                removeAppealDialog.setConfirmListener(new CommonTipsDialog.ConfirmListener<Object>() {
                    @Override
                    public void onConfirm(Object object) {
                        // Confirming is the only route from this screen to removeAppeal.
                        getPresenter().removeAppeal();
                    }
                });
            }
        }

        if (null != removeAppealDialog) {
            // Shown through the fragment manager under the fixed tag "removeAppealDialog".
            removeAppealDialog.show(getSupportFragmentManager(), "removeAppealDialog");
        }
    }

    public void _$_clearFindViewByIdCache() {
        // After clearing, the next lookups go back to findViewById.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * 按 id 查找控件并缓存
     */
    public View _$_findCachedViewById(int id) {
        // Works the same way as on the filing screen: each view is found once and reused, and an
        // id that finds nothing caches null and is looked up again on the next call.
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
