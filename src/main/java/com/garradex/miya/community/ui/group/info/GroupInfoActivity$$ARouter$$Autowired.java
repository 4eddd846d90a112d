/*
 * Copies the "group_id" long extra from a GroupInfoActivity's launching intent into its mGroupId
 * field. When the extra is absent, the field keeps its current value, which for a fresh activity
 * is 0.
 */
package com.garradex.miya.community.ui.group.info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupInfoActivity substitute = (GroupInfoActivity)target;
    substitute.mGroupId = substitute.getIntent().getLongExtra("group_id", substitute.mGroupId);
  }
}
