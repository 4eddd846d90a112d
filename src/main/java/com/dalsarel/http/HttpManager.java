package com.dalsarel.http;

/**
 * Older entry to {@link HttpClient}: the same client and requests.
 */
public final class HttpManager {

    private HttpManager() {
    }

    public static HttpClient getInstance() {
        return HttpClient.getInstance();
    }

    public static HttpClient instance() {
        return HttpClient.getInstance();
    }

    public static HttpRequest request() {
        return new HttpRequest();
    }
}
