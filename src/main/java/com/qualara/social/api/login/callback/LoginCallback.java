/*
 * Receives a login outcome as success with a result, an error, or a cancellation.
 */
package com.qualara.social.api.login.callback;

public interface LoginCallback {

    void onSuccess(LoginResult result);

    void onError(LoginError error);

    void onCancel();
}
