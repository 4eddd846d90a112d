/*
 * Non-cancelable privacy consent dialog whose body text gets three tappable protocol links. Its
 * four controls (two text links, a browse button and an agree button) can be restyled and given
 * actions by a four-element item array. onUpdate binds the views, sets up the window and then
 * fills the content, in that order because content binding reads the view fields. Clicks first go
 * to onClick, which maps each view to an item index. bindContent may replace that route with
 * direct PrivacyListener calls for the buttons and a direct jump for the second link.
 */
package com.vellara.app.widgets.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garradex.miya.service.app.IAppService;
import com.vellara.app.R;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.StringUtils;

import app.proto.SystemProto;

public class PrivacyDialog extends ShowDialog implements View.OnClickListener {
    public static final String TAG = "PrivacyDialog";
    private String agreeText;
    private GradientButton agreeButton;
    private String browseText;
    private GradientButton browseButton;
    private TextView checkPrivacyView;
    private TextView clickPrivacyView;
    private String contentText;
    private TextView contentView;
    private PrivacyListener listener;
    /**
     * Indexed 0 to 3 as check link, click link, browse button, agree button; styling applies only
     * when exactly four entries are present.
     */
    private SystemProto.DialogItem[] items;
    /**
     * Makes both link text views visible and sends the second one straight to the privacy protocol
     * screen.
     */
    private boolean showLinks;
    private String titleText;
    private TextView titleView;

    public interface PrivacyListener {
        void onBrowse();

        void onAgree();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.privacy_dialog_layout;
    }

    @Override
    public void onUpdate(DialogHolder helper) {
        bindViews();
        setupWindow();
        bindContent();
    }

