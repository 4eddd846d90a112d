/*
 * Concrete more-content page opened through the router path. First pages come from the presenter's
 * rule-data request, and further pages come from the hall-module service found at run time. Before
 * the base class shows a first-page bean, this class caps the item count for two module ids and
 * registers a card factory.
 */
package com.garradex.miya.community.ui.homepage.subpage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlario.module.hallpage.registry.HallStyleRegistry;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalvenix.core.service.ServiceLocator;

@Route(path = "/ui/homepage/subpage/CommunityMoreActivity")
public final class CommunityMoreActivity extends CommunityMoreBaseActivity {

    /**
     * Paging skips the presenter and goes through the service locator, passing the page's own bean
     * rather than the last bean received.
     */
    @Override
    public void loadMore() {
        ServiceLocator.getService(HallModApi.class).requestHallModMoreData2(getMHallModBean());
    }

    @Override
    public void loadData() {
        getPresenter().getModelRuleData(getMHallModBean());
    }

    @Override
    public void showModeList(HallModBean modBean) {
        // These adjustments run only when the page's bean has a non-zero mod type; otherwise the
        // bean goes straight to the base.
        if (getMHallModBean().getModType() != 0) {
            // Some module ids use their own item limit on this page
            if (modBean.getModId() == 36) {
                modBean.setMaxCount(30);
            } else if (modBean.getModId() == 31) {
                modBean.setMaxCount(20000);
            }
            Class cls = HallStyleRegistry.getInstance().getCardFactoryClass(modBean.getModType());
            if (null != cls) {
                this.getTabAdapter().registerFactory((int) getMHallModBean().getModId(), cls);
            }
        }

        super.showModeList(modBean);
    }
}
