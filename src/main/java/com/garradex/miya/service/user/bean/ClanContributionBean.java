/*
 * Carries a name and three int counters, CvTotal, CvMonth and CvDay, each with a plain getter and
 * setter. The setters store any value, so nothing here keeps CvDay or CvMonth at or below CvTotal.
 */
package com.garradex.miya.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class ClanContributionBean {
    private int CvTotal;
    private int CvMonth;
    private String Name;
    private int CvDay;

    public int getCvTotal() {
        return CvTotal;
    }

    public void setCvTotal(int cvTotal) {
        CvTotal = cvTotal;
    }

    public int getCvMonth() {
        return CvMonth;
    }

    public void setCvMonth(int cvMonth) {
        CvMonth = cvMonth;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getCvDay() {
        return CvDay;
    }

    public void setCvDay(int cvDay) {
        CvDay = cvDay;
    }
}
