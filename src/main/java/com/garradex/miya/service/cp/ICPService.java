/*
 * Gives access to the CP dating manager and session, scene folder paths keyed by scene id, and a
 * permission check. onRequestPermissionsResult takes the same arguments as Android's
 * permission-result callback.
 */
package com.garradex.miya.service.cp;

import android.util.LongSparseArray;

public interface ICPService {
    /**
     * 获取CP约会控制器
     */
    ICPDatingManager getCpDatingManager();

    /**
     * 获取CP约会数据
     */
    ICPDatingSession getCpDatingSession();

    /**
     * 获取场景文件夹路径
     */
    LongSparseArray<String> getCpScenePathArray();

    int getCpSceneResType(long sceneId);

    void getBlindDateInfo();

    /**
     * 检查权限
     */
    boolean checkPermissions();

    /**
     * 处理权限请求结果
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
