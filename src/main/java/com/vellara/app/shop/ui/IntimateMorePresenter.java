/*
 * Loads store items for an intimate id. It first uses data the intimate service already holds, and
 * otherwise sends a store query for the current store type. Held data goes straight to the view's
 * showGoodsList. Queried data returns only later through onGameRoomInfoUpdate, which passes any
 * ShopUpdateEvent carrying store data to showIntimateData. Both paths skip the view when it is
 * detached.
 */
package com.vellara.app.shop.ui;

import com.module.shop.api.service.intimate.IntimateService;
import com.garradex.miya.service.shop.ShopEvent;
import com.vellara.app.shop.ui.store.StoreTypeHelper;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.friend.FriendRelationProtos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntimateMorePresenter extends BasePresenter<IntimateMoreView> {

    public void loadIntimateData(long id) {
        // A non-null result means the service already has data for this id, so no query is sent.
        FriendRelationProtos.IntimateStoreRes  data = ServiceLocator.getService(IntimateService.class).getIntimateData(id);
        if (data !=null) {
            LogUtil.i("IntimateMorePresenter", "user cache");
            List<FriendRelationProtos.StoreItem> displayList = new ArrayList<>();
            displayList.clear();

            // The items are copied into a new ArrayList, so the view gets its own list rather than
            // a fixed-size view over the array.
            List<FriendRelationProtos.StoreItem> showData = Arrays.asList(data.storeItems);

            if (showData != null ) {
                displayList.addAll(showData);

                if (getView() != null) {

                    getView().showGoodsList(displayList);
                }
            }
        }else {
            LogUtil.i("IntimateMorePresenter", "load data");
            // The store type comes from StoreTypeHelper, not from the caller.
            long typeId =   StoreTypeHelper.getStoreType();
            requestStoreData(typeId,id);
        }
    }

    private void requestStoreData(long type, long intimacyId) {
        ServiceLocator.getService(IntimateService.class).queryStoreData(type, intimacyId);
    }

    /**
     * Any ShopUpdateEvent with store data is applied, whatever id it was requested for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameRoomInfoUpdate(ShopEvent.ShopUpdateEvent event) {
        if (getView() == null) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.getIntimateStoreRes() != null)  {
            if (getView() != null) {
                if (event.getIntimateStoreRes() != null) {
                    getView().showIntimateData(event.getIntimateStoreRes());
                }
            }
        }

    }
}
