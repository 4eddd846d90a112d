/*
 * Holds the guide codes for two halls and the main screen, passes guide creation to GuideFactory's
 * shared instance, and clears stored guide progress. The codes are static fields set once when the
 * class loads, so the getters return the same values on every call.
 */
package com.talrelin.miya.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.talrelin.miya.guide.a.Guide;
import com.talrelin.miya.guide.view.GuideFactory;
import com.dalvenix.core.ConfigSwitch;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.PreferenceHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GuideHelper {
    /**
     * This is the only instance, since the constructor is private, and the code getters are
     * instance methods reached through it.
     */
    public static final GuideHelper instance = new GuideHelper();
    // The hall codes depend on the environment the app runs in.
    private static int hallOneCode = ConfigSwitch.EnvState.state == ConfigSwitch.getEnvState() ? 176 : 194;
    private static int hallTwoCode = ConfigSwitch.EnvState.state == ConfigSwitch.getEnvState() ? 193 : 195;
    /**
     * Unlike the hall codes, the main code is 180 in every environment.
     */
    private static int mainCode = 180;

    private GuideHelper() {
    }

    public final int getHallOneCode() {
        return hallOneCode;
    }

    public final int getHallTwoCode() {
        return hallTwoCode;
    }

    public final int getMainCode() {
        return mainCode;
    }

    /**
     * Only type is null-checked; activity is passed to the factory as given, null or not.
     */
    public static final Guide createGuide(Activity activity, String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return GuideFactory.instance.createGuide(activity, type);
    }

    public static final void resetGuideState(Context context, String type) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each key gets its own edit and apply, so the writes are saved
        // asynchronously, one at a time.
        SharedPreferences sharedPreferences = context.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        // The three hall keys are zeroed as ints in the private NewbieGuide file here and set
        // false as booleans through PreferenceHelper below.
        sharedPreferences.edit().putInt("GUILD_TYPE_HALL_1", 0).apply();
        sharedPreferences.edit().putInt("GUILD_TYPE_HALL_2", 0).apply();
        sharedPreferences.edit().putInt("GUILD_TYPE_HALL_3", 0).apply();
        // These writes use the application context from BaseApp, not the context argument.
        PreferenceHelper.getInstance((Context) BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_1", false);
        PreferenceHelper.getInstance((Context) BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_2", false);
        PreferenceHelper.getInstance((Context) BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_3", false);
        // The keys with the MAIN prefix are set true, so they end in the opposite state from the
        // plain hall keys.
        PreferenceHelper.getInstance((Context) BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_MAINGUILD_TYPE_HALL_1", true);
        PreferenceHelper.getInstance((Context) BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_MAINGUILD_TYPE_HALL_2", true);
        PreferenceHelper.getInstance((Context) BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_MAINGUILD_TYPE_HALL_3", true);
    }
}
