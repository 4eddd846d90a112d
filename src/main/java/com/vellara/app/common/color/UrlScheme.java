/*
 * Builds in-app deep-link strings. The web target is percent-encoded so its own ? and & stay
 * inside one query value; the play id is appended unencoded.
 */
package com.vellara.app.common.color;

import android.net.Uri;

public final class UrlScheme {
    public static final UrlScheme INSTANCE = new UrlScheme();

    private UrlScheme() {
    }

    public final String buildPlayUrl(String url) {
        String host = "m.app.example";
        String action = "app://" + host + "?dyaction=user_page&" + "playId=" + url;
        return action;
    }

    public final String buildWebUrl(String url) {
        return "app://m.app.example?dyaction=web&url=" + Uri.encode(url);
    }
}
