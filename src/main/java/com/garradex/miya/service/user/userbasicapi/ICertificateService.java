/*
 * Contract for binding an identity card, submitting certification fields, and querying
 * certification state.
 */
package com.garradex.miya.service.user.userbasicapi;

import java.util.Map;

public interface ICertificateService {
    void bindIdentityCard(String idCard);

    void certification(Map<String, String> map);

    void queryCertificationState();
}
