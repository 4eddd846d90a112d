/*
 * Carries two 64-bit ids and a 32-bit type code as fields 1 to 3 of a protobuf nano request.
 * writeTo emits the non-zero fields in field order, and computeSerializedSize adds the same
 * fields, so the two must change together. mergeFrom accepts the fields in any order.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the SystemSendIMMsg call; fields numbered in declaration order.
 */
public final class SystemSendIMMsgReq extends MessageNano {
  private static volatile SystemSendIMMsgReq[] cachedEmpty;

  /**
   * Creates a zero-length array once, lazily, and shares it with all callers.
   */
  public static SystemSendIMMsgReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new SystemSendIMMsgReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long receiverId;
  public long senderId;
  public int msgType;

  public SystemSendIMMsgReq() {
    clear();
  }

  public SystemSendIMMsgReq clear() {
    receiverId = 0L;
    senderId = 0L;
    msgType = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.receiverId != 0L) {
      output.writeInt64(1, this.receiverId);
    }
    if (this.senderId != 0L) {
      output.writeInt64(2, this.senderId);
    }
    // A negative type code is written sign-extended, taking 10 value bytes rather than 5 or fewer.
    if (this.msgType != 0) {
      output.writeInt32(3, this.msgType);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: receiverId 1, senderId 0 and msgType 2 give 2 + 0 + 2 = 4 bytes.
    if (this.receiverId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.receiverId);
    }
    if (this.senderId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.senderId);
    }
    if (this.msgType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.msgType);
    }
    return size;
  }

  @Override
  public SystemSendIMMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type; the same field number
        // under another wire type falls to the default branch and is skipped.
        case 8: {
          this.receiverId = input.readInt64();
          break;
        }
        case 16: {
          this.senderId = input.readInt64();
          break;
        }
        case 24: {
          this.msgType = input.readInt32();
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
