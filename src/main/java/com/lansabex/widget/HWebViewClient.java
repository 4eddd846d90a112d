package com.lansabex.widget;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * Base of the app's page clients; the screens override the callbacks they need.
 */
public class HWebViewClient extends WebViewClient {
}
