/*
 * Base for a tree of room controllers in which a parent passes its handler, session, and room
 * enter and leave events down to its sub-controllers. Each instance registers itself on the core
 * event bus when it is constructed. Sub-controllers are kept in a map, created on the first
 * addSubCtrl and keyed by each controller's concrete class.
 */
package com.garradex.miya.service.room.basicmgr;

import com.garradex.miya.service.room.RoomSession;
import com.garradex.miya.service.room.session.MasterInfo;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.util.CoreHandler;

import app.proto.ChairMessages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseCtrl {
    private CoreHandler mHandler;
    protected RoomSession mRoomSession;
    private Map<Class<? extends BaseCtrl>, BaseCtrl> mSubCtrls ;

    public BaseCtrl(){
        CoreEventBus.register(this);
    }

    public synchronized void addSubCtrl(BaseCtrl subCtrl){
        if(mSubCtrls == null){
            mSubCtrls = new HashMap<>();
        }
        // Keyed by runtime class, so adding a second controller of the same class replaces the
        // first.
        mSubCtrls.put(subCtrl.getClass(),subCtrl);
    }

    public <T extends BaseCtrl> T getSubCtrl(Class<T> tClass){
        // Needs a prior addSubCtrl on this controller. Before that the map is null and this call
        // throws.
        return (T) mSubCtrls.get(tClass);
    }

    public void setHandler(CoreHandler handler){
        mHandler = handler;
        if (mSubCtrls == null) return;
        Iterator<Map.Entry<Class<? extends BaseCtrl>, BaseCtrl>> it = mSubCtrls.entrySet().iterator();
        while (it.hasNext()){
            BaseCtrl ctr = it.next().getValue();
            // Recurses, so the handler reaches every level of the tree. The order among siblings
            // follows HashMap iteration order.
            ctr.setHandler(handler);
        }
    }

    public void setRoomSession(RoomSession session){
        mRoomSession = session;
        if (mSubCtrls == null) return;
        Iterator<Map.Entry<Class<? extends BaseCtrl>, BaseCtrl>> it = mSubCtrls.entrySet().iterator();
        while (it.hasNext()){
            BaseCtrl ctr = it.next().getValue();
            ctr.setRoomSession(session);
        }
    }

    public CoreHandler getHandler(){
        return mHandler;
    }

    public RoomSession getRoomSession(){
        return mRoomSession;
    }

    public MasterInfo getMasterInfo() {
        // Only usable after setRoomSession has given this controller a session.
        return mRoomSession.getMasterInfo();
    }

    /**
     * A subclass that overrides this without calling super stops the event from reaching its
     * sub-controllers.
     */
    public void onEnterRoom(ChairMessages.EnterRoomRsp enterRoomRes){
        if (mSubCtrls == null) return;
        Iterator<Map.Entry<Class<? extends BaseCtrl>, BaseCtrl>> it = mSubCtrls.entrySet().iterator();
        while (it.hasNext()){
            BaseCtrl ctr = it.next().getValue();
            ctr.onEnterRoom(enterRoomRes);
        }
    }

    public void onLeaveRoom(){
        if (mSubCtrls == null) return;
        Iterator<Map.Entry<Class<? extends BaseCtrl>, BaseCtrl>> it = mSubCtrls.entrySet().iterator();
        while (it.hasNext()){
            BaseCtrl ctr = it.next().getValue();
            ctr.onLeaveRoom();
        }
    }
}
