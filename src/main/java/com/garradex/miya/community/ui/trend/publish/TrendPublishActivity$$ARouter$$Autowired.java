/*
 * Fills TrendPublishActivity's public fields from the Intent that launched it, using the same
 * extra keys the activity later copies into the fragment's arguments. Long and boolean extras fall
 * back to the field's current value when absent. String extras come from getStringExtra, which
 * returns null for a missing key and so replaces the empty-string defaults.
 */
package com.garradex.miya.community.ui.trend.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrendPublishActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TrendPublishActivity substitute = (TrendPublishActivity)target;
        substitute.groupId = substitute.getIntent().getLongExtra("group_id", substitute.groupId);
        substitute.groupName = substitute.getIntent().getStringExtra("group_name");
        substitute.tagId = substitute.getIntent().getLongExtra("tag_id", substitute.tagId);
        substitute.tagName = substitute.getIntent().getStringExtra("tag_name");
        substitute.isCommunityMainEntry = substitute.getIntent().getBooleanExtra("community_entry", substitute.isCommunityMainEntry);
        substitute.shareImagePath = substitute.getIntent().getStringExtra("image_share_url");
    }
}
