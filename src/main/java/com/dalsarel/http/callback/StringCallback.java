package com.dalsarel.http.callback;

/**
 * Gets the body as text, as {@link HttpCallback} does.
 */
public abstract class StringCallback extends HttpCallback {
}
