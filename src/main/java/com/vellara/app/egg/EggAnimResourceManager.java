/*
 * Process-wide holder of the egg theme. loadThemes pulls the theme from the egg service, caches
 * its default-theme flag and queues a background task under a fixed tag. getEggTheme and
 * isDefaultTheme then return those cached values. Until loadThemes runs, the theme is a fresh
 * EggThemeBean and the flag is true.
 */
package com.vellara.app.egg;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.vellara.app.egg.serviceapi.IEggService;
import com.vellara.app.egg.serviceapi.bean.EggThemeBean;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.executor.ExecutorCenter;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 蛋动画管理类
 */

public class EggAnimResourceManager {
    private boolean defaultTheme = true;

    /**
     * drawables资源缓存表, WeakHashMap，弱引用
     */
    private Map<String, Drawable> drawableCache = new WeakHashMap<>();
    private Context context = BaseApp.getApplication();

    private EggThemeBean eggTheme = new EggThemeBean();


    /**
     * 蛋动画资源管理实例
     *
     * @return 单例
     */
    public static EggAnimResourceManager getInstance() {
        // Holder idiom: JVM class initialisation creates the instance lazily and thread-safely on
        // the first call.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final EggAnimResourceManager INSTANCE = new EggAnimResourceManager();
    }


    /**
     * 初始化动画资源与动画配置
     */
    public void loadThemes() {
        IEggService eggService = ServiceLocator.getService(IEggService.class);
        // Replaces the theme object outright; callers that kept the old one keep reading it.
        eggTheme = eggService.getEggThemes();
        defaultTheme = eggTheme.isDefaultTheme();
        // The flag must be set before initAnim, because the queued task reads it through
        // isDefaultTheme.
        initAnim();
    }

    private void initAnim() {
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                runAnim();
            }

            @Override
            public String getTag() {
                return "EggAnimResourceManager.initAnim";
            }
        });
    }

    private void runAnim() {
        if (getInstance().isDefaultTheme()) {
        }
    }

    public EggThemeBean getEggTheme() {
        return eggTheme;
    }


    public boolean isDefaultTheme() {
        return defaultTheme;
    }
}
