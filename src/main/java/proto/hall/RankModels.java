/*
 * Defines RankEntry, a nano protobuf message for one row of a ranking: twelve single-valued fields
 * plus a repeated list of PlayerEffect messages under field 13. Before writing, MessageNano asks
 * computeSerializedSize for the byte count, then writeTo emits the bytes. Both skip every field
 * still at its default, so the two must test the same conditions in the same order. mergeFrom
 * parses bytes back in, overwriting single values and appending effects to any array already held.
 */
package proto.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the RankModels calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface RankModels {
  /**
   * Field numbers 1 to 13 follow the declaration order of the fields below, and the tags in
   * mergeFrom are derived from those numbers.
   */
  public static final class RankEntry extends MessageNano {
    private static volatile RankEntry[] cachedEmpty;

    /**
     * Double-checked locking: the outer test avoids the lock once the array exists, and the inner
     * test stops two racing threads from each creating one. The field is volatile, so a thread
     * that sees it non-null also sees the finished array.
     */
    public static RankEntry[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankEntry[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long id;
    public String name;
    public int sex;
    public int level;
    public int value;
    public long resTime;
    public int gapVal;
    public String icon;
    public long giftId;
    public int giftNum;
    public int ranking;
    public long roomId;

    public app.proto.CommonProtos.PlayerEffect[] effect;
    public RankEntry() {
      clear();
    }

    /**
     * Strings are reset to "" rather than null because writeTo and computeSerializedSize call
     * equals on them, and a null would throw NullPointerException. Setting cachedSize to -1 forces
     * the next size request to recompute.
     */
    public RankEntry clear() {
      id = 0L;
      name = "";
      sex = 0;
      level = 0;
      value = 0;
      resTime = 0L;
      gapVal = 0;
      icon = "";
      giftId = 0L;
      giftNum = 0;
      ranking = 0;
      roomId = 0L;
      this.effect = app.proto.CommonProtos.PlayerEffect.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A field is written only when it differs from its default, so zero and absent read back
      // alike. Example: id = 300 costs one tag byte and two varint bytes.
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.sex != 0) {
        output.writeInt32(3, this.sex);
      }
      if (this.level != 0) {
        output.writeInt32(4, this.level);
      }
      if (this.value != 0) {
        output.writeInt32(5, this.value);
      }
      if (this.resTime != 0L) {
        output.writeInt64(6, this.resTime);
      }
      if (this.gapVal != 0) {
        output.writeInt32(7, this.gapVal);
      }
      if (!this.icon.equals("")) {
        output.writeString(8, this.icon);
      }
      if (this.giftId != 0L) {
        output.writeInt64(9, this.giftId);
      }
      if (this.giftNum != 0) {
        output.writeInt32(10, this.giftNum);
      }
      if (this.ranking != 0) {
        output.writeInt32(11, this.ranking);
      }
      if (this.roomId != 0L) {
        output.writeInt64(12, this.roomId);
      }
      // Each non-null element becomes its own length-prefixed field 13, in array order. A null or
      // empty array writes nothing.
      if (this.effect != null && this.effect.length > 0) {
        for (int i = 0; i < this.effect.length; i++) {
          app.proto.CommonProtos.PlayerEffect element = this.effect[i];
          if (element != null) {
            output.writeMessage(13, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // This method sizes the buffer that writeTo fills, so its conditions must match writeTo
      // exactly. Example: name = "abc" adds 1 tag byte, 1 length byte and 3 bytes, giving 5.
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.value);
      }
      if (this.resTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.resTime);
      }
      if (this.gapVal != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.gapVal);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.icon);
      }
      if (this.giftId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.giftId);
      }
      if (this.giftNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.giftNum);
      }
      if (this.ranking != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.ranking);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.roomId);
      }
      if (this.effect != null && this.effect.length > 0) {
        for (int i = 0; i < this.effect.length; i++) {
          app.proto.CommonProtos.PlayerEffect element = this.effect[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, element);
          }
        }
      }
      return size;
    }

    @Override
    public RankEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag is field number * 8 + wire type. For example, 8 is field 1 as a varint and 18 is
        // field 2 length-delimited. A tag of 0 means the input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 24: {
            this.sex = input.readInt32();
            break;
          }
          case 32: {
            this.level = input.readInt32();
            break;
          }
          case 40: {
            this.value = input.readInt32();
            break;
          }
          case 48: {
            this.resTime = input.readInt64();
            break;
          }
          case 56: {
            this.gapVal = input.readInt32();
            break;
          }
          case 66: {
            this.icon = input.readString();
            break;
          }
          case 72: {
            this.giftId = input.readInt64();
            break;
          }
          case 80: {
            this.giftNum = input.readInt32();
            break;
          }
          case 88: {
            this.ranking = input.readInt32();
            break;
          }
          case 96: {
            this.roomId = input.readInt64();
            break;
          }
        case 106: {
          // The count covers the tag just read plus any directly following 106 tags, so it is at
          // least 1. Example: 2 existing effects and 3 incoming give 5 slots. The loop fills slots
          // 2 and 3, reading the next tag after each. Slot 4 is read without consuming the next
          // tag, which the outer loop then reads.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
          int i = this.effect == null ? 0 : this.effect.length;
          app.proto.CommonProtos.PlayerEffect[] newArray = new app.proto.CommonProtos.PlayerEffect[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.effect, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.CommonProtos.PlayerEffect();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.proto.CommonProtos.PlayerEffect();
          input.readMessage(newArray[i]);
          this.effect = newArray;
          break;
        }
          default:
            // Tags not listed above are skipped. A false result ends parsing and returns the entry
            // as filled so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
