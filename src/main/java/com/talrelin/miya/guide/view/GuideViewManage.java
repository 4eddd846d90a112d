/*
 * Lays one-time guide overlays over an activity's content view, keyed by a type string. showGuide
 * passes a fragment's activity to show, which maps the type to a layout. show returns early for an
 * unknown type, for a guide of that type that is still attached, or for a type stored as seen;
 * otherwise it inflates the overlay, moves its text to the anchor's height and adds it. The
 * guideViews map is the shared state: closing removes the entry and stores the type as seen, while
 * detaching only removes the entry.
 */
package com.talrelin.miya.guide.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.PreferenceHelper;
import com.talrelin.miya.guide.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 引导视图管理器
 */
public final class GuideViewManage implements LifecycleObserver {
    public static final GuideViewManage instance = new GuideViewManage();

    /**
     * Same object as instance, so both names share one map of shown guides.
     */
    public static final GuideViewManage INSTANCE = instance;

    /** The guide on screen, by type, until the user closes it or its screen goes. */
    private final Map<String, View> guideViews = new HashMap<>();

    private GuideViewManage() {
    }

    /**
     * A fragment not attached to an activity gives null here, and then nothing is shown.
     */
    public void showGuide(Fragment fragment, String type, View anchor) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            show(activity, type, anchor);
        }
    }

    public View getGuideView(String type) {
        return guideViews.get(type);
    }

    /**
     * Lays the guide of the type over the activity's content, at the anchor's height when there is
     * one. A type is shown once: closing it stores the type as seen.
     */
    public void show(Activity activity, final String type, View anchor) {
        // 0 means the type has no layout, and the check below then returns without showing
        // anything.
        int layout = layoutOf(type);
        View shown = guideViews.get(type);
        // A guide left on a screen that has since closed does not count as showing.
        if (layout == 0 || (shown != null && shown.isAttachedToWindow())
                || PreferenceHelper.getInstance(BaseApp.getContext()).getBoolean(type, false)) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        // attachToRoot is false, so the layout takes its params from content without being added
        // yet; addView at the end attaches it.
        final View guide = LayoutInflater.from(activity).inflate(layout, content, false);
        if (anchor != null) {
            int[] at = new int[2];
            // Only the y of the window position is used: an anchor whose top sits 300 px down the
            // window moves the guide text 300 px down.
            anchor.getLocationInWindow(at);
            guide.findViewById(R.id.guide_hall_text).setTranslationY(at[1]);
        }
        // Both buttons share this listener, and storing the type as seen makes every later show
        // call for that type return early.
        View.OnClickListener close = v -> {
            content.removeView(guide);
            guideViews.remove(type);
            PreferenceHelper.getInstance(BaseApp.getContext()).putBoolean(type, true);
        };
        guide.findViewById(R.id.nextGuideBtn).setOnClickListener(close);
        guide.findViewById(R.id.skipGuideBtn).setOnClickListener(close);
        guide.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Compared by identity, so an older overlay of the same type that detaches does
                // not drop a newer one from the map.
                if (guideViews.get(type) == guide) {
                    guideViews.remove(type);
                }
            }
        });
        content.addView(guide);
        guideViews.put(type, guide);
    }

    private static int layoutOf(String type) {
        switch (type) {
            case "GUILD_TYPE_HALL_1":
                return R.layout.guide_hall_1_layout;
            case "GUILD_TYPE_HALL_2":
                return R.layout.guide_hall_2_layout;
            case "GUILD_TYPE_HALL_3":
                return R.layout.guide_hall_3_layout;
            case "GUILD_TYPE_HALL_MAIN":
                return R.layout.guide_hall_main_layout;
            default:
                return 0;
        }
    }
}
