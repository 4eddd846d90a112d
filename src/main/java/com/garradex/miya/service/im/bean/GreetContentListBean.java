/*
 * Holds greeting content for a chat screen: a map from integer keys to text, an array of system
 * entries and a custom-entry count. Each field has a plain getter and setter with no checks, and
 * the setters keep the caller's map or array reference.
 */
package com.garradex.miya.service.im.bean;

import java.util.Map;

public class GreetContentListBean {
    private Map<Integer,String> list;
    private String[] mSystemContent;
    private int mCustomSize;

    public Map<Integer, String> getList() {
        return list;
    }

    public void setList(Map<Integer, String> list) {
        this.list = list;
    }

    public String[] getSystemContent() {
        return mSystemContent;
    }

    public void setSystemContent(String[] systemContent) {
        mSystemContent = systemContent;
    }

    public int getCustomSize() {
        return mCustomSize;
    }

    public void setCustomSize(int customSize) {
        mCustomSize = customSize;
    }
}
