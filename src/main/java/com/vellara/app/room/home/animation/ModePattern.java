package com.vellara.app.room.home.animation;

/**
 * Pattern for room mode 80; behaves like the default pattern.
 */
public final class ModePattern extends DefaultPattern {
}
