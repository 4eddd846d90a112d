package com.vellara.app.hall.hall.viewholder.viewpool.widget;

/**
 * The my-bounty card's view (MyBountyTicketView): the bounty won and the tickets held.
 */
public interface TicketView {
    void setTicketCount(long count);

    void setBountyAmount(long amount);
}
