/*
 * Community module hooks, of which only registerRouterAction does anything. It maps seven string
 * keys to router action classes for groups, collected groups, group creation, the apply list,
 * group detail, trend details and trend tag details.
 */
package com.garradex.miya.community;

import com.garradex.miya.community.router.CommunityApplyGroupAction;
import com.garradex.miya.community.router.CommunityCreateGroupAction;
import com.garradex.miya.community.router.CommunityGroupDetailRouterAction;
import com.garradex.miya.community.router.CommunityMyCollectGroupsRouterAction;
import com.garradex.miya.community.router.CommunityMyGroupsRouterAction;
import com.garradex.miya.community.router.TrendDetailsRouterAction;
import com.garradex.miya.community.router.TrendTagDetailsRouterAction;
import com.dalvenix.core.module.IModuleInit;
import com.dalvenix.core.router.action.RouterActionRegistry;

public final class CommunityInit implements IModuleInit {
    public void init() {
    }

    public void delayInit() {
    }

    public void registerServices() {
    }

    public void registerARouter() {
    }

    public void registerRouterAction() {
        // The keys mix lowercase, snake_case and camelCase. Each is registered exactly as spelled,
        // so renaming one changes the key its action is registered under.
        RouterActionRegistry.register("mygroup", CommunityMyGroupsRouterAction.class);
        RouterActionRegistry.register("mycollectedgroup", CommunityMyCollectGroupsRouterAction.class);
        RouterActionRegistry.register("creategroup", CommunityCreateGroupAction.class);
        RouterActionRegistry.register("community_group_apply_list", CommunityApplyGroupAction.class);
        RouterActionRegistry.register("groupdetail", CommunityGroupDetailRouterAction.class);
        RouterActionRegistry.register("trendDetails", TrendDetailsRouterAction.class);
        RouterActionRegistry.register("trendTagDetails", TrendTagDetailsRouterAction.class);
    }
}
