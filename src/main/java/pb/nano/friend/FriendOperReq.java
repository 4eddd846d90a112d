/*
 * Asks for a friend operation: an int operation type in field 1 and a 64-bit player id in field 2.
 * Both encode as varints and both are omitted when 0. writeTo and computeSerializedSize test them
 * the same way, so the size cached after clear's reset matches the bytes written. mergeFrom maps
 * tag 8 to the type and tag 16 to the id.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the FriendOper call; fields numbered in declaration order.
 */
public final class FriendOperReq extends MessageNano {
  private static volatile FriendOperReq[] cachedEmpty;

  public static FriendOperReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new FriendOperReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * The type is field 1 and the id is field 2, the reverse of the id-first requests, so the tag
   * numbers in mergeFrom differ from those classes.
   */
  public int operType;
  public long playerId;

  public FriendOperReq() {
    clear();
  }

  public FriendOperReq clear() {
    operType = 0;
    playerId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.operType != 0) {
      output.writeInt32(1, this.operType);
    }
    if (this.playerId != 0L) {
      output.writeInt64(2, this.playerId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.operType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.operType);
    }
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
    }
    return size;
  }

  @Override
  public FriendOperReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // A later tag 8 overwrites an earlier one; the last value read wins.
          this.operType = input.readInt32();
          break;
        }
        case 16: {
          this.playerId = input.readInt64();
          break;
        }
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
