/*
 * Defines the store's request, response and notice messages. StoreGoods is the item record that
 * DressStoreDetailsRsp and StoreListResponse both hold as a repeated field. Several types carry no
 * fields: they encode nothing of their own and decode any input to an empty instance. Integers are
 * int32 varints except dressId in BuyDressReq, title in BuyGiftNotice and discountDiamond in
 * StoreGoods, which use the int64 forms. In every class, clear() sets defaults and invalidates the
 * cached size, and writeTo and computeSerializedSize test the same conditions. mergeFrom
 * dispatches on the full tag, overwriting scalars, appending repeated records and skipping
 * unrecognized fields until it reads tag 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface StoreProto {

  /**
   * Request with type and count as int32 fields 1 and 3, and dressId as an int64 field 2. All
   * three are varints, omitted when zero.
   */
  final class BuyDressReq extends MessageNano {
    private static volatile BuyDressReq[] emptyArray;
    /**
     * Lazily builds one shared zero-length BuyDressReq array; after the first call, every caller
     * gets the same instance.
     */
    public static BuyDressReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyDressReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public long dressId;
    public int count;
    public BuyDressReq() {
      clear();
    }
    public BuyDressReq clear() {
      this.type = 0;
      this.dressId = 0L;
      this.count = 0;
      // A cachedSize of -1 makes the next size query recompute from the reset fields instead of
      // returning a size computed for the old values.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      // dressId is compared against 0L and written with writeInt64, so values beyond the int range
      // keep all 64 bits in a varint of up to ten bytes.
      if (this.dressId != 0L) {
        output.writeInt64(2, this.dressId);
      }
      if (this.count != 0) {
        output.writeInt32(3, this.count);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.dressId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.dressId);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
      }
      return size;
    }
    @Override
    public BuyDressReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 when the buffer is exhausted, which is the normal end of both a
        // top-level and a nested message.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          // Tag 16 is field 2. readInt64 reads the full varint into the long, matching writeInt64
          // on the sending side.
          this.dressId = input.readInt64();
          break;
        // Tag 24 is field 3 (3 * 8 + 0).
        case 24:
          this.count = input.readInt32();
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

  /**
   * Response with no fields. Decoding consumes and skips every field, and malformed bytes surface
   * as an IOException from the input buffer.
   */
  final class BuyDressRsp extends MessageNano {
    private static volatile BuyDressRsp[] emptyArray;
    public static BuyDressRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyDressRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public BuyDressRsp() {
      clear();
    }
    public BuyDressRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public BuyDressRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
   * Notice with an int64 title as field 1, and content and reward strings as fields 2 and 3.
   */
  final class BuyGiftNotice extends MessageNano {
    private static volatile BuyGiftNotice[] emptyArray;
    public static BuyGiftNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyGiftNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public long title;
    public String content;
    public String reward;
    public BuyGiftNotice() {
      clear();
    }
    public BuyGiftNotice clear() {
      // These defaults are exactly the values writeTo omits, so a decoded notice that lacks a
      // field reports them.
      this.title = 0L;
      this.content = "";
      this.reward = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // title is a 64-bit value: the zero test uses 0L, and the writer and size calls use the
      // Int64 forms so all 64 bits are kept.
      if (this.title != 0L) {
        output.writeInt64(1, this.title);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      if (!this.reward.equals("")) {
        output.writeString(3, this.reward);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.title != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.title);
      }
      // Each condition mirrors writeTo. If the two sides tested differently, a parent computing
      // this message's length prefix would write the wrong length.
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      if (!this.reward.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.reward);
      }
      return size;
    }
    @Override
    public BuyGiftNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.title = input.readInt64();
          break;
        // Tags 18 and 26 are fields 2 and 3 with wire type 2, each a UTF-8 string.
        case 18:
          this.content = input.readString();
          break;
        case 26:
          this.reward = input.readString();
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

  /**
   * Request with goodsId and num as int32 varint fields 1 and 2.
   */
  final class BuyRequest extends MessageNano {
    private static volatile BuyRequest[] emptyArray;
    public static BuyRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int goodsId;
    public int num;
    public BuyRequest() {
      clear();
    }
    public BuyRequest clear() {
      this.goodsId = 0;
      this.num = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A goodsId of 0 is not sent, so on the receiving side 0 cannot be told apart from an unset
      // id.
      if (this.goodsId != 0) {
        output.writeInt32(1, this.goodsId);
      }
      // Each field's test is independent. A request with only num set writes just field 2, and the
      // receiver's goodsId stays 0.
      if (this.num != 0) {
        output.writeInt32(2, this.num);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeInt32Size counts ten bytes for a negative goodsId or num, matching writeInt32's
      // sign extension.
      if (this.goodsId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.goodsId);
      }
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
      }
      return size;
    }
    @Override
    public BuyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.goodsId = input.readInt32();
          break;
        case 16:
          this.num = input.readInt32();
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

  /**
   * Response with one int32 result in field 1. If the field repeats in the input, the last value
   * seen is kept.
   */
  final class BuyResponse extends MessageNano {
    private static volatile BuyResponse[] emptyArray;
    public static BuyResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public int result;
    public BuyResponse() {
      clear();
    }
    public BuyResponse clear() {
      this.result = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.result != 0) {
        output.writeInt32(1, this.result);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.result != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
      }
      return size;
    }
    @Override
    public BuyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint; readInt32 keeps the low 32 bits of the decoded varint.
        case 8:
          this.result = input.readInt32();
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

  /**
   * Request with no fields. computeSerializedSize returns only the base class size, and writeTo
   * writes only what the base class writes.
   */
  final class DressStoreConfReq extends MessageNano {
    private static volatile DressStoreConfReq[] emptyArray;
    public static DressStoreConfReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DressStoreConfReq[0];
          }
        }
      }
      return emptyArray;
    }
    public DressStoreConfReq() {
      clear();
    }
    public DressStoreConfReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public DressStoreConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // Tag 0 means the input ran out, so a zero-length input returns an empty instance at once.
        case 0:
          return this;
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
   * Fieldless response: the default branch skips every record in the input, so none of its content
   * is kept.
   */
  final class DressStoreConfRsp extends MessageNano {
    private static volatile DressStoreConfRsp[] emptyArray;
    public static DressStoreConfRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DressStoreConfRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public DressStoreConfRsp() {
      clear();
    }
    public DressStoreConfRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public DressStoreConfRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
   * Request with dressId as int32 field 1. Here dressId is an int read with readInt32, while
   * BuyDressReq's is a long, so an id above the int range cannot be carried here.
   */
  final class DressStoreDetailsReq extends MessageNano {
    private static volatile DressStoreDetailsReq[] emptyArray;
    public static DressStoreDetailsReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DressStoreDetailsReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int dressId;
    public DressStoreDetailsReq() {
      clear();
    }
    public DressStoreDetailsReq clear() {
      this.dressId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.dressId != 0) {
        output.writeInt32(1, this.dressId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.dressId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.dressId);
      }
      return size;
    }
    @Override
    public DressStoreDetailsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.dressId = input.readInt32();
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

  /**
   * Response with a standard int32 in field 1 and a repeated StoreGoods list in field 2.
   */
  final class DressStoreDetailsRsp extends MessageNano {
    private static volatile DressStoreDetailsRsp[] emptyArray;
    public static DressStoreDetailsRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DressStoreDetailsRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int standard;
    public StoreGoods[] dressStoreList;
    public DressStoreDetailsRsp() {
      clear();
    }
    public DressStoreDetailsRsp clear() {
      this.standard = 0;
      // After construction or clear(), the list is the shared zero-length StoreGoods array rather
      // than null.
      this.dressStoreList = StoreGoods.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // standard is written before the list, following field numbers; the parser does not rely on
      // this order.
      if (this.standard != 0) {
        output.writeInt32(1, this.standard);
      }
      // A null array, an empty array and null elements all produce no output. Every other element
      // becomes one tag-18 record with its own length prefix.
      if (this.dressStoreList != null && this.dressStoreList.length > 0) {
        for (int i = 0; i < this.dressStoreList.length; i++) {
          StoreGoods element = this.dressStoreList[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // The list's size is the sum, over non-null elements, of tag, length prefix and nested
      // StoreGoods size, each obtained through computeMessageSize.
      int size = super.computeSerializedSize();
      if (this.standard != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.standard);
      }
      if (this.dressStoreList != null && this.dressStoreList.length > 0) {
        for (int i = 0; i < this.dressStoreList.length; i++) {
          StoreGoods element = this.dressStoreList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }
    @Override
    public DressStoreDetailsRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // Tag 8 is field 1. standard is overwritten on each occurrence, while the list under tag
          // 18 accumulates.
          this.standard = input.readInt32();
          break;
        case 18: {
          // Tag 18 is field 2, length-delimited. The count covers this record and any identical
          // tags that immediately follow, and the stream is rewound after counting.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.dressStoreList == null ? 0 : this.dressStoreList.length;
          StoreGoods[] newArray = new StoreGoods[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.dressStoreList, 0, newArray, 0, i);
          }
          // Example: with an empty list and 2 consecutive records, arrayLength is 2. The loop
          // parses index 0 and consumes the next tag 18, then index 1 is parsed below.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new StoreGoods();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new StoreGoods();
          input.readMessage(newArray[i]);
          // The field is replaced only after every record has parsed, so an exception from
          // readMessage leaves the previous list in place.
          this.dressStoreList = newArray;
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
   * Request with no fields; a default instance encodes to zero bytes of its own.
   */
  final class GetStoreConfRequest extends MessageNano {
    private static volatile GetStoreConfRequest[] emptyArray;
    public static GetStoreConfRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetStoreConfRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public GetStoreConfRequest() {
      clear();
    }
    public GetStoreConfRequest clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetStoreConfRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Any field in the input, whatever its number, is consumed and discarded here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Notice with no fields; mergeFrom drops every field it finds and leaves the instance unchanged.
   */
  final class GiftReceiveNotice extends MessageNano {
    private static volatile GiftReceiveNotice[] emptyArray;
    public static GiftReceiveNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftReceiveNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public GiftReceiveNotice() {
      clear();
    }
    public GiftReceiveNotice clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GiftReceiveNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
   * Request with one string, rewardFlag, as field 1, omitted when empty.
   */
  final class RewardBuyRequest extends MessageNano {
    private static volatile RewardBuyRequest[] emptyArray;
    public static RewardBuyRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RewardBuyRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String rewardFlag;
    public RewardBuyRequest() {
      clear();
    }
    public RewardBuyRequest clear() {
      this.rewardFlag = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // rewardFlag must be non-null here, because equals is called on it; clear() sets a non-null
      // default.
      if (!this.rewardFlag.equals("")) {
        output.writeString(1, this.rewardFlag);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.rewardFlag.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.rewardFlag);
      }
      return size;
    }
    @Override
    public RewardBuyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Tag 10 is field 1, length-delimited; a later occurrence replaces the earlier string.
          this.rewardFlag = input.readString();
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

  /**
   * Response whose result is a string in field 1, whereas BuyResponse's result is an int32.
   */
  final class RewardBuyResponse extends MessageNano {
    private static volatile RewardBuyResponse[] emptyArray;
    public static RewardBuyResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RewardBuyResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public String result;
    public RewardBuyResponse() {
      clear();
    }
    public RewardBuyResponse clear() {
      this.result = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty result string is not written, so the receiver cannot tell an empty result from an
      // absent one.
      if (!this.result.equals("")) {
        output.writeString(1, this.result);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.result.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.result);
      }
      return size;
    }
    @Override
    public RewardBuyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.result = input.readString();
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

  /**
   * One store item record with eighteen fields: nine int32 varints, one int64 (discountDiamond),
   * two booleans and six strings, numbered 1 to 18 in declaration order.
   */
  final class StoreGoods extends MessageNano {
    private static volatile StoreGoods[] emptyArray;
    public static StoreGoods[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new StoreGoods[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public String name;
    public String describe;
    public String skipUrl;
    public int unit;
    public long discountDiamond;
    public int diamondPrice;
    public int discountProp;
    public String propName;
    public int id;
    public boolean showPresent;
    public boolean showBuy;
    public int priceType;
    public int payType;
    public int duration;
    public int propPrice;
    public String image;
    public String tagImage;
    public StoreGoods() {
      clear();
    }
    /**
     * clear() resets all eighteen fields. A field added to the class must also be reset here,
     * written in writeTo, sized in computeSerializedSize and given a case in mergeFrom, or it is
     * lost on the wire.
     */
    public StoreGoods clear() {
      this.giftId = 0;
      this.name = "";
      this.describe = "";
      this.skipUrl = "";
      this.unit = 0;
      this.discountDiamond = 0L;
      this.diamondPrice = 0;
      this.discountProp = 0;
      this.propName = "";
      this.id = 0;
      this.showPresent = false;
      this.showBuy = false;
      this.priceType = 0;
      this.payType = 0;
      this.duration = 0;
      this.propPrice = 0;
      this.image = "";
      this.tagImage = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Non-default fields are written in field-number order, 1 through 18; the defaults 0, 0L,
      // false and the empty string are left out.
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.describe.equals("")) {
        output.writeString(3, this.describe);
      }
      if (!this.skipUrl.equals("")) {
        output.writeString(4, this.skipUrl);
      }
      if (this.unit != 0) {
        output.writeInt32(5, this.unit);
      }
      // discountDiamond is the one 64-bit field, so it is checked against 0L and written as int64.
      if (this.discountDiamond != 0L) {
        output.writeInt64(6, this.discountDiamond);
      }
      if (this.diamondPrice != 0) {
        output.writeInt32(7, this.diamondPrice);
      }
      if (this.discountProp != 0) {
        output.writeInt32(8, this.discountProp);
      }
      if (!this.propName.equals("")) {
        output.writeString(9, this.propName);
      }
      if (this.id != 0) {
        output.writeInt32(10, this.id);
      }
      // Booleans are written only when true, as a single varint byte; false is the default and is
      // left out.
      if (this.showPresent) {
        output.writeBool(11, this.showPresent);
      }
      if (this.showBuy) {
        output.writeBool(12, this.showBuy);
      }
      if (this.priceType != 0) {
        output.writeInt32(13, this.priceType);
      }
      if (this.payType != 0) {
        output.writeInt32(14, this.payType);
      }
      if (this.duration != 0) {
        output.writeInt32(15, this.duration);
      }
      if (this.propPrice != 0) {
        // Fields 16 and above need a two-byte tag, because field * 8 exceeds 127; computeInt32Size
        // accounts for this through the field number.
        output.writeInt32(16, this.propPrice);
      }
      if (!this.image.equals("")) {
        output.writeString(17, this.image);
      }
      if (!this.tagImage.equals("")) {
        output.writeString(18, this.tagImage);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // The size method repeats all eighteen tests from writeTo. A field whose test differed
      // between the two would corrupt the length prefix written by an enclosing
      // DressStoreDetailsRsp or StoreListResponse.
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.describe.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.describe);
      }
      if (!this.skipUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.skipUrl);
      }
      if (this.unit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.unit);
      }
      if (this.discountDiamond != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.discountDiamond);
      }
      if (this.diamondPrice != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.diamondPrice);
      }
      if (this.discountProp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.discountProp);
      }
      if (!this.propName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.propName);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.id);
      }
      // computeBoolSize yields the tag size plus one byte, matching the single byte writeBool
      // emits.
      if (this.showPresent) {
        size += CodedOutputByteBufferNano.computeBoolSize(11, this.showPresent);
      }
      if (this.showBuy) {
        size += CodedOutputByteBufferNano.computeBoolSize(12, this.showBuy);
      }
      if (this.priceType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.priceType);
      }
      if (this.payType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.payType);
      }
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.duration);
      }
      if (this.propPrice != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.propPrice);
      }
      if (!this.image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.image);
      }
      if (!this.tagImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.tagImage);
      }
      return size;
    }
    @Override
    public StoreGoods mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // The switch matches whole tags, not just field numbers. A field arriving with an
        // unexpected wire type, such as field 2 as a varint, goes to the default branch and is
        // skipped.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Each case value is the field number times 8, plus 0 for varints or 2 for strings; for
        // example, 74 = 9 * 8 + 2 is propName.
        case 8:
          this.giftId = input.readInt32();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
          this.describe = input.readString();
          break;
        case 34:
          this.skipUrl = input.readString();
          break;
        case 40:
          this.unit = input.readInt32();
          break;
        // Tag 48 is field 6 as a varint, read as a 64-bit value into discountDiamond.
        case 48:
          this.discountDiamond = input.readInt64();
          break;
        case 56:
          this.diamondPrice = input.readInt32();
          break;
        case 64:
          this.discountProp = input.readInt32();
          break;
        case 74:
          this.propName = input.readString();
          break;
        case 80:
          this.id = input.readInt32();
          break;
        // readBool treats any nonzero varint as true, so a sender that writes 2 for field 11 still
        // yields true.
        case 88:
          this.showPresent = input.readBool();
          break;
        case 96:
          this.showBuy = input.readBool();
          break;
        case 104:
          this.priceType = input.readInt32();
          break;
        case 112:
          this.payType = input.readInt32();
          break;
        case 120:
          this.duration = input.readInt32();
          break;
        // 128 is field 16 as a varint, the first tag value that no longer fits in one byte; 138
        // and 146 are fields 17 and 18, length-delimited.
        case 128:
          this.propPrice = input.readInt32();
          break;
        case 138:
          this.image = input.readString();
          break;
        case 146:
          this.tagImage = input.readString();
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

  /**
   * Response whose only field is a repeated StoreGoods list under field 1, encoded and merged like
   * the song lists in SongMessages.
   */
  final class StoreListResponse extends MessageNano {
    private static volatile StoreListResponse[] emptyArray;
    public static StoreListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new StoreListResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public StoreGoods[] goods;
    public StoreListResponse() {
      clear();
    }
    public StoreListResponse clear() {
      // Like DressStoreDetailsRsp, a cleared response holds the shared zero-length StoreGoods
      // array, so goods.length is 0 rather than a null dereference.
      this.goods = StoreGoods.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Goods are emitted in array order with null entries skipped, so index positions are not
      // preserved when the array holds nulls.
      for (int i = 0; this.goods != null && i < this.goods.length; i++) {
        if (this.goods[i] != null) output.writeMessage(1, this.goods[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.goods != null && i < this.goods.length; i++) {
        if (this.goods[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.goods[i]);
      }
      return size;
    }
    @Override
    public StoreListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Existing goods stay at the front and parsed ones follow, so merging two streams into
          // one instance concatenates their lists.
          int i = this.goods == null ? 0 : this.goods.length;
          // Example: 3 existing goods plus 2 counted records give an array of 5, and indices 3 and
          // 4 are parsed.
          StoreGoods[] next = new StoreGoods[i + count];
          if (i != 0) {
            System.arraycopy(this.goods, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new StoreGoods();
            // Between records, readTag steps past the next tag 10, which the counting pass already
            // matched.
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new StoreGoods();
          // The final record is parsed without reading a tag afterwards, leaving the next tag for
          // the readTag at the top of the loop.
          input.readMessage(next[i]);
          this.goods = next;
          break;
        }
        default:
          // A false result from parseUnknownField means an end-group tag, which ends the message
          // here without consuming further input.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
