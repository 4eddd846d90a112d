package com.dalsarel.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * What an HTTP request hands its result to: the body converted by the callback's kind.
 */
public abstract class AbsCallback<T> {

    public abstract T convert(byte[] body) throws Exception;

    public abstract void onSuccess(T result, Call call, Response response);

    /** response is null when the server was not reached. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** The type argument that an anonymous subclass gives, e.g. Bean in new BeanCallback&lt;Bean&gt;(){..}. */
    Type typeArgument() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
