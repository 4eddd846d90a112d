/*
 * Exposes a single view held by whatever implements it, like the tab adapter.
 */
package com.fenlario.module.hallpage.ui.home.tab.simple;

import android.view.View;

public interface TabViewProvider {
    View getView();
}
