// Stand-in for Zego Express's ZegoEngineProfile.
package im.zego.zegoexpress.entity;

import android.app.Application;

import im.zego.zegoexpress.constants.ZegoScenario;

/**
 * Plain fields that the engine here never reads.
 */
public class ZegoEngineProfile {
    public long appID;
    public String appSign;
    public ZegoScenario scenario;
    public Application application;
}
