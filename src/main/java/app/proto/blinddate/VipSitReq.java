/*
 * Carries a single 64-bit position as field 1: writeTo and computeSerializedSize include it only
 * when nonzero, and mergeFrom sets it from tag 8 while skipping fields it does not know.
 */
package app.proto.blinddate;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class VipSitReq extends MessageNano {
  private static volatile VipSitReq[] emptyArray;
  public static VipSitReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new VipSitReq[0];
        }
      }
    }
    return emptyArray;
  }
  public long position;
  public VipSitReq() {
    clear();
  }
  public VipSitReq clear() {
    // Position 0 is the default and is never sent, so the other side sees 0 and absence alike.
    this.position = 0L;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.position != 0L) {
      output.writeInt64(1, this.position);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Must test the same condition as writeTo, or the cached size would disagree with the bytes
    // written.
    if (this.position != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.position);
    }
    return size;
  }
  @Override
  public VipSitReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 8 is (1 << 3) | 0, field 1 with varint wire type 0; later occurrences overwrite
      // earlier ones.
      case 8:
        this.position = input.readInt64();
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
