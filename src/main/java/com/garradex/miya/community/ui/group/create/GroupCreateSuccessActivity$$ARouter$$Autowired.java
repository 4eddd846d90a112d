/*
 * Fills a success activity from its navigation intent. It casts the target, then copies the group
 * photo path and the group name strings from the intent into the activity's public fields. A
 * missing extra yields null, which replaces the field's default.
 */
package com.garradex.miya.community.ui.group.create;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupCreateSuccessActivity$$ARouter$$Autowired implements ISyringe
{
  private SerializationService serializationService;

  public void inject(Object target)
  {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupCreateSuccessActivity substitute = (GroupCreateSuccessActivity)target;
    substitute.mGroupImg = substitute.getIntent().getStringExtra("group_photo_path");
    substitute.mGroupName = substitute.getIntent().getStringExtra("group_name");
  }
}
