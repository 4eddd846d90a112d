/*
 * Order module entry point whose only real work is mapping router action names to their
 * order-related router classes. All other lifecycle hooks are empty.
 */
package com.vellara.app.order;

import com.vellara.app.order.router.AppealRouter;
import com.vellara.app.order.router.AppealStatusRouter;
import com.vellara.app.order.router.CommentsDialogRouter;
import com.vellara.app.order.router.CommentsRouter;
import com.vellara.app.order.router.MySkillsRouter;
import com.vellara.app.order.router.OrderDetailRouter;
import com.vellara.app.order.router.OrderDialogFragmentRouter;
import com.vellara.app.order.router.OrderHistoryRouter;
import com.vellara.app.order.router.RefuseOrderDialogRouter;
import com.vellara.app.order.router.SkillDetailsRouter;
import com.dalvenix.core.module.IModuleInit;

public class OrderInit implements IModuleInit {

    @Override
    public void init() {

    }

    @Override
    public void delayInit() {

    }

    @Override
    public void registerRouterAction() {
        // Each string is the action key that router links use, and it selects the router class
        // that handles that link. The keys must match the links exactly, including their current
        // spellings such as "billcomplait", or those links stop resolving. Registering the same
        // key twice would depend on the registry's duplicate handling, so keep keys unique.
        com.dalvenix.core.router.action.RouterActionRegistry.register("orderwindow", OrderDialogFragmentRouter.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("billcomplait", AppealRouter.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("billcomplaitdetail", AppealStatusRouter.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("orderrecord", OrderHistoryRouter.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("billpopupreject", RefuseOrderDialogRouter.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("ordercomments", CommentsRouter.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("ordercommentsdialog", CommentsDialogRouter.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("orderdetailpage", OrderDetailRouter.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("myskill", MySkillsRouter.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("skilldetail", SkillDetailsRouter.class);
    }

    @Override
    public void registerServices() {

    }

    @Override
    public void registerARouter() {

    }
}
