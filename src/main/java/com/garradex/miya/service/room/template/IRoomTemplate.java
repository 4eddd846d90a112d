/*
 * Contract for building a room screen from adapters registered per template type, tracking which
 * template is current, reporting its chair count and opening the room mode dialog.
 */
package com.garradex.miya.service.room.template;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public interface IRoomTemplate {
    /**
     * 注册房间模板适配器
     */
    void registerTemplateAdapter(
            int templateType,
            IRoomTemplateAdapter templateAdapter
    );

    /**
     * 当主界面的模板被创建时调用
     * 可以基于对应的模板适配器，填写界面/添加view
     */
    void onCreateTemplateView(
            FrameLayout backgroundContainer,
            LinearLayout container,
            FrameLayout foregroundContainer);

    /**
     * 当销毁主界面的模板时调用
     */
    void onDestroyTemplateView();

    /**
     * 获取当前所使用模板的席位数
     */
    int getTemplateChairCount();

    /**
     * Returns the adapter for the template type currently in use.
     */
    IRoomTemplateAdapter getCurrentTemplate();

    void showRoomModeDialog();
}
