/*
 * Tracks one falling item: its position, a numeric state, a tick count for the current state, an
 * id and a mode value that holds a drawable id. Position changes only through relative moves.
 * setState clears the tick count whenever the state actually changes, so advanceTicks counts
 * frames spent in the current state.
 */
package com.vellara.app.widgets.giftrain.view;


public final class Packet {
    public static final Companion companion = new Companion(null);
    private int mode;
    /**
     * State 1 counts as active, so a new packet can be hit until its state changes.
     */
    private int state = 1;
    private int ticks;
    /**
     * Stays -1 until setId assigns it.
     */
    private int id = -1;
    private int x;
    private int y;

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object defaultConstructorMarker) {
            this();
        }
    }

    public Packet() {
    }

    public Packet(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the new x, so a delta of 0 just reads the current position.
     */
    public final int moveX(int delta) {
        this.x += delta;
        return this.x;
    }

    public final int moveY(int delta) {
        this.y += delta;
        return this.y;
    }

    public final boolean isActive() {
        return this.state == 1;
    }

    public final int getState() {
        return this.state;
    }

    // Changing to a different state restarts the tick counter.
    public final void setState(int newState) {
        // Setting the same state again keeps the running tick count.
        if (this.state != newState) {
            this.ticks = 0;
        }
        this.state = newState;
    }

    public final int advanceTicks(int amount) {
        this.ticks += amount;
        return this.ticks;
    }

    /**
     * All edges are exclusive. With x = 10 and w = 20, only px 11 to 29 hits, and px 10 or 30
     * misses. The y test works the same way with h.
     */
    public final boolean hitTest(int px, int py, int w, int h) {
        boolean inX = px > this.x && px < this.x + w;
        if (!inX || !(py > this.y && py < h + this.y)) {
            return false;
        }
        return true;
    }
}
