package com.garradex.miya.service.room.template;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 模板适配接口
 * 包含创建背景、前景等common模板内容的接口
 * 一般，当模板与标准模板差异化较小时，可继承[BaseRoomTemplateAdapter]获取公共的创建逻辑
 * 若要完全自定义则可以从头实现
 */
public interface IRoomTemplateAdapter {
    /**
     * 创建房间模板背景
     * @param container 承载背景的容器
     */
    void onCreateTemplateBackground(FrameLayout container);

    /**
     * 创建房间模板前景
     * @param container 承载前景的容器
     */
    void onCreateTemplateForeground(FrameLayout container);

    /**
     * 创建房间顶部工具栏
     * @param container 承载顶部工具栏容器
     * @return true-创建了房间顶部工具栏，false-无（使用默认的顶部工具栏）
     */
    boolean onCrateRoomToolBar(LinearLayout container);

    /**
     * 创建房间麦位
     * @param container 承载麦位容器
     * @return true-创建了房间麦位，false-无（使用默认的麦位）
     */
    boolean onCreateRoomMicChairs(LinearLayout container);

    /**
     * 创建房间聊天输出
     * @param container 承载聊天输出容器
     * @return true-创建了房间聊天输出，false-无（使用默认的聊天输出）
     */
    boolean onCreateRoomTalk(LinearLayout container);

    /**
     * 创建房间底部工具栏
     * @param container 承载底部工具栏容器
     * @return true-创建了房间底部工具栏，false-无（使用默认的底部工具栏）
     */
    boolean onCreateRoomBottomTool(LinearLayout container);


    /**
     * 获取当前所使用模板的席位数
     */
    int getTemplateChairCount();
}
