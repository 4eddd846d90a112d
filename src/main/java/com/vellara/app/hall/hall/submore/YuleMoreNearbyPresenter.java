package com.vellara.app.hall.hall.submore;

import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.bean.PeopleNearbyBean;
import com.fenlario.module.hallpage.hallapi.api.event.hall.PeopleNearbyEvent;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.Collections;

import proto.hall.HallBeans;

/**
 * Loads the people nearby for their "more" page through the hall service's nearby call, whose
 * answer lists the users as JSON, each as a hall card's user item.
 */
public class YuleMoreNearbyPresenter extends MvpPresenter<YuleMoreNearbyActivity> {

    public void loadPeople() {
        ServiceLocator2.get(HallModApi.class).requestPeopleNearby(new PeopleNearbyBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPeopleNearby(PeopleNearbyEvent event) {
        YuleMoreNearbyActivity view = getView();
        if (view == null) {
            return;
        }
        HallBeans.HallCardItemBean[] users = new Gson().fromJson(event.getUsers(), HallBeans.HallCardItemBean[].class);
        view.onPeopleLoaded(users == null ? Collections.<HallBeans.HallCardItemBean>emptyList() : Arrays.asList(users));
    }
}
