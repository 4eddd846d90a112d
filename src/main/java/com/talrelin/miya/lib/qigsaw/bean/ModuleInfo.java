package com.talrelin.miya.lib.qigsaw.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A module offered for install, as the install prompt (ConfirmDialog) shows it: its title, its
 * notes (the first one's content is shown) and whether its box starts ticked.
 */
public final class ModuleInfo {

    @SerializedName("title")
    private String title;
    @SerializedName("checked")
    private Boolean checked;
    @SerializedName("items")
    private List<ModuleItem> items;

    public final String getTitle() {
        return title;
    }

    public final Boolean getChecked() {
        return checked;
    }

    public final List<ModuleItem> getItems() {
        return items;
    }
}
