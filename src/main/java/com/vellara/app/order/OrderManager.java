package com.vellara.app.order;

import proto.nano.CommentProtos;

import java.util.List;

/**
 * 订单系统管理器
 *
 */
public interface OrderManager {

    /**
     * 获取当前订单列表
     * @return 当前订单列表
     */
    List<CommentProtos.OrderInfo> getCurrentOrders();

    /**
     * 查询历史订单
     *
     * @param type 查询类型
     */
    List<CommentProtos.OrderInfo> queryOrderHistory(int type,long startTime,long endTime,int direction);

    /**
     * 查询订单列表
     *
     * @param type 查询类型
     *
     */
    List<CommentProtos.OrderInfo> queryOrders(int type, long startTime, long endTime, int step);

    /**
     * Asks for one page of the visit log (who visited the user); the answer comes as
     * OrderModels.ConfigReady.
     * @param page the page, from 1
     */
    void queryVisitList(int page);

    /**
     * 更新订单
     * @param orderId 订单Id
     * @param status 订单状态
     * @param time 更新时间戳
     */
    void updateOrderState(int orderId, int status, long time);

    /**
     * 接受订单
     * @param orderId  订单ID
     * @param now 是否立即
     * @param isQuickOpen 是否快速打开
     */
    void setOrderOpenWithType(long orderId, boolean now, int isQuickOpen);

    /**
     * 接受订单
     * @param orderId 订单ID
     * @param now 是否立即
     */
    void setOrderOpen(long orderId, boolean now);

    /**
     * 接受订单
     * @param orderId 订单ID
     * @param expireTime 过期时间
     */
    void setOrderCode(long orderId, String expireTime);

    /**
     * 更新订单详情
     * @param orderId 订单ID
     * @param price 价格
     * @param time 时间
     */
    void updateOrderFull(long orderId, int price, int time, String tag, CommentProtos.BillSkillPrice BillSkillPrice, boolean mini, CommentProtos.OrderInfo info, long orderStatus);
    /**
     * 接受订单倒计时过期通告
     * @param orderId 订单ID
     * @param state 订单状态
     * @param time 更新时间戳
     */
    void updateOrderExpire(int orderId, int state, Long time);
    /**
     * 修改订单价格
     * @param orderId 订单ID
     * @param price 订单价格
     * @param status 订单状态
     */
    void updateOrderPrice(long orderId, int price, int status);

    /**
     * 发送订单消息
     * @param orderId 订单ID
     * @param string 消息文本内容
     */
    void sendOrderMessage(int orderId, String string, int imageurl, byte[] data);

    /**
     * 取消订单
     * @param orderId 订单ID
     */
    void cancelOrder(long orderId);

    /**
     * 修改订单备注
     * @param orderId 订单ID
     * @param status 订单状态
     * @param time 时间
     */
    void updateOrderRemark(long orderId, int status, int time, String url);

    /**
     * 重置订单列表
     */
    void reset();

    /**
     * 删除订单
     * @param orderId 订单ID
     */
    void deleteOrder(long orderId);

    /**
     * 订单切换
     * @param tip 订单状态
     */
    void updateOrderTag(String tip);

    /**
     * 开始订单计时
     */
    void startOrderTimer();

    /**
     * 停止订单计时
     */
    void stopOrderTimer();

    /**
     * 清空缓存
     */
    void clearCache();

    /**
     * 订单修改时更新通告
     * @param success 订单状态
     */
    void onOrderChanged(CommentProtos.OrderButton success);

    /**
     * 移除订单修改
     * @param billId 订单ID
     */
    void removeOrder(String billId);

    /**
     * 提交订单反馈
     * @param orderId 订单ID
     * @param content 反馈内容
     * @param photos 图片
     * @param orderType 订单类型
     */
    void sendOrderFeedback(String orderId, String content, String[] photos, int orderType);

    /**
     * 上报订单错误
     * @param orderId 订单ID
     * @param orderType 订单类型
     * @param reason 错误原因
     */
    void reportOrderError(String orderId, int orderType, String reason);

    /**
     * 订单详情切换模式
     * @param tag 订单状态
     */
    void onOrderTagClick(String tag);

    /**
     * 订单详情修改订单被接受
     */
    void onOrderAccepted();

    /**
     * 订单详情修改订单完成
     */
    void onOrderFinished();

    /**
     * Operates on an order (type 1 refuses it, data the serialized reason); the answer comes as
     * OperationEvent.
     */
    void operateOrder(int status, String billId, int type, byte[] data);
}
