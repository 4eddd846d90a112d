/*
 * Turns an OkHttp Response into bytes; the shown parsers return the final file path's bytes on
 * success and an empty array otherwise.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okparser;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.ServerError;

import okhttp3.Response;

import java.io.IOException;

public interface IResponseParser {
    byte[] parseResponse(Response response) throws ServerError, IOException;
}
