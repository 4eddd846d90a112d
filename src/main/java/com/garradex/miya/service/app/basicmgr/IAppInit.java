/*
 * Declares the app's startup calls: downloading the config, querying on/off switches with and
 * without auth, and handling follow-up after login dialogs, with or without result bytes.
 */
package com.garradex.miya.service.app.basicmgr;

public interface IAppInit {

    /**
     * 下载APP基础配置信息
     */
    void downLoadAppConfig();

    /**
     * 查询开关状态
     */
    void queryOnOffStatus();

    void queryNoAuthOnOffStatus();

    /**
     *  登录弹窗后续操作
     */
    void dialogCallback(byte[] result, int type, int code);

    void dialogCallbackV2(int type, byte[] result);
    /**
     * 不传递 result
     */
    void dialogCallbackV2(int type);

}
