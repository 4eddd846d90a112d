package com.vellara.app.egg.service;

import com.vellara.app.egg.serviceapi.bean.EggConfigInfo;

/**
 * The egg service's session: the state holder its manager's calls fill, with the egg's settings.
 */
class EggSession extends EggStateHolder {
    public EggConfigInfo getEggConfig() {
        return getConfigInfo();
    }
}
