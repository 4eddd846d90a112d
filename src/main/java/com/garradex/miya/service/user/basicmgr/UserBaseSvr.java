/*
 * Base for user services that hold child services keyed by concrete class, pass the current
 * UserSession down that tree, and post events to CoreEventBus.
 */
package com.garradex.miya.service.user.basicmgr;

import com.garradex.miya.service.user.session.UserSession;
import com.dalvenix.core.CoreEventBus;

import java.util.HashMap;
import java.util.Map;

public class UserBaseSvr {


    private Map<Class<? extends UserBaseSvr>, UserBaseSvr> mSubSvrs;

    protected UserSession mMasterSession;

    /**
     * One child is kept per class: adding a second child of the same class replaces the first.
     */
    public synchronized void addSubSvr(UserBaseSvr subSvr) {
        if (mSubSvrs == null) {
            mSubSvrs = new HashMap<Class<? extends UserBaseSvr>, UserBaseSvr>();
        }
        mSubSvrs.put(subSvr.getClass(), subSvr);
    }

    public <T extends UserBaseSvr> T getSubSvr(Class<T> clazz) {
        return (T) mSubSvrs.get(clazz);
    }

    /**
     * 设置当前service关联的session，并传递给所有子service
     */
    public void setMasterSession(UserSession session) {
        // The session is stored before the null check, so a service without children still keeps
        // it, and children with children of their own pass it on recursively.
        this.mMasterSession = session;

        if (mSubSvrs == null) {
            return;
        }

        for (Map.Entry<Class<? extends UserBaseSvr>, UserBaseSvr> svrEntry : mSubSvrs.entrySet()) {
            UserBaseSvr svr = svrEntry.getValue();
            svr.setMasterSession(session);
        }
    }

    protected void dispatchEvent(Object event){
        CoreEventBus.post(event);
    }


}
