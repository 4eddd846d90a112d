/*
 * Holds the current dispatch state: whether dispatching is under way, its dispatch info, and the
 * type used to create the dispatch. The type starts at 1 and falls back to 1 whenever dispatching
 * is switched off, so it only lasts for one dispatching period.
 */
package com.vellara.app.order.bean;

import proto.nano.CommentProtos.DispatchInfo;

/**
 * 派遣状态
 */
public class OrderDispatchState {

    /**
     * 获取当前派单状态
     */
    private boolean dispatching;

    /**
     * 获取当前派单信息
     */
    private DispatchInfo dispatchInfo;

    /**
     * 创建派单的类型
     */
    private int dispatchType = 1;

    public int getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public boolean isDispatching() {
        return dispatching;
    }

    /**
     * Setting the type before turning dispatching on keeps it. Turning dispatching off discards
     * any type set earlier, even if dispatching was already off.
     */
    public void setDispatching(boolean dispatching) {
        if (!dispatching) { //重置派单类型
            this.dispatchType = 1;
        }
        this.dispatching = dispatching;
    }

    public DispatchInfo getDispatchInfo() {
        return dispatchInfo;
    }

    public void setDispatchInfo(DispatchInfo dispatchInfo) {
        this.dispatchInfo = dispatchInfo;
    }

}
