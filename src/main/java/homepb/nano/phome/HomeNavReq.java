/*
 * A message with two int32 fields defaulting to 0. Nonzero values are written under tags 8 and 16,
 * and the size method applies the same tests so the cached size matches. Parsing stores those two
 * tags and skips the rest until the input ends.
 */
package homepb.nano.phome;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class HomeNavReq extends MessageNano {
  private static volatile HomeNavReq[] emptyArray;
  public static HomeNavReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new HomeNavReq[0];
        }
      }
    }
    return emptyArray;
  }
  public int page;
  public int navType;
  public HomeNavReq() {
    clear();
  }
  public HomeNavReq clear() {
    this.page = 0;
    this.navType = 0;
    // -1 marks the size as unknown, so it is recomputed after a reset.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.page != 0) {
      output.writeInt32(1, this.page);
    }
    if (this.navType != 0) {
      output.writeInt32(2, this.navType);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: page 2 with navType 0 gives 2 bytes, tag 8 then value 2.
    if (this.page != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
    }
    if (this.navType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.navType);
    }
    return size;
  }
  @Override
  public HomeNavReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        this.page = input.readInt32();
        break;
      case 16:
        this.navType = input.readInt32();
        break;
      default:
        // Unknown fields are dropped; false comes only on an end-group tag and ends parsing.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
}
