// Stand-in for cocos2d-x's Cocos2dxEditBox: holds the game's input views; with no engine no input
// is ever requested, so the box stays hidden.
package org.cocos2dx.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Cocos2dxEditBox {

    private static Cocos2dxEditBox current;

    private ViewGroup inputBoxLayout;

    public Cocos2dxEditBox(Activity activity, Cocos2dxEditText editText, Button button, ViewGroup inputBoxLayout) {
        this.inputBoxLayout = inputBoxLayout;
        if (inputBoxLayout != null) {
            inputBoxLayout.setVisibility(View.GONE);
        }
        current = this;
    }

    public void destroy() {
        inputBoxLayout = null;
        if (current == this) {
            current = null;
        }
    }

    public static void clear() {
        current = null;
    }
}
