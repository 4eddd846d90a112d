// Stand-in for the Shanyan SDK ActionListener.
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int status, String desc);
}
