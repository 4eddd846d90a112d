/*
 * A message with three string fields, all defaulting to the empty string. writeTo and
 * computeSerializedSize skip empty strings under the same tests, which keeps the cached size in
 * step with the bytes written. mergeFrom fills the fields from tags 10, 18 and 26, which are
 * fields 1 to 3 in length-delimited form.
 */
package hall.proto.banner;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class BannerItem extends MessageNano {
  /**
   * Shared zero-length array, built once under double-checked locking and returned to every
   * caller.
   */
  private static volatile BannerItem[] cachedEmpty;

  public static BannerItem[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new BannerItem[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * None of the three strings may be null when writing or sizing, since both call equals on them;
   * clear sets each to the empty string.
   */
  public String imageUrl;
  public String name;
  public String route;

  public BannerItem() {
    clear();
  }

  public BannerItem clear() {
    imageUrl = "";
    name = "";
    route = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.imageUrl.equals("")) {
      output.writeString(1, this.imageUrl);
    }
    if (!this.name.equals("")) {
      output.writeString(2, this.name);
    }
    if (!this.route.equals("")) {
      output.writeString(3, this.route);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.imageUrl.equals("")) {
      // Example: imageUrl "ab" adds 4 bytes (tag 10, length 2, then two UTF-8 bytes), while an
      // empty name adds none.
      size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }
    if (!this.route.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.route);
    }
    return size;
  }

  @Override
  public BannerItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.imageUrl = input.readString();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
          this.route = input.readString();
          break;
        default:
          // Unknown fields are skipped and dropped; only an end-group tag makes parseUnknownField
          // return false and end parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
