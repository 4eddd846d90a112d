/*
 * Declares the gift feature's requests, responses, pushes and configuration records as protobuf
 * nano messages nested in one interface. Most classes repeat one pattern: public fields reset by
 * clear(), a writeTo and computeSerializedSize pair that apply the same default tests to the same
 * fields, and a mergeFrom loop that dispatches on raw tags, each (field << 3) | wire type, until
 * readTag returns 0. Nesting ties the messages together: GiftConfigItem carries a BannerInfo,
 * NewUserGiftConfig carries arrays of NewUserGiftItem, GiftInfo and GiftTab, and the list
 * responses carry GiftWallItem, GiftDynamic, GiftMessages.CustomBoxConf or BillData elements. Six
 * classes only subclass another message, adding a typed emptyArray and, in NoticeTemplate's case,
 * a parseFrom.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface GiftProto {

  /**
   * Banner text nested in GiftConfigItem under field 30. It has five optional strings on fields 1
   * to 5, each omitted while empty. An all-empty BannerInfo therefore serializes to zero bytes,
   * yet still appears in its parent as a tag with length 0.
   */
  final class BannerInfo extends MessageNano {
    /**
     * Cache for emptyArray(). The volatile read lets callers skip the lock once the zero-length
     * array is published, and every caller gets the same instance back.
     */
    private static volatile BannerInfo[] emptyArray;
    public static BannerInfo[] emptyArray() {
      // Double-checked locking on InternalNano.LAZY_INIT_LOCK, a lock that every message class
      // here shares. The first caller allocates the array, and the inner test stops a thread that
      // waited on the lock from allocating a second one.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BannerInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String bannerIcon;
    public String bannerImg;
    public String bannerContent;
    public String bannerLabel;
    public String bannerUrl;
    /**
     * The constructor runs clear(), so a new instance starts with "" in every string field and
     * writeTo's equals tests have a string to call on.
     */
    public BannerInfo() {
      clear();
    }
    public BannerInfo clear() {
      this.bannerIcon = "";
      this.bannerImg = "";
      this.bannerContent = "";
      this.bannerLabel = "";
      this.bannerUrl = "";
      // Stale marker read by MessageNano.getCachedSize. Without it, a reused instance could report
      // the size of its earlier contents.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in ascending field order, the same order as mergeFrom's cases. An empty
      // string is treated as unset and not written, so "" and absent look the same to a reader.
      if (!this.bannerIcon.equals("")) {
        output.writeString(1, this.bannerIcon);
      }
      if (!this.bannerImg.equals("")) {
        output.writeString(2, this.bannerImg);
      }
      if (!this.bannerContent.equals("")) {
        output.writeString(3, this.bannerContent);
      }
      if (!this.bannerLabel.equals("")) {
        output.writeString(4, this.bannerLabel);
      }
      if (!this.bannerUrl.equals("")) {
        output.writeString(5, this.bannerUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Sums the same fields that writeTo writes. GiftConfigItem's writeMessage puts this count in
      // front of the banner as its length, so the two must agree. Example: bannerUrl "ab" alone
      // gives 1 tag byte, 1 length byte and 2 text bytes, 4 in all.
      int size = super.computeSerializedSize();
      if (!this.bannerIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.bannerIcon);
      }
      if (!this.bannerImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.bannerImg);
      }
      if (!this.bannerContent.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.bannerContent);
      }
      if (!this.bannerLabel.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.bannerLabel);
      }
      if (!this.bannerUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.bannerUrl);
      }
      return size;
    }
    @Override
    public BannerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag of 0 means the buffer or the nested length limit is used up, which ends the
        // message normally rather than as an error.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2 (length-delimited): 10 = (1 <<
        // 3) | 2, 18 = (2 << 3) | 2, and so on.
        case 10:
          // A second occurrence of the same field overwrites the first; the last value on the wire
          // wins.
          this.bannerIcon = input.readString();
          break;
        case 18:
          this.bannerImg = input.readString();
          break;
        case 26:
          this.bannerContent = input.readString();
          break;
        case 34:
          this.bannerLabel = input.readString();
          break;
        case 42:
          this.bannerUrl = input.readString();
          break;
        default:
          // Fields this class does not know are skipped, not stored, so re-serializing an instance
          // drops them. parseUnknownField returns false only for an end-group tag, which ends
          // parsing here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Request to give one gift to several receivers. receiverIds is a repeated int64 on field 1,
   * followed by giftId, giftNum, blessing and timeLimitBagItemId on fields 2 to 5.
   */
  final class BatchGiftRequest extends MessageNano {
    private static volatile BatchGiftRequest[] emptyArray;
    public static BatchGiftRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BatchGiftRequest[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Order is kept on the wire and back. Duplicate ids are allowed and are sent as separate
     * entries.
     */
    public long[] receiverIds;
    public int giftId;
    public int giftNum;
    public String blessing;
    public int timeLimitBagItemId;
    public BatchGiftRequest() {
      clear();
    }
    public BatchGiftRequest clear() {
      // This empty default makes writeTo's loop run zero times, and lets mergeFrom skip copying
      // existing ids when the first run arrives.
      this.receiverIds = WireFormatNano.EMPTY_LONG_ARRAY;
      this.giftId = 0;
      this.giftNum = 0;
      this.blessing = "";
      this.timeLimitBagItemId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written unpacked: every id gets its own tag byte and varint. Example: ids {5, 300} become
      // 08 05 08 AC 02, which is 5 bytes. A negative id takes 11 bytes, 1 for the tag and 10 for
      // the value.
      for (int i = 0; this.receiverIds != null && i < this.receiverIds.length; i++) {
        output.writeInt64(1, this.receiverIds[i]);
      }
      if (this.giftId != 0) {
        output.writeInt32(2, this.giftId);
      }
      if (this.giftNum != 0) {
        output.writeInt32(3, this.giftNum);
      }
      // Omitted while empty. computeSerializedSize counts its UTF-8 length, not its char count, so
      // "é" costs tag, length and 2 bytes, 4 in all.
      if (!this.blessing.equals("")) {
        output.writeString(4, this.blessing);
      }
      if (this.timeLimitBagItemId != 0) {
        output.writeInt32(5, this.timeLimitBagItemId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo's loop element by element. MessageNano.toByteArray sizes its buffer from
      // this count, so any drift between the two methods breaks serialization.
      for (int i = 0; this.receiverIds != null && i < this.receiverIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.receiverIds[i]);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftId);
      }
      if (this.giftNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.giftNum);
      }
      if (!this.blessing.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.blessing);
      }
      if (this.timeLimitBagItemId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.timeLimitBagItemId);
      }
      return size;
    }
    @Override
    public BatchGiftRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          // getRepeatedFieldArrayLength counts this entry and every field-1 entry that follows it
          // without a gap, then rewinds to just after the current tag. The array therefore grows
          // once per run. Example: 08 05 08 07 10 01 gives a count of 2.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          // Ids already held are kept and the new run is appended after them, so merging into a
          // filled request joins the lists.
          int i = this.receiverIds == null ? 0 : this.receiverIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.receiverIds, 0, next, 0, i);
          }
          // Every value but the last is followed by a readTag that consumes the next field-1 tag,
          // which the count has already confirmed. The last value is read without one, so the
          // switch's own readTag sees the first tag after the run, for example 16 for giftId.
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          // Assigned only after the whole run has been read, so an exception in mid-run leaves the
          // previous array in place.
          this.receiverIds = next;
          break;
        }
        // 16, 24, 34 and 40 are fields 2 to 5. Only 34 has wire type 2, because blessing is a
        // length-prefixed string.
        case 16:
          this.giftId = input.readInt32();
          break;
        case 24:
          this.giftNum = input.readInt32();
          break;
        case 34:
          this.blessing = input.readString();
          break;
        case 40:
          this.timeLimitBagItemId = input.readInt32();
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
   * The same message as GiftMessages.PresentGiftNotice (the gift offered to everyone seated),
   * under the name the gift push and the batch-send config call use.
   */
  final class BatchSendGiftConf extends app.proto.GiftMessages.PresentGiftNotice {
    /**
     * Typed cache that hides PresentGiftNotice.emptyArray; the two keep separate arrays. Fields
     * and wire methods are inherited unchanged, so mergeFrom called on an instance is declared to
     * return the parent type.
     */
    private static volatile BatchSendGiftConf[] emptyArray;
    public static BatchSendGiftConf[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BatchSendGiftConf[0];
          }
        }
      }
      return emptyArray;
    }
  }

  /**
   * The same message as BillData, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class BillData extends app.proto.BillProto.BillData {
    /**
     * Kept apart from any cache in the parent class, so that emptyArray() can return an array
     * typed as GiftProto.BillData, the element type that Response.data declares.
     */
    private static volatile BillData[] cachedEmpty;

    /**
     * Response.clear uses this as its default, so a cleared Response holds a zero-length array
     * rather than null.
     */
    public static BillData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillData[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Message with no fields. writeTo and computeSerializedSize add nothing beyond the base class,
   * so a serialized instance is zero bytes long.
   */
  final class BillDetailReq extends MessageNano {
    private static volatile BillDetailReq[] emptyArray;
    public static BillDetailReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillDetailReq[0];
          }
        }
      }
      return emptyArray;
    }
    public BillDetailReq() {
      clear();
    }
    /**
     * Only marks the cached size stale, since there are no fields to reset.
     */
    public BillDetailReq clear() {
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
    public BillDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Every tag other than 0 goes to the default branch, so any well-formed body is read
        // through and discarded.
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
   * Empty response body. Parsing consumes whatever fields arrive and keeps none of them, so
   * nothing from the reply is reachable through this class.
   */
  final class BillDetailRsp extends MessageNano {
    private static volatile BillDetailRsp[] emptyArray;
    public static BillDetailRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillDetailRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public BillDetailRsp() {
      clear();
    }
    public BillDetailRsp clear() {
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
    public BillDetailRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Skipped fields are dropped. An end-group tag makes parseUnknownField return false, which
        // ends the loop before the input runs out.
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
   * Request carrying repeated int64 receiverIds on field 1 and a giftId on field 2. It uses the
   * same unpacked layout and run-based parsing as BatchGiftRequest.
   */
  final class BlindBoxGiftRequest extends MessageNano {
    private static volatile BlindBoxGiftRequest[] emptyArray;
    public static BlindBoxGiftRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BlindBoxGiftRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long[] receiverIds;
    public int giftId;
    public BlindBoxGiftRequest() {
      clear();
    }
    public BlindBoxGiftRequest clear() {
      this.receiverIds = WireFormatNano.EMPTY_LONG_ARRAY;
      this.giftId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: ids {1, 2} with gift 9 serialize as 08 01 08 02 10 09, which is 6 bytes in
      // ascending field order.
      for (int i = 0; this.receiverIds != null && i < this.receiverIds.length; i++) {
        output.writeInt64(1, this.receiverIds[i]);
      }
      if (this.giftId != 0) {
        output.writeInt32(2, this.giftId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.receiverIds != null && i < this.receiverIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.receiverIds[i]);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftId);
      }
      return size;
    }
    @Override
    public BlindBoxGiftRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          // Sizes the new array for the run of consecutive field-1 tags starting here. Ids split
          // into several runs by other fields are appended run by run, so wire order is kept.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int i = this.receiverIds == null ? 0 : this.receiverIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.receiverIds, 0, next, 0, i);
          }
          // Reads each id and then the tag after it, leaving the tag that follows the last id for
          // the switch loop.
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.receiverIds = next;
          break;
        }
        // Tag 16 is field 2, varint. A later giftId overwrites an earlier one.
        case 16:
          this.giftId = input.readInt32();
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
   * Response with no fields. mergeFrom reads to the end and returns the same empty instance.
   */
  final class BlindBoxGiftResponse extends MessageNano {
    private static volatile BlindBoxGiftResponse[] emptyArray;
    public static BlindBoxGiftResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BlindBoxGiftResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public BlindBoxGiftResponse() {
      clear();
    }
    public BlindBoxGiftResponse clear() {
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
    public BlindBoxGiftResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Purchase request with giftId on field 1 and num on field 2, both int32 varints.
   */
  final class BuyGiftRequest extends MessageNano {
    private static volatile BuyGiftRequest[] emptyArray;
    public static BuyGiftRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyGiftRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public int num;
    public BuyGiftRequest() {
      clear();
    }
    public BuyGiftRequest clear() {
      this.giftId = 0;
      this.num = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: giftId 7 and num 2 give 08 07 10 02, which is 4 bytes. A num of 0 is left out and
      // reads back as 0.
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (this.num != 0) {
        output.writeInt32(2, this.num);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
      }
      return size;
    }
    @Override
    public BuyGiftRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 8 and 16 are fields 1 and 2 with wire type 0.
        case 8:
          this.giftId = input.readInt32();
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
   * Response with no fields. Any body that arrives is skipped entry by entry and dropped.
   */
  final class BuyGiftResponse extends MessageNano {
    private static volatile BuyGiftResponse[] emptyArray;
    public static BuyGiftResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyGiftResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public BuyGiftResponse() {
      clear();
    }
    public BuyGiftResponse clear() {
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
    public BuyGiftResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Push with no fields. mergeFrom skips whatever arrives, stopping at tag 0 or at an end-group
   * tag.
   */
  final class CustomBoxConfPush extends MessageNano {
    private static volatile CustomBoxConfPush[] emptyArray;
    public static CustomBoxConfPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CustomBoxConfPush[0];
          }
        }
      }
      return emptyArray;
    }
    public CustomBoxConfPush() {
      clear();
    }
    public CustomBoxConfPush clear() {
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
    public CustomBoxConfPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request with no fields, so its serialized size is zero bytes.
   */
  final class CustomBoxConfRequest extends MessageNano {
    private static volatile CustomBoxConfRequest[] emptyArray;
    public static CustomBoxConfRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CustomBoxConfRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public CustomBoxConfRequest() {
      clear();
    }
    public CustomBoxConfRequest clear() {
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
    public CustomBoxConfRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * List of GiftMessages.CustomBoxConf entries, each written as a length-prefixed nested message
   * under field 1.
   */
  final class CustomBoxConfResponse extends MessageNano {
    private static volatile CustomBoxConfResponse[] emptyArray;
    public static CustomBoxConfResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CustomBoxConfResponse[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Elements may be null in memory. writeTo and computeSerializedSize both skip null slots, so
     * those slots are lost on a round trip.
     */
    public GiftMessages.CustomBoxConf[] confList;
    public CustomBoxConfResponse() {
      clear();
    }
    public CustomBoxConfResponse clear() {
      // Starts as the shared zero-length CustomBoxConf array from GiftMessages rather than null.
      this.confList = GiftMessages.CustomBoxConf.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: one entry with giftId 3 writes 0A 02 08 03, which is 4 bytes. An entry with
      // giftId 0 writes 0A 00 and reads back as an entry, not as nothing.
      for (int i = 0; this.confList != null && i < this.confList.length; i++) {
        if (this.confList[i] != null) output.writeMessage(1, this.confList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeMessageSize also stores each element's size in that element's cachedSize, which
      // writeMessage then uses as the length prefix. This count must therefore run before writeTo,
      // as MessageNano.toByteArray arranges.
      for (int i = 0; this.confList != null && i < this.confList.length; i++) {
        if (this.confList[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.confList[i]);
      }
      return size;
    }
    @Override
    public CustomBoxConfResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts consecutive field-1 entries, then builds a fresh CustomBoxConf for each one.
          // readMessage bounds each element by its length prefix, so one entry cannot read into
          // the next.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.confList == null ? 0 : this.confList.length;
          GiftMessages.CustomBoxConf[] next = new GiftMessages.CustomBoxConf[i + count];
          if (i != 0) {
            System.arraycopy(this.confList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new GiftMessages.CustomBoxConf();
            input.readMessage(next[i]);
            input.readTag();
          }
          // The last entry is read without a trailing readTag, which leaves the next tag for the
          // outer loop.
          next[i] = new GiftMessages.CustomBoxConf();
          input.readMessage(next[i]);
          this.confList = next;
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
    /**
     * Parses a whole buffer into a new response. MessageNano.mergeFrom throws
     * InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static CustomBoxConfResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CustomBoxConfResponse(), data);
    }
  }

  /**
   * Request with no fields, so it serializes to zero bytes.
   */
  final class GetFlowBannerBgSrcReq extends MessageNano {
    private static volatile GetFlowBannerBgSrcReq[] emptyArray;
    public static GetFlowBannerBgSrcReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetFlowBannerBgSrcReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetFlowBannerBgSrcReq() {
      clear();
    }
    public GetFlowBannerBgSrcReq clear() {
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
    public GetFlowBannerBgSrcReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Response with no fields. Fields in the reply are parsed past and discarded.
   */
  final class GetFlowBannerBgSrcRsp extends MessageNano {
    private static volatile GetFlowBannerBgSrcRsp[] emptyArray;
    public static GetFlowBannerBgSrcRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetFlowBannerBgSrcRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetFlowBannerBgSrcRsp() {
      clear();
    }
    public GetFlowBannerBgSrcRsp clear() {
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
    public GetFlowBannerBgSrcRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request with no fields. writeTo emits nothing of its own.
   */
  final class GetNewUserReq extends MessageNano {
    private static volatile GetNewUserReq[] emptyArray;
    public static GetNewUserReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetNewUserReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetNewUserReq() {
      clear();
    }
    public GetNewUserReq clear() {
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
    public GetNewUserReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Response with no fields. mergeFrom stops at tag 0 or at an end-group tag and keeps nothing.
   */
  final class GetNewUserRsp extends MessageNano {
    private static volatile GetNewUserRsp[] emptyArray;
    public static GetNewUserRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetNewUserRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetNewUserRsp() {
      clear();
    }
    public GetNewUserRsp clear() {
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
    public GetNewUserRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as Broadcast, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class GiftBroadcast extends app.proto.Protocol.Broadcast {
    /**
     * Own typed cache, so that emptyArray() returns GiftBroadcast[]. All fields and wire handling
     * come from Protocol.Broadcast.
     */
    private static volatile GiftBroadcast[] cachedEmpty;

    public static GiftBroadcast[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GiftBroadcast[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * One gift's configuration, held in forty fields that mix int32, int64, bool, string and bytes
   * values, three repeated int32 lists and a nested BannerInfo. The class is not final, so
   * GiftInfo can reuse the layout.
   */
  class GiftConfigItem extends MessageNano {
    private static volatile GiftConfigItem[] emptyArray;
    public static GiftConfigItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftConfigItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    /**
     * Field 2 is kept as raw bytes; this class does not interpret them. An empty array is treated
     * as unset.
     */
    public byte[] noticeBytes;
    public int giftId;
    public int categoryId;
    public String version;
    public boolean isDoubleHit;
    /**
     * Repeated field 7. writeTo emits it unpacked, while mergeFrom accepts both the unpacked form
     * (tag 56) and the packed form (tag 58).
     */
    public int[] doubleHitPatterns;
    public String name;
    public String giftDescription;
    public int price;
    public int gifType;
    public int transfer;
    public int dynamic;
    public int giftWealthLevel;
    public boolean showInRoom;
    /**
     * The only int64 scalar here, field 16. Its tag, 128, needs two bytes.
     */
    public long duration;
    public boolean isWeekGift;
    public int roomPattern;
    public int giftDetail;
    public int boxCountDown;
    public boolean isMaskOn;
    /**
     * Repeated field 22, read in packed (tag 178) or unpacked (tag 176) form.
     */
    public int[] classifys;
    public int classifyId;
    public int sort;
    public int id;
    public boolean allowMultiTarget;
    public int goldPrice;
    public String halfScreenUrl;
    public boolean showSendMsg;
    /**
     * The only field whose default is null. A BannerInfo is created the first time field 30 is
     * read.
     */
    public BannerInfo bannerInfo;
    public int bagItemId;
    public String getWay;
    public String icon;
    public String animUrl;
    public String markUrl;
    public String markTwoUrl;
    public int mutAnimType;
    public String mutAnimUrl;
    /**
     * Repeated field 39, read in packed (tag 314) or unpacked (tag 312) form.
     */
    public int[] numList;
    public String exchangeUrl;
    public GiftConfigItem() {
      clear();
    }
    public GiftConfigItem clear() {
      this.type = 0;
      // List and bytes defaults are shared empty arrays from WireFormatNano, so unset lists have
      // length 0 rather than being null.
      this.noticeBytes = WireFormatNano.EMPTY_BYTES;
      this.giftId = 0;
      this.categoryId = 0;
      this.version = "";
      this.isDoubleHit = false;
      this.doubleHitPatterns = WireFormatNano.EMPTY_INT_ARRAY;
      this.name = "";
      this.giftDescription = "";
      this.price = 0;
      this.gifType = 0;
      this.transfer = 0;
      this.dynamic = 0;
      this.giftWealthLevel = 0;
      this.showInRoom = false;
      this.duration = 0L;
      this.isWeekGift = false;
      this.roomPattern = 0;
      this.giftDetail = 0;
      this.boxCountDown = 0;
      this.isMaskOn = false;
      this.classifys = WireFormatNano.EMPTY_INT_ARRAY;
      this.classifyId = 0;
      this.sort = 0;
      this.id = 0;
      this.allowMultiTarget = false;
      this.goldPrice = 0;
      this.halfScreenUrl = "";
      this.showSendMsg = false;
      // Reset to null rather than to an empty BannerInfo, so a cleared item writes no field 30 at
      // all.
      this.bannerInfo = null;
      this.bagItemId = 0;
      this.getWay = "";
      this.icon = "";
      this.animUrl = "";
      this.markUrl = "";
      this.markTwoUrl = "";
      this.mutAnimType = 0;
      this.mutAnimUrl = "";
      this.numList = WireFormatNano.EMPTY_INT_ARRAY;
      this.exchangeUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      // Arrays.equals compares content, so any zero-length byte array counts as unset, not only
      // the shared constant.
      if (!java.util.Arrays.equals(this.noticeBytes, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.noticeBytes);
      }
      if (this.giftId != 0) {
        output.writeInt32(3, this.giftId);
      }
      if (this.categoryId != 0) {
        output.writeInt32(4, this.categoryId);
      }
      if (!this.version.equals("")) {
        output.writeString(5, this.version);
      }
      if (this.isDoubleHit) {
        output.writeBool(6, this.isDoubleHit);
      }
      // Unpacked: each pattern costs a tag byte plus its varint. Example: {1, 2} writes 38 01 38
      // 02, which is 4 bytes.
      for (int i = 0; this.doubleHitPatterns != null && i < this.doubleHitPatterns.length; i++) {
        output.writeInt32(7, this.doubleHitPatterns[i]);
      }
      if (!this.name.equals("")) {
        output.writeString(8, this.name);
      }
      if (!this.giftDescription.equals("")) {
        output.writeString(9, this.giftDescription);
      }
      if (this.price != 0) {
        output.writeInt32(10, this.price);
      }
      if (this.gifType != 0) {
        output.writeInt32(11, this.gifType);
      }
      if (this.transfer != 0) {
        output.writeInt32(12, this.transfer);
      }
      if (this.dynamic != 0) {
        output.writeInt32(13, this.dynamic);
      }
      if (this.giftWealthLevel != 0) {
        output.writeInt32(14, this.giftWealthLevel);
      }
      // Booleans are written only when true, matching the reader's default of false.
      if (this.showInRoom) {
        output.writeBool(15, this.showInRoom);
      }
      // Example: duration 1 writes 80 01 01, which is 3 bytes, because tag 128 takes two varint
      // bytes.
      if (this.duration != 0L) {
        output.writeInt64(16, this.duration);
      }
      if (this.isWeekGift) {
        output.writeBool(17, this.isWeekGift);
      }
      if (this.roomPattern != 0) {
        output.writeInt32(18, this.roomPattern);
      }
      if (this.giftDetail != 0) {
        output.writeInt32(19, this.giftDetail);
      }
      if (this.boxCountDown != 0) {
        output.writeInt32(20, this.boxCountDown);
      }
      if (this.isMaskOn) {
        output.writeBool(21, this.isMaskOn);
      }
      // classifys, like the other lists here, is written with one tag per element and never
      // packed.
      for (int i = 0; this.classifys != null && i < this.classifys.length; i++) {
        output.writeInt32(22, this.classifys[i]);
      }
      if (this.classifyId != 0) {
        output.writeInt32(23, this.classifyId);
      }
      if (this.sort != 0) {
        output.writeInt32(24, this.sort);
      }
      if (this.id != 0) {
        output.writeInt32(25, this.id);
      }
      if (this.allowMultiTarget) {
        output.writeBool(26, this.allowMultiTarget);
      }
      if (this.goldPrice != 0) {
        output.writeInt32(27, this.goldPrice);
      }
      if (!this.halfScreenUrl.equals("")) {
        output.writeString(28, this.halfScreenUrl);
      }
      if (this.showSendMsg) {
        output.writeBool(29, this.showSendMsg);
      }
      // A non-null bannerInfo is written even when all of its strings are empty, as tag F2 01 with
      // length 0, so a reader gets a non-null BannerInfo back.
      if (this.bannerInfo != null) {
        output.writeMessage(30, this.bannerInfo);
      }
      if (this.bagItemId != 0) {
        output.writeInt32(31, this.bagItemId);
      }
      if (!this.getWay.equals("")) {
        output.writeString(32, this.getWay);
      }
      if (!this.icon.equals("")) {
        output.writeString(33, this.icon);
      }
      if (!this.animUrl.equals("")) {
        output.writeString(34, this.animUrl);
      }
      if (!this.markUrl.equals("")) {
        output.writeString(35, this.markUrl);
      }
      if (!this.markTwoUrl.equals("")) {
        output.writeString(36, this.markTwoUrl);
      }
      if (this.mutAnimType != 0) {
        output.writeInt32(37, this.mutAnimType);
      }
      if (!this.mutAnimUrl.equals("")) {
        output.writeString(38, this.mutAnimUrl);
      }
      // numList also goes out unpacked on field 39. Its tag, 312, encodes as B8 02, so every
      // element costs at least 3 bytes.
      for (int i = 0; this.numList != null && i < this.numList.length; i++) {
        output.writeInt32(39, this.numList[i]);
      }
      if (!this.exchangeUrl.equals("")) {
        output.writeString(40, this.exchangeUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Walks the same forty fields as writeTo, in the same order and with the same tests. A field
      // added to one of the two methods must be added to the other.
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!java.util.Arrays.equals(this.noticeBytes, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, this.noticeBytes);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.giftId);
      }
      if (this.categoryId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.categoryId);
      }
      if (!this.version.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.version);
      }
      if (this.isDoubleHit) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.isDoubleHit);
      }
      for (int i = 0; this.doubleHitPatterns != null && i < this.doubleHitPatterns.length; i++) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.doubleHitPatterns[i]);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.name);
      }
      if (!this.giftDescription.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.giftDescription);
      }
      if (this.price != 0) {
        // int32 values are sign-extended to 64 bits, so a negative price adds 1 tag byte plus 10
        // value bytes.
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.price);
      }
      if (this.gifType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.gifType);
      }
      if (this.transfer != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.transfer);
      }
      if (this.dynamic != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.dynamic);
      }
      if (this.giftWealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.giftWealthLevel);
      }
      if (this.showInRoom) {
        size += CodedOutputByteBufferNano.computeBoolSize(15, this.showInRoom);
      }
      if (this.duration != 0L) {
        // Fields 16 and above add 2 tag bytes each; fields 1 to 15 add 1 tag byte.
        size += CodedOutputByteBufferNano.computeInt64Size(16, this.duration);
      }
      if (this.isWeekGift) {
        size += CodedOutputByteBufferNano.computeBoolSize(17, this.isWeekGift);
      }
      if (this.roomPattern != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(18, this.roomPattern);
      }
      if (this.giftDetail != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(19, this.giftDetail);
      }
      if (this.boxCountDown != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(20, this.boxCountDown);
      }
      if (this.isMaskOn) {
        size += CodedOutputByteBufferNano.computeBoolSize(21, this.isMaskOn);
      }
      for (int i = 0; this.classifys != null && i < this.classifys.length; i++) {
        size += CodedOutputByteBufferNano.computeInt32Size(22, this.classifys[i]);
      }
      if (this.classifyId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(23, this.classifyId);
      }
      if (this.sort != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(24, this.sort);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(25, this.id);
      }
      if (this.allowMultiTarget) {
        size += CodedOutputByteBufferNano.computeBoolSize(26, this.allowMultiTarget);
      }
      if (this.goldPrice != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(27, this.goldPrice);
      }
      if (!this.halfScreenUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(28, this.halfScreenUrl);
      }
      if (this.showSendMsg) {
        size += CodedOutputByteBufferNano.computeBoolSize(29, this.showSendMsg);
      }
      if (this.bannerInfo != null) {
        // Also caches bannerInfo's own size, which writeMessage reads to write the length prefix
        // for field 30.
        size += CodedOutputByteBufferNano.computeMessageSize(30, this.bannerInfo);
      }
      if (this.bagItemId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(31, this.bagItemId);
      }
      if (!this.getWay.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(32, this.getWay);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(33, this.icon);
      }
      if (!this.animUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(34, this.animUrl);
      }
      if (!this.markUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(35, this.markUrl);
      }
      if (!this.markTwoUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(36, this.markTwoUrl);
      }
      if (this.mutAnimType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(37, this.mutAnimType);
      }
      if (!this.mutAnimUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(38, this.mutAnimUrl);
      }
      for (int i = 0; this.numList != null && i < this.numList.length; i++) {
        size += CodedOutputByteBufferNano.computeInt32Size(39, this.numList[i]);
      }
      if (!this.exchangeUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(40, this.exchangeUrl);
      }
      return size;
    }
    @Override
    public GiftConfigItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // The loop ends only on tag 0 or an end-group tag. Each case reads exactly one value, or
        // one run of values for repeated fields.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          this.type = input.readInt32();
          break;
        }
        case 18: {
          // A later field-2 entry replaces the bytes rather than adding to them.
          this.noticeBytes = input.readBytes();
          break;
        }
        case 24: {
          this.giftId = input.readInt32();
          break;
        }
        case 32: {
          this.categoryId = input.readInt32();
          break;
        }
        case 42: {
          this.version = input.readString();
          break;
        }
        case 48: {
          this.isDoubleHit = input.readBool();
          break;
        }
        case 56: {
          // Unpacked field 7: counts the run of tag-56 entries and appends them after any patterns
          // already held. It then reads value, tag, value and so on, leaving the tag after the
          // last value unread.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
          int i = this.doubleHitPatterns == null ? 0 : this.doubleHitPatterns.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.doubleHitPatterns, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          next[i] = input.readInt32();
          this.doubleHitPatterns = next;
          break;
        }
        case 58: {
          // Packed field 7: a byte length, then varints placed back to back with no tags between
          // them.
          int length = input.readRawVarint32();
          // pushLimit bounds reads to this field's bytes and returns the previous limit, which
          // popLimit restores once the values are in.
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          // The first pass only counts values inside the limit. rewindToPosition then returns to
          // the start, so the second pass can fill an array of the exact size. Example: length 3
          // with bytes 01 96 01 holds two values, 1 and 150.
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.doubleHitPatterns == null ? 0 : this.doubleHitPatterns.length;
          int[] next = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.doubleHitPatterns, 0, next, 0, i);
          }
          // No readTag here, unlike the unpacked loop, because packed values carry no tags.
          for (; i < next.length; i++) {
            next[i] = input.readInt32();
          }
          this.doubleHitPatterns = next;
          // Restores the outer limit; without it the rest of this item would read as ended.
          input.popLimit(limit);
          break;
        }
        case 66: {
          this.name = input.readString();
          break;
        }
        case 74: {
          this.giftDescription = input.readString();
          break;
        }
        case 80: {
          this.price = input.readInt32();
          break;
        }
        case 88: {
          this.gifType = input.readInt32();
          break;
        }
        case 96: {
          this.transfer = input.readInt32();
          break;
        }
        case 104: {
          this.dynamic = input.readInt32();
          break;
        }
        case 112: {
          this.giftWealthLevel = input.readInt32();
          break;
        }
        case 120: {
          this.showInRoom = input.readBool();
          break;
        }
        // Tag 128 is field 16, varint, and is the first case whose tag spans two bytes.
        case 128: {
          this.duration = input.readInt64();
          break;
        }
        case 136: {
          this.isWeekGift = input.readBool();
          break;
        }
        case 144: {
          this.roomPattern = input.readInt32();
          break;
        }
        case 152: {
          this.giftDetail = input.readInt32();
          break;
        }
        case 160: {
          this.boxCountDown = input.readInt32();
          break;
        }
        case 168: {
          this.isMaskOn = input.readBool();
          break;
        }
        case 176: {
          // Unpacked classifys, counted and appended in the same way as field 7.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 176);
          int i = this.classifys == null ? 0 : this.classifys.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.classifys, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          next[i] = input.readInt32();
          this.classifys = next;
          break;
        }
        case 178: {
          // Packed classifys, tag 178 = (22 << 3) | 2. It is counted, rewound and read like the
          // packed field 7.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.classifys == null ? 0 : this.classifys.length;
          int[] next = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.classifys, 0, next, 0, i);
          }
          for (; i < next.length; i++) {
            next[i] = input.readInt32();
          }
          this.classifys = next;
          input.popLimit(limit);
          break;
        }
        case 184: {
          this.classifyId = input.readInt32();
          break;
        }
        case 192: {
          this.sort = input.readInt32();
          break;
        }
        case 200: {
          this.id = input.readInt32();
          break;
        }
        case 208: {
          this.allowMultiTarget = input.readBool();
          break;
        }
        case 216: {
          this.goldPrice = input.readInt32();
          break;
        }
        // Tag 226 is field 28, string.
        case 226: {
          this.halfScreenUrl = input.readString();
          break;
        }
        case 232: {
          this.showSendMsg = input.readBool();
          break;
        }
        case 242: {
          // Reuses an existing BannerInfo, so a second field 30 merges into it: strings the second
          // copy carries replace earlier ones, and strings it omits keep their values.
          if (this.bannerInfo == null) {
            this.bannerInfo = new BannerInfo();
          }
          input.readMessage(this.bannerInfo);
          break;
        }
        case 248: {
          this.bagItemId = input.readInt32();
          break;
        }
        case 258: {
          this.getWay = input.readString();
          break;
        }
        case 266: {
          this.icon = input.readString();
          break;
        }
        case 274: {
          this.animUrl = input.readString();
          break;
        }
        case 282: {
          this.markUrl = input.readString();
          break;
        }
        case 290: {
          this.markTwoUrl = input.readString();
          break;
        }
        case 296: {
          this.mutAnimType = input.readInt32();
          break;
        }
        case 306: {
          this.mutAnimUrl = input.readString();
          break;
        }
        case 312: {
          // Unpacked numList, tag 312 = (39 << 3) | 0.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 312);
          int i = this.numList == null ? 0 : this.numList.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.numList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          next[i] = input.readInt32();
          this.numList = next;
          break;
        }
        case 314: {
          // Packed numList, tag 314. It is counted, rewound and read like the packed forms of
          // fields 7 and 22.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.numList == null ? 0 : this.numList.length;
          int[] next = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.numList, 0, next, 0, i);
          }
          for (; i < next.length; i++) {
            next[i] = input.readInt32();
          }
          this.numList = next;
          input.popLimit(limit);
          break;
        }
        // Tag 322 is field 40, string, the highest field this class knows.
        case 322: {
          this.exchangeUrl = input.readString();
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
    /**
     * Parses a whole buffer into a new GiftConfigItem. Called as GiftInfo.parseFrom, it still
     * builds a GiftConfigItem, because static methods are not overridden.
     */
    public static GiftConfigItem parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GiftConfigItem(), data);
    }
  }

  /**
   * Request with no fields, so its serialized body is empty.
   */
  final class GiftConfigRequest extends MessageNano {
    private static volatile GiftConfigRequest[] emptyArray;
    public static GiftConfigRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftConfigRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public GiftConfigRequest() {
      clear();
    }
    public GiftConfigRequest clear() {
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
    public GiftConfigRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as NewUserGiftConfig, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class GiftConfigResponse extends NewUserGiftConfig {
    /**
     * Typed cache for emptyArray(); all six list fields come from NewUserGiftConfig. The inherited
     * static parseFrom, even when reached through this class, builds a NewUserGiftConfig.
     * MessageNano.mergeFrom(new GiftConfigResponse(), data) yields this type instead.
     */
    private static volatile GiftConfigResponse[] cachedEmpty;

    public static GiftConfigResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GiftConfigResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Entry made of giftId, type and path on fields 1 to 3. It is the element type of
   * GiftDynamicIdsResponse.dynamicList.
   */
  final class GiftDynamic extends MessageNano {
    private static volatile GiftDynamic[] emptyArray;
    public static GiftDynamic[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftDynamic[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public int type;
    public String path;
    public GiftDynamic() {
      clear();
    }
    public GiftDynamic clear() {
      this.giftId = 0;
      this.type = 0;
      this.path = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: giftId 5, type 0 and path "a" write 08 05 1A 01 61, which is 5 bytes; the zero
      // type is omitted.
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (!this.path.equals("")) {
        output.writeString(3, this.path);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (!this.path.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.path);
      }
      return size;
    }
    @Override
    public GiftDynamic mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          this.giftId = input.readInt32();
          break;
        }
        case 16: {
          this.type = input.readInt32();
          break;
        }
        // Tag 26 is field 3 with wire type 2.
        case 26: {
          this.path = input.readString();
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
    /**
     * Parses one GiftDynamic from a standalone buffer.
     */
    public static GiftDynamic parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GiftDynamic(), data);
    }
  }

  /**
   * Request with no fields.
   */
  final class GiftDynamicIdsRequest extends MessageNano {
    private static volatile GiftDynamicIdsRequest[] emptyArray;
    public static GiftDynamicIdsRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftDynamicIdsRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public GiftDynamicIdsRequest() {
      clear();
    }
    public GiftDynamicIdsRequest clear() {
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
    public GiftDynamicIdsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * List of GiftDynamic entries under field 1.
   */
  final class GiftDynamicIdsResponse extends MessageNano {
    private static volatile GiftDynamicIdsResponse[] emptyArray;
    public static GiftDynamicIdsResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftDynamicIdsResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public GiftDynamic[] dynamicList;
    public GiftDynamicIdsResponse() {
      clear();
    }
    public GiftDynamicIdsResponse clear() {
      this.dynamicList = GiftDynamic.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null slots are skipped here and in computeSerializedSize alike, which keeps the two counts
      // in step.
      for (int i = 0; this.dynamicList != null && i < this.dynamicList.length; i++) {
        if (this.dynamicList[i] != null) output.writeMessage(1, this.dynamicList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.dynamicList != null && i < this.dynamicList.length; i++) {
        if (this.dynamicList[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.dynamicList[i]);
      }
      return size;
    }
    @Override
    public GiftDynamicIdsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // A run of field-1 entries is sized at once. Each new GiftDynamic is filled by
          // readMessage within its own length prefix and appended after the entries already held.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.dynamicList == null ? 0 : this.dynamicList.length;
          GiftDynamic[] next = new GiftDynamic[i + count];
          if (i != 0) {
            System.arraycopy(this.dynamicList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new GiftDynamic();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GiftDynamic();
          input.readMessage(next[i]);
          this.dynamicList = next;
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
    /**
     * Parse entry point for a whole response buffer. Bytes that fail to parse raise
     * InvalidProtocolBufferNanoException.
     */
    public static GiftDynamicIdsResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GiftDynamicIdsResponse(), data);
    }
  }

  /**
   * The same message as GiftConfigItem, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class GiftInfo extends GiftConfigItem {
    /**
     * Typed cache, so NewUserGiftConfig.clear can default gifts to a GiftInfo[].
     * NewUserGiftConfig.mergeFrom then fills that array with new GiftInfo instances.
     */
    private static volatile GiftInfo[] cachedEmpty;

    public static GiftInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GiftInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Message with no fields; a serialized GiftRecord is zero bytes.
   */
  final class GiftRecord extends MessageNano {
    private static volatile GiftRecord[] emptyArray;
    public static GiftRecord[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftRecord[0];
          }
        }
      }
      return emptyArray;
    }
    public GiftRecord() {
      clear();
    }
    public GiftRecord clear() {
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
    public GiftRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Tab descriptor made of type, id, an int64 classifyId, isBagTab and name on fields 1 to 5. It
   * is the element type of NewUserGiftConfig.tabs.
   */
  final class GiftTab extends MessageNano {
    private static volatile GiftTab[] emptyArray;
    public static GiftTab[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftTab[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int id;
    public long classifyId;
    public boolean isBagTab;
    public String name;
    public GiftTab() {
      clear();
    }
    public GiftTab clear() {
      this.type = 0;
      this.id = 0;
      this.classifyId = 0L;
      this.isBagTab = false;
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.id != 0) {
        output.writeInt32(2, this.id);
      }
      // classifyId is int64 here, so the test uses 0L and the value may take up to 10 bytes.
      if (this.classifyId != 0L) {
        output.writeInt64(3, this.classifyId);
      }
      // Written only when true, as 20 01.
      if (this.isBagTab) {
        output.writeBool(4, this.isBagTab);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
      }
      if (this.classifyId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.classifyId);
      }
      if (this.isBagTab) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.isBagTab);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      return size;
    }
    @Override
    public GiftTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          this.type = input.readInt32();
          break;
        }
        case 16: {
          this.id = input.readInt32();
          break;
        }
        case 24: {
          this.classifyId = input.readInt64();
          break;
        }
        case 32: {
          this.isBagTab = input.readBool();
          break;
        }
        case 42: {
          this.name = input.readString();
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
    /**
     * Parses one tab from a standalone buffer.
     */
    public static GiftTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GiftTab(), data);
    }
  }

  /**
   * giftId and amount pair used as the element of both GiftWallResponse and GrayGiftWallResponse.
   */
  final class GiftWallItem extends MessageNano {
    private static volatile GiftWallItem[] emptyArray;
    public static GiftWallItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftWallItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public int amount;
    public GiftWallItem() {
      clear();
    }
    public GiftWallItem clear() {
      this.giftId = 0;
      this.amount = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: giftId 12 and amount 3 give 08 0C 10 03, which is 4 bytes.
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (this.amount != 0) {
        output.writeInt32(2, this.amount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.amount);
      }
      return size;
    }
    @Override
    public GiftWallItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.giftId = input.readInt32();
          break;
        case 16:
          this.amount = input.readInt32();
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
   * Asks for one player's wall by playerId, an int64 on field 1. A playerId of 0 sends an empty
   * body.
   */
  final class GiftWallRequest extends MessageNano {
    private static volatile GiftWallRequest[] emptyArray;
    public static GiftWallRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftWallRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public GiftWallRequest() {
      clear();
    }
    public GiftWallRequest clear() {
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      return size;
    }
    @Override
    public GiftWallRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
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
   * Wall contents as GiftWallItem entries under field 1.
   */
  final class GiftWallResponse extends MessageNano {
    private static volatile GiftWallResponse[] emptyArray;
    public static GiftWallResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftWallResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public GiftWallItem[] items;
    public GiftWallResponse() {
      clear();
    }
    public GiftWallResponse clear() {
      this.items = GiftWallItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null slots are skipped. Every non-null item is written as tag 0A, its length, then its
      // bytes.
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          output.writeMessage(1, this.items[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.items[i]);
      }
      return size;
    }
    @Override
    public GiftWallResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Entries are appended run by run after any already held, so merging two responses joins
          // their items.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          GiftWallItem[] next = new GiftWallItem[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new GiftWallItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GiftWallItem();
          input.readMessage(next[i]);
          this.items = next;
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
   * Request holding one int64 userId on field 1.
   */
  final class GrayGiftWallRequest extends MessageNano {
    private static volatile GrayGiftWallRequest[] emptyArray;
    public static GrayGiftWallRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GrayGiftWallRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public GrayGiftWallRequest() {
      clear();
    }
    public GrayGiftWallRequest clear() {
      this.userId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A userId of 0 is treated as unset and produces an empty request.
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      return size;
    }
    @Override
    public GrayGiftWallRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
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
   * List of GiftWallItem entries under field 1. It is built one element at a time on read instead
   * of one run at a time.
   */
  final class GrayGiftWallResponse extends MessageNano {
    private static volatile GrayGiftWallResponse[] emptyArray;
    public static GrayGiftWallResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GrayGiftWallResponse[0];
          }
        }
      }
      return emptyArray;
    }
    /** The gifts not yet lit (not received), each by its id. */
    public GiftWallItem[] giftIds;
    public GrayGiftWallResponse() {
      clear();
    }
    public GrayGiftWallResponse clear() {
      // Starts as the shared zero-length GiftWallItem array.
      this.giftIds = GiftWallItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes every element under field 1 in array order. computeSerializedSize walks the same
      // elements in the same way, and its computeMessageSize calls set each item's cached size for
      // writeMessage.
      for (GiftWallItem item : this.giftIds) {
        output.writeMessage(1, item);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (GiftWallItem item : this.giftIds) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, item);
      }
      return size;
    }
    @Override
    public GrayGiftWallResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Each field-1 entry is read into a new GiftWallItem. The array is then copied one slot
          // longer and the item goes in the last slot, so n entries make n copies while earlier
          // items stay in front.
          GiftWallItem item = new GiftWallItem();
          input.readMessage(item);
          this.giftIds = java.util.Arrays.copyOf(this.giftIds, this.giftIds.length + 1);
          this.giftIds[this.giftIds.length - 1] = item;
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
   * Gift to one receiver, made of an int64 receiverId, giftId, num and tagId on fields 1 to 4.
   */
  final class ImGiftRequest extends MessageNano {
    private static volatile ImGiftRequest[] emptyArray;
    public static ImGiftRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ImGiftRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long receiverId;
    public int giftId;
    public int num;
    public String tagId;
    public ImGiftRequest() {
      clear();
    }
    public ImGiftRequest clear() {
      this.receiverId = 0L;
      this.giftId = 0;
      this.num = 0;
      this.tagId = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: receiverId 1, giftId 2, num 3 and an empty tagId write 08 01 10 02 18 03, which
      // is 6 bytes; the empty tagId is omitted.
      if (this.receiverId != 0L) {
        output.writeInt64(1, this.receiverId);
      }
      if (this.giftId != 0) {
        output.writeInt32(2, this.giftId);
      }
      if (this.num != 0) {
        output.writeInt32(3, this.num);
      }
      if (!this.tagId.equals("")) {
        output.writeString(4, this.tagId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.receiverId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.receiverId);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftId);
      }
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.num);
      }
      if (!this.tagId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.tagId);
      }
      return size;
    }
    @Override
    public ImGiftRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.receiverId = input.readInt64();
          break;
        case 16:
          this.giftId = input.readInt32();
          break;
        case 24:
          this.num = input.readInt32();
          break;
        // Tag 34 is field 4, string.
        case 34:
          this.tagId = input.readString();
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
   * Carries giftId, receiverId, senderId and a nested GoodsProto.PresentGiftMsg on field 4.
   */
  final class ImGiftResponse extends MessageNano {
    private static volatile ImGiftResponse[] emptyArray;
    public static ImGiftResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ImGiftResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public long receiverId;
    public long senderId;
    public app.proto.GoodsProto.PresentGiftMsg message;
    public ImGiftResponse() {
      clear();
    }
    public ImGiftResponse clear() {
      this.giftId = 0;
      this.receiverId = 0L;
      this.senderId = 0L;
      // Null default, so field 4 stays absent on the wire until message is set.
      this.message = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (this.receiverId != 0L) {
        output.writeInt64(2, this.receiverId);
      }
      if (this.senderId != 0L) {
        output.writeInt64(3, this.senderId);
      }
      if (this.message != null) {
        output.writeMessage(4, this.message);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (this.receiverId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.receiverId);
      }
      if (this.senderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.senderId);
      }
      // computeMessageSize refreshes message's cached size, which writeMessage uses as its length
      // prefix.
      if (this.message != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.message);
      }
      return size;
    }
    @Override
    public ImGiftResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.giftId = input.readInt32();
          break;
        case 16:
          this.receiverId = input.readInt64();
          break;
        case 24:
          this.senderId = input.readInt64();
          break;
        case 34:
          // Reuses an existing message object, so repeated field-4 entries merge into it rather
          // than replacing it.
          if (this.message == null) {
            this.message = new app.proto.GoodsProto.PresentGiftMsg();
          }
          input.readMessage(this.message);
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
   * Push made of an int32 toId and value, the strings toName and name, an int64 fromId and
   * content, on fields 1 to 6.
   */
  final class MagicGiftPush extends MessageNano {
    private static volatile MagicGiftPush[] emptyArray;
    public static MagicGiftPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MagicGiftPush[0];
          }
        }
      }
      return emptyArray;
    }
    public int toId;
    public int value;
    public String toName;
    public String name;
    public long fromId;
    public String content;
    public MagicGiftPush() {
      clear();
    }
    public MagicGiftPush clear() {
      this.toId = 0;
      this.value = 0;
      this.toName = "";
      this.name = "";
      this.fromId = 0L;
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // toId is int32 while fromId is int64. A negative toId still takes 10 value bytes, because
      // int32 is sign-extended.
      if (this.toId != 0) {
        output.writeInt32(1, this.toId);
      }
      if (this.value != 0) {
        output.writeInt32(2, this.value);
      }
      if (!this.toName.equals("")) {
        output.writeString(3, this.toName);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      if (this.fromId != 0L) {
        output.writeInt64(5, this.fromId);
      }
      if (!this.content.equals("")) {
        output.writeString(6, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.toId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.toId);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.value);
      }
      if (!this.toName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.toName);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      if (this.fromId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.fromId);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.content);
      }
      return size;
    }
    @Override
    public MagicGiftPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.toId = input.readInt32();
          break;
        case 16:
          this.value = input.readInt32();
          break;
        case 26:
          this.toName = input.readString();
          break;
        case 34:
          this.name = input.readString();
          break;
        case 40:
          this.fromId = input.readInt64();
          break;
        // Tag 50 is field 6, string.
        case 50:
          this.content = input.readString();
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
   * Six repeated nested-message lists on fields 1 to 6. The class is not final, so
   * GiftConfigResponse can reuse the layout.
   */
  class NewUserGiftConfig extends MessageNano {
    private static volatile NewUserGiftConfig[] emptyArray;
    public static NewUserGiftConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NewUserGiftConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public NewUserGiftItem[] dayOneGifts;
    public NewUserGiftItem[] dayTwoGifts;
    public NewUserGiftItem[] dayThreeGifts;
    public NewUserGiftItem[] firstChargeGifts;
    /**
     * Elements are GiftInfo, a subclass of GiftConfigItem, so callers that expect GiftInfo get
     * that type after parsing.
     */
    public GiftInfo[] gifts;
    public GiftTab[] tabs;
    public NewUserGiftConfig() {
      clear();
    }
    /**
     * Each list resets to its element type's shared zero-length array.
     */
    public NewUserGiftConfig clear() {
      this.dayOneGifts = NewUserGiftItem.emptyArray();
      this.dayTwoGifts = NewUserGiftItem.emptyArray();
      this.dayThreeGifts = NewUserGiftItem.emptyArray();
      this.firstChargeGifts = NewUserGiftItem.emptyArray();
      this.gifts = GiftInfo.emptyArray();
      this.tabs = GiftTab.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Lists are written in field order, 1 to 6, each skipping null slots; computeSerializedSize
      // skips the same slots.
      for (int i = 0; this.dayOneGifts != null && i < this.dayOneGifts.length; i++) {
        if (this.dayOneGifts[i] != null) output.writeMessage(1, this.dayOneGifts[i]);
      }
      for (int i = 0; this.dayTwoGifts != null && i < this.dayTwoGifts.length; i++) {
        if (this.dayTwoGifts[i] != null) output.writeMessage(2, this.dayTwoGifts[i]);
      }
      for (int i = 0; this.dayThreeGifts != null && i < this.dayThreeGifts.length; i++) {
        if (this.dayThreeGifts[i] != null) output.writeMessage(3, this.dayThreeGifts[i]);
      }
      for (int i = 0; this.firstChargeGifts != null && i < this.firstChargeGifts.length; i++) {
        if (this.firstChargeGifts[i] != null) output.writeMessage(4, this.firstChargeGifts[i]);
      }
      for (int i = 0; this.gifts != null && i < this.gifts.length; i++) {
        if (this.gifts[i] != null) output.writeMessage(5, this.gifts[i]);
      }
      for (int i = 0; this.tabs != null && i < this.tabs.length; i++) {
        if (this.tabs[i] != null) output.writeMessage(6, this.tabs[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.dayOneGifts != null && i < this.dayOneGifts.length; i++) {
        if (this.dayOneGifts[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.dayOneGifts[i]);
      }
      for (int i = 0; this.dayTwoGifts != null && i < this.dayTwoGifts.length; i++) {
        if (this.dayTwoGifts[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.dayTwoGifts[i]);
      }
      for (int i = 0; this.dayThreeGifts != null && i < this.dayThreeGifts.length; i++) {
        if (this.dayThreeGifts[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(3, this.dayThreeGifts[i]);
      }
      for (int i = 0; this.firstChargeGifts != null && i < this.firstChargeGifts.length; i++) {
        if (this.firstChargeGifts[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(4, this.firstChargeGifts[i]);
      }
      for (int i = 0; this.gifts != null && i < this.gifts.length; i++) {
        if (this.gifts[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(5, this.gifts[i]);
      }
      for (int i = 0; this.tabs != null && i < this.tabs.length; i++) {
        if (this.tabs[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(6, this.tabs[i]);
      }
      return size;
    }
    @Override
    public NewUserGiftConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Tags 10 through 50 are fields 1 to 6 with wire type 2. Each case counts its run,
          // appends after existing entries and fills new elements through readMessage.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.dayOneGifts == null ? 0 : this.dayOneGifts.length;
          NewUserGiftItem[] next = new NewUserGiftItem[i + count];
          if (i != 0) {
            System.arraycopy(this.dayOneGifts, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new NewUserGiftItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          // The last element of the run is read without consuming a following tag, so the loop's
          // next readTag sees whatever comes after the run.
          next[i] = new NewUserGiftItem();
          input.readMessage(next[i]);
          this.dayOneGifts = next;
          break;
        }
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.dayTwoGifts == null ? 0 : this.dayTwoGifts.length;
          NewUserGiftItem[] next = new NewUserGiftItem[i + count];
          if (i != 0) {
            System.arraycopy(this.dayTwoGifts, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new NewUserGiftItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new NewUserGiftItem();
          input.readMessage(next[i]);
          this.dayTwoGifts = next;
          break;
        }
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.dayThreeGifts == null ? 0 : this.dayThreeGifts.length;
          NewUserGiftItem[] next = new NewUserGiftItem[i + count];
          if (i != 0) {
            System.arraycopy(this.dayThreeGifts, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new NewUserGiftItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new NewUserGiftItem();
          input.readMessage(next[i]);
          this.dayThreeGifts = next;
          break;
        }
        case 34: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.firstChargeGifts == null ? 0 : this.firstChargeGifts.length;
          NewUserGiftItem[] next = new NewUserGiftItem[i + count];
          if (i != 0) {
            System.arraycopy(this.firstChargeGifts, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new NewUserGiftItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new NewUserGiftItem();
          input.readMessage(next[i]);
          this.firstChargeGifts = next;
          break;
        }
        case 42: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = this.gifts == null ? 0 : this.gifts.length;
          GiftInfo[] next = new GiftInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.gifts, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            // Builds GiftInfo rather than GiftConfigItem, so the array holds instances of its
            // declared element type.
            next[i] = new GiftInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GiftInfo();
          input.readMessage(next[i]);
          this.gifts = next;
          break;
        }
        case 50: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
          int i = this.tabs == null ? 0 : this.tabs.length;
          GiftTab[] next = new GiftTab[i + count];
          if (i != 0) {
            System.arraycopy(this.tabs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new GiftTab();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GiftTab();
          input.readMessage(next[i]);
          this.tabs = next;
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
    /**
     * Parses a whole buffer. It returns a NewUserGiftConfig even when called as
     * GiftConfigResponse.parseFrom.
     */
    public static NewUserGiftConfig parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NewUserGiftConfig(), data);
    }
  }

  /**
   * Entry made of giftId, giftImage, giftName, giftNum, newUserGift and description on fields 1 to
   * 6.
   */
  final class NewUserGiftItem extends MessageNano {
    private static volatile NewUserGiftItem[] emptyArray;
    public static NewUserGiftItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NewUserGiftItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public String giftImage;
    public String giftName;
    public int giftNum;
    public int newUserGift;
    public String description;
    public NewUserGiftItem() {
      clear();
    }
    public NewUserGiftItem clear() {
      this.giftId = 0;
      this.giftImage = "";
      this.giftName = "";
      this.giftNum = 0;
      this.newUserGift = 0;
      this.description = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: giftId 1 and giftNum 2, with empty strings and newUserGift 0, give 08 01 20 02,
      // which is 4 bytes.
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (!this.giftImage.equals("")) {
        output.writeString(2, this.giftImage);
      }
      if (!this.giftName.equals("")) {
        output.writeString(3, this.giftName);
      }
      if (this.giftNum != 0) {
        output.writeInt32(4, this.giftNum);
      }
      if (this.newUserGift != 0) {
        output.writeInt32(5, this.newUserGift);
      }
      if (!this.description.equals("")) {
        output.writeString(6, this.description);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (!this.giftImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.giftImage);
      }
      if (!this.giftName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.giftName);
      }
      if (this.giftNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.giftNum);
      }
      if (this.newUserGift != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.newUserGift);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.description);
      }
      return size;
    }
    @Override
    public NewUserGiftItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.giftId = input.readInt32();
          break;
        case 18:
          this.giftImage = input.readString();
          break;
        case 26:
          this.giftName = input.readString();
          break;
        case 32:
          this.giftNum = input.readInt32();
          break;
        case 40:
          this.newUserGift = input.readInt32();
          break;
        case 50:
          this.description = input.readString();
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
   * The same message as NoticeData, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class NoticeTemplate extends proto.nano.gift.NoticeData {
    /**
     * Typed cache for NoticeTemplate[], kept apart from any cache in NoticeData.
     */
    private static volatile NoticeTemplate[] cachedEmpty;

    public static NoticeTemplate[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NoticeTemplate[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Unlike the other subclass-only messages here, this class supplies its own parseFrom, so the
     * result is typed as NoticeTemplate.
     */
    public static NoticeTemplate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NoticeTemplate(), data);
    }
  }

  /**
   * Paged query with page and type as int32 fields 1 and 2. A page or type of 0 is omitted.
   */
  final class Request extends MessageNano {
    private static volatile Request[] emptyArray;
    public static Request[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Request[0];
          }
        }
      }
      return emptyArray;
    }
    public int page;
    public int type;
    public Request() {
      clear();
    }
    public Request clear() {
      this.page = 0;
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: page 2 and type 1 give 08 02 10 01, which is 4 bytes.
      if (this.page != 0) {
        output.writeInt32(1, this.page);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      return size;
    }
    @Override
    public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.page = input.readInt32();
          break;
        case 16:
          this.type = input.readInt32();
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
   * List of GiftProto.BillData entries under field 1.
   */
  final class Response extends MessageNano {
    private static volatile Response[] emptyArray;
    public static Response[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Response[0];
          }
        }
      }
      return emptyArray;
    }
    public BillData[] data;
    public Response() {
      clear();
    }
    public Response clear() {
      this.data = BillData.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.data != null && i < this.data.length; i++) {
        if (this.data[i] != null)
          output.writeMessage(1, this.data[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.data != null && i < this.data.length; i++) {
        if (this.data[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.data[i]);
      }
      return size;
    }
    @Override
    public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.data == null ? 0 : this.data.length;
          // Builds GiftProto.BillData instances, so every parsed element has the subclass type
          // whatever its parent class's mergeFrom is declared to return.
          BillData[] next = new BillData[i + count];
          if (i != 0) {
            System.arraycopy(this.data, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new BillData();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new BillData();
          input.readMessage(next[i]);
          this.data = next;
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
   * Request with no fields.
   */
  final class RewardNewUserReq extends MessageNano {
    private static volatile RewardNewUserReq[] emptyArray;
    public static RewardNewUserReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RewardNewUserReq[0];
          }
        }
      }
      return emptyArray;
    }
    public RewardNewUserReq() {
      clear();
    }
    public RewardNewUserReq clear() {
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
    public RewardNewUserReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Response with no fields. Its reply body is skipped and dropped.
   */
  final class RewardNewUserRsp extends MessageNano {
    private static volatile RewardNewUserRsp[] emptyArray;
    public static RewardNewUserRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RewardNewUserRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public RewardNewUserRsp() {
      clear();
    }
    public RewardNewUserRsp clear() {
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
    public RewardNewUserRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request holding one int64 roomId on field 1.
   */
  final class RoomGiftRequest extends MessageNano {
    private static volatile RoomGiftRequest[] emptyArray;
    public static RoomGiftRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomGiftRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public RoomGiftRequest() {
      clear();
    }
    public RoomGiftRequest clear() {
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A roomId of 0 is omitted, leaving an empty body.
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      return size;
    }
    @Override
    public RoomGiftRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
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
   * Repeated int32 giftIds on field 1. They are written unpacked and read in either packed or
   * unpacked form.
   */
  final class RoomGiftResponse extends MessageNano {
    private static volatile RoomGiftResponse[] emptyArray;
    public static RoomGiftResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomGiftResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public int[] giftIds;
    public RoomGiftResponse() {
      clear();
    }
    public RoomGiftResponse clear() {
      this.giftIds = WireFormatNano.EMPTY_INT_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: {3, 4} writes 08 03 08 04, which is 4 bytes. The packed form of the same list, 0A
      // 02 03 04, is also accepted on read.
      for (int i = 0; this.giftIds != null && i < this.giftIds.length; i++) {
        output.writeInt32(1, this.giftIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.giftIds != null && i < this.giftIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftIds[i]);
      }
      return size;
    }
    @Override
    public RoomGiftResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          // Unpacked form: tag-8 entries are counted as a run and appended after existing ids.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int i = this.giftIds == null ? 0 : this.giftIds.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.giftIds, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          next[i] = input.readInt32();
          this.giftIds = next;
          break;
        }
        case 10: {
          // Packed form, tag 10 = (1 << 3) | 2. Values are counted within the limit, rewound, then
          // read into an array of the exact size.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.giftIds == null ? 0 : this.giftIds.length;
          int[] next = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.giftIds, 0, next, 0, i);
          }
          for (; i < next.length; i++) {
            next[i] = input.readInt32();
          }
          this.giftIds = next;
          // Restores the outer limit so that tags after the packed block can be read.
          input.popLimit(limit);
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
    /**
     * Parses a whole buffer into a new response.
     */
    public static RoomGiftResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RoomGiftResponse(), data);
    }
  }

  /**
   * Send to one receiver, made of an int64 receiverId, giftId, giftNum, blessing, curTimes and
   * timeLimitBagItemId on fields 1 to 6.
   */
  final class SendGiftRequest extends MessageNano {
    private static volatile SendGiftRequest[] emptyArray;
    public static SendGiftRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SendGiftRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long receiverId;
    public int giftId;
    public int giftNum;
    public String blessing;
    public int curTimes;
    public int timeLimitBagItemId;
    public SendGiftRequest() {
      clear();
    }
    public SendGiftRequest clear() {
      this.receiverId = 0L;
      this.giftId = 0;
      this.giftNum = 0;
      this.blessing = "";
      this.curTimes = 0;
      this.timeLimitBagItemId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in ascending order, and zero or empty values are omitted. Example:
      // receiverId 9, giftId 1 and giftNum 1 give 08 09 10 01 18 01, which is 6 bytes.
      if (this.receiverId != 0L) {
        output.writeInt64(1, this.receiverId);
      }
      if (this.giftId != 0) {
        output.writeInt32(2, this.giftId);
      }
      if (this.giftNum != 0) {
        output.writeInt32(3, this.giftNum);
      }
      if (!this.blessing.equals("")) {
        output.writeString(4, this.blessing);
      }
      if (this.curTimes != 0) {
        output.writeInt32(5, this.curTimes);
      }
      if (this.timeLimitBagItemId != 0) {
        output.writeInt32(6, this.timeLimitBagItemId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.receiverId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.receiverId);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftId);
      }
      if (this.giftNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.giftNum);
      }
      if (!this.blessing.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.blessing);
      }
      if (this.curTimes != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.curTimes);
      }
      if (this.timeLimitBagItemId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.timeLimitBagItemId);
      }
      return size;
    }
    @Override
    public SendGiftRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.receiverId = input.readInt64();
          break;
        case 16:
          this.giftId = input.readInt32();
          break;
        case 24:
          this.giftNum = input.readInt32();
          break;
        case 34:
          this.blessing = input.readString();
          break;
        case 40:
          this.curTimes = input.readInt32();
          break;
        // Tag 48 is field 6, varint.
        case 48:
          this.timeLimitBagItemId = input.readInt32();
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
   * Made of an int64 orderId on field 1 and a detail string on field 2.
   */
  final class SendGiftResponse extends MessageNano {
    private static volatile SendGiftResponse[] emptyArray;
    public static SendGiftResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SendGiftResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public long orderId;
    public String detail;
    public SendGiftResponse() {
      clear();
    }
    public SendGiftResponse clear() {
      this.orderId = 0L;
      this.detail = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.orderId != 0L) {
        output.writeInt64(1, this.orderId);
      }
      if (!this.detail.equals("")) {
        output.writeString(2, this.detail);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.orderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.orderId);
      }
      if (!this.detail.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.detail);
      }
      return size;
    }
    @Override
    public SendGiftResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.orderId = input.readInt64();
          break;
        // Tag 18 is field 2 with wire type 2.
        case 18:
          this.detail = input.readString();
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
   * giftId, an int64 receiverId and num on fields 1 to 3. Here receiverId is field 2, whereas in
   * ImGiftRequest it is field 1.
   */
  final class TransferGiftRequest extends MessageNano {
    private static volatile TransferGiftRequest[] emptyArray;
    public static TransferGiftRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TransferGiftRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public long receiverId;
    public int num;
    public TransferGiftRequest() {
      clear();
    }
    public TransferGiftRequest clear() {
      this.giftId = 0;
      this.receiverId = 0L;
      this.num = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: giftId 4, receiverId 0 and num 1 give 08 04 18 01, which is 4 bytes; the zero
      // receiverId is dropped.
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (this.receiverId != 0L) {
        output.writeInt64(2, this.receiverId);
      }
      if (this.num != 0) {
        output.writeInt32(3, this.num);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (this.receiverId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.receiverId);
      }
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.num);
      }
      return size;
    }
    @Override
    public TransferGiftRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.giftId = input.readInt32();
          break;
        case 16:
          this.receiverId = input.readInt64();
          break;
        case 24:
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
   * One bool, success, on field 1.
   */
  final class TransferGiftResponse extends MessageNano {
    private static volatile TransferGiftResponse[] emptyArray;
    public static TransferGiftResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TransferGiftResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean success;
    public TransferGiftResponse() {
      clear();
    }
    public TransferGiftResponse clear() {
      this.success = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // false is the default and is not written, so a reply with success false is zero bytes.
      if (this.success) {
        output.writeBool(1, this.success);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.success) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.success);
      }
      return size;
    }
    @Override
    public TransferGiftResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // readBool treats any nonzero varint as true.
          this.success = input.readBool();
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
   * Banner layout record. It holds ints and strings, three int64 durations, six float dimensions
   * on fields 9 to 14, repeated strings on field 15 and marqueeDuration on field 16.
   */
  final class UniformFlowBanner extends MessageNano {
    private static volatile UniformFlowBanner[] emptyArray;
    public static UniformFlowBanner[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UniformFlowBanner[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int displayMode;
    public String route;
    public int id;
    public String htmlText;
    public long slideInDuration;
    public int marqueeRepeat;
    public long slideOutDuration;
    /**
     * Floats travel as fixed 4-byte values (wire type 5), so each costs 5 bytes including its tag.
     */
    public float width;
    public float height;
    public float marginStart;
    public float marginEnd;
    public float marginBottom;
    public float scrollHeight;
    public String[] replaceResources;
    public long marqueeDuration;
    public UniformFlowBanner() {
      clear();
    }
    public UniformFlowBanner clear() {
      this.type = 0;
      this.displayMode = 0;
      this.route = "";
      this.id = 0;
      this.htmlText = "";
      this.slideInDuration = 0L;
      this.marqueeRepeat = 0;
      this.slideOutDuration = 0L;
      this.width = 0F;
      this.height = 0F;
      this.marginStart = 0F;
      this.marginEnd = 0F;
      this.marginBottom = 0F;
      this.scrollHeight = 0F;
      // Shared zero-length String array as default, so the write loop runs zero times for an unset
      // list.
      this.replaceResources = WireFormatNano.EMPTY_STRING_ARRAY;
      this.marqueeDuration = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.displayMode != 0) {
        output.writeInt32(2, this.displayMode);
      }
      if (!this.route.equals("")) {
        output.writeString(3, this.route);
      }
      if (this.id != 0) {
        output.writeInt32(4, this.id);
      }
      if (!this.htmlText.equals("")) {
        output.writeString(5, this.htmlText);
      }
      if (this.slideInDuration != 0L) {
        output.writeInt64(6, this.slideInDuration);
      }
      if (this.marqueeRepeat != 0) {
        output.writeInt32(7, this.marqueeRepeat);
      }
      if (this.slideOutDuration != 0L) {
        output.writeInt64(8, this.slideOutDuration);
      }
      // Compared with !=, so -0.0F counts as zero, is not written and reads back as 0.0F. NaN is
      // not equal to zero and is written.
      if (this.width != 0F) {
        output.writeFloat(9, this.width);
      }
      if (this.height != 0F) {
        output.writeFloat(10, this.height);
      }
      if (this.marginStart != 0F) {
        output.writeFloat(11, this.marginStart);
      }
      if (this.marginEnd != 0F) {
        output.writeFloat(12, this.marginEnd);
      }
      if (this.marginBottom != 0F) {
        output.writeFloat(13, this.marginBottom);
      }
      if (this.scrollHeight != 0F) {
        output.writeFloat(14, this.scrollHeight);
      }
      // One tag and one length-prefixed string per element, in array order. An empty element is
      // still written, unlike the scalar string fields.
      for (int i = 0; this.replaceResources != null && i < this.replaceResources.length; i++) {
        output.writeString(15, this.replaceResources[i]);
      }
      // Tag 128 again takes two bytes: a marqueeDuration of 1 writes 80 01 01.
      if (this.marqueeDuration != 0L) {
        output.writeInt64(16, this.marqueeDuration);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.displayMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.displayMode);
      }
      if (!this.route.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.route);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.id);
      }
      if (!this.htmlText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.htmlText);
      }
      if (this.slideInDuration != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.slideInDuration);
      }
      if (this.marqueeRepeat != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.marqueeRepeat);
      }
      if (this.slideOutDuration != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.slideOutDuration);
      }
      if (this.width != 0F) {
        size += CodedOutputByteBufferNano.computeFloatSize(9, this.width);
      }
      if (this.height != 0F) {
        size += CodedOutputByteBufferNano.computeFloatSize(10, this.height);
      }
      if (this.marginStart != 0F) {
        size += CodedOutputByteBufferNano.computeFloatSize(11, this.marginStart);
      }
      if (this.marginEnd != 0F) {
        size += CodedOutputByteBufferNano.computeFloatSize(12, this.marginEnd);
      }
      if (this.marginBottom != 0F) {
        size += CodedOutputByteBufferNano.computeFloatSize(13, this.marginBottom);
      }
      if (this.scrollHeight != 0F) {
        size += CodedOutputByteBufferNano.computeFloatSize(14, this.scrollHeight);
      }
      for (int i = 0; this.replaceResources != null && i < this.replaceResources.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.replaceResources[i]);
      }
      if (this.marqueeDuration != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(16, this.marqueeDuration);
      }
      return size;
    }
    @Override
    public UniformFlowBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          this.type = input.readInt32();
          break;
        }
        case 16: {
          this.displayMode = input.readInt32();
          break;
        }
        case 26: {
          this.route = input.readString();
          break;
        }
        case 32: {
          this.id = input.readInt32();
          break;
        }
        case 42: {
          this.htmlText = input.readString();
          break;
        }
        case 48: {
          this.slideInDuration = input.readInt64();
          break;
        }
        case 56: {
          this.marqueeRepeat = input.readInt32();
          break;
        }
        case 64: {
          this.slideOutDuration = input.readInt64();
          break;
        }
        // Tags 77 to 117 are fields 9 to 14 with wire type 5: 77 = (9 << 3) | 5.
        case 77: {
          this.width = input.readFloat();
          break;
        }
        case 85: {
          this.height = input.readFloat();
          break;
        }
        case 93: {
          this.marginStart = input.readFloat();
          break;
        }
        case 101: {
          this.marginEnd = input.readFloat();
          break;
        }
        case 109: {
          this.marginBottom = input.readFloat();
          break;
        }
        case 117: {
          this.scrollHeight = input.readFloat();
          break;
        }
        case 122: {
          // Tag 122 = (15 << 3) | 2. A run of consecutive field-15 strings is counted and appended
          // after the entries already held.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
          int i = this.replaceResources == null ? 0 : this.replaceResources.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.replaceResources, 0, next, 0, i);
          }
          // Each string but the last is followed by a readTag that consumes the next field-15 tag.
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.replaceResources = next;
          break;
        }
        case 128: {
          this.marqueeDuration = input.readInt64();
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
    /**
     * Parses one banner from a standalone buffer.
     */
    public static UniformFlowBanner parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UniformFlowBanner(), data);
    }
  }
}
