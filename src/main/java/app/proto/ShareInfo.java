/*
 * Carries one string, shareLineUrl, as field 1. clear empties it, the two encoding methods omit it
 * while it is empty, and mergeFrom sets it from tag 10, so an empty string and a missing field
 * decode to the same value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class ShareInfo extends MessageNano {
  private static volatile ShareInfo[] emptyArray;
  public static ShareInfo[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new ShareInfo[0];
        }
      }
    }
    return emptyArray;
  }
  /**
   * Must stay non-null: both encoding methods call equals on it and would throw
   * NullPointerException.
   */
  public String shareLineUrl;
  public ShareInfo() {
    clear();
  }
  public ShareInfo clear() {
    this.shareLineUrl = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.shareLineUrl.equals("")) {
      output.writeString(1, this.shareLineUrl);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.shareLineUrl.equals("")) {
      // Counts the tag byte, the varint length and the UTF-8 bytes: "abc" costs 1 + 1 + 3 = 5
      // bytes.
      size += CodedOutputByteBufferNano.computeStringSize(1, this.shareLineUrl);
    }
    return size;
  }
  @Override
  public ShareInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Field 1 with wire type 2 (length-delimited) gives (1 << 3) | 2 = 10; a repeated occurrence
      // overwrites the earlier string.
      case 10:
        this.shareLineUrl = input.readString();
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
