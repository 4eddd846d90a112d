/*
 * Injects GroupSettingActivity's routing parameter. The "group_id" long extra from the launching
 * intent is copied into mGroupId, and when the extra is absent the field keeps its current value
 * as the default.
 */
package com.garradex.miya.community.ui.group.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupSettingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GroupSettingActivity groupSettingActivity = (GroupSettingActivity) obj;
        groupSettingActivity.mGroupId = groupSettingActivity.getIntent().getLongExtra("group_id", groupSettingActivity.mGroupId);
    }
}
