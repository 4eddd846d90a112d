/*
 * Defines the protobuf messages that the egg feature exchanges, and encodes and decodes each one
 * to the wire format. Most are flat records of int32, int64, bool and string fields. Some wrap
 * another message: HitRecordPush, PrizePush and RecordPush each nest one record. HitTimesEggRecord
 * and ThemeQueryReply carry repeated lists. Every class runs the same cycle. The constructor calls
 * clear(). computeSerializedSize must count exactly the fields that writeTo emits, because a
 * nested message is written behind a length prefix taken from its cached size. mergeFrom loops on
 * readTag until it returns 0. The only shared state is a lazily built zero-length array per class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface EggProto {

  /**
   * Carries one int32, `time`, in field 1. A value of zero encodes to an empty message.
   */
  final class CrackTimePush extends MessageNano {
    /**
     * Lazily created zero-length array for callers that need an empty list of this type. The
     * volatile field plus the second null check inside the shared library lock mean at most one
     * array is kept and that other threads see it once it is set.
     */
    private static volatile CrackTimePush[] emptyArray;
    public static CrackTimePush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CrackTimePush[0];
          }
        }
      }
      return emptyArray;
    }
    public int time;
    public CrackTimePush() {
      clear();
    }
    public CrackTimePush clear() {
      this.time = 0;
      // -1 marks the cached size as stale, so the size used for length prefixes is computed again
      // after a reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero is the default and is never written, so the receiver cannot tell zero from an absent
      // field.
      if (this.time != 0) {
        output.writeInt32(1, this.time);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Worked size: time = 300 costs 1 tag byte plus 2 varint bytes, which is 3 in total. A
      // negative int32 is sign-extended and costs 10 varint bytes.
      int size = super.computeSerializedSize();
      if (this.time != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.time);
      }
      return size;
    }
    @Override
    public CrackTimePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 once the buffer or the current length limit is used up, which ends the
        // loop.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with wire type 0 (varint). If the field appears more than once, the
        // last value wins.
        case 8:
          this.time = input.readInt32();
          break;
        default:
          // Any other field is skipped and parsing continues. A false result comes from an
          // end-group tag and returns at once.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Has no fields: writeTo adds nothing of its own, the size is the base class's value, and
   * mergeFrom skips every field it meets.
   */
  final class ExtraPush extends MessageNano {
    private static volatile ExtraPush[] emptyArray;
    public static ExtraPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ExtraPush[0];
          }
        }
      }
      return emptyArray;
    }
    public ExtraPush() {
      clear();
    }
    public ExtraPush clear() {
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
    public ExtraPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Flat record with field numbers 1 to 10: two int64 ids, int32 gift and level values, and three
   * strings.
   */
  final class HitEggRecord extends MessageNano {
    private static volatile HitEggRecord[] emptyArray;
    public static HitEggRecord[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new HitEggRecord[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public long id2;
    public int costGiftId;
    public int giftId;
    public String content;
    public String name;
    public int wealthLevel;
    public int charmLevel;
    public String icon;
    public int giftNum;
    public HitEggRecord() {
      clear();
    }
    /**
     * Strings reset to "" and not to null, because writeTo and computeSerializedSize call equals
     * on them. A caller must therefore not set a string field to null before serializing.
     */
    public HitEggRecord clear() {
      this.userId = 0L;
      this.id2 = 0L;
      this.costGiftId = 0;
      this.giftId = 0;
      this.content = "";
      this.name = "";
      this.wealthLevel = 0;
      this.charmLevel = 0;
      this.icon = "";
      this.giftNum = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (this.id2 != 0L) {
        output.writeInt64(2, this.id2);
      }
      if (this.costGiftId != 0) {
        output.writeInt32(3, this.costGiftId);
      }
      if (this.giftId != 0) {
        output.writeInt32(4, this.giftId);
      }
      // A string is written only when it is not empty. Its size is the tag, a varint length, and
      // the UTF-8 byte count, so "abc" in field 5 costs 1 + 1 + 3 = 5 bytes.
      if (!this.content.equals("")) {
        output.writeString(5, this.content);
      }
      if (!this.name.equals("")) {
        output.writeString(6, this.name);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(7, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(8, this.charmLevel);
      }
      if (!this.icon.equals("")) {
        output.writeString(9, this.icon);
      }
      if (this.giftNum != 0) {
        output.writeInt32(10, this.giftNum);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // This sum uses the same field conditions as writeTo, in the same order of fields. If the
      // two drift apart, a parent message gets a wrong length prefix.
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id2);
      }
      if (this.costGiftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.costGiftId);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.giftId);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.content);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.charmLevel);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.icon);
      }
      if (this.giftNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.giftNum);
      }
      return size;
    }
    @Override
    public HitEggRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 8, 16, 24 and 32 are varint fields 1 to 4. Tags 42 and 50 are string fields 5 and 6
        // (5 << 3 | 2 = 42). Tags 56 and 64 are varints 7 and 8, 74 is string 9, and 80 is varint
        // 10.
        case 8:
          this.userId = input.readInt64();
          break;
        case 16:
          this.id2 = input.readInt64();
          break;
        case 24:
          this.costGiftId = input.readInt32();
          break;
        case 32:
          this.giftId = input.readInt32();
          break;
        case 42:
          this.content = input.readString();
          break;
        case 50:
          this.name = input.readString();
          break;
        case 56:
          this.wealthLevel = input.readInt32();
          break;
        case 64:
          this.charmLevel = input.readInt32();
          break;
        case 74:
          this.icon = input.readString();
          break;
        case 80:
          this.giftNum = input.readInt32();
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
   * Wraps a single HitTimesEggRecord in field 1. A null record means the field is absent.
   */
  final class HitRecordPush extends MessageNano {
    private static volatile HitRecordPush[] emptyArray;
    public static HitRecordPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new HitRecordPush[0];
          }
        }
      }
      return emptyArray;
    }
    public app.proto.EggProto.HitTimesEggRecord record;

    public HitRecordPush() {
      clear();
    }
    public HitRecordPush clear() {
      // clear() drops the reference instead of clearing the nested record, so any record held
      // elsewhere stays unchanged.
      record = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.record != null) {
        // writeMessage writes the length prefix from the record's cached size. That is why
        // computeSerializedSize, which fills that cache, runs first when the outer size is
        // computed.
        output.writeMessage(1, this.record);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.record != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.record);
      }
      return size;
    }
    @Override
    public HitRecordPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited. If a record already exists, the new bytes merge
        // into it, so two occurrences combine their fields and later scalar values win.
        case 10: {
            if (this.record == null) {
              this.record = new app.proto.EggProto.HitTimesEggRecord();
            }
            input.readMessage(this.record);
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
   * Record with scalar fields 1 to 6, a string in field 10, and three repeated Award lists in
   * fields 11, 12 and 13. Any other field number, such as 7, goes to the default branch and is
   * skipped.
   */
  final class HitTimesEggRecord extends MessageNano {
    private static volatile HitTimesEggRecord[] emptyArray;
    public static HitTimesEggRecord[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new HitTimesEggRecord[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public long id2;
    public String name;
    public int wealthLevel;
    public int charmLevel;
    public String icon;
    public String content;
    public proto.crack.CrackProto.Award[] bigAwards;
    public proto.crack.CrackProto.Award[] otherBigAwards;
    public proto.crack.CrackProto.Award[] extraAwards;

    public HitTimesEggRecord() {
      clear();
    }
    public HitTimesEggRecord clear() {
      this.userId = 0L;
      this.id2 = 0L;
      this.name = "";
      this.wealthLevel = 0;
      this.charmLevel = 0;
      this.icon = "";
      this.content = "";
      // The three lists start as zero-length arrays, so the null checks in writeTo only matter
      // when a caller assigns null.
      bigAwards = proto.crack.CrackProto.Award.emptyArray();
      otherBigAwards = proto.crack.CrackProto.Award.emptyArray();
      extraAwards = proto.crack.CrackProto.Award.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (this.id2 != 0L) {
        output.writeInt64(2, this.id2);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(4, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(5, this.charmLevel);
      }
      if (!this.icon.equals("")) {
        output.writeString(6, this.icon);
      }
      if (!this.content.equals("")) {
        output.writeString(10, this.content);
      }
      // The whole array and each element are null-checked, and a null element is left out of the
      // output. Each list is written as one length-delimited entry per element, all under the same
      // field number.
      if (this.bigAwards != null) {
        for (proto.crack.CrackProto.Award e : this.bigAwards) {
          if (e != null) {
            output.writeMessage(11, e);
          }
        }
      }
      if (this.otherBigAwards != null) {
        for (proto.crack.CrackProto.Award e : this.otherBigAwards) {
          if (e != null) {
            output.writeMessage(12, e);
          }
        }
      }
      if (this.extraAwards != null) {
        for (proto.crack.CrackProto.Award e : this.extraAwards) {
          if (e != null) {
            output.writeMessage(13, e);
          }
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id2);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.charmLevel);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.content);
      }
      // Each element adds its own tag and length prefix plus its body size, matching the
      // per-element writes in writeTo.
      if (this.bigAwards != null) {
        for (proto.crack.CrackProto.Award e : this.bigAwards) {
          if (e != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, e);
          }
        }
      }
      if (this.otherBigAwards != null) {
        for (proto.crack.CrackProto.Award e : this.otherBigAwards) {
          if (e != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, e);
          }
        }
      }
      if (this.extraAwards != null) {
        for (proto.crack.CrackProto.Award e : this.extraAwards) {
          if (e != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, e);
          }
        }
      }
      return size;
    }
    @Override
    public HitTimesEggRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
          break;
        case 16:
          this.id2 = input.readInt64();
          break;
        // Tag 26 is string field 3 and 82 is string field 10. Tags 32 and 40 are varint fields 4
        // and 5, and 50 is string field 6.
        case 26:
          this.name = input.readString();
          break;
        case 32:
          this.wealthLevel = input.readInt32();
          break;
        case 40:
          this.charmLevel = input.readInt32();
          break;
        case 50:
          this.icon = input.readString();
          break;
        case 82:
          this.content = input.readString();
          break;
        case 90: {
            // Tag 90 is field 11, length-delimited. The count covers the consecutive run of tag 90
            // entries, starting at the current one. With 1 existing award and a run of 2, newArray
            // has length 3. Slot 1 is read and then the next tag 90 is consumed, and slot 2 is
            // read without consuming a tag.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
            int i = this.bigAwards == null ? 0 : this.bigAwards.length;
            proto.crack.CrackProto.Award[] newArray = new proto.crack.CrackProto.Award[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.bigAwards, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.crack.CrackProto.Award();
              input.readMessage(newArray[i]);
              // Consumes the repeated tag that comes before the next element. Leaving it out would
              // make readMessage read the tag byte as a length.
              input.readTag();
            }
            newArray[i] = new proto.crack.CrackProto.Award();
            // The last element is read without readTag, so the outer loop's readTag picks up the
            // tag that follows the run.
            input.readMessage(newArray[i]);
            this.bigAwards = newArray;
            break;
          }
          case 98: {
            // Same append-and-read pattern for field 12 (tag 98). Existing entries are copied
            // first, so runs separated by other fields add up.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
            int i = this.otherBigAwards == null ? 0 : this.otherBigAwards.length;
            proto.crack.CrackProto.Award[] newArray = new proto.crack.CrackProto.Award[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.otherBigAwards, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.crack.CrackProto.Award();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.crack.CrackProto.Award();
            input.readMessage(newArray[i]);
            this.otherBigAwards = newArray;
            break;
          }
          case 106: {
            // Same pattern for field 13 (tag 106), which fills extraAwards.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
            int i = this.extraAwards == null ? 0 : this.extraAwards.length;
            proto.crack.CrackProto.Award[] newArray = new proto.crack.CrackProto.Award[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.extraAwards, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.crack.CrackProto.Award();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.crack.CrackProto.Award();
            input.readMessage(newArray[i]);
            this.extraAwards = newArray;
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
   * Flat record: string name in field 1, int32 value and giftNum in fields 2 and 3, string msg in
   * field 4, int32 giftId in field 5 and int64 userId in field 6.
   */
  final class LuckEggPrize extends MessageNano {
    private static volatile LuckEggPrize[] emptyArray;
    public static LuckEggPrize[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LuckEggPrize[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public int value;
    public int giftNum;
    public String msg;
    public int giftId;
    public long userId;
    public LuckEggPrize() {
      clear();
    }
    public LuckEggPrize clear() {
      this.name = "";
      this.value = 0;
      this.giftNum = 0;
      this.msg = "";
      this.giftId = 0;
      this.userId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are emitted in field-number order, and zero or empty values are left out.
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.value != 0) {
        output.writeInt32(2, this.value);
      }
      if (this.giftNum != 0) {
        output.writeInt32(3, this.giftNum);
      }
      if (!this.msg.equals("")) {
        output.writeString(4, this.msg);
      }
      if (this.giftId != 0) {
        output.writeInt32(5, this.giftId);
      }
      if (this.userId != 0L) {
        output.writeInt64(6, this.userId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.value);
      }
      if (this.giftNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.giftNum);
      }
      if (!this.msg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.msg);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.giftId);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.userId);
      }
      return size;
    }
    @Override
    public LuckEggPrize mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is string field 1, and 16 and 24 are varint fields 2 and 3. Tag 34 is string
        // field 4, 40 is varint field 5, and 48 is the int64 varint field 6.
        case 10:
          this.name = input.readString();
          break;
        case 16:
          this.value = input.readInt32();
          break;
        case 24:
          this.giftNum = input.readInt32();
          break;
        case 34:
          this.msg = input.readString();
          break;
        case 40:
          this.giftId = input.readInt32();
          break;
        case 48:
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
   * Has no fields and serializes to no bytes of its own. Parsing simply skips whatever fields
   * arrive.
   */
  final class NewShiftPush extends MessageNano {
    private static volatile NewShiftPush[] emptyArray;
    public static NewShiftPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NewShiftPush[0];
          }
        }
      }
      return emptyArray;
    }
    public NewShiftPush() {
      clear();
    }
    public NewShiftPush clear() {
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
    public NewShiftPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Two fields: an int32 type in field 1 and a string content in field 2.
   */
  final class NoticePush extends MessageNano {
    private static volatile NoticePush[] emptyArray;
    public static NoticePush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NoticePush[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public String content;
    public NoticePush() {
      clear();
    }
    public NoticePush clear() {
      this.type = 0;
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A type of 0 is not written, so a receiver reads it back as 0 whether it was sent or not.
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      return size;
    }
    @Override
    public NoticePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        // Tag 18 is field 2 with wire type 2, read as a UTF-8 string.
        case 18:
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
   * Wraps one LuckEggPrize in field 1. A null prize leaves the field out.
   */
  final class PrizePush extends MessageNano {
    private static volatile PrizePush[] emptyArray;
    public static PrizePush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PrizePush[0];
          }
        }
      }
      return emptyArray;
    }
    public app.proto.EggProto.LuckEggPrize prize;

    public PrizePush() {
      clear();
    }
    public PrizePush clear() {
      prize = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The nested prize is written with a length prefix taken from its cached size, so its
      // computeSerializedSize must agree with its writeTo.
      if (this.prize != null) {
        output.writeMessage(1, this.prize);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.prize != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.prize);
      }
      return size;
    }
    @Override
    public PrizePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // An existing prize is reused and merged into instead of being replaced, so parsing into
        // an instance that was not cleared keeps old prize fields that the new bytes do not
        // mention.
        case 10: {
            if (this.prize == null) {
              this.prize = new app.proto.EggProto.LuckEggPrize();
            }
            input.readMessage(this.prize);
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
   * Two int64 ids in fields 1 and 2, and a nested HitEggRecord in field 3.
   */
  final class RecordPush extends MessageNano {
    private static volatile RecordPush[] emptyArray;
    public static RecordPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RecordPush[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public long userId;
    public app.proto.EggProto.HitEggRecord record;

    public RecordPush() {
      clear();
    }
    public RecordPush clear() {
      this.roomId = 0L;
      this.userId = 0L;
      // Only the reference is dropped. The HitEggRecord it pointed to keeps its values.
      record = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (this.userId != 0L) {
        output.writeInt64(2, this.userId);
      }
      if (this.record != null) {
        // Written last because its field number is highest. A null record adds no bytes.
        output.writeMessage(3, this.record);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
      }
      if (this.record != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.record);
      }
      return size;
    }
    @Override
    public RecordPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 16:
          this.userId = input.readInt64();
          break;
        // Tag 26 is field 3, length-delimited. The record is created on first sight and merged
        // into after that.
        case 26: {
            if (this.record == null) {
              this.record = new app.proto.EggProto.HitEggRecord();
            }
            input.readMessage(this.record);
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
   * Two int32 values, shiftInfo in field 1 and prizes in field 2.
   */
  final class RecordReply extends MessageNano {
    private static volatile RecordReply[] emptyArray;
    public static RecordReply[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RecordReply[0];
          }
        }
      }
      return emptyArray;
    }
    public int shiftInfo;
    public int prizes;
    public RecordReply() {
      clear();
    }
    public RecordReply clear() {
      this.shiftInfo = 0;
      this.prizes = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.shiftInfo != 0) {
        output.writeInt32(1, this.shiftInfo);
      }
      if (this.prizes != 0) {
        output.writeInt32(2, this.prizes);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Worked size: shiftInfo = 5 and prizes = 0 give 1 tag byte plus 1 value byte, which is 2
      // bytes. prizes adds nothing.
      if (this.shiftInfo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.shiftInfo);
      }
      if (this.prizes != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.prizes);
      }
      return size;
    }
    @Override
    public RecordReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.shiftInfo = input.readInt32();
          break;
        case 16:
          this.prizes = input.readInt32();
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
   * One int32 in field 1. That is the same number and type as RecordReply's shiftInfo, so these
   * bytes parse as a RecordReply with the same shiftInfo and prizes 0.
   */
  final class ShiftPush extends MessageNano {
    private static volatile ShiftPush[] emptyArray;
    public static ShiftPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ShiftPush[0];
          }
        }
      }
      return emptyArray;
    }
    public int shiftInfo;
    public ShiftPush() {
      clear();
    }
    public ShiftPush clear() {
      this.shiftInfo = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.shiftInfo != 0) {
        output.writeInt32(1, this.shiftInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.shiftInfo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.shiftInfo);
      }
      return size;
    }
    @Override
    public ShiftPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.shiftInfo = input.readInt32();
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
   * Two int32 fields, status in field 1 and message in field 2.
   */
  final class SwitchPush extends MessageNano {
    private static volatile SwitchPush[] emptyArray;
    public static SwitchPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SwitchPush[0];
          }
        }
      }
      return emptyArray;
    }
    public int status;
    public int message;
    public SwitchPush() {
      clear();
    }
    public SwitchPush clear() {
      this.status = 0;
      this.message = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      // `message` is an int32 here, not text. Each field is left out when it is 0.
      if (this.message != 0) {
        output.writeInt32(2, this.message);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      if (this.message != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.message);
      }
      return size;
    }
    @Override
    public SwitchPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.status = input.readInt32();
          break;
        case 16:
          this.message = input.readInt32();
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
   * A bool flag in field 1 followed by eight string fields, numbered 2 to 9.
   */
  final class ThemeItem extends MessageNano {
    private static volatile ThemeItem[] emptyArray;
    public static ThemeItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ThemeItem[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean enabled;
    public String zipPath;
    public String md5;
    public String progressContentColor;
    public String progressBorderColor;
    public String progressBgColor;
    public String purchaseHammerTitleColor;
    public String switchOnColor;
    public String switchOffColor;
    public ThemeItem() {
      clear();
    }
    /**
     * All strings reset to "", because the write and size methods call equals on each one and
     * would fail on null.
     */
    public ThemeItem clear() {
      this.enabled = false;
      this.zipPath = "";
      this.md5 = "";
      this.progressContentColor = "";
      this.progressBorderColor = "";
      this.progressBgColor = "";
      this.purchaseHammerTitleColor = "";
      this.switchOnColor = "";
      this.switchOffColor = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only true is written, since false is the default. A bool costs 1 tag byte plus 1 value
      // byte.
      if (this.enabled) {
        output.writeBool(1, this.enabled);
      }
      if (!this.zipPath.equals("")) {
        output.writeString(2, this.zipPath);
      }
      if (!this.md5.equals("")) {
        output.writeString(3, this.md5);
      }
      if (!this.progressContentColor.equals("")) {
        output.writeString(4, this.progressContentColor);
      }
      if (!this.progressBorderColor.equals("")) {
        output.writeString(5, this.progressBorderColor);
      }
      if (!this.progressBgColor.equals("")) {
        output.writeString(6, this.progressBgColor);
      }
      if (!this.purchaseHammerTitleColor.equals("")) {
        output.writeString(7, this.purchaseHammerTitleColor);
      }
      if (!this.switchOnColor.equals("")) {
        output.writeString(8, this.switchOnColor);
      }
      if (!this.switchOffColor.equals("")) {
        output.writeString(9, this.switchOffColor);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.enabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
      }
      if (!this.zipPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.zipPath);
      }
      if (!this.md5.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.md5);
      }
      if (!this.progressContentColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.progressContentColor);
      }
      if (!this.progressBorderColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.progressBorderColor);
      }
      if (!this.progressBgColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.progressBgColor);
      }
      if (!this.purchaseHammerTitleColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.purchaseHammerTitleColor);
      }
      if (!this.switchOnColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.switchOnColor);
      }
      if (!this.switchOffColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.switchOffColor);
      }
      return size;
    }
    @Override
    public ThemeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // Tag 8 is varint field 1. readBool treats any nonzero varint as true.
          this.enabled = input.readBool();
          break;
        case 18:
          // Tags 18 to 74 go up in steps of 8: string fields 2 to 9, each with wire type 2.
          this.zipPath = input.readString();
          break;
        case 26:
          this.md5 = input.readString();
          break;
        case 34:
          this.progressContentColor = input.readString();
          break;
        case 42:
          this.progressBorderColor = input.readString();
          break;
        case 50:
          this.progressBgColor = input.readString();
          break;
        case 58:
          this.purchaseHammerTitleColor = input.readString();
          break;
        case 66:
          this.switchOnColor = input.readString();
          break;
        case 74:
          this.switchOffColor = input.readString();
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
   * Has no fields. Its encoded form is empty, and parsing skips any fields it is given.
   */
  final class ThemeQuery extends MessageNano {
    private static volatile ThemeQuery[] emptyArray;
    public static ThemeQuery[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ThemeQuery[0];
          }
        }
      }
      return emptyArray;
    }
    public ThemeQuery() {
      clear();
    }
    public ThemeQuery clear() {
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
    public ThemeQuery mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds a repeated list of ThemeItem in field 1.
   */
  final class ThemeQueryReply extends MessageNano {
    private static volatile ThemeQueryReply[] emptyArray;
    public static ThemeQueryReply[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ThemeQueryReply[0];
          }
        }
      }
      return emptyArray;
    }
    public ThemeItem[] themes;
    public ThemeQueryReply() {
      clear();
    }
    public ThemeQueryReply clear() {
      this.themes = ThemeItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The null check sits in the loop condition, so a null array writes nothing. Null elements
      // are skipped.
      for (int i = 0; this.themes != null && i < this.themes.length; i++) {
        if (this.themes[i] != null)
          output.writeMessage(1, this.themes[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.themes != null && i < this.themes.length; i++) {
        if (this.themes[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.themes[i]);
      }
      return size;
    }
    @Override
    public ThemeQueryReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Grows the array by the run of consecutive tag 10 entries. With 0 existing themes and a
          // run of 3, next has length 3. Slots 0 and 1 each consume the following tag, and slot 2
          // leaves the next tag for the outer loop.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.themes == null ? 0 : this.themes.length;
          ThemeItem[] next = new ThemeItem[i + count];
          if (i != 0) {
            System.arraycopy(this.themes, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ThemeItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ThemeItem();
          input.readMessage(next[i]);
          this.themes = next;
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
   * One int32 amount in field 1. Zero is left out on write.
   */
  final class WealthPoolPush extends MessageNano {
    private static volatile WealthPoolPush[] emptyArray;
    public static WealthPoolPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new WealthPoolPush[0];
          }
        }
      }
      return emptyArray;
    }
    public int amount;

    public WealthPoolPush() {
      clear();
    }
    public WealthPoolPush clear() {
      amount = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.amount != 0) {
        output.writeInt32(1, this.amount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.amount);
      }
      return size;
    }
    @Override
    public WealthPoolPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is varint field 1. A later occurrence overwrites an earlier one.
        case 8: {
            this.amount = input.readInt32();
            break;
          }
          default:
          // Unknown fields are skipped. An end-group tag ends the parse early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
