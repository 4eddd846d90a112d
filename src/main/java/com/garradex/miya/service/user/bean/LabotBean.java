package com.garradex.miya.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

/** The labour agreement answer: when the user agreed (0 when not yet). */
@DontProguardClass
public class LabotBean {

    private long AgreementAt;

    public long getAgreementAt() {
        return AgreementAt;
    }
}
