/*
 * Returns one string, content, as field 1. It is emitted and sized only when non-empty, and
 * mergeFrom fills it from tag 10 while skipping other fields. clear resets it to "", so a fresh
 * instance encodes to nothing.
 */
package app.proto.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class ReadArticleExchangeResponse extends MessageNano {
  private static volatile ReadArticleExchangeResponse[] emptyArray;
  public static ReadArticleExchangeResponse[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new ReadArticleExchangeResponse[0];
        }
      }
    }
    return emptyArray;
  }
  /** The text a player reads aloud for a voice introduction. */
  public String content;
  public ReadArticleExchangeResponse() {
    clear();
  }
  public ReadArticleExchangeResponse clear() {
    // Reset to "" and not null, because writeTo and computeSerializedSize call equals on content.
    content = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!content.equals("")) output.writeString(1, content);
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // String size is the tag byte plus a varint length plus the UTF-8 bytes, so a 200-byte text
    // costs 1 + 2 + 200 = 203 bytes.
    if (!content.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, content);
    return size;
  }
  @Override
  public ReadArticleExchangeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        // A second field 1 in the input replaces the earlier content rather than appending to it.
        content = input.readString();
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
