/*
 * Single-method callback: an implementer receives the IOkRequest that is passed to onStarted.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest.IOkRequest;

public interface IRequestStartedListener {
    void onStarted(IOkRequest iOkRequest);
}
