/*
 * Holds one stored account as plain mutable fields, each with a getter and setter. There is no
 * validation and nothing is derived, so every setter stores exactly what it is given, null strings
 * and zero numbers included.
 */
package com.garradex.miya.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class AccountBean {

    private long mId;

    private String mPhoneNumber; // 手机号

    private int mLoginType; // 登录方式

    private String mIcon;

    /**
     * A second long identifier, read and written separately from mId; nothing here keeps the two
     * in step.
     */
    private long mId2;

    private String mPassword;

    private String mName;

    /**
     * A selection flag kept beside the account data; nothing ties it to the other fields, so
     * callers set and clear it themselves.
     */
    private boolean isSelected;

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }

    public int getLoginType() {
        return mLoginType;
    }

    public void setLoginType(int loginType) {
        this.mLoginType = loginType;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public long getId2() {
        return mId2;
    }

    public void setId2(long id2) {
        mId2 = id2;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
