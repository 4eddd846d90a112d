/*
 * Builds a non-cancelable consent dialog whose message carries two tappable protocol links, plus
 * two buttons that forward taps to caller listeners. Showing first closes the push popup window
 * with the given id and sets a static showing flag. Dismissing closes that popup again, and the
 * shared DismissListener clears the flag. The dialog stays registered on the core event bus only
 * while it is attached to a window. Link positions are fixed character offsets into the localized
 * privacy text, and internal builds shift them by two.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vellara.app.R;
import com.vellara.app.push.service.PushService2;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtils;

import java.util.Arrays;


public final class LoginProtocolDialog extends ShowDialog {
    /**
     * Set to true on show and to false by DismissListener; it is static, so every instance shares
     * it.
     */
    private static boolean showing;
    public static final Companion Companion = new Companion(null);
    /**
     * Id of the push popup window to close on show and on dismiss; zero or a negative value means
     * no popup is touched.
     */
    private final int popupWindowId;

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }

        public static final void setShowing(Companion companion, boolean showing) {
            companion.setShowing(showing);
        }

        private final void setShowing(boolean showing) {
            LoginProtocolDialog.setShowing(showing);
        }
    }

    public static final void setShowing(boolean value) {
        showing = value;
    }

    private final void initDialog() {
        setTitle("");
        // Neither back nor an outside tap closes the dialog, so it ends only through dismiss(),
        // after which the listener resets the static flag.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(DismissListener.INSTANCE);
    }

    public LoginProtocolDialog(Context context, int popupWindowId2) {
        super(context);
        this.popupWindowId = popupWindowId2;
        initDialog();
    }

    /**
     * When the 2 bit of i2 is set, the popup id becomes 0 whatever i is, e.g. i2 = 2 means no
     * popup handling, while i2 = 0 keeps i; marker is not read.
     */
    public LoginProtocolDialog(Context context, int i, int i2, Object marker) {
        this(context, (i2 & 2) != 0 ? 0 : i);
    }

    public final void showWithListener(OnBtnClickListener listener) {
        // A null listener leaves any earlier right-button listener in place instead of clearing
        // it.
        if (listener != null) {
            this.mOnBtnRightClickL = listener;
        }
        show();
    }

    @Override
    public void show() {
        // The dialog's own isShowing, not the static flag, is what skips a repeated show.
        if (isShowing()) {
            return;
        }
        Companion.setShowing(true);
        // The popup window is closed before super.show(), so it is gone before this dialog
        // appears.
        if (this.popupWindowId > 0) {
            Object service = ServiceLocator.getService(PushService2.class);
            ((PushService2) service).getPopupWindowManager().closePopupWindow(this.popupWindowId);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (this.popupWindowId > 0) {
            Object service = ServiceLocator.getService(PushService2.class);
            ((PushService2) service).getPopupWindowManager().closePopupWindow(this.popupWindowId);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so events arrive only while the dialog
        // is on screen.
        CoreEventBus.register(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_protocol_new;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEventBus.unregister(this);
    }

    @Override
    public void onUpdate(DialogHolder helper) {
        widthScale(0.86f);
        View findViewById = helper.findViewById(R.id.tv_protocol_message);
        TextView tv_cancel = (TextView) helper.findViewById(R.id.tv_protocol_cancel);
        GradientButton tv_submit = (GradientButton) helper.findViewById(R.id.tv_protocol_submit);
        // The eight leading spaces are part of ssb, so the span indices below count them as the
        // first eight characters.
        SpannableStringBuilder ssb = new SpannableStringBuilder((CharSequence) "        " + getContext().getString(com.vellara.skin.R.string.user_login_dialog_privacy));
        // The two protocol links sit at fixed positions inside the privacy text
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the protocol screen with user = 0; this first span covers indices 21 to 28
                // on a regular build and 23 to 30 on an internal one.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 0).greenChannel()
                        .navigation(LoginProtocolDialog.this.getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in color_text_0 with no underline, replacing the default link
                // look.
                ds.setColor(ContextCompat.getColor(BaseApp.getContext(), com.vellara.skin.R.color.color_text_0));
                ds.setUnderlineText(false);
            }
        }, messageOffset() + 21, messageOffset() + 29, 33);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same screen with user = 1; this span covers indices 30 to 35, or 32 to 37 on an
                // internal build.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 1).greenChannel()
                        .navigation(LoginProtocolDialog.this.getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(BaseApp.getContext(), com.vellara.skin.R.color.color_text_0));
                ds.setUnderlineText(false);
            }
        }, messageOffset() + 30, messageOffset() + 36, 33);
        TextView tv_message = (TextView) findViewById;
        tv_message.setText(ssb);
        // LinkMovementMethod lets taps reach the ClickableSpans; without it the links are drawn
        // but do nothing.
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OnBtnClickListener listener = LoginProtocolDialog.this.mOnBtnLeftClickL;
                if (listener != null) {
                    // Cancel reports through the left listener's onConfirm and then shows a toast,
                    // but it does not dismiss, so the dialog stays up.
                    listener.onConfirm();
                }
                ToastUtils.show("\u9700\u8981\u83b7\u5f97\u60a8\u7684\u540c\u610f\u540e\u624d\u80fd\u7ee7\u7eed\u4f7f\u7528\u6211\u4eec\u63d0\u4f9b\u7684\u670d\u52a1");
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OnBtnClickListener listener = LoginProtocolDialog.this.mOnBtnRightClickL;
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    // Extra shift applied to the link positions in the message text
    private final int messageOffset() {
        int i;
        if (CoreValue.isInternalBuild()) {
            i = 2;
        } else {
            i = 0;
        }
        return i;
    }

    @Override
    public void setOnDialogClickListener(OnBtnClickListener... onBtnClickLs) {
        super.setOnDialogClickListener(Arrays.copyOf(onBtnClickLs, onBtnClickLs.length));
    }
}
