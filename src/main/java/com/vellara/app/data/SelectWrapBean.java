package com.vellara.app.data;

/**
 * An item with its selected state, for the lists where items are picked.
 */
public class SelectWrapBean<T> {
    private final T data;
    private boolean selected;

    public SelectWrapBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
