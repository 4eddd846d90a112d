// Stand-in for cocos2d-x's GL view: an empty view, since no cocos engine renders here.
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

public class Cocos2dxGLTextureView extends View {

    private Cocos2dxRenderer renderer;

    public Cocos2dxGLTextureView(Context context) {
        super(context);
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        this.renderer = renderer;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void releaseSurface() {
        renderer = null;
    }
}
