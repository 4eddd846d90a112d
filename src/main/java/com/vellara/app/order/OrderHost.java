package com.vellara.app.order;

import android.content.Context;
import android.view.View;

import com.garradex.miya.service.user.bean.UserBean;
import com.vellara.app.order.service.OrderSession;
import com.dalvenix.core.ui.widget.BaseViewStub;

import app.proto.OrderProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 票据主机接口：处理票据显示、用户会话和设置管理
 *
 */
public interface OrderHost {

    /**
     * 显示票据面板
     * @param billId 票据ID
     */
    void showOrderPanel(long billId);

    /**
     * 显示票据面板
     * @param billId 票据ID
     * @param type 票据类型
     */
    void showOrderPanel(long billId, int type);

    /**
     * 获取票据会话提供者
     * @return 票据会话提供者
     */
    OrderSession getOrderSession();

    /**
     * 获取订单管理器
     * @return 订单管理器
     */
    OrderManager getOrderMgr();


    /**
     * 获取票据管理器
     * @return 票据管理器
     */
    OrderBillManager getBillMgr();

    /**
     * 显示派送票据对话框
     * @param userBean 用户Bean
     */
    void showDispatchOrderDialog(UserBean userBean);

    /**
     * 显示正在派送票据对话框
     */
    void showDispatchingOrderDialog();

    /**
     * 创建派送票据提示
     * @param context 上下文
     * @param baseViewStub 基础视图存根
     * @return 派送票据提示视图
     */
    View creatDispatchOrderTip(Context context, BaseViewStub baseViewStub);

    /**
     * 获取评论标签
     * @param skillId 技能ID
     * @return 评论标签列表
     */
    ArrayList<OrderProto.CommentTag> getCommentTagFromSkillId(String skillId);

    /**
     * @param sections 更新评论标签内容
     */
    void updateCommentTag(List<OrderProto.CommentTag> sections);

    /**
     * 获取票据打开状态
     * @return 打开状态（true:打开，false:关闭）
     */
    boolean getIsOrderOpen();

    /**
     * 获取设置管理器
     * @return 设置管理器
     */
    SettingManager getSettingMgr();

}
