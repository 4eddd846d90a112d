/*
 * Serializable holder of four text values, Name, CvTotal, CvMonth and CvDay, each set and read
 * through plain accessors and null until set.
 */
package com.vellara.app.room.data.beans;

import java.io.Serializable;

/**
 * All four fields are Strings, which are themselves serializable, so Java serialization can write
 * a whole instance.
 */
public class FamilyBean implements Serializable {
    private String Name;

    private String CvTotal;

    private String CvMonth;

    private String CvDay;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCvTotal() {
        return CvTotal;
    }

    public void setCvTotal(String CvTotal) {
        this.CvTotal = CvTotal;
    }

    public String getCvMonth() {
        return CvMonth;
    }

    public void setCvMonth(String CvMonth) {
        this.CvMonth = CvMonth;
    }

    public String getCvDay() {
        return CvDay;
    }

    public void setCvDay(String CvDay) {
        this.CvDay = CvDay;
    }
}
