// Stand-in for Zego Express's ZegoUpdateType.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD,
    DELETE
}
