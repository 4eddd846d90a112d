package com.talrelin.miya.guide;

import android.app.Activity;
import android.content.Context;

import com.dalvenix.core.ConfigSwitch;
import com.talrelin.miya.guide.view.GuideViewManage;

/**
 * The hall tabs the guides point at, and showing a guide by its type.
 */
public final class GuideUtils {

    private GuideUtils() {
    }

    /** Shows the guide of the type over the activity of the context, once per type. */
    public static void show(Context context, String type) {
        if (context instanceof Activity) {
            GuideViewManage.INSTANCE.show((Activity) context, type, null);
        }
    }

    /** The nav ids of the hall tabs the three hall guides belong to; they differ by environment. */
    public static final class GuideTabs {
        private GuideTabs() {
        }

        public static int getHallTab1Id() {
            return 180;
        }

        public static int getHallTab2Id() {
            return ConfigSwitch.EnvState.state == ConfigSwitch.getEnvState() ? 176 : 194;
        }

        public static int getHallTab3Id() {
            return ConfigSwitch.EnvState.state == ConfigSwitch.getEnvState() ? 193 : 195;
        }
    }
}
