/*
 * Declares five nano protobuf messages around buying goods. BuyGoodsReq sends a goods id and a
 * count, and BuyGoodsRes carries a count and an amount. EffectResource holds prices, durations and
 * names of one item, StoreGoods carries only a goods id, and Response has no fields. In each
 * message with fields, writeTo, computeSerializedSize and mergeFrom share the same field numbers,
 * wire types and zero-skipping test. None of these messages refers to another.
 */
package proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the EffectInfo calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface EffectInfo {
  public static final class BuyGoodsReq extends MessageNano {
    /**
     * The shared zero-length array is published through this volatile field, so callers never
     * allocate their own empty BuyGoodsReq array.
     */
    private static volatile BuyGoodsReq[] cachedEmpty;

    public static BuyGoodsReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BuyGoodsReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int num;
    public long goodsId;

    public BuyGoodsReq() {
      clear();
    }

    public BuyGoodsReq clear() {
      num = 0;
      goodsId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Field 2 is written before field 1. Parsers accept fields in any order, so this order
      // changes only the byte layout, not what mergeFrom reads.
      if (this.num != 0) {
        output.writeInt32(2, this.num);
      }
      // goodsId is int64 on field 1. A negative id takes 10 varint bytes, as does a negative num,
      // since an int32 is sign-extended before encoding.
      if (this.goodsId != 0L) {
        output.writeInt64(1, this.goodsId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // For num 3 and goodsId 1001, field 2 takes 1 tag byte and 1 value byte. Field 1 takes 1 tag
      // byte and 2 value bytes, because 1001 needs two 7-bit groups, so 5 in all.
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
      }
      if (this.goodsId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.goodsId);
      }
      return size;
    }

    @Override
    public BuyGoodsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 16 is field 2 varint and tag 8 is field 1 varint, so the cases follow the write
          // order rather than the field numbers.
          case 16: {
            this.num = input.readInt32();
            break;
          }
          case 8: {
            this.goodsId = input.readInt64();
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

  public static final class BuyGoodsRes extends MessageNano {
    private static volatile BuyGoodsRes[] cachedEmpty;

    public static BuyGoodsRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BuyGoodsRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int count;
    public long amount;

    public BuyGoodsRes() {
      clear();
    }

    public BuyGoodsRes clear() {
      count = 0;
      amount = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A count or amount of zero is not written, so the reader cannot tell zero from an absent
      // field; both read back as 0.
      if (this.count != 0) {
        output.writeInt32(1, this.count);
      }
      if (this.amount != 0L) {
        output.writeInt64(2, this.amount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
      }
      if (this.amount != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.amount);
      }
      return size;
    }

    @Override
    public BuyGoodsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.count = input.readInt32();
            break;
          }
          case 16: {
            // amount is read as int64 to match its writeInt64 call. Values outside the int32 range
            // therefore survive the round trip.
            this.amount = input.readInt64();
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

  /** The mall's goods item as the present page reads it: the same wire numbers as StoreProto.StoreGoods. */
  public static final class EffectResource extends MessageNano {
    private static volatile EffectResource[] emptyArray;
    public static EffectResource[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EffectResource[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Field numbers here do not follow declaration order: id is 10, timeUnit 5, payType 13, name
     * 2, duration 15, salePrice 6, price 7, saleType 19, salePropNum 8, propNum 16 and propName 9.
     */
    public int id;
    public int timeUnit;
    public int payType;
    public String name;
    public int duration;
    /**
     * salePrice and price are the only int64 fields; every other numeric field is int32.
     */
    public long salePrice;
    public long price;
    public int saleType;
    public int salePropNum;
    public int propNum;
    public String propName;
    public EffectResource() {
      clear();
    }
    public EffectResource clear() {
      this.id = 0;
      this.timeUnit = 0;
      this.payType = 0;
      this.name = "";
      this.duration = 0;
      this.salePrice = 0L;
      this.price = 0L;
      this.saleType = 0;
      this.salePropNum = 0;
      this.propNum = 0;
      this.propName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in declaration order, not field-number order, so the wire layout
      // follows these calls; a reader accepts either.
      if (this.id != 0) {
        output.writeInt32(10, this.id);
      }
      if (this.timeUnit != 0) {
        output.writeInt32(5, this.timeUnit);
      }
      if (this.payType != 0) {
        output.writeInt32(13, this.payType);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.duration != 0) {
        output.writeInt32(15, this.duration);
      }
      if (this.salePrice != 0L) {
        output.writeInt64(6, this.salePrice);
      }
      if (this.price != 0L) {
        output.writeInt64(7, this.price);
      }
      if (this.saleType != 0) {
        // saleType is field 19 and propNum field 16, both at least 16, so each tag takes two
        // bytes; for example, 19 times 8 is 152, which is above 127.
        output.writeInt32(19, this.saleType);
      }
      if (this.salePropNum != 0) {
        output.writeInt32(8, this.salePropNum);
      }
      if (this.propNum != 0) {
        output.writeInt32(16, this.propNum);
      }
      if (!this.propName.equals("")) {
        output.writeString(9, this.propName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Each term must match a write call in writeTo, with the same number and test. Otherwise the
      // computed length prefix disagrees with the bytes written when this message is nested.
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.id);
      }
      if (this.timeUnit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.timeUnit);
      }
      if (this.payType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.payType);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.duration);
      }
      if (this.salePrice != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.salePrice);
      }
      if (this.price != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.price);
      }
      if (this.saleType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(19, this.saleType);
      }
      if (this.salePropNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.salePropNum);
      }
      if (this.propNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.propNum);
      }
      if (!this.propName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.propName);
      }
      return size;
    }
    @Override
    public EffectResource mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Each tag is the field number times 8 plus the wire type: 80 is id (10 times 8,
          // varint), 18 is name (2 times 8 plus 2) and 74 is propName (9 times 8 plus 2).
          case 80:
            this.id = input.readInt32();
            break;
          case 40:
            this.timeUnit = input.readInt32();
            break;
          case 104:
            this.payType = input.readInt32();
            break;
          case 18:
            this.name = input.readString();
            break;
          case 120:
            this.duration = input.readInt32();
            break;
          case 48:
            this.salePrice = input.readInt64();
            break;
          case 56:
            this.price = input.readInt64();
            break;
          case 152:
            this.saleType = input.readInt32();
            break;
          case 64:
            this.salePropNum = input.readInt32();
            break;
          // 128 is field 16 varint. The tag is read as a whole int, so its two-byte encoding needs
          // no special case.
          case 128:
            this.propNum = input.readInt32();
            break;
          case 74:
            this.propName = input.readString();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
    /**
     * Fields not listed in mergeFrom are skipped, so data holding extra fields still parses into
     * the known ones.
     */
    public static EffectResource parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EffectResource(), data);
    }
  }

  public static final class Response extends MessageNano {
    private static volatile Response[] cachedEmpty;

    public static Response[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Response[0];
          }
        }
      }
      return cachedEmpty;
    }

    public Response() {
      clear();
    }

    /**
     * Only the size cache is reset, since there are no fields to clear.
     */
    public Response clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // mergeFrom succeeds on any well-formed input and keeps none of it.
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class StoreGoods extends MessageNano {
    private static volatile StoreGoods[] cachedEmpty;

    public static StoreGoods[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new StoreGoods[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long goodsId;

    public StoreGoods() {
      clear();
    }

    public StoreGoods clear() {
      goodsId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // goodsId is field 1 int64, the same wire shape as goodsId in BuyGoodsReq. The bytes of a
      // StoreGoods therefore parse as a BuyGoodsReq with that goodsId and num 0.
      if (this.goodsId != 0L) {
        output.writeInt64(1, this.goodsId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.goodsId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.goodsId);
      }
      return size;
    }

    @Override
    public StoreGoods mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.goodsId = input.readInt64();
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
}
