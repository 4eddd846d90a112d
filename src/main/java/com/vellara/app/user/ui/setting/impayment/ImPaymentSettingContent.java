/*
 * A dialog body that shows the current price of one private message and offers two buttons. The
 * constructor stores the callback first, because both click handlers and getSettingFail close the
 * dialog through it. It then asks the presenter for the setting without refresh, and the answer
 * returns through showPrice or getSettingFail.
 */
package com.vellara.app.user.ui.setting.impayment;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.ui.mvp.MvpFrameLayout;
import com.vellara.app.modules.user.R;

/**
 * The IM payment prompt: the price a private message costs now (read from the server); 去设置
 * opens the price setting, 知道了 closes the prompt.
 */
public class ImPaymentSettingContent extends MvpFrameLayout<ImPaymentSettingView, ImPaymentSettingPresenter>
        implements ImPaymentSettingView {
    private ImPaymentSettingCallback callback;

    public ImPaymentSettingContent(Context context, ImPaymentSettingCallback callback) {
        super(context);
        this.callback = callback;
        findViewById(R.id.tvImPaySet).setOnClickListener(v -> {
            ARouter.getInstance().build("/user/ui/setting/ImPaymentSettingActivity").navigation(getContext());
            // Navigation starts with the view's context before the dialog closes.
            this.callback.dismissDialog();
        });
        findViewById(R.id.tvImPayClose).setOnClickListener(v -> this.callback.dismissDialog());
        getPresenter().requestSetting(false);
    }

    @Override
    protected ImPaymentSettingPresenter createPresenter() {
        return new ImPaymentSettingPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_im_payment_setting;
    }

    @Override
    public void getSettingFail() {
        // A failed read closes the whole dialog instead of leaving a blank price.
        callback.dismissDialog();
    }

    @Override
    public void showPrice(Long price) {
        // A null price leaves the layout's text in place. A price of 0 shows 免费, and 5 shows
        // 5钻石/条.
        if (price != null) {
            ((TextView) findViewById(R.id.tvImPriceAmount)).setText(price == 0L ? "免费" : price + "钻石/条");
        }
    }
}
