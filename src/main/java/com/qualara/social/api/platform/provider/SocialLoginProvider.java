package com.qualara.social.api.platform.provider;

/** What signs a user in through an outside platform; SocialManager keeps the one it is given. */
public interface SocialLoginProvider {
}
