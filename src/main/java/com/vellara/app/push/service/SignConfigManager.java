package com.vellara.app.push.service;

import proto.nano.SignConfigModel;

import java.util.ArrayList;

/**
 * Read and refresh access to sign-in configs, returned as an ArrayList.
 */
public interface SignConfigManager {

    ArrayList<SignConfigModel.SignConfig> getSignConfigs();

    void updateSignConfig(boolean home, int roundCount);

    /** Records that the user signed today (the sign dialog, after a sign that went through). */
    void setSigned(boolean signed);

    /** Drops the cached configs (on logout). */
    void clear();
}
