/*
 * Holds one context, an options bundle and a login provider for each platform. An instance is
 * built through create and filled by the setters, and the EnumMap is keyed by SharePlatform.
 */
package com.qualara.social.api.platform;

import android.content.Context;
import android.os.Bundle;

import com.qualara.social.api.platform.provider.SocialLoginProvider;
import com.qualara.social.api.share.SharePlatform;

import java.util.EnumMap;
import java.util.Map;

/** The platforms' settings for one context, and which login provider serves each platform. */
public class SocialApi {
    private final Context context;
    private Bundle options;
    private final Map<SharePlatform, SocialLoginProvider> loginProviders = new EnumMap<>(SharePlatform.class);

    private SocialApi(Context context) {
        this.context = context;
    }

    public static SocialApi create(Context context) {
        return new SocialApi(context);
    }

    public void setOptions(Bundle options) {
        this.options = options;
    }

    /**
     * Each listed platform maps to the same provider, replacing any earlier one; an empty array
     * changes nothing.
     */
    public void setLoginProvider(SharePlatform[] platforms, SocialLoginProvider provider) {
        for (SharePlatform platform : platforms) {
            loginProviders.put(platform, provider);
        }
    }
}
