/*
 * Builds a rank request from the asked type and the logged-in user's id, runs it on the default
 * thread pool, and passes the response on to the callback once the protocol has handled it.
 */
package com.vellara.app.hall.rank.pk;

import com.garradex.miya.service.user.IUserService;
import com.vellara.service.protocol.Protocols;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.task.pool.ThreadPools;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import proto.message.SearchResponses;
import proto.nano.RankExt;

/**
 * Loads one list of the PK ranking page; the callback gets the lists with the type asked for.
 */
public final class PkRankPresenter extends BasePresenter<Object> {

    public final void queryRankData(final int rankType, final Function2<RankExt.RankData, Integer, Unit> callback) {
        SearchResponses.GetRankRequest req = new SearchResponses.GetRankRequest();
        req.rankType = rankType;
        // The user id is read from the user service's session at call time, so each request is
        // tied to whoever is logged in when it is made.
        req.userId = SC.get(IUserService.class).getUserSession().getMasterProfile().getId();
        new Protocols.PkRankProtocol(req) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                // The protocol's own handling runs before the callback. The rankType captured from
                // the call is handed back with the data, so a caller that asks for several types
                // at once can tell which list has arrived.
                super.onResponse(response, fromCache);
                callback.invoke((RankExt.RankData) response, rankType);
            }
        }.execute(ThreadPools.DEFAULT);
    }
}
