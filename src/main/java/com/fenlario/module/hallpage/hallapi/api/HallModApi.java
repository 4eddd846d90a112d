package com.fenlario.module.hallpage.hallapi.api;

import com.fenlario.module.hallpage.hallapi.api.bean.PeopleNearbyBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallFilter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;

/**
 * The hall page service as the hall screens use it: the page operations plus the bounty pages,
 * the mod refresh and the per-nav filters.
 */
public interface HallModApi extends HallPageApi {

    void requestHallBountyMods(int navId, int subNavId, int homeType, boolean isCache, int bountyA, int pagerSize, boolean notifyEvent);

    void requestHallMods(int navId, int subNavId, int homeType, boolean isCache, boolean notifyEvent);

    void refreshHallMod(int navId, int subNavId, int id, proto.hall.HallBeans.HallRequest[] requests);

    void requestHallBountyMoreMods(HallTabBean tabBean, int bountyA);

    void requestBountyRefresh(int navId, int subNavId, int id, int homeType, int pageSize, int bountyA, boolean notifyEvent);

    void updateHallFilter(int navId, int subNavId, int sex, int age, int distance);

    HallFilter getHallFilter(int navId, int subNavId);

    void checkToUpdateBountyData();

    void requestPeopleNearby(PeopleNearbyBean peopleNearbyBean);
}
