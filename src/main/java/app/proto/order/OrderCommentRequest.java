/*
 * Carries seven fields numbered 1 to 7 in declaration order: four strings and three int64 values.
 * writeTo and computeSerializedSize apply the same rule to each: strings are included only when
 * non-empty and numbers only when non-zero, so a cleared instance encodes to zero bytes. mergeFrom
 * maps each wire tag back to its field and skips any other.
 */
package app.proto.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class OrderCommentRequest extends MessageNano {
  private static volatile OrderCommentRequest[] emptyArray;
  public static OrderCommentRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new OrderCommentRequest[0];
        }
      }
    }
    return emptyArray;
  }
  /**
   * Strings start as "" rather than null, and writeTo and computeSerializedSize call equals on
   * them, so none of the string fields may be set to null before serializing.
   */
  public String orderId;
  public long tagId;
  public long score;
  public String content;
  public String pics;
  public long serviceScore;
  public String commentTag;
  public OrderCommentRequest() {
    clear();
  }
  public OrderCommentRequest clear() {
    this.orderId = "";
    this.tagId = 0L;
    this.score = 0L;
    this.content = "";
    this.pics = "";
    this.serviceScore = 0L;
    this.commentTag = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields are written in ascending field number, matching the order computeSerializedSize
    // counts them; the two methods must keep identical conditions so the cached size equals the
    // bytes written.
    if (!this.orderId.equals("")) {
      output.writeString(1, this.orderId);
    }
    // int64 values use plain varints, so a negative value takes ten bytes: score -1 costs 11 bytes
    // with its tag, while score 5 costs 2.
    if (this.tagId != 0L) {
      output.writeInt64(2, this.tagId);
    }
    if (this.score != 0L) {
      output.writeInt64(3, this.score);
    }
    if (!this.content.equals("")) {
      output.writeString(4, this.content);
    }
    if (!this.pics.equals("")) {
      output.writeString(5, this.pics);
    }
    if (this.serviceScore != 0L) {
      output.writeInt64(6, this.serviceScore);
    }
    if (!this.commentTag.equals("")) {
      output.writeString(7, this.commentTag);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.orderId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
    }
    if (this.tagId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.tagId);
    }
    if (this.score != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.score);
    }
    if (!this.content.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.content);
    }
    if (!this.pics.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.pics);
    }
    if (this.serviceScore != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.serviceScore);
    }
    if (!this.commentTag.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.commentTag);
    }
    return size;
  }
  @Override
  public OrderCommentRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 10 is field 1 with wire type 2 (length-delimited). String tags 34, 42 and 58 are
      // fields 4, 5 and 7 built the same way, while 16, 24 and 48 are varint fields 2, 3 and 6.
      case 10:
        this.orderId = input.readString();
        break;
      case 16:
        this.tagId = input.readInt64();
        break;
      case 24:
        this.score = input.readInt64();
        break;
      case 34:
        this.content = input.readString();
        break;
      case 42:
        this.pics = input.readString();
        break;
      case 48:
        this.serviceScore = input.readInt64();
        break;
      case 58:
        this.commentTag = input.readString();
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
