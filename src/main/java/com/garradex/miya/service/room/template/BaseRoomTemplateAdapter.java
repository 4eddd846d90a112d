/*
 * Base for template adapters that makes the common room controls visible when a template
 * background is built. onCreateTemplateBackground passes five view ids to setViewVisibility. That
 * method looks each id up in the whole Activity, not just in the given container.
 */
package com.garradex.miya.service.room.template;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vellara.skin.R;

/**
 * 房间模板适配的基类
 */
public abstract class BaseRoomTemplateAdapter implements IRoomTemplateAdapter {

    @Override
    public void onCreateTemplateBackground(FrameLayout container) {
        // Only an Activity context can supply these views, so with any other context the
        // background step does nothing.
        if (container.getContext() instanceof Activity) {
            //进入房间或切换时，显示左上角的view
            setViewVisibility(
                    container,
                    R.id.layoutRoomLeftTopContainer,
                    View.VISIBLE
            );

            //进入房间或切换时，显示切换模板按钮
            setViewVisibility(
                    container,
                    R.id.llChangeTemplate,
                    View.VISIBLE
            );


            setViewVisibility(
                      container,
                      R.id.room_player_contanier,
                    View.VISIBLE);

            setViewVisibility(
                      container,
                      R.id.layoutRankIcon,
                    View.VISIBLE);
            setViewVisibility(
                         container,
                        R.id.join,
                    View.VISIBLE

            );






        }
    }
    /**
     * 显示或者隐藏对应id的view
     */
    public final void setViewVisibility(View container, Integer viewId, int visibility) {
        if (container == null) {
            return;
        }
        // The null check comes first so that a null Integer is never unboxed in the comparison.
        // Ids of 0 or less are skipped.
        if (viewId == null || viewId <= 0) {
            return;
        }
        if (container.getContext() instanceof Activity) {
            Activity activity = (Activity) container.getContext();
            // Because the search runs across the Activity, the container only supplies the
            // context. An id with no matching view is skipped silently.
            View view = activity.findViewById(viewId);
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
