/*
 * Callbacks TagListPresenter uses to reload the list and report modification outcomes.
 */
package com.vellara.app.user.ui.mewo.tag;

public interface TagListView {
    void refreshTagList();

    void showModifyResult(boolean succeed);
}