    private void bindViews() {
        this.titleView = (TextView) findViewById(R.id.tv_privacy_title);
        this.contentView = (TextView) findViewById(R.id.tv_privacy_content);
        this.browseButton = (GradientButton) findViewById(R.id.tv_browse);
        this.agreeButton = (GradientButton) findViewById(R.id.tv_agree);
        this.checkPrivacyView = (TextView) findViewById(R.id.tv_check_privacy);
        this.clickPrivacyView = (TextView) findViewById(R.id.tv_click_privacy);
        // Every control starts out routed to onClick; bindContent may later set new listeners on
        // some of them, and the later setOnClickListener replaces the earlier one.
        this.browseButton.setOnClickListener(this);
        this.agreeButton.setOnClickListener(this);
        this.checkPrivacyView.setOnClickListener(this);
        this.clickPrivacyView.setOnClickListener(this);
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // A transparent window background means only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Swallow the back key so the dialog cannot be dismissed with it
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returns true for both the down and the up event of back, and false for every
                    // other key so those keep their default handling.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    private void bindContent() {
        this.titleView.setText(this.titleText);
        // With empty content only the title is bound, so button texts, link visibility, item
        // styling and the onClick routes all stay as the layout and bindViews left them.
        if (!StringUtils.isEmpty(this.contentText)) {
            this.contentView.setText(buildProtocolSpans());
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            if (!(this.browseText == null || this.browseText.isEmpty())) {
                this.browseButton.setText(this.browseText);
            }
            if (!(this.agreeText == null || this.agreeText.isEmpty())) {
                this.agreeButton.setText(this.agreeText);
            }
            if (this.showLinks) {
                this.checkPrivacyView.setVisibility(View.VISIBLE);
                this.clickPrivacyView.setVisibility(View.VISIBLE);
            }
            // Item styling runs after the browse and agree texts are set, so an item's text
            // replaces theirs.
            if (this.items != null && this.items.length == 4) {
                applyTextItem(this.checkPrivacyView, 0);
                applyTextItem(this.clickPrivacyView, 1);
                applyButtonItem(this.browseButton, 2);
                applyButtonItem(this.agreeButton, 3);
            }
            // A non-empty browse text makes the button call onBrowse directly, bypassing item 2's
            // action; with no text it keeps the onClick route.
            if (!(this.browseText == null || this.browseText.isEmpty())) {
                this.browseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PrivacyDialog.this.listener != null) {
                            PrivacyDialog.this.listener.onBrowse();
                        }
                    }
                });
            }
            // The same rule applies to agree: a non-empty text bypasses item 3.
            if (!(this.agreeText == null || this.agreeText.isEmpty())) {
                this.agreeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PrivacyDialog.this.listener != null) {
                            PrivacyDialog.this.listener.onAgree();
                        }
                    }
                });
            }
            if (this.showLinks) {
                // Replaces the item 1 route with a direct jump to the protocol screen with user =
                // 1.
                this.clickPrivacyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 1).greenChannel()
                                .navigation(PrivacyDialog.this.getContext());
                    }
                });
            }
        }
    }

    private SpannableStringBuilder buildProtocolSpans() {
        // Each link range runs from the first occurrence of a localized phrase to that index plus
        // the phrase length.
        int xieyi = this.contentText.indexOf(getContext().getString(com.vellara.skin.R.string.common_login_protocol_user));
        int xieyi2 = getContext().getString(com.vellara.skin.R.string.common_login_protocol_user).length() + xieyi;
        int zhengce = this.contentText.indexOf(getContext().getString(com.vellara.skin.R.string.common_login_protocol_privacy));
        int zhengce2 = getContext().getString(com.vellara.skin.R.string.common_login_protocol_privacy).length() + zhengce;
        int children = this.contentText.indexOf(getContext().getString(com.vellara.skin.R.string.common_login_protocol_children));
        int children2 = getContext().getString(com.vellara.skin.R.string.common_login_protocol_children).length() + children;
        SpannableStringBuilder ssb = new SpannableStringBuilder(this.contentText);
        // A phrase missing from the content gives index -1, e.g. a six-character phrase yields the
        // range -1 to 5; setSpan rejects that with an exception, which is caught and reported, so
        // only that link is left out.
        try {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Navigates from the application context, not the dialog's, with user = 0 for
                    // the first phrase.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 0).greenChannel()
                            .navigation(BaseApp.getApplication());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(BaseApp.getContext(), com.vellara.skin.R.color.color_dark_orange));
                    ds.setUnderlineText(false);
                }
            }, xieyi, xieyi2, 33);
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }
        // Separate try blocks keep one failing span from stopping the others.
        try {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Uses user = 1 for the privacy phrase.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 1).greenChannel()
                            .navigation(BaseApp.getApplication());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(BaseApp.getContext(), com.vellara.skin.R.color.color_dark_orange));
                    ds.setUnderlineText(false);
                }
            }, zhengce, zhengce2, 33);
        } catch (Exception e2) {
            e2.printStackTrace();
            CrashProxy.postCatchedException(e2);
        }
        try {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Uses user = 4 for the children's protocol phrase.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 4).greenChannel()
                            .navigation(BaseApp.getApplication());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(BaseApp.getContext(), com.vellara.skin.R.color.color_dark_orange));
                    ds.setUnderlineText(false);
                }
            }, children, children2, 33);
        } catch (Exception e3) {
            e3.printStackTrace();
            CrashProxy.postCatchedException(e3);
        }
        return ssb;
    }

    private void applyTextItem(TextView element, int index) {
        element.setText(this.items[index].text);
        element.setClickable(this.items[index].clickable);
        // Empty colors fall back to #515151 for text and #FFFFFF for background before parsing.
        element.setTextColor(ColorUtil.parseColor(this.items[index].textColor.isEmpty() ? "#515151" : this.items[index].textColor));
        element.setBackgroundColor(ColorUtil.parseColor(this.items[index].bgColor.isEmpty() ? "#FFFFFF" : this.items[index].bgColor));
    }

    /**
     * Buttons take text, clickability and text color from the item, but their background is left
     * as is.
     */
    private void applyButtonItem(GradientButton element, int index) {
        element.setText(this.items[index].text);
        element.setClickable(this.items[index].clickable);
        element.setTextColor(ColorUtil.parseColor(this.items[index].textColor.isEmpty() ? "#515151" : this.items[index].textColor));
    }

    @Override
    public void onClick(View view) {
        // The index order here matches the item order used by bindContent.
        if (view.getId() == R.id.tv_check_privacy) {
            handleItemClick(0);
        } else if (view.getId() == R.id.tv_click_privacy) {
            handleItemClick(1);
        } else if (view.getId() == R.id.tv_browse) {
            handleItemClick(2);
        } else if (view.getId() == R.id.tv_agree) {
            handleItemClick(3);
        }
    }

    private void handleItemClick(int index) {
        // Nothing happens when items is null or has no entry at this index.
        if (this.items != null && index < this.items.length && this.items[index] != null) {
            // Action type 4 opens the item's url, 3 reports back to the app init flow
            if (this.items[index].actionType == 4) {
                // Returning right after routing means dismissType is never checked for type 4
                // items, so the dialog stays open.
                UriRouter.route(new UriRequest(getContext(), Uri.parse(this.items[index].url), null));
                return;
            }
            if (this.items[index].actionType == 3) {
                // Type 3 then falls through, so a dismissType of 1 also closes the dialog.
                ServiceLocator.getService(IAppService.class).getAppBasicMgr().getAppInit().dialogCallbackV2(0);
            }
            if (this.items[index].dismissType == 1) {
                dismissIfShowing();
            }
        }
    }

    /**
     * dismiss is called only while the dialog is showing, so a dialog that is already gone is left
     * alone.
     */
    private void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    protected PrivacyDialog() {
        // Passes a null context to the base dialog.
        super(null);
    }
}
