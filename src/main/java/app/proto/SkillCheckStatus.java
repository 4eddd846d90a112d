/*
 * Encodes two int32 values, type and status, and a reason string as protobuf fields 1 to 3, and
 * decodes them back. Each field is written only when it differs from its default of 0 or the empty
 * string, so a freshly constructed message adds no bytes of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class SkillCheckStatus extends MessageNano {
  private static volatile SkillCheckStatus[] emptyArray;
  public static SkillCheckStatus[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new SkillCheckStatus[0];
        }
      }
    }
    return emptyArray;
  }
  public int type;
  public int status;
  public String reason;
  public SkillCheckStatus() {
    clear();
  }
  public SkillCheckStatus clear() {
    this.type = 0;
    this.status = 0;
    this.reason = "";
    // Resetting cachedSize to -1 tells the base class that any cached serialized size is stale and
    // must be recomputed.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // writeInt32 sign-extends negative values, so a negative type or status takes ten bytes on the
    // wire; computeInt32Size below counts the same ten bytes.
    if (this.type != 0) {
      output.writeInt32(1, this.type);
    }
    if (this.status != 0) {
      output.writeInt32(2, this.status);
    }
    if (!this.reason.equals("")) {
      output.writeString(3, this.reason);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (this.status != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
    }
    if (!this.reason.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.reason);
    }
    return size;
  }
  @Override
  public SkillCheckStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // A tag is the field number times eight plus the wire type. Here 8 and 16 are varint fields
      // 1 and 2, and 26 is field 3 as a length-delimited string.
      case 8:
        this.type = input.readInt32();
        break;
      case 16:
        this.status = input.readInt32();
        break;
      case 26:
        this.reason = input.readString();
        break;
      default:
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
}
