package com.vellara.app.hall.hall.yule.fragment;

import com.fenlario.module.hallpage.config.HallPageConfig;

/**
 * The main hall page's configuration.
 */
public class HallMainPageConfig extends HallPageConfig {
}
