/*
 * Contract for views shown as cells of a nine-grid: callers set scaling, autoplay, maximum sides
 * and position, then pass data to loadData and place the view returned by provideView.
 */
package com.garradex.miya.community.view.nineGrid;

import android.view.View;

public interface IGridView {
    int TYPE_IMAGE = 0;
    int TYPE_VIDEO = 1;
    /**
     * The type constants are repeated in Companion, reachable through this single instance.
     */
    IGridView.Companion COMPANION = IGridView.Companion.$$INSTANCE;

    void isCanAutoPlay(boolean isCanAutoPlayValue);

    void isSupportScale(boolean isSupportScaleValue);

    void loadData(Object data, int position);

    View provideView();

    void setMaxSide(int maxWidth, int maxHeight);

    void setPosition(int mPosition);

    public static final class Companion {
        public static final int TYPE_IMAGE = 0;
        public static final int TYPE_VIDEO = 1;
        static final IGridView.Companion $$INSTANCE = new IGridView.Companion();

        private Companion() {
        }
    }
}
