package com.vellara.app.order.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.RouterUtils;
import com.dalvenix.core.router.action.RouterAction;

public final class SkillDetailsRouter
  extends RouterAction
{
  public SkillDetailsRouter() {}
  
  protected void onTransformParams(Postcard paramPostcard, Uri paramUri)
  {
    // playerid is handed on as a long and skillid as an int, as the detail page reads them. Each
    // call is guarded separately rather than chained on the first call's result.
    if (paramPostcard != null) {
      paramPostcard.withLong("playerid", RouterUtils.getLong(paramUri, "playerid"));
    }
    if (paramPostcard != null) {
      paramPostcard.withInt("skillid", RouterUtils.getInt(paramUri, "skillid"));
    }
  }
  
  protected String parseAction(String paramString)
  {
    return "/order/skill/SkillDetailsActivity1";
  }
}
