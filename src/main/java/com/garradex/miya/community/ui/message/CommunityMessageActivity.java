package com.garradex.miya.community.ui.message;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.community.constant.CommunityConstant;
import com.lansabex.utils.ActivityStatusBar;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;

/**
 * 点赞 评论 关注界面: the community messages page outside a room, holding CommunityMainMsgFragment
 * (a room shows the same fragment in its own dialog).
 */
@Route(path = CommunityConstant.COMMUNITY_MSG_ACTIVITY_PATH)
public final class CommunityMessageActivity extends SplitSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.vellara.app.im.R.layout.im_common_activity);
        ActivityStatusBar.setDrakStatusBar(this);
        // A recreated activity keeps the fragment it already holds.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.vellara.app.im.R.id.frameLayout, new CommunityMainMsgFragment())
                    .commit();
        }
    }
}
