package com.vellara.app.im.ui.search;

/** A separator row between two groups of the search results. */
public class DividerItem {
}
