/*
 * Three protobuf-nano message types: a purchase item, an option record, and a container that holds
 * a repeated list of option records plus an int32. Each type clears itself to defaults in its
 * constructor. It writes only fields that differ from those defaults, sizes itself with the same
 * checks, and parses by looping over wire tags until end of input. The nested options travel as
 * length-delimited submessages, so the container's size computation depends on each option's own
 * computeSerializedSize. clear also resets cachedSize, the size cache inherited from MessageNano,
 * which is filled on demand whenever a size is next requested.
 */
package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the ShopProto calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface ShopProto {
  /**
   * Container message: field 1 repeats GoodsOption submessages and field 2 is an int32; parsing
   * appends options to any already present rather than replacing them.
   */
  public static final class Goods extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray; volatile so a thread that reads it
     * outside the lock sees a fully built array.
     */
    private static volatile Goods[] cachedEmpty;

    public static Goods[] emptyArray() {
      // Double-checked locking: the outer test skips the lock once the array exists, and the inner
      // test stops two racing threads from each building one.
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Goods[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.nano.ShopProto.GoodsOption[] options;
    public int id;

    public Goods() {
      clear();
    }

    public Goods clear() {
      // The shared empty array, not null, is the default, so the write loops and mergeFrom's
      // append offset both start from length 0.
      options = proto.nano.ShopProto.GoodsOption.emptyArray();
      id = 0;
      // -1 marks the size as unknown, so the next size request runs computeSerializedSize again
      // instead of reusing a value computed before the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null option becomes its own field 1 entry, in array order; null slots are skipped
      // rather than written as empty messages.
      if (this.options != null && this.options.length > 0) {
        for (int i = 0; i < this.options.length; i++) {
          proto.nano.ShopProto.GoodsOption element = this.options[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      // A zero id is left off the wire; a reader then keeps the 0 set by clear, so zero and absent
      // cannot be told apart.
      if (this.id != 0) {
        output.writeInt32(2, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must skip exactly what writeTo skips, because writeMessage prefixes a nested message with
      // this size; any mismatch shifts every later byte. Example: id = 300 gives
      // computeInt32Size(2, 300) = 1 tag byte + 2 varint bytes = 3.
      int size = super.computeSerializedSize();
      if (this.options != null && this.options.length > 0) {
        for (int i = 0; i < this.options.length; i++) {
          proto.nano.ShopProto.GoodsOption element = this.options[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
      }
      return size;
    }

    @Override
    public Goods mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag is (field number << 3) | wire type; readTag yields 0 at end of input, which ends
        // the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 10 = (1 << 3) | 2, field 1 with length-delimited wire type.
          case 10: {
            // Counts how many field 1 entries follow back to back from here, without consuming
            // them, so the array grows once per run instead of once per entry.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.options == null ? 0 : this.options.length;
            // Existing options are kept and new ones appended: with 2 already present and a run of
            // 3, next has 5 slots and reading starts at index 2.
            proto.nano.ShopProto.GoodsOption[] next = new proto.nano.ShopProto.GoodsOption[offset + count];
            if (offset != 0) {
              System.arraycopy(this.options, 0, next, 0, offset);
            }
            // All but the last entry are read here, each followed by readTag to consume the next
            // field 1 tag that the count already proved is there. The last entry is read below
            // without consuming a tag, so the outer loop's readTag sees the following field.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.nano.ShopProto.GoodsOption();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.nano.ShopProto.GoodsOption();
            input.readMessage(next[offset]);
            this.options = next;
            break;
          }
          // 16 = (2 << 3) | 0, a varint; a repeated occurrence simply overwrites the earlier
          // value.
          case 16: {
            this.id = input.readInt32();
            break;
          }
          default:
            // Skips a field whose number this message does not know; false comes back on an
            // end-group tag, which ends this message's input.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Flat message of int32 fields plus one string and one int64, all optional on the wire with zero
   * or empty defaults.
   */
  public static final class GoodsItem extends MessageNano {
    private static volatile GoodsItem[] cachedEmpty;

    public static GoodsItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GoodsItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int buyType;
    public int price;
    public int priceText;
    public int giftId;
    public String message;
    public long goodsId;
    public int type;

    public GoodsItem() {
      clear();
    }

    public GoodsItem clear() {
      buyType = 0;
      price = 0;
      priceText = 0;
      giftId = 0;
      // Strings reset to "" rather than null; writeTo and computeSerializedSize call equals on
      // them, so each string field must be non-null before serializing.
      message = "";
      goodsId = 0L;
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in field-number order, each only when it differs from its default; a
      // negative int32 still costs a 10-byte varint because it is sign-extended to 64 bits.
      if (this.buyType != 0) {
        output.writeInt32(1, this.buyType);
      }
      if (this.price != 0) {
        output.writeInt32(2, this.price);
      }
      if (this.priceText != 0) {
        output.writeInt32(3, this.priceText);
      }
      if (this.giftId != 0) {
        output.writeInt32(4, this.giftId);
      }
      if (!this.message.equals("")) {
        output.writeString(5, this.message);
      }
      if (this.goodsId != 0L) {
        output.writeInt64(6, this.goodsId);
      }
      if (this.type != 0) {
        output.writeInt32(7, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Same conditions and field numbers as writeTo, one term per written field.
      if (this.buyType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.buyType);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.price);
      }
      if (this.priceText != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.priceText);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.giftId);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.message);
      }
      if (this.goodsId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.goodsId);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.type);
      }
      return size;
    }

    @Override
    public GoodsItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Varint fields carry tag 8 × field number (8 for field 1 up to 56 for field 7); the
          // string is 42 = 5 × 8 + 2 for its length-delimited wire type.
          case 8: {
            this.buyType = input.readInt32();
            break;
          }
          case 16: {
            this.price = input.readInt32();
            break;
          }
          case 24: {
            this.priceText = input.readInt32();
            break;
          }
          case 32: {
            this.giftId = input.readInt32();
            break;
          }
          case 42: {
            this.message = input.readString();
            break;
          }
          case 48: {
            this.goodsId = input.readInt64();
            break;
          }
          case 56: {
            this.type = input.readInt32();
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

  /**
   * Flat message of 14 optional fields, strings, int32s, one int64 and one bool, nested inside
   * Goods as its repeated field 1.
   */
  public static final class GoodsOption extends MessageNano {
    private static volatile GoodsOption[] cachedEmpty;

    public static GoodsOption[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GoodsOption[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String name;
    public int intimateType;
    public int price;
    public int type;
    public int level;
    public String buttonTextColor;
    public String buttonColor;
    public long id;
    public String startColor;
    public String endColor;
    public boolean isDefault;
    public int days;
    public String option;
    public String validTime;

    public GoodsOption() {
      clear();
    }

    /**
     * Every string resets to "", which the write and size checks rely on, since they call equals
     * on each string.
     */
    public GoodsOption clear() {
      name = "";
      intimateType = 0;
      price = 0;
      type = 0;
      level = 0;
      buttonTextColor = "";
      buttonColor = "";
      id = 0L;
      startColor = "";
      endColor = "";
      isDefault = false;
      days = 0;
      option = "";
      validTime = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.intimateType != 0) {
        output.writeInt32(2, this.intimateType);
      }
      if (this.price != 0) {
        output.writeInt32(3, this.price);
      }
      if (this.type != 0) {
        output.writeInt32(4, this.type);
      }
      if (this.level != 0) {
        output.writeInt32(5, this.level);
      }
      if (!this.buttonTextColor.equals("")) {
        output.writeString(6, this.buttonTextColor);
      }
      if (!this.buttonColor.equals("")) {
        output.writeString(7, this.buttonColor);
      }
      if (this.id != 0L) {
        output.writeInt64(8, this.id);
      }
      if (!this.startColor.equals("")) {
        output.writeString(9, this.startColor);
      }
      if (!this.endColor.equals("")) {
        output.writeString(10, this.endColor);
      }
      // The bool is written only when true; false is the default and is omitted, matching the size
      // check below.
      if (this.isDefault) {
        output.writeBool(11, this.isDefault);
      }
      if (this.days != 0) {
        output.writeInt32(12, this.days);
      }
      if (!this.option.equals("")) {
        output.writeString(13, this.option);
      }
      if (!this.validTime.equals("")) {
        output.writeString(14, this.validTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each term here pairs with one write in writeTo; adding a field means adding it in both
      // places with identical conditions.
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.intimateType);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.price);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.level);
      }
      if (!this.buttonTextColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.buttonTextColor);
      }
      if (!this.buttonColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.buttonColor);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.id);
      }
      if (!this.startColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.startColor);
      }
      if (!this.endColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.endColor);
      }
      if (this.isDefault) {
        size += CodedOutputByteBufferNano.computeBoolSize(11, this.isDefault);
      }
      if (this.days != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.days);
      }
      if (!this.option.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.option);
      }
      if (!this.validTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.validTime);
      }
      return size;
    }

    @Override
    public GoodsOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // String fields use tag 8 × n + 2 (10 for field 1, 106 for 13, 114 for 14); numeric and
          // bool fields use 8 × n, such as 88 for field 11.
          case 10: {
            this.name = input.readString();
            break;
          }
          case 16: {
            this.intimateType = input.readInt32();
            break;
          }
          case 24: {
            this.price = input.readInt32();
            break;
          }
          case 32: {
            this.type = input.readInt32();
            break;
          }
          case 40: {
            this.level = input.readInt32();
            break;
          }
          case 50: {
            this.buttonTextColor = input.readString();
            break;
          }
          case 58: {
            this.buttonColor = input.readString();
            break;
          }
          case 64: {
            this.id = input.readInt64();
            break;
          }
          case 74: {
            this.startColor = input.readString();
            break;
          }
          case 82: {
            this.endColor = input.readString();
            break;
          }
          case 88: {
            this.isDefault = input.readBool();
            break;
          }
          case 96: {
            this.days = input.readInt32();
            break;
          }
          case 106: {
            this.option = input.readString();
            break;
          }
          case 114: {
            this.validTime = input.readString();
            break;
          }
          default:
            // Unknown fields are skipped so input carrying newer field numbers still parses; only
            // an end-group tag stops parsing early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
