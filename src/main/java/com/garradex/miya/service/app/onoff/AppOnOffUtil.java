/*
 * Reads and writes one on/off flag, key 87, in the session of the IAppService found through
 * ServiceLocator2. The getter returns the session's boolean status, and the setter passes 1 for
 * true and 0 for false.
 */
package com.garradex.miya.service.app.onoff;

import com.garradex.miya.service.app.IAppService;
import com.dalvenix.core.service.ServiceLocator2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 绑定Wx手机开关工具类。
 */
public final class AppOnOffUtil {

    public static final AppOnOffUtil INSTANCE = new AppOnOffUtil();

    private AppOnOffUtil() {
    }

    /**
     * 返回绑定Wx手机开关状态
     *
     * @return true：打开；false：关闭
     */
    public static final boolean isBindPhoneOpen() {
        Object obj = ServiceLocator2.get(IAppService.class);
        // Throws through the Kotlin runtime if no IAppService is registered, instead of failing
        // later on a null.
        Intrinsics.checkExpressionValueIsNotNull(obj, "SC.get(IAppService::class.java)");
        return ((IAppService) obj).getAppSession().getOnOffStatus(87);
    }

    /**
     * 设置绑定Wx手机开关状态。
     *
     * @param open true：打开；false:关闭
     */
    public static final void setBindPhoneOpen(boolean open) {
        Object obj = ServiceLocator2.get(IAppService.class);
        Intrinsics.checkExpressionValueIsNotNull(obj, "SC.get(IAppService::class.java)");
        ((IAppService) obj).getAppSession().setOnOffStatus(87, open ? 1 : 0);
    }
}
