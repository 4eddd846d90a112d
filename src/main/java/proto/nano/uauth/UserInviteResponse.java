/*
 * Holds one 32-bit integer at field 1 and converts it to and from protobuf wire bytes. clear
 * resets it to 0, and writeTo and computeSerializedSize skip it while it is 0. mergeFrom reads tag
 * 8 (field 1, varint) into it and skips any other tag.
 */
package proto.nano.uauth;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class UserInviteResponse extends MessageNano {
  /**
   * Shared zero-length array, created once under the lock and published through the volatile
   * field.
   */
  private static volatile UserInviteResponse[] emptyArray;
  public static UserInviteResponse[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new UserInviteResponse[0];
        }
      }
    }
    return emptyArray;
  }
  public int matchRes;
  public UserInviteResponse() {
    clear();
  }
  public UserInviteResponse clear() {
    matchRes = 0;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // 0 is not written, so a response carrying 0 and one without the field parse the same;
    // negative values go out as ten-byte varints.
    if (matchRes != 0) {
      output.writeInt32(1, matchRes);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (matchRes != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, matchRes);
    }
    return size;
  }
  @Override
  public UserInviteResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        matchRes = input.readInt32();
        break;
      default:
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  /**
   * Parses a full byte array into a new instance; malformed input raises
   * InvalidProtocolBufferNanoException.
   */
  public static UserInviteResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new UserInviteResponse(), data);
  }
}
