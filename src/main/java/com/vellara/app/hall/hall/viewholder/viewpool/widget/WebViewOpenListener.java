/*
 * Opens the bounty details web page on click by routing through ARouter to the web view activity
 * with a URL and a title.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrelin.miya.config.AppConfig2;

final class WebViewOpenListener implements View.OnClickListener {

   public static final WebViewOpenListener INSTANCE = new WebViewOpenListener();

   @Override
   public final void onClick(View it) {
      // The URL is read from AppConfig2 on each click, not once at creation.
      ARouter.getInstance().build("/common/webview/XWebViewActivity")
            .withString("url", AppConfig2.getBountyUrl())
            .withString("title", "赏金明细").navigation();
   }
}
