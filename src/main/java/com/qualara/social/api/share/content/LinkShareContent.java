package com.qualara.social.api.share.content;

/** A web page to share, by its URL. */
public class LinkShareContent {
    private final String url;

    public LinkShareContent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
