/*
 * Callbacks the gift second-level presenter uses for the list, one rank entry and a user.
 */
package com.vellara.app.hall.rank.gift.secondLevel;

import com.vellara.serviceapi.hall.bean.RankBean;
import com.vellara.serviceapi.hall.bean.RankItemBean;

public interface RankGiftSecondLevelView {

    void showUserInfo(long id);

    void showRankInfo(RankBean rankBean);

    void showRankList(RankItemBean rankItemBean);
}
