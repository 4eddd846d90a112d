/*
 * Shows the active runtime environment on a ServerChoiceView. Attaching a view, through attachView
 * or bindView, hands it to the base presenter, then reads ConfigSwitch's runtime state, maps it to
 * a label and passes that to the view; if no view is held, an error is logged instead.
 */
package com.vellara.app.user.server;

import com.dalvenix.core.ConfigSwitch;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * ServerChoicePresenter
 */
public class ServerChoicePresenter extends BasePresenter<ServerChoiceView> {

    private String className = ServerChoicePresenter.class.getName();

    @Override
    public void attachView(ServerChoiceView view) {
        bindView(view);
    }

    public void bindView(ServerChoiceView view) {
        // Uses super.attachView, since this class's attachView calls bindView and would recurse.
        super.attachView(view);
        loadCurrentServer();
    }

    private void loadCurrentServer() {
        if (!hasView()) {
            LogUtil.error(className, "emptyView");
            return;
        }
        ConfigSwitch.RuntimeEnvState choice = ConfigSwitch.getRuntimeEnv();
        getView().showServerChoice(getServerName(choice));
    }

    public String getServerName(ConfigSwitch.RuntimeEnvState choice) {
        String serverName;
        // Any state other than PRODUCT_NET or OUT_NET, null included, gets the last label.
        if (ConfigSwitch.RuntimeEnvState.PRODUCT_NET.equals(choice)) {
            serverName = "正式服";
        } else if (ConfigSwitch.RuntimeEnvState.OUT_NET.equals(choice)) {
            serverName = "测试服";
        } else {
            serverName = "内网";
        }
        return serverName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    private boolean hasView() {
        return getView() != null;
    }

}
