/*
 * Holds the nano protobuf messages for one feature. These include small requests of one or two
 * scalars and responses with repeated nested items: Award, CrackLogRecord containing GiftItem,
 * RankItem and RewardPoolItem. Other responses carry one nested Status or RankItem, and several
 * messages have no fields. The library's toByteArray calls getSerializedSize, which reaches
 * computeSerializedSize, before writeTo. Parsing loops on readTag in mergeFrom until it returns 0.
 * writeTo and computeSerializedSize in each class must skip the same defaults, or the length
 * prefix written for a nested message will not match its bytes.
 */
package proto.crack;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the CrackProto calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface CrackProto {
  /**
   * The same message as AwardItem, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class Award extends app.proto.AwardProto.AwardItem {
    /**
     * Returns an Award[] so that fields declared as Award[] in CrackEggRes and EggResultPush can
     * default to it. Every other member comes from the superclass.
     */
    private static volatile Award[] cachedEmpty;

    public static Award[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Award[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Three fields: two int32 varints (fields 1 and 2) and a bool (field 3). Each is written only
   * when it differs from what clear() sets.
   */
  public static final class AwardItem extends MessageNano {
    private static volatile AwardItem[] cachedEmpty;

    public static AwardItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AwardItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int awardId;
    public int awardNum;

    public boolean isExtra;

    public AwardItem() {
      clear();
    }

    public AwardItem clear() {
      awardId = 0;
      awardNum = 0;
      isExtra = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: awardId 5, awardNum 2, isExtra false encodes as 08 05 10 02, four bytes with no
      // field 3.
      if (this.awardId != 0) {
        output.writeInt32(1, this.awardId);
      }
      if (this.awardNum != 0) {
        output.writeInt32(2, this.awardNum);
      }
      // A false bool is never put on the wire, so a reader cannot tell false from absent. True
      // costs 2 bytes: tag 24 and the value 1.
      if (this.isExtra) {
        output.writeBool(3, this.isExtra);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.awardId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.awardId);
      }
      if (this.awardNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.awardNum);
      }
      if (this.isExtra) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.isExtra);
      }
      return size;
    }

    @Override
    public AwardItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.awardId = input.readInt32();
            break;
          }
          case 16: {
            this.awardNum = input.readInt32();
            break;
          }
          case 24: {
            // readBool treats any non-zero varint as true.
            this.isExtra = input.readBool();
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
   * One bool, field 1 (tag 8). When it is false the whole message is zero bytes long.
   */
  public static final class CrackEggReq extends MessageNano {
    private static volatile CrackEggReq[] cachedEmpty;

    public static CrackEggReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackEggReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public boolean promptOpen;

    public CrackEggReq() {
      clear();
    }

    public CrackEggReq clear() {
      promptOpen = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only true is written, so a sender with promptOpen false sends an empty body.
      if (this.promptOpen) {
        output.writeBool(1, this.promptOpen);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.promptOpen) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.promptOpen);
      }
      return size;
    }

    @Override
    public CrackEggReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.promptOpen = input.readBool();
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
   * Holds a field-1 int32 and a field-2 repeated Award list (tag 18). A field-3 string comes last
   * (tag 26).
   */
  public static final class CrackEggRes extends MessageNano {
    private static volatile CrackEggRes[] cachedEmpty;

    public static CrackEggRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackEggRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int gold;
    public proto.crack.CrackProto.Award[] awards;
    public String extraInfo;

    public CrackEggRes() {
      clear();
    }

    public CrackEggRes clear() {
      gold = 0;
      // Awards default to the shared Award[] of length 0, which keeps writeTo's length check and
      // the parse-time copy at zero work.
      awards = proto.crack.CrackProto.Award.emptyArray();
      extraInfo = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.gold != 0) {
        output.writeInt32(1, this.gold);
      }
      // Each award is its own length-delimited field-2 record, written in array order with null
      // slots skipped.
      if (this.awards != null && this.awards.length > 0) {
        for (int i = 0; i < this.awards.length; i++) {
          proto.crack.CrackProto.Award element = this.awards[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      // The string is written only when it differs from the value clear() sets. writeString emits
      // a length prefix then UTF-8 bytes, so "ok" costs 1 tag byte, 1 length byte and 2 data
      // bytes.
      if (!this.extraInfo.equals("")) {
        output.writeString(3, this.extraInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.gold != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.gold);
      }
      if (this.awards != null && this.awards.length > 0) {
        for (int i = 0; i < this.awards.length; i++) {
          proto.crack.CrackProto.Award element = this.awards[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      if (!this.extraInfo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.extraInfo);
      }
      return size;
    }

    @Override
    public CrackEggRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.gold = input.readInt32();
            break;
          }
          case 18: {
            // The run length is counted over tag 18 here, not 10, because awards is field 2. New
            // awards are appended after any already held, so reusing an instance without clear()
            // accumulates awards across parses.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int offset = this.awards == null ? 0 : this.awards.length;
            proto.crack.CrackProto.Award[] next = new proto.crack.CrackProto.Award[offset + count];
            if (offset != 0) {
              System.arraycopy(this.awards, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.crack.CrackProto.Award();
              input.readMessage(next[offset]);
              // This reads the next counted tag-18 so that readMessage lands on its length prefix.
              // Skipping it would make the next element parse the tag byte as a length.
              input.readTag();
            }
            next[offset] = new proto.crack.CrackProto.Award();
            input.readMessage(next[offset]);
            this.awards = next;
            break;
          }
          case 26: {
            this.extraInfo = input.readString();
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
   * One log entry holds an int64 (field 1), a string (field 2) and a nested list of GiftItem
   * records under field 3, tag 26.
   */
  public static final class CrackLogRecord extends MessageNano {
    private static volatile CrackLogRecord[] cachedEmpty;

    public static CrackLogRecord[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackLogRecord[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long time;
    public String type;

    public proto.crack.CrackProto.GiftItem[] gifts;

    public CrackLogRecord() {
      clear();
    }

    public CrackLogRecord clear() {
      time = 0L;
      type = "";
      gifts = proto.crack.CrackProto.GiftItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.time != 0L) {
        output.writeInt64(1, this.time);
      }
      // Field 2 is written only when the string is not the value clear() sets.
      if (!this.type.equals("")) {
        output.writeString(2, this.type);
      }
      // An empty gifts array iterates zero times, so this behaves like the explicit length check
      // used in other classes.
      if (this.gifts != null) {
        for (proto.crack.CrackProto.GiftItem e : this.gifts) {
          if (e != null) {
            output.writeMessage(3, e);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.time);
      }
      if (!this.type.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.type);
      }
      if (this.gifts != null) {
        for (proto.crack.CrackProto.GiftItem e : this.gifts) {
          if (e != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, e);
          }
        }
      }
      return size;
    }

    @Override
    public CrackLogRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.time = input.readInt64();
            break;
          }
          case 18: {
            this.type = input.readString();
            break;
          }
          case 26: {
            // Same counted-run growth as the other lists, over tag 26 (field 3 length-delimited).
            // Existing gifts are kept ahead of the new ones.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.gifts == null ? 0 : this.gifts.length;
            proto.crack.CrackProto.GiftItem[] newArray = new proto.crack.CrackProto.GiftItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.gifts, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.crack.CrackProto.GiftItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.crack.CrackProto.GiftItem();
            input.readMessage(newArray[i]);
            this.gifts = newArray;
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
   * Two int32 paging values, fields 1 and 2. When both are zero the request encodes to nothing.
   */
  public static final class CrackLogReq extends MessageNano {
    private static volatile CrackLogReq[] cachedEmpty;

    public static CrackLogReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackLogReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int skip;
    public int limit;

    public CrackLogReq() {
      clear();
    }

    public CrackLogReq clear() {
      skip = 0;
      limit = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: skip 20 and limit 10 encode as 08 14 10 0A, four bytes, since 20 is 0x14 and 10
      // is 0x0A.
      if (this.skip != 0) {
        output.writeInt32(1, this.skip);
      }
      if (this.limit != 0) {
        output.writeInt32(2, this.limit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skip != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.skip);
      }
      if (this.limit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.limit);
      }
      return size;
    }

    @Override
    public CrackLogReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.skip = input.readInt32();
            break;
          }
          case 16: {
            this.limit = input.readInt32();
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
   * The only field is a list of log records under field 1. Each record nests its own GiftItem
   * list, so parsing recurses two levels.
   */
  public static final class CrackLogRes extends MessageNano {
    private static volatile CrackLogRes[] cachedEmpty;

    public static CrackLogRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackLogRes[0];
          }
        }
      }
      return cachedEmpty;
    }


    public proto.crack.CrackProto.CrackLogRecord[] crackLog;

    public CrackLogRes() {
      clear();
    }

    public CrackLogRes clear() {
      crackLog = proto.crack.CrackProto.CrackLogRecord.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.crackLog != null) {
        for (proto.crack.CrackProto.CrackLogRecord e : this.crackLog) {
          if (e != null) {
            output.writeMessage(1, e);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Sizing is bottom-up. computeMessageSize on a record runs that record's
      // computeSerializedSize, which in turn sizes each of its gifts, and the total becomes the
      // record's length prefix.
      if (this.crackLog != null) {
        for (proto.crack.CrackProto.CrackLogRecord e : this.crackLog) {
          if (e != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, e);
          }
        }
      }
      return size;
    }

    @Override
    public CrackLogRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Grows crackLog once per run of tag-10 entries. Every record is a new instance filled
            // by its own mergeFrom, including its nested gift list.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.crackLog == null ? 0 : this.crackLog.length;
            proto.crack.CrackProto.CrackLogRecord[] newArray = new proto.crack.CrackProto.CrackLogRecord[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.crackLog, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.crack.CrackProto.CrackLogRecord();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.crack.CrackProto.CrackLogRecord();
            input.readMessage(newArray[i]);
            this.crackLog = newArray;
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
   * Has no fields. It encodes through the base class and discards any incoming field.
   */
  public static final class CrackNotice extends MessageNano {
    private static volatile CrackNotice[] cachedEmpty;

    public static CrackNotice[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackNotice[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CrackNotice() {
      clear();
    }

    public CrackNotice clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CrackNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Has no fields. Parsing only steps past whatever tags arrive.
   */
  public static final class CrackPush extends MessageNano {
    private static volatile CrackPush[] cachedEmpty;

    public static CrackPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CrackPush() {
      clear();
    }

    public CrackPush clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CrackPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A single int32, field 1. A zero type writes no bytes at all.
   */
  public static final class CrackRankReq extends MessageNano {
    private static volatile CrackRankReq[] cachedEmpty;

    public static CrackRankReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackRankReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;

    public CrackRankReq() {
      clear();
    }

    public CrackRankReq clear() {
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      return size;
    }

    @Override
    public CrackRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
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
   * Holds a repeated RankItem list (field 1), an int32 (field 2) and one optional RankItem (field
   * 3). Fields 1 and 3 share a type but use different tags: 10 and 26.
   */
  public static final class CrackRankRes extends MessageNano {
    private static volatile CrackRankRes[] cachedEmpty;

    public static CrackRankRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackRankRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.crack.CrackProto.RankItem[] rankList;
    public int rankType;
    public proto.crack.CrackProto.RankItem myRank;

    public CrackRankRes() {
      clear();
    }

    public CrackRankRes clear() {
      rankList = proto.crack.CrackProto.RankItem.emptyArray();
      rankType = 0;
      // Null marks the single entry as absent; writeTo and computeSerializedSize both test for
      // that.
      myRank = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rankList != null) {
        for (proto.crack.CrackProto.RankItem e : this.rankList) {
          if (e != null) {
            output.writeMessage(1, e);
          }
        }
      }
      if (this.rankType != 0) {
        output.writeInt32(2, this.rankType);
      }
      // The single entry is written after the list and the int, in field-number order.
      if (this.myRank != null) {
        output.writeMessage(3, this.myRank);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rankList != null) {
        for (proto.crack.CrackProto.RankItem e : this.rankList) {
          if (e != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, e);
          }
        }
      }
      if (this.rankType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.rankType);
      }
      if (this.myRank != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.myRank);
      }
      return size;
    }

    @Override
    public CrackRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Counts consecutive tag-10 list entries; a tag-26 entry ends the run and is handled
            // by its own case below.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.rankList == null ? 0 : this.rankList.length;
            proto.crack.CrackProto.RankItem[] newArray = new proto.crack.CrackProto.RankItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.rankList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.crack.CrackProto.RankItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.crack.CrackProto.RankItem();
            input.readMessage(newArray[i]);
            this.rankList = newArray;
            break;
          }
          case 16: {
            this.rankType = input.readInt32();
            break;
          }
          case 26: {
            // Created on first sight. A later tag-26 entry merges into the same object instead of
            // replacing it.
            if (this.myRank == null) {
              this.myRank = new proto.crack.CrackProto.RankItem();
            }
            input.readMessage(this.myRank);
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
   * Has no fields; both serializing and parsing reduce to base-class behavior and skipping.
   */
  public static final class CrackRefreshEvent extends MessageNano {
    private static volatile CrackRefreshEvent[] cachedEmpty;

    public static CrackRefreshEvent[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackRefreshEvent[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CrackRefreshEvent() {
      clear();
    }

    public CrackRefreshEvent clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CrackRefreshEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Has no fields, so it encodes to an empty body.
   */
  public static final class CrackTimeReq extends MessageNano {
    private static volatile CrackTimeReq[] cachedEmpty;

    public static CrackTimeReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackTimeReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CrackTimeReq() {
      clear();
    }

    public CrackTimeReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CrackTimeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * One int64, field 1 (tag 8), written only when non-zero.
   */
  public static final class CrackTimeRes extends MessageNano {
    private static volatile CrackTimeRes[] cachedEmpty;

    public static CrackTimeRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackTimeRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long time;

    public CrackTimeRes() {
      clear();
    }

    public CrackTimeRes clear() {
      time = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: 1000 encodes as tag 08 then varint E8 07, three bytes in all. A negative value
      // would take 10 varint bytes.
      if (this.time != 0L) {
        output.writeInt64(1, this.time);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.time);
      }
      return size;
    }

    @Override
    public CrackTimeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.time = input.readInt64();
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
   * One bool, field 1. Only true reaches the wire.
   */
  public static final class CrackTimesRes extends MessageNano {
    private static volatile CrackTimesRes[] cachedEmpty;

    public static CrackTimesRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackTimesRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public boolean isPersonalShift;

    public CrackTimesRes() {
      clear();
    }

    public CrackTimesRes clear() {
      isPersonalShift = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A set flag encodes as the two bytes 08 01. An unset flag leaves the message empty.
      if (this.isPersonalShift) {
        output.writeBool(1, this.isPersonalShift);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isPersonalShift) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isPersonalShift);
      }
      return size;
    }

    @Override
    public CrackTimesRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.isPersonalShift = input.readBool();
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
   * Has no fields; any field that arrives is skipped.
   */
  public static final class CrackUpdate extends MessageNano {
    private static volatile CrackUpdate[] cachedEmpty;

    public static CrackUpdate[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackUpdate[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CrackUpdate() {
      clear();
    }

    public CrackUpdate clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CrackUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds only an Award list. Unlike CrackEggRes, it uses field 1 (tag 10) for it.
   */
  public static final class EggResultPush extends MessageNano {
    private static volatile EggResultPush[] cachedEmpty;

    public static EggResultPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EggResultPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.crack.CrackProto.Award[] awards;

    public EggResultPush() {
      clear();
    }

    public EggResultPush clear() {
      awards = proto.crack.CrackProto.Award.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null award becomes its own field-1 record. An all-null array writes nothing, just
      // like an empty one.
      if (this.awards != null && this.awards.length > 0) {
        for (int i = 0; i < this.awards.length; i++) {
          proto.crack.CrackProto.Award element = this.awards[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.awards != null && this.awards.length > 0) {
        for (int i = 0; i < this.awards.length; i++) {
          proto.crack.CrackProto.Award element = this.awards[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public EggResultPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // The same counted-run growth as CrackEggRes, but keyed on tag 10. Parsing into a
            // reused instance appends to its awards.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.awards == null ? 0 : this.awards.length;
            proto.crack.CrackProto.Award[] next = new proto.crack.CrackProto.Award[offset + count];
            if (offset != 0) {
              System.arraycopy(this.awards, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.crack.CrackProto.Award();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.crack.CrackProto.Award();
            input.readMessage(next[offset]);
            this.awards = next;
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
   * One int32, field 1, written only when non-zero.
   */
  public static final class EggStatusReq extends MessageNano {
    private static volatile EggStatusReq[] cachedEmpty;

    public static EggStatusReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EggStatusReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int state;

    public EggStatusReq() {
      clear();
    }

    public EggStatusReq clear() {
      state = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: state 3 encodes as 08 03. A state of 0 produces an empty request.
      if (this.state != 0) {
        output.writeInt32(1, this.state);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.state != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.state);
      }
      return size;
    }

    @Override
    public EggStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.state = input.readInt32();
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
   * Holds a nested Status (field 1, tag 10) and an int32 count (field 2, tag 16).
   */
  public static final class EggStatusRes extends MessageNano {
    private static volatile EggStatusRes[] cachedEmpty;

    public static EggStatusRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EggStatusRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.crack.CrackProto.Status status;
    public int rewardNum;

    public EggStatusRes() {
      clear();
    }

    public EggStatusRes clear() {
      // Null here means no Status was received, as distinct from a Status whose fields are all
      // zero.
      status = null;
      rewardNum = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != null) {
        output.writeMessage(1, this.status);
      }
      if (this.rewardNum != 0) {
        output.writeInt32(2, this.rewardNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.status);
      }
      if (this.rewardNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.rewardNum);
      }
      return size;
    }

    @Override
    public EggStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Created on first sight and merged into on each later tag-10 entry, so fields set
            // only by an earlier Status survive.
            if (this.status == null) {
              this.status = new proto.crack.CrackProto.Status();
            }
            input.readMessage(this.status);
            break;
          }
          case 16: {
            this.rewardNum = input.readInt32();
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
   * Six string fields, numbered 1 to 6, each written only when it differs from the value clear()
   * sets.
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

    public String icon;
    public String name;
    /**
     * This count field is text, not a number; nothing here parses it.
     */
    public String count;
    public String nickName;
    public String giftName;

    public String giftIcon;

    public GiftItem() {
      clear();
    }

    public GiftItem clear() {
      icon = "";
      name = "";
      count = "";
      nickName = "";
      giftName = "";
      giftIcon = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The order of the checks fixes the byte order on the wire. It must match
      // computeSerializedSize field for field.
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.count.equals("")) {
        output.writeString(3, this.count);
      }
      if (!this.nickName.equals("")) {
        output.writeString(4, this.nickName);
      }
      if (!this.giftName.equals("")) {
        output.writeString(5, this.giftName);
      }
      if (!this.giftIcon.equals("")) {
        output.writeString(6, this.giftIcon);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.count.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.count);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.nickName);
      }
      if (!this.giftName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.giftName);
      }
      if (!this.giftIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.giftIcon);
      }
      return size;
    }

    @Override
    public GiftItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // String tags step by 8 from 10: field n length-delimited is n*8+2, so field 6 is 50.
          case 10: {
            this.icon = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 26: {
            this.count = input.readString();
            break;
          }
          case 34: {
            this.nickName = input.readString();
            break;
          }
          case 42: {
            this.giftName = input.readString();
            break;
          }
          case 50: {
            this.giftIcon = input.readString();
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
   * Holds an int32 id (field 1) and a bool (field 2).
   */
  public static final class GiftResult extends MessageNano {
    private static volatile GiftResult[] cachedEmpty;

    public static GiftResult[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GiftResult[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int giftId;
    public boolean skipped;

    public GiftResult() {
      clear();
    }

    public GiftResult clear() {
      giftId = 0;
      skipped = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      // Only true is written. Example: giftId 7 with skipped true encodes as 08 07 10 01.
      if (this.skipped) {
        output.writeBool(2, this.skipped);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (this.skipped) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.skipped);
      }
      return size;
    }

    @Override
    public GiftResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.skipped = input.readBool();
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
   * Mixes strings and varints over fields 1 to 8, with the last field an int64.
   */
  public static final class RankItem extends MessageNano {
    private static volatile RankItem[] cachedEmpty;

    public static RankItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String name;
    public int price;
    public String icon;
    public int sex;
    public int wealthLevel;
    public int charmLevel;
    public int rank;

    public long userId;

    public RankItem() {
      clear();
    }

    public RankItem clear() {
      name = "";
      price = 0;
      icon = "";
      sex = 0;
      wealthLevel = 0;
      charmLevel = 0;
      rank = 0;
      userId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.price != 0) {
        output.writeInt32(2, this.price);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, this.icon);
      }
      if (this.sex != 0) {
        output.writeInt32(4, this.sex);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(5, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(6, this.charmLevel);
      }
      if (this.rank != 0) {
        output.writeInt32(7, this.rank);
      }
      // Field 8 is an int64 varint. Its tag is 64 (8<<3), which still fits in one byte.
      if (this.userId != 0L) {
        output.writeInt64(8, this.userId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.price);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.charmLevel);
      }
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.rank);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.userId);
      }
      return size;
    }

    @Override
    public RankItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // The wire type in the tag separates the two kinds: strings use 2 (tags 10 and 26) and
          // numbers use 0 (16, 32, 40, 48, 56, 64).
          case 10: {
            this.name = input.readString();
            break;
          }
          case 16: {
            this.price = input.readInt32();
            break;
          }
          case 26: {
            this.icon = input.readString();
            break;
          }
          case 32: {
            this.sex = input.readInt32();
            break;
          }
          case 40: {
            this.wealthLevel = input.readInt32();
            break;
          }
          case 48: {
            this.charmLevel = input.readInt32();
            break;
          }
          case 56: {
            this.rank = input.readInt32();
            break;
          }
          // Tag 64 is 8<<3|0. Field 16 and above would need a two-byte tag.
          case 64: {
            this.userId = input.readInt64();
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
   * Seven fields: int32s at 1 and 4, strings at 2, 3, 5 and 6, and an int64 at 7.
   */
  public static final class RewardPoolItem extends MessageNano {
    private static volatile RewardPoolItem[] cachedEmpty;

    public static RewardPoolItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RewardPoolItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int amount;
    public String giftName;
    /**
     * The probability field is kept as text exactly as received; no numeric value is derived from
     * it.
     */
    public String probability;
    public int coin;
    public String name;
    public String icon;
    public long version;

    public RewardPoolItem() {
      clear();
    }

    public RewardPoolItem clear() {
      amount = 0;
      giftName = "";
      probability = "";
      coin = 0;
      name = "";
      icon = "";
      version = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.amount != 0) {
        output.writeInt32(1, this.amount);
      }
      if (!this.giftName.equals("")) {
        output.writeString(2, this.giftName);
      }
      if (!this.probability.equals("")) {
        output.writeString(3, this.probability);
      }
      if (this.coin != 0) {
        output.writeInt32(4, this.coin);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      if (!this.icon.equals("")) {
        output.writeString(6, this.icon);
      }
      // An int64 written only when non-zero. Example: 1 encodes as 38 01, since 7<<3 is 56, which
      // is 0x38.
      if (this.version != 0L) {
        output.writeInt64(7, this.version);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.amount);
      }
      if (!this.giftName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.giftName);
      }
      if (!this.probability.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.probability);
      }
      if (this.coin != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.coin);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
      }
      if (this.version != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.version);
      }
      return size;
    }

    @Override
    public RewardPoolItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.amount = input.readInt32();
            break;
          }
          case 18: {
            this.giftName = input.readString();
            break;
          }
          case 26: {
            this.probability = input.readString();
            break;
          }
          case 32: {
            this.coin = input.readInt32();
            break;
          }
          case 42: {
            this.name = input.readString();
            break;
          }
          case 50: {
            this.icon = input.readString();
            break;
          }
          // Reads field 7 as a 64-bit varint. A repeated tag overwrites the earlier value.
          case 56: {
            this.version = input.readInt64();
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
   * Has no fields; a request of this type is zero bytes long.
   */
  public static final class RewardPoolReq extends MessageNano {
    private static volatile RewardPoolReq[] cachedEmpty;

    public static RewardPoolReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RewardPoolReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public RewardPoolReq() {
      clear();
    }

    public RewardPoolReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public RewardPoolReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The only field is a list of RewardPoolItem records under field 1.
   */
  public static final class RewardPoolRes extends MessageNano {
    private static volatile RewardPoolRes[] cachedEmpty;

    public static RewardPoolRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RewardPoolRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Defaults to the shared empty RewardPoolItem array and grows only through mergeFrom.
     */
    public proto.crack.CrackProto.RewardPoolItem[] crackJackpot;

    public RewardPoolRes() {
      clear();
    }

    public RewardPoolRes clear() {
      crackJackpot = proto.crack.CrackProto.RewardPoolItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.crackJackpot != null) {
        for (proto.crack.CrackProto.RewardPoolItem e : this.crackJackpot) {
          if (e != null) {
            output.writeMessage(1, e);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.crackJackpot != null) {
        for (proto.crack.CrackProto.RewardPoolItem e : this.crackJackpot) {
          if (e != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, e);
          }
        }
      }
      return size;
    }

    @Override
    public RewardPoolRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Grows the list once per run of tag-10 records and keeps any records already held
            // ahead of the new ones.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.crackJackpot == null ? 0 : this.crackJackpot.length;
            proto.crack.CrackProto.RewardPoolItem[] newArray = new proto.crack.CrackProto.RewardPoolItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.crackJackpot, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.crack.CrackProto.RewardPoolItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.crack.CrackProto.RewardPoolItem();
            input.readMessage(newArray[i]);
            this.crackJackpot = newArray;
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
   * Holds an int64 (field 1), an int32 (field 2) and a bool (field 3). It is sent nested inside
   * EggStatusRes.
   */
  public static final class Status extends MessageNano {
    private static volatile Status[] cachedEmpty;

    public static Status[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Status[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long endTime;
    public int eggState;
    public boolean continuousHit;

    public Status() {
      clear();
    }

    public Status clear() {
      endTime = 0L;
      eggState = 0;
      continuousHit = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: endTime 100, eggState 2 and continuousHit true encode as 08 64 10 02 18 01, six
      // bytes.
      if (this.endTime != 0L) {
        output.writeInt64(1, this.endTime);
      }
      if (this.eggState != 0) {
        output.writeInt32(2, this.eggState);
      }
      if (this.continuousHit) {
        output.writeBool(3, this.continuousHit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.endTime);
      }
      if (this.eggState != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.eggState);
      }
      if (this.continuousHit) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.continuousHit);
      }
      return size;
    }

    @Override
    public Status mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.endTime = input.readInt64();
            break;
          }
          case 16: {
            this.eggState = input.readInt32();
            break;
          }
          case 24: {
            // As with other bools, any non-zero varint here reads as true.
            this.continuousHit = input.readBool();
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
