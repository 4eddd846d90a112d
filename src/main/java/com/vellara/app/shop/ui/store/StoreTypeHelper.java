package com.vellara.app.shop.ui.store;

import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.service.SC;

/**
 * The store a store query names: the logged-in user's, as the shop pages fill the query's playId.
 */
public final class StoreTypeHelper {
    private StoreTypeHelper() {
    }

    public static long getStoreType() {
        return SC.get(IUserService.class).getUserSession().getMasterProfile().getId();
    }
}
