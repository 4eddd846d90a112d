/*
 * Declares lookups of dynamic config by group name and property, returned as a string, a number or
 * a boolean.
 */
package com.garradex.miya.service.app.basicmgr;

public interface IDyConfigCtrl {

      /**
     * 基础配置
     */
    String GROUP_BASE = "base";


    void queryConfig(String dyName);

    String getConfigStr(String dyName,String property);

    long getConfigInt(String dyName,String property);

    boolean getConfigBool(String dyName,String property);

    void getAppIconConf();
}
