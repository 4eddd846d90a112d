package com.garradex.miya.service.im.bean;

/**
 * One greeting row of the greet dialog: its text, its id on the server (-1 for a quick greeting
 * or an empty slot) and the colour its text is drawn in.
 */
public class GreetAdapterBean {
    private String content;
    private int id;
    private int color;

    public GreetAdapterBean(String content, int color) {
        this(content, -1, color);
    }

    public GreetAdapterBean(String content, int id, int color) {
        this.content = content;
        this.id = id;
        this.color = color;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
