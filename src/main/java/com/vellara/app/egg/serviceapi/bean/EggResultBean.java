package com.vellara.app.egg.serviceapi.bean;

import java.util.ArrayList;
import java.util.List;

import proto.crack.CrackProto;

/**
 * A crack's result: the gold it is worth and the awards won (each as the egg screen reads it: the
 * gift as its award id, how many as its number).
 */
public class EggResultBean {
    private final long gold;
    private final List<CrackProto.Award> awards;

    public EggResultBean(long gold, List<CrackProto.Award> awards) {
        this.gold = gold;
        this.awards = awards;
    }

    public long getGold() {
        return gold;
    }

    public List<CrackProto.AwardItem> getAwardList() {
        List<CrackProto.AwardItem> list = new ArrayList<>();
        for (CrackProto.Award award : awards) {
            CrackProto.AwardItem item = new CrackProto.AwardItem();
            item.awardId = award.giftId;
            item.awardNum = award.count;
            list.add(item);
        }
        return list;
    }

    /** The gifts won, as the hit animation picks the one to show (none skipped). */
    public List<CrackProto.GiftResult> getResultList() {
        List<CrackProto.GiftResult> list = new ArrayList<>();
        for (CrackProto.Award award : awards) {
            CrackProto.GiftResult result = new CrackProto.GiftResult();
            result.giftId = award.giftId;
            list.add(result);
        }
        return list;
    }
}
