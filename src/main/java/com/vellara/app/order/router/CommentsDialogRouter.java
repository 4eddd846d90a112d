package com.vellara.app.order.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.RouterUtils;
import com.dalvenix.core.router.action.RouterAction;

public final class CommentsDialogRouter
  extends RouterAction
{
  public CommentsDialogRouter() {}
  
  protected void onTransformParams(Postcard paramPostcard, Uri paramUri)
  {
    if (paramPostcard != null)
    {
      // Passes orderid on as the string orderId. skillid is read as an int and is skipped if
      // the first call returns null.
      paramPostcard = paramPostcard.withString("orderId", RouterUtils.getString(paramUri, "orderid"));
      if (paramPostcard != null) {
        paramPostcard.withInt("skillid", RouterUtils.getInt(paramUri, "skillid"));
      }
    }
  }
  
  protected String parseAction(String paramString)
  {
    return "/order/comments/OrderCommentsDialog";
  }
}
