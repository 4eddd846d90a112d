/*
 * Injects route arguments into TrendLikeListActivity: the long extra "trendId" becomes mTrendId,
 * and when the intent lacks it the field keeps its current value as the default. It also fetches
 * ARouter's SerializationService into a field.
 */
package com.garradex.miya.community.ui.trend.like;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrendLikeListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TrendLikeListActivity substitute = (TrendLikeListActivity)target;
        substitute.mTrendId = substitute.getIntent().getLongExtra("trendId", substitute.mTrendId);

    }
}
