/*
 * Pairs a nested Link message at field 1 with a title string at field 2. link is null when absent
 * and is written only when set, and title is skipped when empty. writeMessage prefixes the Link
 * with its computed size, so the Link's computeSerializedSize must agree with its writeTo for this
 * message to parse.
 */
package app.proto.entrance;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class WebEntranceInfo extends MessageNano {
  private static volatile WebEntranceInfo[] emptyArray;
  public static WebEntranceInfo[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new WebEntranceInfo[0];
        }
      }
    }
    return emptyArray;
  }
  public app.proto.entrance.Link link;
  public String title;
  public WebEntranceInfo() {
    clear();
  }
  public WebEntranceInfo clear() {
    // null, not an empty Link, marks the field as unset. An empty Link assigned here would still
    // be written as two bytes: tag 10 and length 0.
    this.link = null;
    this.title = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.link != null) {
      output.writeMessage(1, this.link);
    }
    if (!this.title.equals("")) {
      output.writeString(2, this.title);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.link != null) {
      // Example: a Link whose url is "abc" has a size of 1 + 1 + 3 = 5. Field 1 then adds one tag
      // byte, one length byte and those 5 bytes, 7 in all.
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.link);
    }
    if (!this.title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
    }
    return size;
  }
  @Override
  public WebEntranceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        // A Link that is already present is merged into rather than replaced. A second occurrence
        // of field 1 therefore only updates the fields it carries.
        if (this.link == null) {
          this.link = new app.proto.entrance.Link();
        }
        input.readMessage(this.link);
        break;
      case 18:
        this.title = input.readString();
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
