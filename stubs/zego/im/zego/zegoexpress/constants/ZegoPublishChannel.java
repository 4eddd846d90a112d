// Stand-in for Zego Express's ZegoPublishChannel.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN,
    AUX
}
