/*
 * Request message with two fields: a 64-bit uid as field 1 and an int32 seat as field 2. Each is
 * written only when nonzero, and computeSerializedSize applies the same conditions so the size
 * matches the written bytes.
 */
package app.proto.blinddate;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class ChooseLoveReq extends MessageNano {
  private static volatile ChooseLoveReq[] emptyArray;
  public static ChooseLoveReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new ChooseLoveReq[0];
        }
      }
    }
    return emptyArray;
  }
  public long uid;
  public int seat;
  public ChooseLoveReq() {
    clear();
  }
  /**
   * Resets both fields to 0, so neither is written until it is set.
   */
  public ChooseLoveReq clear() {
    this.uid = 0L;
    this.seat = 0;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.uid != 0L) {
      output.writeInt64(1, this.uid);
    }
    if (this.seat != 0) {
      output.writeInt32(2, this.seat);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: uid 1 and seat 3 take 2 bytes each, a tag plus one varint byte, for 4 in total; uid
    // 0 and seat 0 give 0.
    if (this.uid != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
    }
    if (this.seat != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.seat);
    }
    return size;
  }
  @Override
  public ChooseLoveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 8 is field 1 and tag 16 is field 2, both varints; a value read later overwrites an
      // earlier one.
      case 8:
        this.uid = input.readInt64();
        break;
      case 16:
        this.seat = input.readInt32();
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
