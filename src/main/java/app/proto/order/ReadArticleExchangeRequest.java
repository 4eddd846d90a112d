/*
 * Sends one int32 type selector in field 1. It is included in the output and its size only when
 * non-zero, and mergeFrom restores it from tag 8; every other incoming field is skipped.
 */
package app.proto.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class ReadArticleExchangeRequest extends MessageNano {
  private static volatile ReadArticleExchangeRequest[] emptyArray;
  public static ReadArticleExchangeRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new ReadArticleExchangeRequest[0];
        }
      }
    }
    return emptyArray;
  }
  /**
   * 0 is both the default and the value that is never sent, so a receiver sees type 0 whenever
   * none was set.
   */
  public int type;
  public ReadArticleExchangeRequest() {
    clear();
  }
  public ReadArticleExchangeRequest clear() {
    this.type = 0;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // writeTo and computeSerializedSize must test the same condition, since the cached size
    // becomes the length prefix when this message is nested.
    if (this.type != 0) {
      output.writeInt32(1, this.type);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    return size;
  }
  @Override
  public ReadArticleExchangeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        // A later field 1 in the same input overwrites the earlier value.
        this.type = input.readInt32();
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
