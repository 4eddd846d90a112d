package com.dalvenix.core.app;

import com.dalvenix.core.util.EnvironmentSwitcher;

/**
 * An app param whose values depend on the server environment (EnvironmentSwitcher, as
 * CoreValue.ServerAddress names it: "" product, "pre" gray, any other test). onInit applies the
 * common values, then those of the current environment; onReady applies what the dynamic server
 * profile gives.
 */
public interface EnvConfig extends IAppParam {

    void applyProductEnv();

    void applyGrayEnv();

    void applyTestEnv();

    void applyCommonEnv();

    void applyDynamicConfig();

    @Override
    default void onInit() {
        applyCommonEnv();
        String env = EnvironmentSwitcher.getCurrent();
        if (env.isEmpty()) {
            applyProductEnv();
        } else if ("pre".equals(env)) {
            applyGrayEnv();
        } else {
            applyTestEnv();
        }
    }

    @Override
    default void onPrepare() {
    }

    @Override
    default void onStart() {
    }

    @Override
    default void onReady() {
        applyDynamicConfig();
    }

    @Override
    default void onFinish() {
    }
}
