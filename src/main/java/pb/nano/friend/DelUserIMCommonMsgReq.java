/*
 * Names one message by a 64-bit id for the DelUserIMCommonMsg call. Encoding writes field 1 only
 * when the id is nonzero, and the size method repeats that test, so the two must change together.
 * Decoding reads the id from tag 8 and skips anything else.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the DelUserIMCommonMsg call; fields numbered in declaration order.
 */
public final class DelUserIMCommonMsgReq extends MessageNano {
  private static volatile DelUserIMCommonMsgReq[] cachedEmpty;

  public static DelUserIMCommonMsgReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new DelUserIMCommonMsgReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * 0 is the unset value and is left off the wire entirely.
   */
  public long msgId;

  public DelUserIMCommonMsgReq() {
    clear();
  }

  public DelUserIMCommonMsgReq clear() {
    msgId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // This test must match the one in computeSerializedSize; otherwise the size reserved for an
    // enclosing message would differ from the bytes actually written.
    if (this.msgId != 0L) {
      output.writeInt64(1, this.msgId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.msgId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.msgId);
    }
    return size;
  }

  @Override
  public DelUserIMCommonMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // Read as a signed varint int64; a negative id takes ten bytes on the wire.
          this.msgId = input.readInt64();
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
