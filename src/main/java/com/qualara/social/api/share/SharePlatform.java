package com.qualara.social.api.share;

/** The outside apps a share can go to. */
public enum SharePlatform {
    QQ, WECHAT, SINA
}
