/*
 * Bridges an OkHttp asynchronous callback to a suspended coroutine. The continuation passed in is
 * resumed with the whole response body as text when a response arrives, and with null when the
 * call fails or the response has no body.
 */
package com.talrelin.miya.lib.qigsaw.download;

import kotlin.coroutines.Continuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

// Result is an inline class, so a successful result is resumed with the plain value.
public final class QigsawDownloader$Companion$fetchString$1 implements Callback {
    final Continuation continuation;

    QigsawDownloader$Companion$fetchString$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        continuation.resumeWith(null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // body.string() reads the full body into memory here, on the OkHttp callback thread.
        String text = body != null ? body.string() : null;
        continuation.resumeWith(text);
    }
}
