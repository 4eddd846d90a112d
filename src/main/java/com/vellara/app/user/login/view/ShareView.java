/*
 * Decides whether the WeChat and QQ share options are offered, combining whether each app is
 * installed with the login config from DynamicServerProfileManager.
 */
package com.vellara.app.user.login.view;

import android.content.Context;
import android.util.AttributeSet;

import com.talrelin.miya.config.DynamicServerProfileManager;
import com.talrelin.miya.config.DynamicServerProfile;

public class ShareView extends BaseShareView {
    public ShareView(Context context) {
        super(context);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isWeChatEnabled(boolean isWexinInstalled) {
        DynamicServerProfile.LoginConfig loginConfig = DynamicServerProfileManager.getInstance().getLoginConfig();
        // When a login config is present, both installation and its enableWX flag are required.
        // Without a config, installation alone decides.
        if (loginConfig != null) {
            if (isWexinInstalled && loginConfig.enableWX) {
                return true;
            }
            return false;
        }
        return isWexinInstalled;
    }

    @Override
    protected boolean isQQEnabled(boolean isQQInstalled) {
        DynamicServerProfile.LoginConfig loginConfig = DynamicServerProfileManager.getInstance().getLoginConfig();
        // Same rule as for WeChat, but using the enableQQ flag.
        if (loginConfig != null) {
            if (isQQInstalled && loginConfig.enableQQ) {
                return true;
            }
            return false;
        }
        return isQQInstalled;
    }
}
