/*
 * Carries one URL string for a short-link request and converts it to and from protobuf as field 1.
 * An empty URL produces no bytes, so a parsed message without field 1 leaves url as the empty
 * string set by clear.
 */
package app.proto.ltoslink;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class ShortLinkRequest extends MessageNano {
  private static volatile ShortLinkRequest[] emptyArray;
  /**
   * Returns a single shared zero-length array, created lazily.
   */
  public static ShortLinkRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new ShortLinkRequest[0];
        }
      }
    }
    return emptyArray;
  }
  public String url;
  public ShortLinkRequest() {
    clear();
  }
  /**
   * url must not be null, because writeTo and computeSerializedSize call equals on it.
   */
  public ShortLinkRequest clear() {
    this.url = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.url.equals("")) {
      output.writeString(1, this.url);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.url.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
    }
    return size;
  }
  @Override
  public ShortLinkRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 10 is field 1 with wire type 2. Later occurrences overwrite earlier ones.
      case 10:
        this.url = input.readString();
        break;
      default:
        // Unknown fields are skipped, not retained.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
}
