package com.vellara.app.egg.serviceapi;

import com.vellara.app.egg.serviceapi.bean.EggCopywritingBean;

/**
 * The copywriting of the egg theme in force: what the egg, its unit and its tool are called.
 */
public interface EggCopywritingApi {
    EggCopywritingBean getCurrent();

    EggCopywritingBean getCopywriting();
}
