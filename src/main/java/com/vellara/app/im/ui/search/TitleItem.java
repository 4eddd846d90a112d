package com.vellara.app.im.ui.search;

/**
 * A group's header row in the search results: its type (2 friends, 3 follows, 4 fans), title and
 * whether a "more" link opens the whole group.
 */
public class TitleItem {
    private int type;
    private String title;
    private boolean showMore;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
