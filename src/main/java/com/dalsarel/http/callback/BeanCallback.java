package com.dalsarel.http.callback;

/**
 * Gets the body parsed from a JSON object into the bean type given, as {@link JsonCallback} does.
 */
public abstract class BeanCallback<T> extends JsonCallback<T> {
}
