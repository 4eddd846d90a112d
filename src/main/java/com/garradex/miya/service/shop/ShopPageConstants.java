/*
 * Holds route path strings for three shop pages and one plain key, intimatefriend.
 */
package com.garradex.miya.service.shop;

public interface ShopPageConstants {
    String IntimateShopActivity = "/shop/ui/IntimateShopActivity";
    String SHOP_PREVIEW = "/shop/ui/ShopPreviewActivity";
    String MORE_BACKGROUNDPAGE = "/shop/ui/IntimateBackMoreController";
    String INTIMATE_FRIEND = "intimatefriend";
}
