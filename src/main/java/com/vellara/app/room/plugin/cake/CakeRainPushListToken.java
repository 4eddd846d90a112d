/*
 * Captures the generic type ArrayList<CakeRainPushBean> so the presenter can parse saved pushes
 * from JSON.
 */
package com.vellara.app.room.plugin.cake;

import com.google.gson.reflect.TypeToken;
import com.vellara.app.data.CakeRainPushBean;

import java.util.ArrayList;

public final class CakeRainPushListToken extends TypeToken<ArrayList<CakeRainPushBean>> {
    CakeRainPushListToken() {}
}
