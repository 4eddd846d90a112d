/*
 * Holds five string fields numbered 1 to 5 and serializes only the non-empty ones, in field order.
 * computeSerializedSize repeats writeTo's emptiness tests so the reported size equals the bytes
 * written, and mergeFrom assigns the string for each recognized tag, the last occurrence winning
 * when a tag repeats.
 */
package pb.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class RouterItemBean extends MessageNano {
  private static volatile RouterItemBean[] cachedEmpty;

  public static RouterItemBean[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new RouterItemBean[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String routerUrl;
  public String imageUrl;
  public String title;
  public String num;
  public String iconUrl;

  public RouterItemBean() {
    clear();
  }

  /**
   * Every string is reset to empty rather than null, which writeTo and computeSerializedSize rely
   * on since they call equals on each field.
   */
  public RouterItemBean clear() {
    routerUrl = "";
    imageUrl = "";
    title = "";
    num = "";
    iconUrl = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // An empty string is the proto3 default and is omitted, so a message with every field cleared
    // writes no bytes of its own.
    if (!this.routerUrl.equals("")) {
      output.writeString(1, this.routerUrl);
    }
    if (!this.imageUrl.equals("")) {
      output.writeString(2, this.imageUrl);
    }
    if (!this.title.equals("")) {
      output.writeString(3, this.title);
    }
    if (!this.num.equals("")) {
      output.writeString(4, this.num);
    }
    if (!this.iconUrl.equals("")) {
      output.writeString(5, this.iconUrl);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.routerUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.routerUrl);
    }
    if (!this.imageUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl);
    }
    if (!this.title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
    }
    if (!this.num.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.num);
    }
    if (!this.iconUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.iconUrl);
    }
    return size;
  }

  @Override
  public RouterItemBean mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each case is field number times 8 plus 2, the length-delimited wire type: 10 for field 1
      // up to 42 for field 5.
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.routerUrl = input.readString();
          break;
        }
        case 18: {
          this.imageUrl = input.readString();
          break;
        }
        case 26: {
          this.title = input.readString();
          break;
        }
        case 34: {
          this.num = input.readString();
          break;
        }
        case 42: {
          this.iconUrl = input.readString();
          break;
        }
        // Unrecognized tags are skipped, and parsing stops early when parseUnknownField returns
        // false, as it does on an end-group tag.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
