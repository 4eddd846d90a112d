/*
 * A dialog variant of the button row that overrides only click handling and dispatches on the
 * button's type value. Type 1 acts only when the button is not disabled: it passes the button to
 * getOrderMgr().onOrderChanged from OrderService, then to the adapter's onButtonSelected. Type 4
 * forwards to onButtonAction, type 2 does nothing, and any other type shows the update-app toast.
 */
package com.vellara.app.widgets.buttonsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vellara.app.order.OrderService;
import com.vellara.skin.R;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

import proto.nano.CommentProtos;

/**
 * 专门用于放在Dialog上的Button布局
 */
public final class DialogButtonsView extends ButtonsView {

    public DialogButtonsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public DialogButtonsView(Context context) {
        this(context, null, 0);
    }

    public DialogButtonsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onButtonClicked(CommentProtos.OrderButton btn, View buttonView) {
        switch (btn.type) {
            case 1:
                // A disabled type-1 button is ignored silently, with no toast.
                if (!btn.disabled) {
                    OrderService svr = ServiceLocator2.get(OrderService.class);
                    svr.getOrderMgr().onOrderChanged(btn);
                    if (buttonAdapter != null) {
                        buttonAdapter.onButtonSelected(btn);
                    }
                }
                break;
            case 2:
                break;
            case 4:
                if (buttonAdapter != null) {
                    buttonAdapter.onButtonAction(btn);
                }
                break;
            default:
                // 未知的按钮类型，提示更新应用
                ToastUtils.showResId(R.string.need_update_app);
        }
    }

}
