/*
 * Defines the nano protobuf message classes for gift bills and gift broadcasts, each built on
 * MessageNano with public fields. The four methods of each class work as one pipeline: clear()
 * resets every field to its proto3 default and marks the cached size stale,
 * computeSerializedSize() and writeTo() visit the same non-default fields in field-number order,
 * and mergeFrom() reads tags until the input ends. BillRes nests BillItem records as its repeated
 * field 1, so nested lengths depend on BillItem's size method matching its writeTo. GiftItem has
 * no fields and skips everything it reads.
 */
package proto.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the GiftProtocol calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface GiftProtocol {
  /**
   * One bill entry with seven scalar fields numbered 1 to 7; BillRes carries these as nested
   * length-delimited records.
   */
  public static final class BillItem extends MessageNano {
    /**
     * Volatile so that a thread reading the field after the locked write sees the fully built
     * array, which the double-checked locking in emptyArray needs.
     */
    private static volatile BillItem[] cachedEmpty;

    /**
     * Double-checked locking: the first null check skips the shared library lock once the array
     * exists, and the second check inside the lock stops two racing threads from each creating
     * one. The result has length zero, so callers share it without being able to store anything
     * into it.
     */
    public static BillItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int giftId;
    public String avatar;
    public String nickname;
    public int amount;
    public long time;
    public int count;
    public long roomId;

    /**
     * Calling clear here makes string fields start as "" rather than null; writeTo and
     * computeSerializedSize call equals on them, so a string field set to null makes both throw
     * NullPointerException.
     */
    public BillItem() {
      clear();
    }

    /**
     * Besides zeroing fields, setting cachedSize to -1 tells MessageNano that any remembered
     * serialized size is stale, so the next size query recomputes it; returns this so a reused
     * instance can be cleared and merged in one chain.
     */
    public BillItem clear() {
      giftId = 0;
      avatar = "";
      nickname = "";
      amount = 0;
      time = 0L;
      count = 0;
      roomId = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes only fields that differ from their default, so a reader cannot tell a zero or empty
     * field from an absent one. Example: giftId 5 with all else default gives two bytes, tag 8
     * then value 5.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (!this.avatar.equals("")) {
        output.writeString(2, this.avatar);
      }
      if (!this.nickname.equals("")) {
        output.writeString(3, this.nickname);
      }
      // Int32 fields use plain varints, so a negative amount is sign-extended and costs ten bytes
      // plus its tag, not five.
      if (this.amount != 0) {
        output.writeInt32(4, this.amount);
      }
      if (this.time != 0L) {
        output.writeInt64(5, this.time);
      }
      if (this.count != 0) {
        output.writeInt32(6, this.count);
      }
      if (this.roomId != 0L) {
        output.writeInt64(7, this.roomId);
      }
      super.writeTo(output);
    }

    /**
     * Must test exactly the same conditions as writeTo; if the two disagree, the length prefix
     * BillRes writes before each nested BillItem would not match the bytes that follow. Example:
     * giftId 300 needs one tag byte and a two-byte varint, adding 3.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.nickname);
      }
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.amount);
      }
      if (this.time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.time);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.count);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.roomId);
      }
      return size;
    }

    /**
     * Each tag is field number shifted left three bits, ORed with the wire type: 8 is field 1 as
     * varint, 18 is field 2 length-delimited. Values read overwrite current ones; the loop returns
     * on tag 0, which readTag gives at the end of input, or when parseUnknownField returns false.
     */
    @Override
    public BillItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Trace: bytes 08 2A give tag 8, then readInt32 yields 42 into giftId, and the loop
          // reads the next tag.
          case 8: {
            this.giftId = input.readInt32();
            break;
          }
          case 18: {
            this.avatar = input.readString();
            break;
          }
          case 26: {
            this.nickname = input.readString();
            break;
          }
          case 32: {
            this.amount = input.readInt32();
            break;
          }
          case 40: {
            this.time = input.readInt64();
            break;
          }
          case 48: {
            this.count = input.readInt32();
            break;
          }
          case 56: {
            this.roomId = input.readInt64();
            break;
          }
          // Fields with unknown numbers are skipped without being kept, and so is a known number
          // sent with another wire type, such as tag 10 for field 1, leaving giftId unchanged.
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
   * Request carrying a page number as field 1 and a type as field 2, both int32.
   */
  public static final class BillReq extends MessageNano {
    private static volatile BillReq[] cachedEmpty;

    public static BillReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int page;
    public int type;

    public BillReq() {
      clear();
    }

    /**
     * Reset to page 0 and type 0, neither of which writeTo puts on the wire.
     */
    public BillReq clear() {
      page = 0;
      type = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * A request with page 0 and type 0 writes no bytes at all.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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

    /**
     * Tag 8 is field 1 and tag 16 is field 2, both varint.
     */
    @Override
    public BillReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.page = input.readInt32();
            break;
          }
          case 16: {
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
   * Response holding a repeated list of BillItem records as field 1 and a page number as field 2.
   */
  public static final class BillRes extends MessageNano {
    private static volatile BillRes[] cachedEmpty;

    public static BillRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * After clear this is never null, though writeTo and computeSerializedSize still accept null
     * and null entries.
     */
    public proto.message.GiftProtocol.BillItem[] bills;
    public int page;

    public BillRes() {
      clear();
    }

    public BillRes clear() {
      // The shared empty array saves an allocation; mergeFrom builds a new array instead of
      // storing into the old one, so the shared instance stays empty.
      bills = proto.message.GiftProtocol.BillItem.emptyArray();
      page = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Each non-null element becomes its own field-1 record with a length prefix; null entries are
     * dropped, so fewer records than bills.length may be written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.bills != null && this.bills.length > 0) {
        for (int i = 0; i < this.bills.length; i++) {
          proto.message.GiftProtocol.BillItem element = this.bills[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.page != 0) {
        output.writeInt32(2, this.page);
      }
      super.writeTo(output);
    }

    /**
     * Skips the same null entries as writeTo, and each computeMessageSize call covers tag, length
     * prefix and the nested BillItem's own size.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.bills != null && this.bills.length > 0) {
        for (int i = 0; i < this.bills.length; i++) {
          proto.message.GiftProtocol.BillItem element = this.bills[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
      }
      return size;
    }

    @Override
    public BillRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // getRepeatedFieldArrayLength counts this and every directly following tag-10 record,
          // then returns the input to where it was so the records can be read. New items are
          // appended after existing ones; for example two existing bills and three incoming
          // records give an array of five, filled from index 2.
          case 10: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.bills == null ? 0 : this.bills.length;
            proto.message.GiftProtocol.BillItem[] next = new proto.message.GiftProtocol.BillItem[offset + count];
            if (offset != 0) {
              System.arraycopy(this.bills, 0, next, 0, offset);
            }
            // All but the last new element are read here, each followed by readTag to consume the
            // next tag, which is known to be 10. Trace for count 3 and offset 2: indexes 2 and 3
            // are read in the loop, and offset ends at 4.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.message.GiftProtocol.BillItem();
              input.readMessage(next[offset]);
              input.readTag();
            }
            // The last element is read without a trailing readTag, so the outer loop's readTag
            // picks up whatever tag follows the run.
            next[offset] = new proto.message.GiftProtocol.BillItem();
            input.readMessage(next[offset]);
            // The field is replaced only after every element has been read; if a readMessage
            // throws IOException, bills keeps its earlier array.
            this.bills = next;
            break;
          }
          case 16: {
            this.page = input.readInt32();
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
   * Gift push message with twenty-nine scalar fields numbered 1 to 29 in declaration order; every
   * field is optional on the wire and defaults to zero, false or "".
   */
  public static final class GiftBroadcast extends MessageNano {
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

    public int giftId;
    public int giftNum;
    public int animBgType;
    public int streamerLevel;
    public int giftWealthLevel;
    public long senderId;
    /**
     * Field 7 is an int32 while field 6 is an int64; the two are written and read with different
     * varint widths.
     */
    public int senderId2;
    public String senderName;
    public String senderIcon;
    public long receiverId;
    public String receiverName;
    public String receiverIcon;
    public boolean roomGift;
    public long roomId;
    public long specificRoomId;
    public int boxId;
    public String message;
    public String roomName;
    public long sendTime;
    public int boxExtraId;
    public int boxExtraNum;
    public long roomId2;
    public long fromUserId;
    public long fromUserId2;
    public String fromUserIcon;
    public long toUserId;
    public String toUserPosition;
    public String toUserSeat;
    public int giftCount;

    public GiftBroadcast() {
      clear();
    }

    /**
     * All eight string fields are set to "" here, which the equals calls in writeTo and
     * computeSerializedSize depend on.
     */
    public GiftBroadcast clear() {
      giftId = 0;
      giftNum = 0;
      animBgType = 0;
      streamerLevel = 0;
      giftWealthLevel = 0;
      senderId = 0L;
      senderId2 = 0;
      senderName = "";
      senderIcon = "";
      receiverId = 0L;
      receiverName = "";
      receiverIcon = "";
      roomGift = false;
      roomId = 0L;
      specificRoomId = 0L;
      boxId = 0;
      message = "";
      roomName = "";
      sendTime = 0L;
      boxExtraId = 0;
      boxExtraNum = 0;
      roomId2 = 0L;
      fromUserId = 0L;
      fromUserId2 = 0L;
      fromUserIcon = "";
      toUserId = 0L;
      toUserPosition = "";
      toUserSeat = "";
      giftCount = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Same pattern as BillItem: only non-default fields are written, in field-number order.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (this.giftNum != 0) {
        output.writeInt32(2, this.giftNum);
      }
      if (this.animBgType != 0) {
        output.writeInt32(3, this.animBgType);
      }
      if (this.streamerLevel != 0) {
        output.writeInt32(4, this.streamerLevel);
      }
      if (this.giftWealthLevel != 0) {
        output.writeInt32(5, this.giftWealthLevel);
      }
      if (this.senderId != 0L) {
        output.writeInt64(6, this.senderId);
      }
      if (this.senderId2 != 0) {
        output.writeInt32(7, this.senderId2);
      }
      if (!this.senderName.equals("")) {
        output.writeString(8, this.senderName);
      }
      if (!this.senderIcon.equals("")) {
        output.writeString(9, this.senderIcon);
      }
      if (this.receiverId != 0L) {
        output.writeInt64(10, this.receiverId);
      }
      if (!this.receiverName.equals("")) {
        output.writeString(11, this.receiverName);
      }
      if (!this.receiverIcon.equals("")) {
        output.writeString(12, this.receiverIcon);
      }
      // A true bool writes tag 104 and one byte 1; false writes nothing, so false and absent look
      // the same to a reader.
      if (this.roomGift) {
        output.writeBool(13, this.roomGift);
      }
      if (this.roomId != 0L) {
        output.writeInt64(14, this.roomId);
      }
      if (this.specificRoomId != 0L) {
        output.writeInt64(15, this.specificRoomId);
      }
      // From field 16 on, the tag value 128 or more needs two varint bytes, which computeInt32Size
      // and the other size helpers include.
      if (this.boxId != 0) {
        output.writeInt32(16, this.boxId);
      }
      if (!this.message.equals("")) {
        output.writeString(17, this.message);
      }
      if (!this.roomName.equals("")) {
        output.writeString(18, this.roomName);
      }
      if (this.sendTime != 0L) {
        output.writeInt64(19, this.sendTime);
      }
      if (this.boxExtraId != 0) {
        output.writeInt32(20, this.boxExtraId);
      }
      if (this.boxExtraNum != 0) {
        output.writeInt32(21, this.boxExtraNum);
      }
      if (this.roomId2 != 0L) {
        output.writeInt64(22, this.roomId2);
      }
      if (this.fromUserId != 0L) {
        output.writeInt64(23, this.fromUserId);
      }
      if (this.fromUserId2 != 0L) {
        output.writeInt64(24, this.fromUserId2);
      }
      if (!this.fromUserIcon.equals("")) {
        output.writeString(25, this.fromUserIcon);
      }
      if (this.toUserId != 0L) {
        output.writeInt64(26, this.toUserId);
      }
      if (!this.toUserPosition.equals("")) {
        output.writeString(27, this.toUserPosition);
      }
      if (!this.toUserSeat.equals("")) {
        output.writeString(28, this.toUserSeat);
      }
      if (this.giftCount != 0) {
        output.writeInt32(29, this.giftCount);
      }
      super.writeTo(output);
    }

    /**
     * Each condition here must mirror writeTo's; a field counted here but not written, or the
     * reverse, makes the cached size wrong.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (this.giftNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftNum);
      }
      if (this.animBgType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.animBgType);
      }
      if (this.streamerLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.streamerLevel);
      }
      if (this.giftWealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.giftWealthLevel);
      }
      if (this.senderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.senderId);
      }
      if (this.senderId2 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.senderId2);
      }
      if (!this.senderName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.senderName);
      }
      if (!this.senderIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.senderIcon);
      }
      if (this.receiverId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.receiverId);
      }
      if (!this.receiverName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.receiverName);
      }
      if (!this.receiverIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.receiverIcon);
      }
      if (this.roomGift) {
        size += CodedOutputByteBufferNano.computeBoolSize(13, this.roomGift);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(14, this.roomId);
      }
      if (this.specificRoomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, this.specificRoomId);
      }
      if (this.boxId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.boxId);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.message);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.roomName);
      }
      if (this.sendTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(19, this.sendTime);
      }
      if (this.boxExtraId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(20, this.boxExtraId);
      }
      if (this.boxExtraNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(21, this.boxExtraNum);
      }
      if (this.roomId2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(22, this.roomId2);
      }
      if (this.fromUserId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(23, this.fromUserId);
      }
      if (this.fromUserId2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(24, this.fromUserId2);
      }
      if (!this.fromUserIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(25, this.fromUserIcon);
      }
      if (this.toUserId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(26, this.toUserId);
      }
      if (!this.toUserPosition.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(27, this.toUserPosition);
      }
      if (!this.toUserSeat.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(28, this.toUserSeat);
      }
      if (this.giftCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(29, this.giftCount);
      }
      return size;
    }

    /**
     * Varint field n arrives as tag 8n and string field n as 8n+2; for example 66 is 8 times 8
     * plus 2, senderName, and 232 is 29 times 8, giftCount.
     */
    @Override
    public GiftBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.giftNum = input.readInt32();
            break;
          }
          case 24: {
            this.animBgType = input.readInt32();
            break;
          }
          case 32: {
            this.streamerLevel = input.readInt32();
            break;
          }
          case 40: {
            this.giftWealthLevel = input.readInt32();
            break;
          }
          case 48: {
            this.senderId = input.readInt64();
            break;
          }
          case 56: {
            this.senderId2 = input.readInt32();
            break;
          }
          case 66: {
            this.senderName = input.readString();
            break;
          }
          case 74: {
            this.senderIcon = input.readString();
            break;
          }
          case 80: {
            this.receiverId = input.readInt64();
            break;
          }
          case 90: {
            this.receiverName = input.readString();
            break;
          }
          case 98: {
            this.receiverIcon = input.readString();
            break;
          }
          case 104: {
            this.roomGift = input.readBool();
            break;
          }
          case 112: {
            this.roomId = input.readInt64();
            break;
          }
          case 120: {
            this.specificRoomId = input.readInt64();
            break;
          }
          // readTag returns the decoded value 128 for field 16, though the wire holds it as the
          // two bytes 80 01.
          case 128: {
            this.boxId = input.readInt32();
            break;
          }
          case 138: {
            this.message = input.readString();
            break;
          }
          case 146: {
            this.roomName = input.readString();
            break;
          }
          case 152: {
            this.sendTime = input.readInt64();
            break;
          }
          case 160: {
            this.boxExtraId = input.readInt32();
            break;
          }
          case 168: {
            this.boxExtraNum = input.readInt32();
            break;
          }
          case 176: {
            this.roomId2 = input.readInt64();
            break;
          }
          case 184: {
            this.fromUserId = input.readInt64();
            break;
          }
          case 192: {
            this.fromUserId2 = input.readInt64();
            break;
          }
          case 202: {
            this.fromUserIcon = input.readString();
            break;
          }
          case 208: {
            this.toUserId = input.readInt64();
            break;
          }
          case 218: {
            this.toUserPosition = input.readString();
            break;
          }
          case 226: {
            this.toUserSeat = input.readString();
            break;
          }
          case 232: {
            this.giftCount = input.readInt32();
            break;
          }
          // Unknown fields, or known numbers with an unexpected wire type, are skipped and their
          // values discarded.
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
   * Message with no fields: clear only resets the size cache, and serializing relies on
   * MessageNano's own writeTo and computeSerializedSize since neither is overridden here.
   */
  public static final class GiftItem extends MessageNano {
    private static volatile GiftItem[] cachedEmpty;

    public static GiftItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GiftItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public GiftItem() {
      clear();
    }

    public GiftItem clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Consumes each incoming field with parseUnknownField and discards it, stopping at end of
     * input or when that call returns false, so any bytes parse into the same empty object.
     */
    @Override
    public GiftItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
}
