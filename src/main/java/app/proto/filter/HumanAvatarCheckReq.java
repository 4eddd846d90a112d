/*
 * Carries one image URL string for a human-avatar check request and converts it to and from
 * protobuf. The URL is field 1 and is written only when non-empty, and the size computation
 * repeats that test so it agrees with writeTo.
 */
package app.proto.filter;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class HumanAvatarCheckReq extends MessageNano {
  private static volatile HumanAvatarCheckReq[] emptyArray;
  /**
   * Shared zero-length array, created once under double-checked locking.
   */
  public static HumanAvatarCheckReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new HumanAvatarCheckReq[0];
        }
      }
    }
    return emptyArray;
  }
  public String imageUrl;
  public HumanAvatarCheckReq() {
    clear();
  }
  /**
   * imageUrl must stay non-null because writeTo and computeSerializedSize call equals on it. clear
   * resets it to empty and invalidates the cached size.
   */
  public HumanAvatarCheckReq clear() {
    this.imageUrl = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.imageUrl.equals("")) {
      output.writeString(1, this.imageUrl);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.imageUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl);
    }
    return size;
  }
  @Override
  public HumanAvatarCheckReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // 10 is field 1 shifted left three bits with wire type 2 (length-delimited). A later
      // occurrence replaces an earlier one.
      case 10:
        this.imageUrl = input.readString();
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
