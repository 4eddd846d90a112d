/*
 * Carries the display settings of one notice (text, colours, images, alpha, type and flags) as a
 * message of fifteen scalar fields. clear sets each field to its default (empty string, false or
 * 0); writeTo then emits only fields that differ from those defaults, and computeSerializedSize
 * applies the same tests so the computed size matches the written bytes. mergeFrom maps each wire
 * tag back to one field, letting a later value for the same field overwrite an earlier one, and
 * parseFrom builds a fresh instance and merges a whole byte array into it.
 */
package proto.nano.gift;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public class NoticeData extends MessageNano {
  /**
   * Lazily created zero-length array, shared by every emptyArray call.
   */
  private static volatile NoticeData[] emptyArray;
  public static NoticeData[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // Checked again under the lock so only one array is ever stored.
        if (emptyArray == null) {
          emptyArray = new NoticeData[0];
        }
      }
    }
    return emptyArray;
  }
  public String content;
  public boolean showBackground;
  public int backgroundAlpha;
  public String startColor;
  public String endColor;
  public String cardImage;
  public boolean jumpToCardPage;
  public int noticeType;
  public String textColor;
  public String nameColor;
  public String contentPrefix;
  public String color;
  public String imagePath;
  public String giftNameColor;
  public String hint;
  public NoticeData() {
    clear();
  }
  /**
   * Resets the instance for reuse: strings become empty rather than null, which writeTo and
   * computeSerializedSize rely on when they call equals on each string.
   */
  public NoticeData clear() {
    this.content = "";
    this.showBackground = false;
    this.backgroundAlpha = 0;
    this.startColor = "";
    this.endColor = "";
    this.cardImage = "";
    this.jumpToCardPage = false;
    this.noticeType = 0;
    this.textColor = "";
    this.nameColor = "";
    this.contentPrefix = "";
    this.color = "";
    this.imagePath = "";
    this.giftNameColor = "";
    this.hint = "";
    // -1 marks the cached serialized size as stale, so it is computed again on the next request.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A field equal to its default is left out, and mergeFrom leaves such a field at its cleared
    // default, so reading back gives the same values; for example, an empty content writes no
    // bytes for field 1.
    if (!this.content.equals("")) {
      output.writeString(1, this.content);
    }
    if (this.showBackground) {
      output.writeBool(2, this.showBackground);
    }
    if (this.backgroundAlpha != 0) {
      output.writeInt32(3, this.backgroundAlpha);
    }
    if (!this.startColor.equals("")) {
      output.writeString(4, this.startColor);
    }
    if (!this.endColor.equals("")) {
      output.writeString(5, this.endColor);
    }
    if (!this.cardImage.equals("")) {
      output.writeString(6, this.cardImage);
    }
    if (this.jumpToCardPage) {
      output.writeBool(7, this.jumpToCardPage);
    }
    if (this.noticeType != 0) {
      output.writeInt32(8, this.noticeType);
    }
    if (!this.textColor.equals("")) {
      output.writeString(9, this.textColor);
    }
    if (!this.nameColor.equals("")) {
      output.writeString(10, this.nameColor);
    }
    if (!this.contentPrefix.equals("")) {
      output.writeString(11, this.contentPrefix);
    }
    if (!this.color.equals("")) {
      output.writeString(12, this.color);
    }
    if (!this.imagePath.equals("")) {
      output.writeString(13, this.imagePath);
    }
    if (!this.giftNameColor.equals("")) {
      output.writeString(14, this.giftNameColor);
    }
    if (!this.hint.equals("")) {
      output.writeString(15, this.hint);
    }
    // Writes any unknown-field data the base class holds after the declared fields.
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    // Starts from the base class size; each test below must match the one in writeTo, or the size
    // prefix of an enclosing message would disagree with the bytes written.
    int size = super.computeSerializedSize();
    if (!this.content.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
    }
    if (this.showBackground) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.showBackground);
    }
    if (this.backgroundAlpha != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.backgroundAlpha);
    }
    if (!this.startColor.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.startColor);
    }
    if (!this.endColor.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.endColor);
    }
    if (!this.cardImage.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.cardImage);
    }
    if (this.jumpToCardPage) {
      size += CodedOutputByteBufferNano.computeBoolSize(7, this.jumpToCardPage);
    }
    if (this.noticeType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.noticeType);
    }
    if (!this.textColor.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.textColor);
    }
    if (!this.nameColor.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, this.nameColor);
    }
    if (!this.contentPrefix.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.contentPrefix);
    }
    if (!this.color.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(12, this.color);
    }
    if (!this.imagePath.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(13, this.imagePath);
    }
    if (!this.giftNameColor.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(14, this.giftNameColor);
    }
    if (!this.hint.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(15, this.hint);
    }
    return size;
  }
  @Override
  public NoticeData mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Reads tag after tag until readTag returns 0 at the end of input; fields may arrive in any
    // order.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // A tag is the field number shifted left by 3, ORed with the wire type: 10 = (1 << 3) | 2, a
      // length-delimited string for field 1.
      case 10: {
        this.content = input.readString();
        break;
      }
      // 16 = (2 << 3) | 0: field 2 as a varint, read as a boolean.
      case 16: {
        this.showBackground = input.readBool();
        break;
      }
      // 24 = (3 << 3) | 0: field 3 as a varint int32.
      case 24: {
        this.backgroundAlpha = input.readInt32();
        break;
      }
      case 34: {
        this.startColor = input.readString();
        break;
      }
      case 42: {
        this.endColor = input.readString();
        break;
      }
      case 50: {
        this.cardImage = input.readString();
        break;
      }
      case 56: {
        this.jumpToCardPage = input.readBool();
        break;
      }
      case 64: {
        this.noticeType = input.readInt32();
        break;
      }
      case 74: {
        this.textColor = input.readString();
        break;
      }
      case 82: {
        this.nameColor = input.readString();
        break;
      }
      case 90: {
        this.contentPrefix = input.readString();
        break;
      }
      case 98: {
        this.color = input.readString();
        break;
      }
      case 106: {
        this.imagePath = input.readString();
        break;
      }
      case 114: {
        this.giftNameColor = input.readString();
        break;
      }
      // 122 = (15 << 3) | 2, the string of field 15, the highest field number.
      case 122: {
        this.hint = input.readString();
        break;
      }
      // A tag with another field number or wire type is skipped by the library; the method returns
      // only on an end-group tag, for which parseUnknownField returns false.
      default:
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  /**
   * Builds a fresh instance and merges every byte of data into it; malformed input surfaces as
   * InvalidProtocolBufferNanoException.
   */
  public static NoticeData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NoticeData(), data);
  }
}
