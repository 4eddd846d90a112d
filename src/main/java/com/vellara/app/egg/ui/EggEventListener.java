package com.vellara.app.egg.ui;

import com.vellara.app.egg.serviceapi.bean.EggResultBean;

import proto.crack.CrackProto;

/**
 * Callback set for egg screen events. The crack methods receive proto messages, and onEggResult
 * also carries a boolean isOk flag.
 */
public interface EggEventListener {
    void onPriceSelected(int count);

    void onRangeChanged(int max, int count);

    void onEggResult(EggResultBean eggList, boolean isOk);

    void onCrackPush(CrackProto.CrackPush info);

    void onCrackNotice(CrackProto.CrackNotice info);

    void onCrackUpdate(CrackProto.CrackUpdate info);

    void onIndexChanged(int count);

    void onCountChanged(int count);

    void onClose();

    void onRefresh();

    void onStart();

    void onStop();

    void onReset();

    void onLoad();

    void onError();
}
