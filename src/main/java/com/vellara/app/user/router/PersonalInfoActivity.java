package com.vellara.app.user.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.BaseRouterAction;

/**
 * The "personal_info" action: the page where the user edits their own profile. The link's
 * parameters are handed on as extras.
 */
public class PersonalInfoActivity extends BaseRouterAction {

  protected void onTransformParams(Postcard postcard, Uri uri) {
  }

  @Override
  protected String parseAction(String action) {
    return "/user/ui/personal/PersonalInfoActivity";
  }

}
