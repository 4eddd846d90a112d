/*
 * Carries a 64-bit target player id and an int accost type for the DoAccost call. Each field is
 * written only when nonzero, field 1 before field 2, and computeSerializedSize applies the same
 * tests so the cached size matches what writeTo emits. mergeFrom reads tag 8 into the id and tag
 * 16 into the type, in whatever order they arrive.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the DoAccost call; fields numbered in declaration order.
 */
public final class DoAccostReq extends MessageNano {
  private static volatile DoAccostReq[] cachedEmpty;

  public static DoAccostReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new DoAccostReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long playerId;
  /**
   * Written as int32, so a negative type takes ten bytes on the wire, because int32 varints are
   * sign-extended to 64 bits.
   */
  public int accostType;

  public DoAccostReq() {
    clear();
  }

  public DoAccostReq clear() {
    playerId = 0L;
    accostType = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.playerId != 0L) {
      output.writeInt64(1, this.playerId);
    }
    if (this.accostType != 0) {
      output.writeInt32(2, this.accostType);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
    }
    if (this.accostType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.accostType);
    }
    return size;
  }

  @Override
  public DoAccostReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.playerId = input.readInt64();
          break;
        }
        // 16 is field 2 shifted left by three, with varint wire type 0.
        case 16: {
          this.accostType = input.readInt32();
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
