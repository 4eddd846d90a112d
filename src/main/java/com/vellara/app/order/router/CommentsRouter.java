package com.vellara.app.order.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.RouterUtils;
import com.dalvenix.core.router.action.RouterAction;

public final class CommentsRouter
  extends RouterAction
{
  public CommentsRouter() {}
  
  protected void onTransformParams(Postcard paramPostcard, Uri paramUri)
  {
    // Passes the link's lowercase orderid on as the page reads it: the string orderId.
    if (paramPostcard != null) {
      paramPostcard.withString("orderId", RouterUtils.getString(paramUri, "orderid"));
    }
  }
  
  protected String parseAction(String paramString)
  {
    return "/order/comments/OrderCommentsActivity";
  }
}
