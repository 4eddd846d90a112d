/*
 * Contract of the gift module service that GiftInit registers by class name and loads at delayed
 * init. It creates gift views, reports chair and screen-bottom coordinates, exposes get/set pairs
 * for the gift receiver and the chair gift animation flag, resets big gifts per submodule and
 * shows notice cards; @DontProguardClass keeps ProGuard from renaming it.
 */
package com.vellara.app.gift.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garradex.miya.service.gift.SubmoduleType;
import com.garradex.miya.service.room.bean.ChairCoordinateBean;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.dalvenix.core.util.DontProguardClass;

import app.proto.ChairMessages;

@DontProguardClass
public interface IGiftModuleService {
    View createGiftView(Context context, BaseViewStub baseViewStub);

    View createImGiftView(Context context, BaseViewStub baseViewStub);

    ChairCoordinateBean getChairCoordinates(int chairIndex);

    ChairMessages.ChairNickInfo getGiftReceiver();

    ViewGroup getRootViewGroup();

    ChairCoordinateBean getScreenBottoomCoordinate();

    boolean isChairGiftAnimation();

    void resetBigGift(SubmoduleType submoduleType);

    void setChairGiftAnimation(boolean chairGiftAnimation);

    void setGiftReceiver(ChairMessages.ChairNickInfo chairNickInfo);

    void showNoticeCardDialog(int cardType, String title, String content, String imageUrl, long cardId, long playerId);
}
