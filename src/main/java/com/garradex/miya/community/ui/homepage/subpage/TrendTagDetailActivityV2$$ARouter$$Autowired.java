package com.garradex.miya.community.ui.homepage.subpage;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills TrendTagDetailActivityV2's @Autowired tag id from its extras, as for the other routed pages. */
public class TrendTagDetailActivityV2$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        TrendTagDetailActivityV2 substitute = (TrendTagDetailActivityV2) target;
        substitute.tagId = substitute.getIntent().getLongExtra("tag_id", substitute.tagId);
    }
}
