/*
 * Shows a non-cancelable dialog whose title, text and two buttons are configured through setters
 * before it appears. onUpdate sizes the dialog, binds the views, locks the window against back
 * presses and outside touches, then copies the stored values onto the views. A click maps the
 * pressed view to button index 0 or 1, acts on that button's item type, and then closes the
 * dialog. Showing and dismissing are both reported to the push service's popup window manager.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garradex.miya.service.app.IAppService;
import com.vellara.app.R;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.push.service.PushService2;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.SystemProto;

/**
 * 青少年弹窗
 */
public class YoungModeDialog extends ShowDialog implements View.OnClickListener {

    public static final String TAG = "YoungModeDialog";

    private TextView titleView;
    private TextView contentView;
    //去开启
    private TextView openButton;
    //我知道了
    private TextView knownButton;

    private String content;
    private String title;
    private SystemProto.DialogButton[] buttons;

    /**
     * Passed to the popup manager on show and to the app's dialog callback; it stays 0 unless
     * setCallbackType is called.
     */
    private int callbackType = 0;

    public YoungModeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.young_mode_dialog_layout;
    }

    @Override
    public void onUpdate(DialogHolder d) {
        // The setters must already have run, because bindData reads their stored fields during
        // this update.
        widthScale(0.74f);
        initViews();
        setupWindow();
        bindData();
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_young_mode_title);
        contentView = findViewById(R.id.tv_young_mode_content);
        openButton = findViewById(R.id.tv_young_mode_open);
        knownButton = findViewById(R.id.tv_user_known);

        openButton.setOnClickListener(this);
        knownButton.setOnClickListener(this);
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // Only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes only the back key, so back presses never close the dialog; all
                    // other keys fall through.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }


    private void bindData() {
        titleView.setText(title);
        contentView.setText(content);
        // Buttons are styled only when exactly two are supplied; with null or any other count, the
        // layout's own text and colours stay.
        if (buttons == null || buttons.length != 2) {
            return;
        }
        openButton.setClickable(buttons[0].clickable);
        openButton.setText(buttons[0].text);
        // An empty colour string falls back to a default: a white background and #999999 text for
        // the open button.
        openButton.setBackgroundColor(ColorUtil.parseColor(buttons[0].bgColor.isEmpty() ? "#FFFFFF" : buttons[0].bgColor));
        openButton.setTextColor(ColorUtil.parseColor(buttons[0].textColor.isEmpty() ? "#999999" : buttons[0].textColor));

        knownButton.setClickable(buttons[1].clickable);
        knownButton.setText(buttons[1].text);
        knownButton.setTextColor(ColorUtil.parseColor(buttons[1].textColor.isEmpty() ? "#FFFFFF" : buttons[1].textColor));

        // The second button gets a rounded shape with corner radius 5 px, filled with its
        // background colour, instead of a flat colour.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(5);
        shape.setColor(ColorUtil.parseColor(buttons[1].bgColor.isEmpty() ? "#FFFFFF" : buttons[1].bgColor));
        knownButton.setBackground(shape);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_young_mode_open) {
            handleButtonClick(0);
        } else if (v.getId() == R.id.tv_user_known) {
            handleButtonClick(1);
        }
        // Runs after any click, so the dialog closes even when the handler routed away or skipped
        // its own dismiss.
        dismissIfShowing();
    }

    private void handleButtonClick(int index) {
        // Index 0 needs at least one button and index 1 needs at least two; otherwise the error is
        // logged and the dialog closes.
        if (buttons == null || buttons.length <= index) {
            Logger.e(TAG, "青少年弹窗配置错误！！！");
            dismissIfShowing();
            return;
        }
        // item type 4: open the button's page url
        if (buttons[index].itemType == 4) {
            Uri uri = Uri.parse(buttons[index].url);
            UriRouter.route(new UriRequest(getContext(), uri, null));
            // Returns right after routing, so a type-4 button never reaches the callback or the
            // buttonType check.
            return;
        }
        // item type 3: report the click back to the app
        if (buttons[index].itemType == 3) {
            Logger.i(TAG, "checkToShow()    =====  回调按钮");
            IAppService app = ServiceLocator.getService(IAppService.class);
            app.getAppBasicMgr().getAppInit().dialogCallbackV2(callbackType);
        }
        // buttonType 1 closes the dialog; a type-3 button falls through to this check after its
        // callback.
        if (buttons[index].buttonType == 1) {
            Logger.i(TAG, "checkToShow()    ===== 普通按钮");
            dismissIfShowing();
        }
    }

    private void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        PushService2 pushService = ServiceLocator.getService(PushService2.class);
        // The popup manager is told before the base dismiss runs, always with 0 and false whatever
        // callbackType is.
        pushService.getPopupWindowManager().onPopupDismiss(0, false);
        super.dismiss();
    }

    @Override
    public void showDialog() {
        super.showDialog();
        PushService2 pushService = ServiceLocator.getService(PushService2.class);
        // Reports the show only after the base showDialog returns, passing the configured
        // callbackType.
        pushService.getPopupWindowManager().onPopupShow(callbackType);
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setButtons(SystemProto.DialogButton[] buttons) {
        this.buttons = buttons;
    }

    public void setCallbackType(int callbackType) {
        this.callbackType = callbackType;
    }
}
