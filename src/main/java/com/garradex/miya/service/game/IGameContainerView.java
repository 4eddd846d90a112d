package com.garradex.miya.service.game;

import android.content.Intent;
import android.os.Bundle;

/**
 * Host-side contract for a view that runs a game script. The host forwards lifecycle, back
 * navigation, results and pushes to it.
 */
public interface IGameContainerView {

    /**
     * 加载游戏脚本
     *
     * @param gameUrl 加载游戏脚本的地址
     * @param args    其他参数
     */
    boolean loadUrl(String gameUrl, Bundle args);

    /**
     * 游戏结束工作
     *
     */
    void onGameFinish();

    /**
     * 生命周期对应
     */
    void onStart();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void destroy();

    void destroyView();

    /**
     * Reports the flag that setDestroy() sets. Check it before using a torn-down container.
     */
    boolean isDestroy();

    /**
     * 返回
     */
    void goBack();

    /**
     * 是否可以返回
     */
    boolean canGoBack();

    void clearCache();


    void setDestroy(boolean isDestroy);


    /**
     * 接收其他流程来的信息并传递给游戏脚本
     * @param method 接口名
     * @param data 其他参数
     */
    void onPush(String method, Object data);

    //回调游戏组件
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Forwards the host's permission results to the game container.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
