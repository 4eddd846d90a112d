/*
 * Presenter contract exposing open, refresh and destroy, two selection initialisers and the gift
 * data manager.
 */
package com.vellara.app.gift.api;

import com.garradex.miya.service.gift.IGiftDataManager;
import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public interface IGiftPresenter {
    void destroy();

    IGiftDataManager getGiftDataManager();

    void initBijouSelect();

    void initFreeFlowerSelect();

    void open();

    void refreshGift();
}
