/*
 * Declares one callback that an implementing view must provide; holds no state.
 */
package com.garradex.miya.community.ui.group.create;

public interface IGroupCreateTempView {

    void showGroupCreateConfig();
}
