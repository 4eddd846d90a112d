/*
 * Screen for choosing the price charged for IM messages. Each onResume asks the presenter for the
 * current setting, and the presenter answers through showPrice, getSettingSuccess or
 * getSettingFail, which closes the page. Tapping the price text opens a single-column wheel picker
 * built from the presenter's price list. Each option's label combines the amount, any prestige or
 * charm threshold and a recommended marker, and the chosen index maps back into the same list to
 * send that item's id and price to updatePrice. Views are fetched through a lazily created cache
 * that maps view ids to views.
 */
package com.vellara.app.user.ui.setting.impayment;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.view.CommonNavTop;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.proto.GoodsProto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * ImPaymentSettingActivity
 * IM收费设置
 */
@Route(path = "/user/ui/setting/ImPaymentSettingActivity")
public final class ImPaymentSettingActivity extends SplitSupportMVPActivity<ImPaymentSettingView, ImPaymentSettingPresenter> implements ImPaymentSettingView {

    /**
     * Maps view ids to views; it is created on the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;

    @Override
    public void hideLoading() {
        // Defers to the default implementation on the view interface.
        ImPaymentSettingView.DefaultImpls.hideLoading(this);
    }

    @Override
    public ImPaymentSettingPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void getSettingSuccess() {
        // Also defers to the interface default; this screen has no success handling of its own.
        ImPaymentSettingView.DefaultImpls.getSettingSuccess(this);
    }

    protected ImPaymentSettingPresenter newPresenter() {
        return new ImPaymentSettingPresenter();
    }

    protected int getContentViewId() {
        return R.layout.activity_im_payment_setting;
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        ((CommonNavTop) _$_findCachedViewById(R.id.toolbar)).setTitle("收费设置");
        ((CommonNavTop) _$_findCachedViewById(R.id.toolbar)).setOnBackClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it1) {
                ImPaymentSettingActivity.this.onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 以默认参数请求收费设置
        this.getPresenter().requestSetting(false);
    }

    @Override
    public void setListener() {
        ((TextView) _$_findCachedViewById(R.id.tvImPriceAmount)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it1) {
                // Routed through the static onPriceClick, which just opens the picker.
                ImPaymentSettingActivity.onPriceClick(ImPaymentSettingActivity.this);
            }
        });
    }

    private final void showPriceDialog() {
        // With no prices, the screen toasts, asks for the setting again so a later tap may have
        // options, and returns without building a picker.
        if (this.getPresenter().getPriceList().isEmpty()) {
            ToastUtils.show3("当前无其他配置价格");
            this.getPresenter().requestSetting(false);
            return;
        }
        // The same list backs both the labels and the select callback, so picker index i always
        // refers to price.get(i); the labels must be added in list order to keep that match.
        final ArrayList price = this.getPresenter().getPriceList();
        Iterable prices = (Iterable) price;
        Collection formats = new ArrayList(price.size());
        // 按魅力值、威望值门槛拼出每个价格选项的文字
        for (GoodsProto.PriceItem item : (Iterable<GoodsProto.PriceItem>) prices) {
            String label;
            // For example, price 50, charmLimit 0, prestigeLimit 100 and recommend true take the
            // second branch and give "50钻石(威望值达到100可选)(推荐)"; when both limits are nonzero, both
            // are named in one label.
            if (item.charmLimit == 0L && item.prestigeLimit == 0L) {
                label = this.formatDiamond(item.price) + this.recommendLabel(item.recommend);
            } else if (item.charmLimit == 0L) {
                label = this.formatDiamond(item.price) + "(威望值达到" + item.prestigeLimit + "可选)" + this.recommendLabel(item.recommend);
            } else if (item.prestigeLimit == 0L) {
                label = this.formatDiamond(item.price) + "(魅力值达到" + item.charmLimit + "可选)" + this.recommendLabel(item.recommend);
            } else {
                label = this.formatDiamond(item.price) + "(威望值达到" + item.prestigeLimit + "且魅力值达到"
                        + item.charmLimit + "可选)" + this.recommendLabel(item.recommend);
            }
            formats.add(label);
        }
        List formatsMap = (List) formats;
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public final void onOptionsSelect(int option1, int option2, int option3, View view1) {
                // Only option1 matters because the picker has a single column; the item's id and
                // price go to the presenter.
                ImPaymentSettingActivity.this.getPresenter().updatePrice(
                        ((GoodsProto.PriceItem) price.get(option1)).id, ((GoodsProto.PriceItem) price.get(option1)).price);
            }
        }).setContentTextSize(18).setTextColorCenter(this.getResources().getColor(com.vellara.skin.R.color.COLOR_T1)).setLineSpacingMultiplier(2.8F).setDividerColor(this.getResources().getColor(com.vellara.skin.R.color.transparent)).build();
        pickerView.setPicker(formatsMap);
        pickerView.show();
    }

    private final String formatDiamond(long amount) {
        // Zero shows the free label; any other amount gets the diamond unit, so 30 gives "30钻石",
        // without the per-message suffix that showPrice adds.
        return amount == (long) 0 ? "免费" : (amount + "钻石");
    }

    @Override
    public void getSettingFail() {
        // If the setting cannot be loaded, the screen closes instead of showing a stale or empty
        // price.
        this.finish();
    }

    @Override
    public void showPrice(Long price) {
        // A null price leaves the current text unchanged.
        if (price != null) {
            if (price.longValue() == (long) 0) {
                TextView priceView = (TextView) this._$_findCachedViewById(R.id.tvImPriceAmount);
                priceView.setText((CharSequence) "免费");
            } else {
                TextView priceView = (TextView) this._$_findCachedViewById(R.id.tvImPriceAmount);
                // For example, 20 shows "20钻石/条"; zero took the free branch above.
                priceView.setText((CharSequence) (price + "钻石/条"));
            }

        }
    }

    /**
     * Returns an empty string for items that are not recommended, so concatenation adds nothing.
     */
    private final String recommendLabel(boolean recommend) {
        if (recommend) {
            return "(推荐)";
        }
        return "";
    }

    /**
     * After clearing, the next lookup runs findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap viewCache = this._$_findViewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view;
        // A miss runs findViewById and stores the result; a stored null reads back as a miss, so
        // an id not in the layout is looked up again on every call.
        Object cachedView = this._$_findViewCache.get(id);
        if (cachedView == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        } else {
            view = (View) cachedView;
        }

        return view;
    }

    /**
     * Static entry that opens the price picker on the given activity.
     */
    public static final void onPriceClick(ImPaymentSettingActivity activity) {
        activity.showPriceDialog();
    }

}
