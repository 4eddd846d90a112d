// Stand-in for VAP's mix Resource: an image or text slot an animation asks the app to fill.
package com.tencent.qgame.animplayer.mix;

public class Resource {
    public String id = "";
    public String tag = "";

    public String getTag() {
        return tag;
    }
}
