package com.garradex.miya.service.room.bean;

/**
 * A point on the screen (a seat's or an anchor's), in pixels.
 */
public class ChairCoordinateBean {
    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
