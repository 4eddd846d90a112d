/*
 * Stores a text and a count through setters, with no getters.
 */
package com.vellara.app.widgets.labels;

public final class Label {
    private String text;
    private int count;

    public final void setText(String text) {
        this.text = text;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
