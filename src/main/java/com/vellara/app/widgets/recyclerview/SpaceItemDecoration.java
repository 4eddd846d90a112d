package com.vellara.app.widgets.recyclerview;

/**
 * Even spacing between the cells of a list or grid, as GridSpacingItemDecoration lays it out.
 */
public class SpaceItemDecoration extends GridSpacingItemDecoration {

    public SpaceItemDecoration(int spacing, boolean includeEdge) {
        super(spacing, includeEdge);
    }

    public SpaceItemDecoration(int rowSpacing, int spacing, boolean includeEdge) {
        super(rowSpacing, spacing, includeEdge);
    }
}
