package com.vellara.app.egg.ui;

import com.vellara.app.egg.serviceapi.bean.EggResultBean;

import proto.crack.CrackProto;
import proto.nano.EggExt;

/**
 * Callback set for egg screen events. The crack methods receive proto messages, and onEggResult
 * also carries a boolean isOk flag.
 */
public interface EggEventListener {
    void onPriceSelected(int count);

    void onRangeChanged(int max, int count);

    void onEggResult(EggResultBean eggList, boolean isOk);

    default void onCrackPush(CrackProto.CrackPush info) {
    }

    default void onCrackNotice(CrackProto.CrackNotice info) {
    }

    default void onCrackUpdate(CrackProto.CrackUpdate info) {
    }

    void onIndexChanged(int count);

    void onCountChanged(int count);

    void onClose();

    void onRefresh();

    void onStart();

    void onStop();

    void onReset();

    void onLoad();

    void onError();

    /** A batch of cracks answered (its awards, whether the player's shift turned special). */
    void onCrackTimes(EggExt.CrackEggTimesRes res);

    /** The latest cracks in the banner. */
    void onCrackLog(EggExt.CrackLogsRes res);

    void onCrackRefresh(CrackProto.CrackRefreshEvent refresh);

    /** The player won a luck prize. */
    default void onLuckPrize() {
    }

    /** The egg's entry in the room shows (VISIBLE) or not (GONE). */
    default void onEggEntryVisibility(int visibility) {
    }
}
