/*
 * Holds a flat record of thirteen int fields and four string fields, and converts it to and from
 * the protobuf nano wire format. clear sets every field to zero or the empty string. writeTo and
 * computeSerializedSize both skip any field still at that default, so such a field is absent from
 * the encoded bytes and reads back as the same default. mergeFrom overwrites each field whose tag
 * it finds in the input, and parseFrom runs mergeFrom on a fresh instance. DressItem and PropItem
 * embed this message as a nested field.
 */
package proto.user.dress;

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
public final class Commodity extends MessageNano {
  /**
   * Shared zero-length array handed out by emptyArray, created on first use so that callers
   * needing an empty Commodity[] do not allocate a new one each time.
   */
  private static volatile Commodity[] emptyArray;
  public static Commodity[] emptyArray() {
    // Double-checked locking: the unlocked test skips the lock once the array exists, and the
    // second test under the shared library lock stops two racing threads from publishing different
    // arrays. volatile makes the written reference visible to other threads.
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new Commodity[0];
        }
      }
    }
    return emptyArray;
  }
  public int id;
  public String name;
  public String image;
  public int status;
  public int durationUnit;
  public int duration;
  public int priceType;
  public int diamondPrice;
  public int discountDiamondPrice;
  public int discountType;
  public String propName;
  public int propNum;
  public int discountPropNum;
  public int renewPriceType;
  public int renewDiamondPrice;
  public String renewPropName;
  public int renewPropNum;
  /**
   * Runs clear so a new instance starts with every field at its default and no cached size.
   */
  public Commodity() {
    clear();
  }
  /**
   * Resets every field to its wire default and returns this for chaining. Strings become empty
   * rather than null because writeTo and computeSerializedSize call equals on them.
   */
  public Commodity clear() {
    this.id = 0;
    this.name = "";
    this.image = "";
    this.status = 0;
    this.durationUnit = 0;
    this.duration = 0;
    this.priceType = 0;
    this.diamondPrice = 0;
    this.discountDiamondPrice = 0;
    this.discountType = 0;
    this.propName = "";
    this.propNum = 0;
    this.discountPropNum = 0;
    this.renewPriceType = 0;
    this.renewDiamondPrice = 0;
    this.renewPropName = "";
    this.renewPropNum = 0;
    // A negative cached size tells MessageNano to compute the size again before its next use,
    // since the field values have just changed.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.id != 0) {
      output.writeInt32(1, this.id);
    }
    if (!this.name.equals("")) {
      output.writeString(2, this.name);
    }
    if (!this.image.equals("")) {
      output.writeString(3, this.image);
    }
    if (this.status != 0) {
      output.writeInt32(4, this.status);
    }
    if (this.durationUnit != 0) {
      output.writeInt32(5, this.durationUnit);
    }
    if (this.duration != 0) {
      output.writeInt32(6, this.duration);
    }
    if (this.priceType != 0) {
      output.writeInt32(7, this.priceType);
    }
    if (this.diamondPrice != 0) {
      output.writeInt32(8, this.diamondPrice);
    }
    if (this.discountDiamondPrice != 0) {
      output.writeInt32(9, this.discountDiamondPrice);
    }
    if (this.discountType != 0) {
      output.writeInt32(10, this.discountType);
    }
    if (!this.propName.equals("")) {
      output.writeString(11, this.propName);
    }
    if (this.propNum != 0) {
      output.writeInt32(12, this.propNum);
    }
    if (this.discountPropNum != 0) {
      output.writeInt32(13, this.discountPropNum);
    }
    if (this.renewPriceType != 0) {
      output.writeInt32(14, this.renewPriceType);
    }
    if (this.renewDiamondPrice != 0) {
      output.writeInt32(15, this.renewDiamondPrice);
    }
    if (!this.renewPropName.equals("")) {
      output.writeString(16, this.renewPropName);
    }
    if (this.renewPropNum != 0) {
      output.writeInt32(17, this.renewPropNum);
    }
    // Lets the base class append whatever it holds after the declared fields.
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }
    if (!this.image.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.image);
    }
    if (this.status != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
    }
    if (this.durationUnit != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.durationUnit);
    }
    if (this.duration != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.duration);
    }
    if (this.priceType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.priceType);
    }
    if (this.diamondPrice != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.diamondPrice);
    }
    if (this.discountDiamondPrice != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.discountDiamondPrice);
    }
    if (this.discountType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.discountType);
    }
    if (!this.propName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.propName);
    }
    if (this.propNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, this.propNum);
    }
    if (this.discountPropNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(13, this.discountPropNum);
    }
    if (this.renewPriceType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, this.renewPriceType);
    }
    if (this.renewDiamondPrice != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(15, this.renewDiamondPrice);
    }
    if (!this.renewPropName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(16, this.renewPropName);
    }
    if (this.renewPropNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(17, this.renewPropNum);
    }
    return size;
  }
  @Override
  public Commodity mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Each tag packs the field number and wire type as number * 8 + type. For example, tag 8 is
      // field 1 as a varint (1 * 8 + 0), and tag 18 is field 2 as a length-delimited string (2 * 8
      // + 2).
      int tag = input.readTag();
      switch (tag) {
        // readTag gives 0 once the input, or the current nested limit, is exhausted, and that ends
        // the message.
        case 0:
          return this;
        case 8:
          this.id = input.readInt32();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
          this.image = input.readString();
          break;
        case 32:
          this.status = input.readInt32();
          break;
        case 40:
          this.durationUnit = input.readInt32();
          break;
        case 48:
          this.duration = input.readInt32();
          break;
        case 56:
          this.priceType = input.readInt32();
          break;
        case 64:
          this.diamondPrice = input.readInt32();
          break;
        case 72:
          this.discountDiamondPrice = input.readInt32();
          break;
        case 80:
          this.discountType = input.readInt32();
          break;
        // Field 11 as a string: 11 * 8 + 2 = 90.
        case 90:
          this.propName = input.readString();
          break;
        case 96:
          this.propNum = input.readInt32();
          break;
        case 104:
          this.discountPropNum = input.readInt32();
          break;
        case 112:
          this.renewPriceType = input.readInt32();
          break;
        case 120:
          this.renewDiamondPrice = input.readInt32();
          break;
        // Fields 16 and 17 produce tags above 127, namely 16 * 8 + 2 = 130 and 17 * 8 + 0 = 136,
        // so these tags take two bytes on the wire.
        case 130:
          this.renewPropName = input.readString();
          break;
        case 136:
          this.renewPropNum = input.readInt32();
          break;
        // Skips a tag this class does not declare and keeps reading. A false result, which
        // parseUnknownField gives for an end-group tag, ends the message instead.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
  /**
   * Decodes a complete byte array into a new instance. Malformed input surfaces as
   * InvalidProtocolBufferNanoException rather than as a plain IOException.
   */
  public static Commodity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Commodity(), data);
  }
}
