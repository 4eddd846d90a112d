package com.vellara.app.activitys.webview;

/**
 * 主WebView接口
 */

public interface IXWebView {

    /**
     * 得到初始化的URL
     */
    String getInitUrl();

    /**
     * 销毁时处理逻辑
     */
    void destroy();

    /**
     * 刷新
     */
    void refresh();

    /**
     * 充值成功回调
     */
    void onAssetsRechargeSuccess();

    /** The room this page was opened from is left. */
    void onRoomUIFinish();

}
