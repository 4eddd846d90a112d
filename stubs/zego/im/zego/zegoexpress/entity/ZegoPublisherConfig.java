// Stand-in for Zego Express's ZegoPublisherConfig.
package im.zego.zegoexpress.entity;

public class ZegoPublisherConfig {
    public String roomID;
}
