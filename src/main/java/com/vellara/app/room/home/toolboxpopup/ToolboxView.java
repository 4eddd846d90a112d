/*
 * View contract for the collect state, the room theme unread flag and a refresh.
 */
package com.vellara.app.room.home.toolboxpopup;

/**
 * @desc 菜单 view
 */
public interface ToolboxView {

    void setCollectState(boolean isCollection);

    void setRoomThemeUnread(boolean unread);

    void onRefresh();
}
