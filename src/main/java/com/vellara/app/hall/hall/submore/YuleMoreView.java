package com.vellara.app.hall.hall.submore;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

/**
 * A hall card's "more" page as its presenter drives it: the card loaded whole, a further page,
 * a failure, or nothing to show.
 */
public interface YuleMoreView {

    void onModLoaded(HallModBean hallModBean);

    void onModLoadedWithMore(HallModBean hallModBean, boolean hasMore);

    void onError(String msg);

    void retryLoad();

    void onEmpty();
}
