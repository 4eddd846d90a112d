/*
 * Gson fills content from the JSON key "content"; only its getter reads it.
 */
package com.talrelin.miya.lib.qigsaw.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One note of a ModuleInfo.
 */
public final class ModuleItem {

    @SerializedName("content")
    private String content;

    public final String getContent() {
        return content;
    }
}
