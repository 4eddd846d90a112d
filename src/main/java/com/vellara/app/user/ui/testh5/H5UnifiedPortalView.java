/*
 * A callback through which the portal presenter delivers its page list for display.
 */
package com.vellara.app.user.ui.testh5;

import com.vellara.app.user.login.bean.H5Info;

import java.util.List;

public interface H5UnifiedPortalView {
    void showInfos(List<H5Info> list);
}
