/*
 * Sends two values, an int32 type in field 1 and an int64 billId in field 2. Each is written and
 * counted only when non-zero, and mergeFrom reads them back from tags 8 and 16, skipping other
 * fields.
 */
package app.proto.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class RecommendBillPlayerListRequest extends MessageNano {
  private static volatile RecommendBillPlayerListRequest[] emptyArray;
  public static RecommendBillPlayerListRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new RecommendBillPlayerListRequest[0];
        }
      }
    }
    return emptyArray;
  }
  public int type;
  /**
   * int64 lets billId exceed the int range while still using a varint; for example, 2^32 takes 5
   * bytes.
   */
  public long billId;
  public RecommendBillPlayerListRequest() {
    clear();
  }
  public RecommendBillPlayerListRequest clear() {
    this.type = 0;
    // Both fields left at 0 means an unset request encodes to zero bytes.
    this.billId = 0L;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.type != 0) {
      output.writeInt32(1, this.type);
    }
    // Fields go out in ascending number, the same order in which computeSerializedSize counts
    // them.
    if (this.billId != 0L) {
      output.writeInt64(2, this.billId);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (this.billId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.billId);
    }
    return size;
  }
  @Override
  public RecommendBillPlayerListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 8 is field 1 and tag 16 is field 2, both with varint wire type; if a tag repeats, the
      // last value wins.
      switch (tag) {
      case 0:
        return this;
      case 8:
        this.type = input.readInt32();
        break;
      case 16:
        this.billId = input.readInt64();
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
