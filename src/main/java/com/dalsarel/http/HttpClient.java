package com.dalsarel.http;

import com.talrelin.miya.config.DefaultServerHostInit;

import okhttp3.OkHttpClient;

/**
 * The app's plain HTTP client over one OkHttpClient. A request names either a full URL or a tool
 * query such as "1013&id=5&key=..", which goes to the server's tool servlet as its header
 * parameter.
 */
public final class HttpClient {

    static final String TOOL_PATH = "/servlet/com.vellara.app.music.api?header=";

    private static final HttpClient INSTANCE = new HttpClient();

    final OkHttpClient okHttpClient = new OkHttpClient();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public HttpRequest request(String urlOrTool) {
        return new HttpRequest().url(urlOrTool);
    }

    public HttpRequest get(String urlOrTool) {
        return request(urlOrTool);
    }

    public HttpRequest tag(Object tag) {
        return new HttpRequest().tag(tag);
    }

    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }

    /** A full URL stays as it is; a tool query is put behind the server's tool servlet. */
    static String resolve(String urlOrTool) {
        if (urlOrTool.startsWith("http://") || urlOrTool.startsWith("https://")) {
            return urlOrTool;
        }
        return DefaultServerHostInit.getServerUrl() + TOOL_PATH + urlOrTool;
    }
}
