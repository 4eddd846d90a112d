// Stand-in for the GeTui push SDK: a tag (topic) name handed to PushManager.setTag.
package com.igexin.sdk;

public class Tag {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
