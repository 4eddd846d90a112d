// Stand-in for Zego Express's ZegoRoomConfig.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public String token = "";
}
