/*
 * Combines nine config objects into one IAppParam and forwards each lifecycle phase to them in
 * list order. onInit fills the list only while it is empty, so onPrepare, onStart and onReady do
 * nothing before the first onInit. onFinish runs every config and then empties the list, so a
 * later onInit builds new instances.
 */
package com.talrelin.miya;

import com.talrelin.miya.config.CommonParamConfig;
import com.talrelin.miya.config.CrashAppIdInit;
import com.talrelin.miya.config.DefaultServerHostInit;
import com.talrelin.miya.config.LiveApiConfig;
import com.talrelin.miya.config.PushAppKeys;
import com.talrelin.miya.config.ShanyanLoginConfig;
import com.talrelin.miya.config.X5WebInit;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.app.IAppParam;

import java.util.ArrayList;
import java.util.List;

public class AppConfigGroup implements IAppParam {
    /**
     * The insertion order here is the call order for every phase.
     */
    private List<IAppParam> configs = new ArrayList<>();

    private void initConfigs() {
        // The emptiness check stops a second onInit from adding duplicates.
        if (configs.isEmpty()) {
            configs.add(new DefaultServerHostInit());
            configs.add(new CommonParamConfig());
            configs.add(new CrashAppIdInit());
            configs.add(new PushAppKeys());
            configs.add(new com.talrelin.miya.config.ExtraParamConfig());
            configs.add(new LiveApiConfig());
            configs.add(new UrlConfig());
            configs.add(new ShanyanLoginConfig());
            configs.add(new X5WebInit());
        }
    }

    private void clearConfigs() {
        configs.clear();
    }

    @Override
    public void onInit() {
        initConfigs();
        for (IAppParam config : configs) {
            config.onInit();
        }
    }

    @Override
    public void onPrepare() {
        for (IAppParam config : configs) {
            config.onPrepare();
        }
    }

    @Override
    public void onStart() {
        for (IAppParam config : configs) {
            config.onStart();
        }
    }

    @Override
    public void onReady() {
        for (IAppParam config : configs) {
            config.onReady();
        }
    }

    @Override
    public void onFinish() {
        for (IAppParam config : configs) {
            config.onFinish();
        }
        // Cleared after the loop, so every config gets its onFinish before it is dropped.
        clearConfigs();
    }
}
