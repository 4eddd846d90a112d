/*
 * Displays a web page chosen by the integer "user" intent extra. Types 0, 1 and 4 take their URL
 * from AppConfig2, and types 2 and 3 use the URL passed in the "payUrl" extra. setView reads the
 * extras and then, in order, sets the title, loads the page with JavaScript enabled and appends a
 * tag to the user agent. It uses views bound by ButterKnife in findView, so findView must have run
 * first. Loading progress drives a ProgressBar, SSL errors raise an alert, and onDestroy tears
 * down the WebView and releases the bindings.
 */
package com.vellara.app.user.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.KerryApp;
import com.vellara.app.modules.user.R;
import com.talrelin.miya.config.AppConfig2;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Locale;

@Route(path = "/login/UserProtocolActivity")
public class UserProtocolActivity extends SplitSupportMVPActivity {

    @BindView(R.id.wv_webview)
    WebView      mWebView;
    @BindView(R.id.tv_detail_title)
    TextView     mTitile;
    @BindView(R.id.pb_web_loading)
    ProgressBar  mPbLoading;

    /**
     * Set by loadContentByType; it stays empty when the type matches no case, and the empty string
     * is then passed to loadUrl.
     */
    private String url;
    /**
     * Read from the intent in setView and used as the page URL for types 2 and 3; it is null when
     * the extra is absent.
     */
    private String payUrl;

    @Override
    public void setListener() {

    }

    protected int getContentViewId() {
        return R.layout.user_activity_user_protocol;
    }

    private Unbinder unbinder;

    @Override
    public void findView() {
        unbinder = ButterKnife.bind(this);
        ActivityStatusBar.setDrakStatusBar(this);
    }

    @Override
    public void setView() {
        // A missing "user" extra defaults to 0, which selects the user protocol title and URL.
        int type = getIntent().getIntExtra("user", 0);
        payUrl = getIntent().getStringExtra("payUrl");
        setTitleByType(type);
        loadContentByType(type);
        configUserAgent();
    }

    private void configUserAgent() {
        WebSettings settings = mWebView.getSettings();
        // CoreValue.tag and a slash are appended after a space, so the WebView's existing agent
        // string stays intact at the front.
        String ua = settings.getUserAgentString() + " " + CoreValue.tag + "/";
        settings.setUserAgentString(ua);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }


    @Override
    protected void onDestroy() {
        // The clients are cleared before destroy so no progress or SSL callback reaches this
        // finishing activity. The whole teardown sits in a try, so any exception still lets
        // super.onDestroy run, including the IllegalStateException that unbind throws on a second
        // call.
        try {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.removeAllViews();
            mWebView.destroy();
            unbinder.unbind();
            unbinder = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_privacy_back)
    public void onBack() {
        finish();
    }

    private void setTitleByType(int type) {
        String language = Locale.getDefault().getLanguage();
        // For types 0 and 1 every listed language sets the same string resource. A language
        // outside zh, en, vi and th sets no title, so type 0 with "fr", for example, keeps
        // whatever text the layout gave the title view.
        if (type == 0) {
            if ("zh".equals(language)) {
                mTitile.setText(getResources().getString(com.vellara.skin.R.string.login_user_protocol));
            } else if ("en".equals(language)) {
                mTitile.setText(getResources().getString(com.vellara.skin.R.string.login_user_protocol));
            } else if ("vi".equals(language)) {
                mTitile.setText(getResources().getString(com.vellara.skin.R.string.login_user_protocol));
            } else if ("th".equals(language)) {
                mTitile.setText(getResources().getString(com.vellara.skin.R.string.login_user_protocol));
            }
        } else if (type == 1) {
            if ("zh".equals(language)) {
                mTitile.setText(getResources().getString(com.vellara.skin.R.string.login_privacy_policy));
            } else if ("en".equals(language)) {
                mTitile.setText(getResources().getString(com.vellara.skin.R.string.login_privacy_policy));
            } else if ("vi".equals(language)) {
                mTitile.setText(getResources().getString(com.vellara.skin.R.string.login_privacy_policy));
            } else if ("th".equals(language)) {
                mTitile.setText(getResources().getString(com.vellara.skin.R.string.login_privacy_policy));
            }
        } else if (type == 2) {
            // Type 2 gets a literal English title, while type 3 matches no branch and keeps the
            // layout's title.
            mTitile.setText("Pay");
        } else if (type == 4) {
            mTitile.setText(getResources().getString(com.vellara.skin.R.string.login_children_privacy));
        }
    }

    private void loadContentByType(int type) {
        // The field is reset first so that a type with no case loads an empty URL rather than a
        // value left from a previous call.
        url = "";
        switch (type) {
            case 0:
                url = AppConfig2.getUserProtocolUrl();
                break;
            case 1:
                url = AppConfig2.getPrivacyPolicyUrl();
                break;
            case 2:
            case 3:
                url = payUrl;
                break;
            case 4:
                url = AppConfig2.getChildrenPrivacyUrl();
                break;
        }
        mWebView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        mPbLoading.setProgress(newProgress);
                        // The bar is hidden only at exactly 100 and shown again for any lower
                        // value, so a new navigation brings it back.
                        if (newProgress == 100) {
                            mPbLoading.setVisibility(View.GONE);
                        } else {
                            mPbLoading.setVisibility(View.VISIBLE);
                        }
                        super.onProgressChanged(view, newProgress);
                    }
                }
        );

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is switched on before loadUrl so the first page can run its scripts.
        webSettings.setJavaScriptEnabled(true);
        mWebView.loadUrl(url);

        // This client is attached after loadUrl has been called, and its only override handles SSL
        // errors.
        mWebView.setWebViewClient(new WebViewClient() {
                                      @Override
                                      public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                                          // The dialog is built on the application context from
                                          // KerryApp rather than on this activity.
                                          AlertDialog.Builder builder = new AlertDialog.Builder(KerryApp.getContext());
                                          String message = "SSL Certificate error.";
                                          // Codes 0 to 3 select specific messages, and any other
                                          // code keeps the generic "SSL Certificate error." text.
                                          // The question is appended in every case.
                                          switch (error.getPrimaryError()) {
                                              case 3:
                                                  message = "The certificate authority is not trusted.";
                                                  break;
                                              case 1:
                                                  message = "The certificate has expired.";
                                                  break;
                                              case 2:
                                                  message = "The certificate Hostname mismatch.";
                                                  break;
                                              case 0:
                                                  message = "The certificate is not yet valid.";
                                                  break;
                                          }
                                          message += " Do you want to continue anyway?";

                                          builder.setTitle("SSL Certificate Error");
                                          builder.setMessage(message);
                                          builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                                              @Override
                                              public void onClick(DialogInterface dialog, int which) {
                                                  handler.cancel();
                                              }
                                          });
                                          builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                              @Override
                                              public void onClick(DialogInterface dialog, int which) {
                                                  handler.cancel();
                                              }
                                          });
                                          final AlertDialog dialog = builder.create();
                                          // show() can throw, for example when the context has no
                                          // window to attach to, so the failure is logged through
                                          // CoreEventBus instead of crashing the page.
                                          try {
                                              dialog.show();
                                          } catch (Exception e) {
                                              CoreEventBus.logError("UserProtocolActivity", new Object[]{e.toString()});
                                          }
                                      }
                                  }
        );
    }

}
