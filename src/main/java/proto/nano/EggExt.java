/*
 * Defines nano protobuf response messages whose repeated fields hold Award and GiftItem messages
 * from proto.crack.CrackProto. Each message serializes in field-number order and skips false flags
 * and null array entries. Its mergeFrom appends every incoming run of a repeated field to the
 * array it already holds rather than replacing it. clear resets the arrays to the shared empty
 * arrays of those element types, so a freshly built message holds no null array.
 */
package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the EggExt calls and pushes. Each message holds the fields that the app
 * reads or writes, numbered in declaration order.
 */
public interface EggExt {
  public static final class CrackEggTimesRes extends MessageNano {
    private static volatile CrackEggTimesRes[] cachedEmpty;

    public static CrackEggTimesRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackEggTimesRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Fields 1 and 2; each is written only when true.
     */
    public boolean special;

    public boolean isPersonalShift;
    /**
     * Field 3, repeated; a null array or a null entry is skipped on write and treated as length 0
     * on merge.
     */
    public proto.crack.CrackProto.Award[] awards;

    public CrackEggTimesRes() {
      clear();
    }

    public CrackEggTimesRes clear() {
      special = false;
      isPersonalShift = false;
      awards = proto.crack.CrackProto.Award.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.special) {
        output.writeBool(1, this.special);
      }
      if (this.isPersonalShift) {
        output.writeBool(2, this.isPersonalShift);
      }
      // Each non-null Award goes out as its own length-delimited field-3 record, so the array
      // order is kept on the wire.
      if (this.awards != null) {
        for (proto.crack.CrackProto.Award e : this.awards) {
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
      if (this.special) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.special);
      }
      if (this.isPersonalShift) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.isPersonalShift);
      }
      if (this.awards != null) {
        for (proto.crack.CrackProto.Award e : this.awards) {
          if (e != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, e);
          }
        }
      }
      return size;
    }

    @Override
    public CrackEggTimesRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.special = input.readBool();
            break;
          }
          case 16: {
            this.isPersonalShift = input.readBool();
            break;
          }
          case 26: {
            // getRepeatedFieldArrayLength counts how many records with tag 26 follow in a row,
            // then rewinds to the first. Example: holding 2 awards with 3 incoming gives an array
            // of 5. Entries 0 and 1 are copied; entries 2 and 3 are each read and followed by
            // readTag to consume the next tag 26; entry 4 is read without that.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.awards == null ? 0 : this.awards.length;
            proto.crack.CrackProto.Award[] newArray = new proto.crack.CrackProto.Award[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.awards, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.crack.CrackProto.Award();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The final element is read outside the loop so the tag after the run is left for the
            // outer loop's readTag.
            newArray[i] = new proto.crack.CrackProto.Award();
            input.readMessage(newArray[i]);
            this.awards = newArray;
            break;
          }
          default:
            // Fields other than 1 to 3 are skipped; reading stops at an end-group tag.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class CrackLogsRes extends MessageNano {
    private static volatile CrackLogsRes[] cachedEmpty;

    public static CrackLogsRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackLogsRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, repeated GiftItem records; clear sets it to GiftItem's empty array.
     */
    public proto.crack.CrackProto.GiftItem[] crackLog;

    public CrackLogsRes() {
      clear();
    }

    public CrackLogsRes clear() {
      crackLog = proto.crack.CrackProto.GiftItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.crackLog != null) {
        for (proto.crack.CrackProto.GiftItem e : this.crackLog) {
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
      if (this.crackLog != null) {
        for (proto.crack.CrackProto.GiftItem e : this.crackLog) {
          if (e != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, e);
          }
        }
      }
      return size;
    }

    @Override
    public CrackLogsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Same append scheme as awards in CrackEggTimesRes: the run of consecutive tag-10
            // records is counted first, the old entries are copied to the front, and the new ones
            // are read after them.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.crackLog == null ? 0 : this.crackLog.length;
            proto.crack.CrackProto.GiftItem[] newArray = new proto.crack.CrackProto.GiftItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.crackLog, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.crack.CrackProto.GiftItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.crack.CrackProto.GiftItem();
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
}
