package com.vellara.app.order;

/**
 * 订单模块的标记接口
 */
public interface OrderMarker {
}
