// Stand-in for VAP's AnimConfig (the animation's description; none is read here).
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int width;
    public int height;
    public int fps;
    public int totalFrames;
}
