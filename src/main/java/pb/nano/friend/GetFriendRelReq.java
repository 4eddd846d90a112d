/*
 * Names two players for the GetFriendRel call: playerId in field 1 and targetId in field 2, both
 * 64-bit. Each is left off the wire when 0, and the size method mirrors writeTo exactly. mergeFrom
 * takes tag 8 for playerId and tag 16 for targetId.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GetFriendRel call; fields numbered in declaration order.
 */
public final class GetFriendRelReq extends MessageNano {
  private static volatile GetFriendRelReq[] cachedEmpty;

  public static GetFriendRelReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetFriendRelReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long playerId;
  /**
   * This field has the same wire type as playerId, so swapping the field numbers would make a peer
   * silently swap the ids instead of failing.
   */
  public long targetId;

  public GetFriendRelReq() {
    clear();
  }

  public GetFriendRelReq clear() {
    playerId = 0L;
    targetId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.playerId != 0L) {
      output.writeInt64(1, this.playerId);
    }
    if (this.targetId != 0L) {
      // Example: targetId 300 takes one tag byte plus two varint bytes, three in all, which
      // matches computeInt64Size(2, 300).
      output.writeInt64(2, this.targetId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
    }
    if (this.targetId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
    }
    return size;
  }

  @Override
  public GetFriendRelReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.playerId = input.readInt64();
          break;
        }
        case 16: {
          // Tag 16 is (2 << 3) | 0: field 2 as a varint.
          this.targetId = input.readInt64();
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
