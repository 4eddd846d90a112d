/*
 * Implements the identity certification calls of ICertificateService on the UserBaseSvr base; none
 * of these methods does any work or posts an event.
 */
package com.garradex.miya.service.user.basicmgr;

import com.garradex.miya.service.user.userbasicapi.ICertificateService;

import java.util.Map;

/**
 * 身份认证
 */
public class CertificateService extends UserBaseSvr implements ICertificateService {
    @Override
    public void queryCertificationState() {

    }

    @Override
    public void certification(Map<String, String> params) {
    }

    @Override
    public void bindIdentityCard(String params) {
    }
}
