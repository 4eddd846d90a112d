/*
 * Holds seven credential strings for one channel; the constructor sets them once and the getters
 * only read them.
 */
package com.fenlario.lib.token.retriever;

/**
 * The temporary credentials the resource service hands out for one channel.
 */
public class Token {
    private final String accessToken;
    private final String secretKey;
    private final String appId;
    private final String uid;
    private final String channelKey;
    private final String cdnToken;
    private final String cdnSecret;

    /**
     * All the parameters are Strings, so callers must keep this order, because passing two of them
     * swapped still compiles.
     */
    public Token(String accessToken, String secretKey, String appId, String uid, String channelKey,
                 String cdnToken, String cdnSecret) {
        this.accessToken = accessToken;
        this.secretKey = secretKey;
        this.appId = appId;
        this.uid = uid;
        this.channelKey = channelKey;
        this.cdnToken = cdnToken;
        this.cdnSecret = cdnSecret;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getUid() {
        return uid;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public String getCdnToken() {
        return cdnToken;
    }

    public String getCdnSecret() {
        return cdnSecret;
    }
}
