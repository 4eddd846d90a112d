/*
 * Holds, in one shared instance, a read flag and a count for each of the two message kinds, which
 * callers set and read directly.
 */
package com.vellara.app.order.service.bill;

/**
 * The unread state of the order messages and of the dispatch messages, as their pushes report it.
 */
public final class OrderDispatchManager {
    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final OrderDispatchManager INSTANCE = new OrderDispatchManager();

    /**
     * Both kinds start as read with a count of 0 until a setter records otherwise.
     */
    private boolean orderMsgRead = true;
    private int orderMsgCount;
    private boolean dispatchMsgRead = true;
    private int dispatchMsgCount;

    public static OrderDispatchManager getInstance() {
        return INSTANCE;
    }

    public void setOrderMsgRead(boolean read) {
        this.orderMsgRead = read;
    }

    public void setOrderMsgCount(int count) {
        this.orderMsgCount = count;
    }

    public boolean isDispatchMsgRead() {
        return dispatchMsgRead;
    }

    public void setDispatchMsgRead(boolean read) {
        this.dispatchMsgRead = read;
    }

    public int getDispatchMsgCount() {
        return dispatchMsgCount;
    }

    public void setDispatchMsgCount(int count) {
        this.dispatchMsgCount = count;
    }
}
