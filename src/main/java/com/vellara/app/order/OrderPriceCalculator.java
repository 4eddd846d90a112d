/*
 * Applies an order's price rule to an amount. The two variants differ only when the amount is
 * below the rule's threshold: calcDiscountedPrice then leaves it unchanged, and calcFinalPrice
 * raises it to the threshold. Both return the input as it is when the order or its price is null,
 * and both clamp results below zero to 0.
 */
package com.vellara.app.order;

import proto.nano.CommentProtos;

/**
 * 订单价格计算器：根据订单的优惠方式计算金额
 *
 */
public final class OrderPriceCalculator {

    public static final OrderPriceCalculator INSTANCE = new OrderPriceCalculator();

    private OrderPriceCalculator() {
    }

    /**
     * 计算优惠后的金额
     *
     * @param order      订单
     * @param finalPrice 应付金额
     * @return 优惠后的金额
     */
    public final int calcDiscountedPrice(CommentProtos.OrderInfo order, int finalPrice) {
        if (order == null || order.price == null) {
            return finalPrice;
        }
        // Mode 1 always subtracts reduce, 2 subtracts it at or above threshold, 3 scales by
        // percent at or above threshold, 4 replaces the amount with reduce, and any other mode
        // keeps it. E.g. 500 with threshold 300 and reduce 100 gives 400 under mode 2, and with
        // percent 80 mode 3 gives (int)(500*0.8)=400.
        switch (order.price.mode) {
            case 1:
                finalPrice = finalPrice - order.price.reduce;
                break;
            case 2:
                finalPrice = finalPrice >= order.price.threshold ? finalPrice - order.price.reduce : finalPrice;
                break;
            case 3:
                // The int cast truncates the product toward zero, e.g. 999 at 85 percent is about
                // 849.15 and gives 849.
                finalPrice = finalPrice >= order.price.threshold ? (int) ((float) finalPrice * (order.price.percent / 100.0f)) : finalPrice;
                break;
            case 4:
                finalPrice = order.price.reduce;
                break;
            default:
                break;
        }

        // Clamps negative results: 50 under mode 1 with reduce 100 would be -50 and becomes 0.
        return finalPrice < 0 ? 0 : finalPrice;
    }

    /**
     * 计算优惠后的金额，未达到门槛时取门槛金额
     */
    public final int calcFinalPrice(CommentProtos.OrderInfo order, int finalPrice) {
        if (order == null || order.price == null) {
            return finalPrice;
        }
        switch (order.price.mode) {
            case 1:
                finalPrice = finalPrice - order.price.reduce;
                break;
            case 2:
                // Below the threshold the amount becomes the threshold itself: 200 with threshold
                // 300 returns 300.
                finalPrice = finalPrice >= order.price.threshold ?
                        finalPrice - order.price.reduce
                        :
                        order.price.threshold;
                break;
            case 3:
                finalPrice = finalPrice >= order.price.threshold ?
                        (int) ((float) finalPrice * (order.price.percent / 100.0f))
                        :
                        order.price.threshold;
                break;
            case 4:
                finalPrice = order.price.reduce;
                break;
            default:
                break;
        }

        return finalPrice < 0 ? 0 : finalPrice;
    }
}
