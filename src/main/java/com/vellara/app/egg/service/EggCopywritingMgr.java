package com.vellara.app.egg.service;

import com.vellara.app.egg.serviceapi.EggCopywritingApi;
import com.vellara.app.egg.serviceapi.bean.EggCopywritingBean;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.CoreHandler;

/**
 * The copywriting of the egg theme in force. The server sends no theme texts of its own here, so
 * the egg's own names (its strings) are the copywriting each request, update or check loads.
 */
class EggCopywritingMgr implements EggCopywritingApi {
    private EggCopywritingBean current;

    EggCopywritingMgr(CoreHandler handler) {
    }

    void init(EggSession session) {
        requestCopywriting();
    }

    void requestCopywriting() {
        current = new EggCopywritingBean(BaseApp.getContext().getString(R.string.egg_copywriting_name),
                BaseApp.getContext().getString(R.string.egg_copywriting_unit),
                BaseApp.getContext().getString(R.string.egg_copywriting_tool));
    }

    void updateCopywriting() {
        requestCopywriting();
    }

    void checkCopywritingUpdate() {
        if (current == null) {
            requestCopywriting();
        }
    }

    @Override
    public EggCopywritingBean getCurrent() {
        return current;
    }

    @Override
    public EggCopywritingBean getCopywriting() {
        return current;
    }
}
