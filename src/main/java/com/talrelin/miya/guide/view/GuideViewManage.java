package com.talrelin.miya.guide.view;

import androidx.lifecycle.LifecycleObserver;

/**
 * 引导视图管理器
 */
public final class GuideViewManage implements LifecycleObserver {
    /**
     * Created eagerly when the class loads; the private constructor makes this the only instance.
     */
    public static final GuideViewManage instance = new GuideViewManage();

    private GuideViewManage() {
    }
}
