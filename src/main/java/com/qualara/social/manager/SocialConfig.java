/*
 * Holds the four values the constructor receives and hands each back unchanged through its getter.
 * The fields are final, but the Bundle and the platforms array are kept as passed, so later
 * changes a caller makes to them show through getOptions and getPlatforms.
 */
package com.qualara.social.manager;

import android.content.Context;
import android.os.Bundle;

import com.qualara.social.api.platform.provider.SocialLoginProvider;
import com.qualara.social.api.share.SharePlatform;

/** What SocialManager.init sets up: the context, the platforms' options, and their login provider. */
public class SocialConfig {
    private final Context context;
    private final Bundle options;
    private final SharePlatform[] platforms;
    private final SocialLoginProvider loginProvider;

    public SocialConfig(Context context, Bundle options, SharePlatform[] platforms, SocialLoginProvider loginProvider) {
        this.context = context;
        this.options = options;
        this.platforms = platforms;
        this.loginProvider = loginProvider;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getOptions() {
        return options;
    }

    public SharePlatform[] getPlatforms() {
        return platforms;
    }

    public SocialLoginProvider getLoginProvider() {
        return loginProvider;
    }
}
