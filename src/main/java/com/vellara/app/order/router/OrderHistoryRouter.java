/*
 * Opens the order history list, copying the link's type parameter as an int under the key
 * order_history_type when the postcard is not null.
 */
package com.vellara.app.order.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.RouterUtils;
import com.dalvenix.core.router.action.RouterAction;

public final class OrderHistoryRouter
  extends RouterAction
{
  public OrderHistoryRouter() {}
  
  protected void onTransformParams(Postcard paramPostcard, Uri paramUri)
  {
    if (paramPostcard != null) {
      paramPostcard.withInt("order_history_type", RouterUtils.getInt(paramUri, "type"));
    }
  }
  
  protected String parseAction(String paramString)
  {
    return "/order/history/OrderHistoryListActivity";
  }
}
