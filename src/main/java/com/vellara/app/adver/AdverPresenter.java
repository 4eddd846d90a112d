package com.vellara.app.adver;

import app.proto.AdverProto;
import app.proto.IndexMessages;

import com.garradex.miya.service.app.IAppService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.MvpPresenter;

/**
 * Loads the splash advert that AppSession cached (image, link, seconds shown) and hands it to the
 * view; with nothing cached the advert closes.
 */
public class AdverPresenter extends MvpPresenter<AdverView> {

    public void loadAdver() {
        AdverView view = getView();
        if (view == null) {
            return;
        }
        IndexMessages.AppAdResponse ad = ServiceLocator.get(IAppService.class).getAppSession().getAppAdMap();
        if (ad == null) {
            view.closeAdver();
            return;
        }
        AdverProto.AdverInfo info = new AdverProto.AdverInfo();
        info.imageUrl = ad.image;
        info.url = ad.url;
        info.countdown = ad.duration;
        view.showAdver(info);
    }
}
