/*
 * Carries one 64-bit player id as field 1 of a protobuf nano request and converts it to and from
 * wire bytes; a zero id is never written.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the IntimateList call; fields numbered in declaration order.
 */
public final class IntimateListReq extends MessageNano {
  private static volatile IntimateListReq[] cachedEmpty;

  public static IntimateListReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new IntimateListReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long playerId;

  public IntimateListReq() {
    clear();
  }

  /**
   * Returns this so a reused instance can be reset and refilled in one chain; mergeFrom on its own
   * keeps old values for fields absent from the input.
   */
  public IntimateListReq clear() {
    playerId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.playerId != 0L) {
      output.writeInt64(1, this.playerId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.playerId != 0L) {
      // Varint size grows with magnitude: an id of 300 needs 2 value bytes plus 1 tag byte, and
      // any negative id takes 10 value bytes.
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
    }
    return size;
  }

  @Override
  public IntimateListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // If field 1 appears more than once, each read overwrites the last, so the final value
          // wins.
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
