package vip.proto;

/**
 * Nano protobuf messages (javanano 3.1.0 layout). ResInfo is the same message as
 * RoomVipMessages.ResInfo, inherited from that container, so both names are one class.
 */
public interface VipProto extends room.proto.RoomVipMessages {
}
