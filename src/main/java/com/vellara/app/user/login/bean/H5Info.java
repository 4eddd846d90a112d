package com.vellara.app.user.login.bean;

/** One entry of the H5 portal: a page's label and its address. */
public final class H5Info {
    private final String name;
    private final String url;

    public H5Info(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
