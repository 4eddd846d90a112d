/*
 * A message holding a single string field, url, at number 1. It is written only when non-empty and
 * read back on tag 10. WebEntranceInfo embeds it as its field 1, so its size method decides the
 * length prefix written there.
 */
package app.proto.entrance;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class Link extends MessageNano {
  private static volatile Link[] emptyArray;
  public static Link[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new Link[0];
        }
      }
    }
    return emptyArray;
  }
  public String url;
  public Link() {
    clear();
  }
  public Link clear() {
    // url must not be null, because writeTo and computeSerializedSize call equals on it.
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
    // A string costs a tag byte, a varint length and its UTF-8 bytes. A 20-character ASCII url
    // takes 1 + 1 + 20 = 22 bytes. A url longer than 127 bytes needs a two-byte length.
    if (!this.url.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
    }
    return size;
  }
  @Override
  public Link mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        this.url = input.readString();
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
