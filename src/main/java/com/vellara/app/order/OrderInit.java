package com.vellara.app.order;

import com.vellara.app.order.action.BillComplaintDetailPage;
import com.vellara.app.order.action.BillComplaintPage;
import com.vellara.app.order.action.BillPopupRejectPage;
import com.vellara.app.order.action.MySkillPage;
import com.vellara.app.order.action.OrderCommentsDialogPage;
import com.vellara.app.order.action.OrderCommentsPage;
import com.vellara.app.order.action.OrderDetailPage;
import com.vellara.app.order.action.OrderRecordPage;
import com.vellara.app.order.action.OrderWindowPage;
import com.vellara.app.order.action.SkillDetailPage;
import com.dalvenix.core.module.IModuleInit;

/**
 * The order module only registers router actions. Its other init hooks are intentionally left
 * empty.
 */
public class OrderInit implements IModuleInit {

    @Override
    public void init() {

    }

    @Override
    public void delayInit() {

    }

    @Override
    public void registerRouterAction() {
        // Keys are matched exactly as written. Changing any spelling here means changing every
        // route that uses that key.
        com.dalvenix.core.router.action.RouterActionRegistry.register("orderwindow", OrderWindowPage.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("billcomplait", BillComplaintPage.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("billcomplaitdetail", BillComplaintDetailPage.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("orderrecord", OrderRecordPage.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("billpopupreject", BillPopupRejectPage.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("ordercomments", OrderCommentsPage.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("ordercommentsdialog", OrderCommentsDialogPage.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("orderdetailpage", OrderDetailPage.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("myskill", MySkillPage.class);
        com.dalvenix.core.router.action.RouterActionRegistry.register("skilldetail", SkillDetailPage.class);
    }

    @Override
    public void registerServices() {

    }

    @Override
    public void registerARouter() {

    }
}
