/*
 * Callback that switches a component into or out of edit mode.
 */
package com.vellara.app.user.ui.decorate;

public interface EditModeListener {
    void setEditMode(boolean editMode);
}
