/*
 * Callbacks through which TagPresenter pushes modified tag text and list reloads.
 */
package com.vellara.app.user.ui.mewo.tag;

public interface TagInfoView {
    void showTagInfo(String tagInfo);

    void refreshTags();
}
