/*
 * Server-driven notice popup built from a SystemProto.Notice. onUpdate styles the window, binds
 * the image, title, content and up to two buttons, and makes the dialog itself the buttons' click
 * listener. A button click hands the notice and button index to Companion.dispatchButtonAction,
 * which reports the callback and runs the button's action, and then the dialog closes. Showing and
 * dismissing are both reported to the push service's popup window manager, and the notice callback
 * is sent either on show or on click, depending on the notice type.
 */
package com.vellara.app.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.app.basicmgr.IAppBasicMgr;
import com.garradex.miya.service.report.Report;
import com.vellara.app.activitys.webview.XWebViewActivity;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.view.HtmlSimpleTextView;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.util.DensityUtil;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.push.service.PushService2;

import app.proto.SystemProto;

public final class CommonPushDialog extends ShowDialog implements View.OnClickListener {

    /**
     * Sole instance of the stateless helper, so button actions can be dispatched from a notice
     * without needing a dialog.
     */
    public static final Companion Companion = new Companion();

    private SystemProto.Notice notice;

    public CommonPushDialog(Context context, SystemProto.Notice notice) {
        super(context);
        this.notice = notice;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_push_dialog_layout;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        // setupWindow runs first and turns off outside-touch cancelling. The later
        // setCanceledOnTouchOutside(true) overrides that, and on an Android Dialog it also makes
        // the dialog cancelable again; the back key stays consumed by BackKeyListener.
        setupWindow();
        bindContent();
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tvButton0).setOnClickListener(this);
        findViewById(R.id.tvButton1).setOnClickListener(this);
    }

    private final void bindContent() {
        ((GlideImageView) findViewById(R.id.bgImage))
                .with(getContext())
                .load(PathData.getCdnImagePath(notice.image));
        ((HtmlSimpleTextView) findViewById(R.id.tvTitle)).setHtmlText(notice.title);
        ((HtmlSimpleTextView) findViewById(R.id.tvContent)).setHtmlText(notice.content);
        // With no buttons, the whole button row is hidden and no button styling is done.
        if (notice.buttons.length == 0) {
            LinearLayout layoutButton = (LinearLayout) findViewById(R.id.layoutButton);
            layoutButton.setVisibility(View.GONE);
        } else {
            SystemProto.NoticeButton button0 = notice.buttons[0];
            HtmlSimpleTextView tvButton = (HtmlSimpleTextView) findViewById(R.id.tvButton0);
            tvButton.setClickable(button0.clickable);
            ((HtmlSimpleTextView) findViewById(R.id.tvButton0)).setHtmlText(button0.text);
            ((HtmlSimpleTextView) findViewById(R.id.tvButton0)).setTextColor(ColorUtil.parseColor(button0.textColor.length() > 0 ? button0.textColor : "#FF6451"));
            // A button image replaces the drawn background. With an image, the image view is shown
            // and loaded from the CDN path. Without one, the image view is hidden and a rounded
            // outline drawable with a white fill is set on the text view instead.
            if (button0.image.length() > 0) {
                ImageView bb0 = (ImageView) findViewById(R.id.bgButton0);
                bb0.setVisibility(View.VISIBLE);
                ImageLoaderFactory.getInstance().loadImage((ImageView) findViewById(R.id.bgButton0), PathData.getCdnImagePath(button0.image));
            } else {
                ImageView bb0 = (ImageView) findViewById(R.id.bgButton0);
                bb0.setVisibility(View.GONE);
                GradientDrawable drawable = new GradientDrawable();
                // The 22dp radius and 0.25dp stroke are converted to pixels for the current screen
                // density.
                drawable.setCornerRadius(DensityUtil.dp2px(getContext(), 22f));
                drawable.setStroke(DensityUtil.dp2px(getContext(), 0.25f), ColorUtil.parseColor(button0.backgroundColor.length() > 0 ? button0.backgroundColor : "#FF6451"));
                drawable.setColor(ColorUtil.parseColor("#FFFFFF"));
                HtmlSimpleTextView tvButtonBg = (HtmlSimpleTextView) findViewById(R.id.tvButton0);
                tvButtonBg.setBackground(drawable);
            }

            // Only the first two buttons are used; any further entries in the array are ignored.
            if (notice.buttons.length >= 2) {
                FrameLayout layoutButton = (FrameLayout) findViewById(R.id.layout_button1);
                layoutButton.setVisibility(View.VISIBLE);
                SystemProto.NoticeButton button1 = notice.buttons[1];
                HtmlSimpleTextView tvButton1 = (HtmlSimpleTextView) findViewById(R.id.tvButton1);
                tvButton1.setClickable(button1.clickable);
                ((HtmlSimpleTextView) findViewById(R.id.tvButton1)).setHtmlText(button1.text);
                ((HtmlSimpleTextView) findViewById(R.id.tvButton1)).setTextColor(ColorUtil.parseColor(button1.textColor.length() > 0 ? button1.textColor : "#FFFFFF"));
                if (button1.image.length() > 0) {
                    ImageView bb1 = (ImageView) findViewById(R.id.bgButton1);
                    bb1.setVisibility(View.VISIBLE);
                    ImageLoaderFactory.getInstance().loadImage((ImageView) findViewById(R.id.bgButton1), PathData.getCdnImagePath(button1.image));
                } else {
                    ImageView bb1 = (ImageView) findViewById(R.id.bgButton1);
                    bb1.setVisibility(View.GONE);

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(DensityUtil.dp2px(getContext(), 22f));
                    // Unlike the first button, the second gets a solid fill in its background
                    // color and has no outline.
                    drawable.setColor(ColorUtil.parseColor(button1.backgroundColor.length() > 0 ? button1.backgroundColor : "#FF6451"));
                    HtmlSimpleTextView tvButton1Bg = (HtmlSimpleTextView) findViewById(R.id.tvButton1);
                    tvButton1Bg.setBackground(drawable);
                }

            } else {
                FrameLayout bb = (FrameLayout) findViewById(R.id.layout_button1);
                bb.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Maps the clicked view id to a button index. The click report is sent after whichever
        // branch runs, even when neither id matches.
        Integer num = view != null ? view.getId() : null;
        if (num != null && num == R.id.tvButton0) {
            onButtonClicked(0);
        } else if (num != null && num == R.id.tvButton1) {
            onButtonClicked(1);
        }

        Report.INSTANCE.OnCommonWindowClick();
    }

    private final void onButtonClicked(int index) {
        // An empty button array makes a click do nothing except the report.
        if (notice.buttons.length != 0) {
            Companion.dispatchButtonAction(getContext(), notice, index);
            // The dialog closes after dispatching, whatever the action type was.
            dismissIfShowing();
        }
    }

    @Override
    public void show() {
        super.show();
        // The popup manager is told about the callback id first. Type 8 notices skip the callback
        // here and send it through reportCallback when a button is clicked instead.
        SC.get(PushService2.class).getPopupWindowManager().onPopupShow(this.notice.callbackId);
        if (notice.type != 8) {
            IAppBasicMgr basicMgr = SC.get(IAppService.class).getAppBasicMgr();
            basicMgr.getAppInit().dialogCallbackV2(notice.callbackId);
        }
        Report.INSTANCE.ShowCommonWindow();
    }

    private final void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // 第二个参数取默认值
        SC.get(PushService2.class).getPopupWindowManager().onPopupDismiss(0, false);
        super.dismiss();
    }

    private final void setupWindow() {
        // Without a window nothing is configured, including the back-key listener.
        if (getWindow() == null) {
            return;
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setOnKeyListener(BackKeyListener.INSTANCE);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void dispatchButtonAction(Context context, SystemProto.Notice notice, int index) {
            // Action type 1 skips the callback report. Every other type reports first, which for
            // type 8 notices sends the callback id.
            if (notice.buttons[index].actionType != 1) {
                reportCallback(notice);
            }

            // Type 3 sends the callback id with the button's extra, type 4 routes the button URL
            // through UriRouter, and type 5 opens the button URL in XWebViewActivity, titled with
            // the notice title. Other types do nothing further.
            switch (notice.buttons[index].actionType) {
                case 3:
                    IAppBasicMgr basicMgr = SC.get(IAppService.class).getAppBasicMgr();
                    basicMgr.getAppInit().dialogCallbackV2(notice.callbackId, notice.buttons[index].extra);
                    return;
                case 4:
                    UriRouter.route(new UriRequest(context, Uri.parse(notice.buttons[index].url), null));
                    return;
                case 5:
                    // Starting the page needs a top activity; if none is on the stack, the web
                    // page is not opened.
                    Activity activity = BaseApp.gStack.getTopActivity();
                    if (activity != null) {
                        activity.startActivity((new Intent(activity, XWebViewActivity.class))
                                .putExtra("title", notice.title)
                                .putExtra("url", notice.buttons[index].url));
                    }

                default:
            }
        }

        private final void reportCallback(SystemProto.Notice notice) {
            // Only type 8 sends the callback here, because other types already sent it when the
            // dialog was shown.
            if (notice.type == 8) {
                IAppBasicMgr basicMgr = SC.get(IAppService.class).getAppBasicMgr();
                basicMgr.getAppInit().dialogCallbackV2(notice.callbackId);

            }
        }

    }
}
