/*
 * Screen contract: takes a player bean, refreshes a list, reports a player id.
 */
package com.vellara.app.order.ui.zone;

import proto.nano.CommentProtos;

public interface ZoneSkillView  {

    void setUserBean(CommentProtos.Player userBean);

    void refreshList();

    long getPlayerId();

}
