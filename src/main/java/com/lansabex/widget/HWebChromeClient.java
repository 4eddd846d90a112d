package com.lansabex.widget;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * Base of the app's chrome clients; the screens override the callbacks they need.
 */
public class HWebChromeClient extends WebChromeClient {
}
