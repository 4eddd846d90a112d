/*
 * Sends one int32 option value as field 1. It is written and counted only when non-zero, and
 * mergeFrom restores it from tag 8 while skipping any other fields. clear resets it to 0, so a
 * fresh instance encodes to zero bytes.
 */
package app.proto.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class BillSendOptRequest extends MessageNano {
  private static volatile BillSendOptRequest[] emptyArray;
  public static BillSendOptRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new BillSendOptRequest[0];
        }
      }
    }
    return emptyArray;
  }
  public int optionType;
  public BillSendOptRequest() {
    clear();
  }
  public BillSendOptRequest clear() {
    this.optionType = 0;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A negative optionType is still written, and as an int32 it becomes a ten-byte varint. For
    // example, -1 costs 11 bytes including the tag byte, versus 2 bytes for 5.
    if (this.optionType != 0) {
      output.writeInt32(1, this.optionType);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.optionType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.optionType);
    }
    return size;
  }
  @Override
  public BillSendOptRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        // A later occurrence of field 1 replaces the earlier one, so the last value in the stream
        // wins.
        this.optionType = input.readInt32();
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
