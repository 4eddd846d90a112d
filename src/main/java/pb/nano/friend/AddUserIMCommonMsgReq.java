/*
 * Defines a message with one string field, content. It is written as field 1 only when it differs
 * from its clear() default, and it is read back from tag 10.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the AddUserIMCommonMsg call; fields numbered in declaration order.
 */
public final class AddUserIMCommonMsgReq extends MessageNano {
  private static volatile AddUserIMCommonMsgReq[] cachedEmpty;

  public static AddUserIMCommonMsgReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new AddUserIMCommonMsgReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * writeTo and computeSerializedSize call equals on this, so it must be non-null; clear() sets
   * the default.
   */
  public String content;

  public AddUserIMCommonMsgReq() {
    clear();
  }

  public AddUserIMCommonMsgReq clear() {
    content = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.content.equals("")) {
      output.writeString(1, this.content);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Counts the tag, the length varint and the UTF-8 bytes, under the same condition that writeTo
    // uses.
    if (!this.content.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
    }
    return size;
  }

  @Override
  public AddUserIMCommonMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited; a later occurrence replaces an earlier value.
        case 10: {
          this.content = input.readString();
          break;
        }
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
