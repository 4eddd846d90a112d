/*
 * Asks for an order by its string orderId in field 1. The id is written and counted only when
 * non-empty and is read back from tag 10, with other fields skipped.
 */
package app.proto.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class OrderDetailRequest extends MessageNano {
  private static volatile OrderDetailRequest[] emptyArray;
  public static OrderDetailRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new OrderDetailRequest[0];
        }
      }
    }
    return emptyArray;
  }
  /**
   * Never null after clear; writeTo and computeSerializedSize call equals on it, so callers must
   * assign a non-null string.
   */
  public String orderId;
  public OrderDetailRequest() {
    clear();
  }
  public OrderDetailRequest clear() {
    this.orderId = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.orderId.equals("")) {
      output.writeString(1, this.orderId);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.orderId.equals("")) {
      // computeStringSize counts the tag byte, a varint length and the UTF-8 bytes: orderId "A12"
      // gives 1 + 1 + 3 = 5 bytes.
      size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
    }
    return size;
  }
  @Override
  public OrderDetailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        // Tag 10 is field 1 with length-delimited wire type; a repeated field replaces the earlier
        // id.
        this.orderId = input.readString();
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
