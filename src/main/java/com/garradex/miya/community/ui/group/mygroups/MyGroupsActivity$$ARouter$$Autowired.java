/*
 * Reads the "playerId" long extra from the launching intent into MyGroupsActivity.mPlayerId when
 * ARouter injects this activity.
 */
package com.garradex.miya.community.ui.group.mygroups;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyGroupsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MyGroupsActivity myGroupsActivity = (MyGroupsActivity) obj;
        // When the extra is absent, the field keeps its current value, which is 0 unless it was
        // already set.
        myGroupsActivity.mPlayerId = myGroupsActivity.getIntent().getLongExtra("playerId", myGroupsActivity.mPlayerId);
    }
}
