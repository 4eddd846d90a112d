/*
 * Defines the nano protobuf messages that the room code sends and receives, each a MessageNano
 * subclass with public fields. The constructor calls clear(), which sets every field to its
 * default and marks the cached size stale. Encoding calls computeSerializedSize to size the output
 * and writeTo to fill it, and the two must skip exactly the same defaults. Decoding goes through
 * mergeFrom, which reads tags until the input ends. A nested message field is created the first
 * time it is seen and merged into after that, and repeated fields grow by appending, so decoding
 * into a used instance adds to what it already holds.
 */
package proto.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the RoomProto calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface RoomProto {
  /**
   * Carries a player id as an int64 and an admin type as an int32. Both default to 0, so a player
   * id of 0 can't be told apart from an absent one.
   */
  public static final class AdminChangeBroadcast extends MessageNano {
    private static volatile AdminChangeBroadcast[] cachedEmpty;

    /**
     * The first null check skips the lock once the array exists. The second check, inside the
     * lock, stops two threads that both saw null from each storing an array. Because the field is
     * volatile, other threads see the stored array once it is written.
     */
    public static AdminChangeBroadcast[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AdminChangeBroadcast[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;
    public int adminType;

    public AdminChangeBroadcast() {
      clear();
    }

    /**
     * Setting cachedSize to -1 makes the library recompute the size the next time it is asked, so
     * a length taken before the fields changed is never reused. The constructor calls this, so a
     * new message starts from these defaults.
     */
    public AdminChangeBroadcast clear() {
      playerId = 0L;
      adminType = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Fields are written in field-number order and only when they differ from their default. With
     * playerId 300 and adminType 2, the output is tag 8 and a two-byte varint (300 needs more than
     * 7 bits), then tag 16 and one byte: 5 bytes. The base writeTo adds nothing and is called
     * last.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.adminType != 0) {
        output.writeInt32(2, this.adminType);
      }
      super.writeTo(output);
    }

    /**
     * Tests the same conditions as writeTo, field by field. The library allocates the output from
     * this sum, and nested messages take their length prefixes from it, so a field counted here
     * but not written, or the other way round, leaves the encoded bytes inconsistent. With the
     * values above it returns 3 + 2 = 5.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.adminType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.adminType);
      }
      return size;
    }

    /**
     * Each tag is the field number times 8 plus the wire type: 8 is field 1 as a varint and 16 is
     * field 2 as a varint. If a field appears twice, the later value overwrites the earlier.
     * Unknown tags are skipped, and a false result from parseUnknownField (an end-group tag) ends
     * the read.
     */
    @Override
    public AdminChangeBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.playerId = input.readInt64();
            break;
          }
          case 16: {
            this.adminType = input.readInt32();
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
   * Declares no fields and inherits writeTo and computeSerializedSize from the base, so it encodes
   * to zero bytes and the size is 0.
   */
  public static final class BroadcastRoomPk extends MessageNano {
    private static volatile BroadcastRoomPk[] cachedEmpty;

    public static BroadcastRoomPk[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BroadcastRoomPk[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BroadcastRoomPk() {
      clear();
    }

    public BroadcastRoomPk clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Still walks the whole input and skips each field, so the stream ends up at its end or just
     * after an end-group tag. No value survives decoding.
     */
    @Override
    public BroadcastRoomPk mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Wraps one VipUpgrade as field 1; holds nothing else.
   */
  public static final class BroadcastVipUpgrade extends MessageNano {
    private static volatile BroadcastVipUpgrade[] cachedEmpty;

    public static BroadcastVipUpgrade[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BroadcastVipUpgrade[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Null means absent. writeTo leaves the field out only when it is null, so an empty VipUpgrade
     * is still sent as a tag and a zero length: 2 bytes.
     */
    public proto.room.RoomProto.VipUpgrade vipUpgrade;

    public BroadcastVipUpgrade() {
      clear();
    }

    public BroadcastVipUpgrade clear() {
      vipUpgrade = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.vipUpgrade != null) {
        output.writeMessage(1, this.vipUpgrade);
      }
      super.writeTo(output);
    }

    /**
     * computeMessageSize asks the nested message for its size, which caches it there. writeMessage
     * then reuses that cached size for the length prefix, so the nested fields must not change
     * between sizing and writing.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.vipUpgrade != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.vipUpgrade);
      }
      return size;
    }

    /**
     * Tag 10 is field 1 with wire type 2, length-delimited. The nested message is created only
     * when null, so a second occurrence merges into the first instead of replacing it: a later
     * playerId overwrites the earlier one, and a later record without a playerId keeps it.
     */
    @Override
    public BroadcastVipUpgrade mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.vipUpgrade == null) {
              this.vipUpgrade = new proto.room.RoomProto.VipUpgrade();
            }
            input.readMessage(this.vipUpgrade);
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
   * Carries one int32 status. Status 0 is the default and is never sent.
   */
  public static final class ChairCharmStatusNotify extends MessageNano {
    private static volatile ChairCharmStatusNotify[] cachedEmpty;

    public static ChairCharmStatusNotify[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChairCharmStatusNotify[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int charmStatus;

    public ChairCharmStatusNotify() {
      clear();
    }

    public ChairCharmStatusNotify clear() {
      charmStatus = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * writeInt32 sign-extends a negative value to ten varint bytes, so a charmStatus of -1 costs
     * 11 bytes with its tag, against 2 bytes for any value from 1 to 127. computeInt32Size counts
     * the same way.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.charmStatus != 0) {
        output.writeInt32(1, this.charmStatus);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.charmStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.charmStatus);
      }
      return size;
    }

    /**
     * Tag 8 is field 1 as a varint. Any other field is skipped, and decoding a second copy of
     * field 1 keeps the last value.
     */
    @Override
    public ChairCharmStatusNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.charmStatus = input.readInt32();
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
   * Pairs an int64 chair id with an int32 lock status. Both use 0 as the default and leave it off
   * the wire, so chair 0 and status 0 can't be sent explicitly.
   */
  public static final class ChairLockReq extends MessageNano {
    private static volatile ChairLockReq[] cachedEmpty;

    public static ChairLockReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChairLockReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long chairId;
    public int lockStatus;

    public ChairLockReq() {
      clear();
    }

    public ChairLockReq clear() {
      chairId = 0L;
      lockStatus = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * With chairId 1 and lockStatus 1, the message is tag 8, one byte, tag 16, one byte: 4 bytes.
     * A chairId above 2^31 still encodes, since writeInt64 takes the full long.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.chairId != 0L) {
        output.writeInt64(1, this.chairId);
      }
      if (this.lockStatus != 0) {
        output.writeInt32(2, this.lockStatus);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.chairId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.chairId);
      }
      if (this.lockStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.lockStatus);
      }
      return size;
    }

    /**
     * Tag 8 fills chairId with readInt64, and tag 16 fills lockStatus with readInt32. The type of
     * each read must match the writer's: reading field 1 as int32 would drop its upper bits.
     */
    @Override
    public ChairLockReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.chairId = input.readInt64();
            break;
          }
          case 16: {
            this.lockStatus = input.readInt32();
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
   * Declares no fields; a decoded instance only tells the caller that a well-formed message
   * arrived.
   */
  public static final class ChairLockRes extends MessageNano {
    private static volatile ChairLockRes[] cachedEmpty;

    public static ChairLockRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChairLockRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ChairLockRes() {
      clear();
    }

    public ChairLockRes clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Reads up to the end of input or an end-group tag and skips every field it meets.
     */
    @Override
    public ChairLockRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Same shape as the chair state message: an int64 chair id as field 1 and an int32 status as
   * field 2.
   */
  public static final class ChairMicSpeakEvent extends MessageNano {
    private static volatile ChairMicSpeakEvent[] cachedEmpty;

    public static ChairMicSpeakEvent[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChairMicSpeakEvent[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long chairId;
    public int status;

    public ChairMicSpeakEvent() {
      clear();
    }

    public ChairMicSpeakEvent clear() {
      chairId = 0L;
      status = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * A varint holds 7 bits per byte, so chairId 127 takes one byte and chairId 128 takes two.
     * With its tag, a chairId of 128 costs 3 bytes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.chairId != 0L) {
        output.writeInt64(1, this.chairId);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      super.writeTo(output);
    }

    /**
     * Returns 0 when both fields are at their defaults. The message then encodes to nothing, and a
     * decoder sees chairId 0 and status 0.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.chairId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.chairId);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      return size;
    }

    /**
     * The two cases correspond to the two writes in writeTo. A value arriving under an unexpected
     * wire type, such as field 1 as length-delimited (tag 10), falls to the default branch and is
     * skipped.
     */
    @Override
    public ChairMicSpeakEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.chairId = input.readInt64();
            break;
          }
          case 16: {
            this.status = input.readInt32();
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
   * Describes a player on a chair: an int64 id, repeated effect entries, name and icon strings,
   * and two int32 levels, as fields 1 to 6.
   */
  public static final class ChairPlayer extends MessageNano {
    private static volatile ChairPlayer[] cachedEmpty;

    public static ChairPlayer[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChairPlayer[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long id;
    /**
     * Repeated field 2. clear() sets it to the shared empty array, so it is non-null after
     * construction; decoding appends to it instead of replacing it.
     */
    public app.proto.CommonProtos.EffectInfo[] effect;
    public String name;
    public String icon;
    public int wealthLevel;
    public int charmLevel;

    public ChairPlayer() {
      clear();
    }

    /**
     * The strings go back to "" and effect to a zero-length array, never null, because writeTo and
     * computeSerializedSize call equals on the strings and read the array's elements.
     */
    public ChairPlayer clear() {
      id = 0L;
      effect = app.proto.CommonProtos.EffectInfo.emptyArray();
      name = "";
      icon = "";
      wealthLevel = 0;
      charmLevel = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Each non-null element of effect is written as its own field-2 record, in array order. Null
     * slots are skipped here and in computeSerializedSize alike, so a reader gets only the
     * non-null entries and their indices may shift.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.effect != null && this.effect.length > 0) {
        for (int i = 0; i < this.effect.length; i++) {
          app.proto.CommonProtos.EffectInfo element = this.effect[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.icon.equals("")) {
        output.writeString(4, this.icon);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(5, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(6, this.charmLevel);
      }
      super.writeTo(output);
    }

    /**
     * Sums the same fields under the same conditions as writeTo. Each effect element adds a tag, a
     * length prefix and its own size. Two effects of 3 bytes each add 2 × (1 + 1 + 3) = 10.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.effect != null && this.effect.length > 0) {
        for (int i = 0; i < this.effect.length; i++) {
          app.proto.CommonProtos.EffectInfo element = this.effect[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.charmLevel);
      }
      return size;
    }

    /**
     * Tags map to fields: 8 id, 18 effect, 26 name, 34 icon, 40 wealthLevel, 48 charmLevel. That
     * is the field number times 8, plus 2 for the length-delimited ones.
     */
    @Override
    public ChairPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 18: {
            // Counts this tag and every field-2 tag that directly follows it, then rewinds the
            // input. The array is therefore grown once per run of consecutive effects, not once
            // per element.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // Decoding appends to any effects already held. If there are 2 and the run is 3 long,
            // next gets 5 slots, the old two are copied to slots 0 and 1, and slots 2 to 4 are
            // filled from the input.
            int offset = this.effect == null ? 0 : this.effect.length;
            app.proto.CommonProtos.EffectInfo[] next = new app.proto.CommonProtos.EffectInfo[offset + count];
            if (offset != 0) {
              System.arraycopy(this.effect, 0, next, 0, offset);
            }
            // Every element except the last is known to be followed by another tag 18, so
            // readTag() only steps past it. In the example above this loop fills slots 2 and 3.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new app.proto.CommonProtos.EffectInfo();
              input.readMessage(next[offset]);
              input.readTag();
            }
            // The last element is read without consuming the tag after it, so the outer loop's
            // readTag() sees the next field. A run of one skips the loop and comes straight here.
            next[offset] = new app.proto.CommonProtos.EffectInfo();
            input.readMessage(next[offset]);
            this.effect = next;
            break;
          }
          case 26: {
            this.name = input.readString();
            break;
          }
          case 34: {
            this.icon = input.readString();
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
   * Wraps one VipInfo as field 1, tag 10.
   */
  public static final class ChairPlayerEnter extends MessageNano {
    private static volatile ChairPlayerEnter[] cachedEmpty;

    public static ChairPlayerEnter[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChairPlayerEnter[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.room.RoomProto.VipInfo vipInfo;

    public ChairPlayerEnter() {
      clear();
    }

    public ChairPlayerEnter clear() {
      vipInfo = null;
      cachedSize = -1;
      return this;
    }

    /**
     * The nested message is written whenever it is non-null, even with level 0, so a present but
     * empty VipInfo differs on the wire from an absent one.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.vipInfo != null) {
        output.writeMessage(1, this.vipInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.vipInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.vipInfo);
      }
      return size;
    }

    /**
     * The first field-1 record creates vipInfo, and later ones merge into it. After decoding, a
     * null vipInfo means the field never arrived.
     */
    @Override
    public ChairPlayerEnter mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.vipInfo == null) {
              this.vipInfo = new proto.room.RoomProto.VipInfo();
            }
            input.readMessage(this.vipInfo);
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
   * Holds one int64 player id as field 1.
   */
  public static final class ChairPlayerLeaveEvent extends MessageNano {
    private static volatile ChairPlayerLeaveEvent[] cachedEmpty;

    public static ChairPlayerLeaveEvent[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChairPlayerLeaveEvent[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;

    public ChairPlayerLeaveEvent() {
      clear();
    }

    public ChairPlayerLeaveEvent clear() {
      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * A playerId of 0 is left out, so the encoded message is empty and a decoder reads the id back
     * as 0.
     */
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

    /**
     * Only tag 8 is read into playerId. Any other field, including a playerId sent as
     * length-delimited, is skipped.
     */
    @Override
    public ChairPlayerLeaveEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.playerId = input.readInt64();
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
   * Holds an int64 chair id as field 1 and an int32 state as field 2.
   */
  public static final class ChairStateNotify extends MessageNano {
    private static volatile ChairStateNotify[] cachedEmpty;

    public static ChairStateNotify[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChairStateNotify[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long chairId;
    public int state;

    public ChairStateNotify() {
      clear();
    }

    public ChairStateNotify clear() {
      chairId = 0L;
      state = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Both fields are optional on the wire. chairId 5 with state 0 encodes to 2 bytes, tag 8 and
     * the value, and a decoder reads the state back as 0.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.chairId != 0L) {
        output.writeInt64(1, this.chairId);
      }
      if (this.state != 0) {
        output.writeInt32(2, this.state);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.chairId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.chairId);
      }
      if (this.state != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.state);
      }
      return size;
    }

    /**
     * Keeps the last value of each field. A state that arrives before the chairId still lands in
     * the right field, because fields are matched by tag, not by order.
     */
    @Override
    public ChairStateNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.chairId = input.readInt64();
            break;
          }
          case 16: {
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
   * Declares no fields; decoding consumes the input and records nothing.
   */
  public static final class ChannelPkInfoRes extends MessageNano {
    private static volatile ChannelPkInfoRes[] cachedEmpty;

    public static ChannelPkInfoRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChannelPkInfoRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ChannelPkInfoRes() {
      clear();
    }

    public ChannelPkInfoRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ChannelPkInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Another fieldless message; its size is 0 and its mergeFrom only skips.
   */
  public static final class ChannelToPkActionRes extends MessageNano {
    private static volatile ChannelToPkActionRes[] cachedEmpty;

    public static ChannelToPkActionRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChannelToPkActionRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ChannelToPkActionRes() {
      clear();
    }

    public ChannelToPkActionRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ChannelToPkActionRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Unlike most types here it isn't final, so it can be subclassed. It holds 47 fields: ids and
   * counts as varints, names and image links as strings, two booleans, and four nested messages
   * from other proto packages.
   */
  public static class FootPrintData extends MessageNano {
    private static volatile FootPrintData[] cachedEmpty;

    /**
     * Lazily makes the one zero-length FootPrintData array under the shared lock. The volatile
     * field lets later calls return it without locking.
     */
    public static FootPrintData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FootPrintData[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;
    public long roomId;
    public String nickName;
    public String avatar;
    public int cardItemType;
    /**
     * Null means absent. The four message fields (this one, tag, tagInfo and hostInfo) are the
     * only ones that clear() sets to null; every other field gets a non-null default.
     */
    public proto.hall.HallBeans.BountyItem roomInfo;
    public long userId;
    public long playId;
    public String roomKey;
    public long flags;
    public int rank;
    public String imageUrl;
    public String iconUrl;
    public String name;
    public int roomType;
    public int onlineCount;
    public String coverUrl;
    public String clanName;
    public boolean inPk;
    public proto.hall.HallBeans.Tag tag;
    public String topic;
    public int micCount;
    public String coverPic;
    public String bigCoverPic;
    public String icon;
    public String clan;
    public String clanDesc;
    public int index;
    public boolean isPk;
    public String musicName;
    public String gameName;
    public String bigImg;
    public String fallbackImg;
    public String iconImg;
    public String roomName;
    public int onlineNum;
    public int gender;
    public String onlinePlayers;
    public long id;
    public String clanTag;
    public String copyWriting;
    public String extraImageUrl;
    public int footprintIndex;
    public int roomIndex;
    public hall.proto.HallProto.TagInfo tagInfo;
    public int hotCount;
    public proto.model.RoomExtras.HostInfo hostInfo;

    public FootPrintData() {
      clear();
    }

    /**
     * Every string returns to "" rather than null, which writeTo and computeSerializedSize need,
     * since they call equals on each one. Calling this on a decoded instance drops all data,
     * including nested messages, so the instance can be decoded again from scratch.
     */
    public FootPrintData clear() {
      playerId = 0L;
      roomId = 0L;
      nickName = "";
      avatar = "";
      cardItemType = 0;
      roomInfo = null;
      userId = 0L;
      playId = 0L;
      roomKey = "";
      flags = 0L;
      rank = 0;
      imageUrl = "";
      iconUrl = "";
      name = "";
      roomType = 0;
      onlineCount = 0;
      coverUrl = "";
      clanName = "";
      inPk = false;
      tag = null;
      topic = "";
      micCount = 0;
      coverPic = "";
      bigCoverPic = "";
      icon = "";
      clan = "";
      clanDesc = "";
      index = 0;
      isPk = false;
      musicName = "";
      gameName = "";
      bigImg = "";
      fallbackImg = "";
      iconImg = "";
      roomName = "";
      onlineNum = 0;
      gender = 0;
      onlinePlayers = "";
      id = 0L;
      clanTag = "";
      copyWriting = "";
      extraImageUrl = "";
      footprintIndex = 0;
      roomIndex = 0;
      tagInfo = null;
      hotCount = 0;
      hostInfo = null;
      cachedSize = -1;
      return this;
    }

    /**
     * A tag is the field number times 8 plus the wire type, and a varint byte holds values up to
     * 127. Fields 1 to 15 therefore use a one-byte tag and fields 16 to 47 a two-byte tag:
     * roomType 5 (field 15) costs 2 bytes and onlineCount 5 (field 16) costs 3.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      if (!this.nickName.equals("")) {
        output.writeString(3, this.nickName);
      }
      if (!this.avatar.equals("")) {
        output.writeString(4, this.avatar);
      }
      if (this.cardItemType != 0) {
        output.writeInt32(5, this.cardItemType);
      }
      if (this.roomInfo != null) {
        output.writeMessage(6, this.roomInfo);
      }
      if (this.userId != 0L) {
        output.writeInt64(7, this.userId);
      }
      if (this.playId != 0L) {
        output.writeInt64(8, this.playId);
      }
      if (!this.roomKey.equals("")) {
        output.writeString(9, this.roomKey);
      }
      if (this.flags != 0L) {
        output.writeInt64(10, this.flags);
      }
      if (this.rank != 0) {
        output.writeInt32(11, this.rank);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(12, this.imageUrl);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(13, this.iconUrl);
      }
      if (!this.name.equals("")) {
        output.writeString(14, this.name);
      }
      if (this.roomType != 0) {
        output.writeInt32(15, this.roomType);
      }
      if (this.onlineCount != 0) {
        output.writeInt32(16, this.onlineCount);
      }
      if (!this.coverUrl.equals("")) {
        output.writeString(17, this.coverUrl);
      }
      if (!this.clanName.equals("")) {
        output.writeString(18, this.clanName);
      }
      // Booleans are written only when true, as the tag followed by one byte holding 1; false is
      // the default and costs nothing.
      if (this.inPk) {
        output.writeBool(19, this.inPk);
      }
      if (this.tag != null) {
        output.writeMessage(20, this.tag);
      }
      if (!this.topic.equals("")) {
        output.writeString(21, this.topic);
      }
      if (this.micCount != 0) {
        output.writeInt32(22, this.micCount);
      }
      if (!this.coverPic.equals("")) {
        output.writeString(23, this.coverPic);
      }
      if (!this.bigCoverPic.equals("")) {
        output.writeString(24, this.bigCoverPic);
      }
      if (!this.icon.equals("")) {
        output.writeString(25, this.icon);
      }
      if (!this.clan.equals("")) {
        output.writeString(26, this.clan);
      }
      if (!this.clanDesc.equals("")) {
        output.writeString(27, this.clanDesc);
      }
      if (this.index != 0) {
        output.writeInt32(28, this.index);
      }
      if (this.isPk) {
        output.writeBool(29, this.isPk);
      }
      if (!this.musicName.equals("")) {
        output.writeString(30, this.musicName);
      }
      if (!this.gameName.equals("")) {
        output.writeString(31, this.gameName);
      }
      if (!this.bigImg.equals("")) {
        output.writeString(32, this.bigImg);
      }
      if (!this.fallbackImg.equals("")) {
        output.writeString(33, this.fallbackImg);
      }
      if (!this.iconImg.equals("")) {
        output.writeString(34, this.iconImg);
      }
      if (!this.roomName.equals("")) {
        output.writeString(35, this.roomName);
      }
      if (this.onlineNum != 0) {
        output.writeInt32(36, this.onlineNum);
      }
      if (this.gender != 0) {
        output.writeInt32(37, this.gender);
      }
      if (!this.onlinePlayers.equals("")) {
        output.writeString(38, this.onlinePlayers);
      }
      if (this.id != 0L) {
        output.writeInt64(39, this.id);
      }
      if (!this.clanTag.equals("")) {
        output.writeString(40, this.clanTag);
      }
      if (!this.copyWriting.equals("")) {
        output.writeString(41, this.copyWriting);
      }
      if (!this.extraImageUrl.equals("")) {
        output.writeString(42, this.extraImageUrl);
      }
      if (this.footprintIndex != 0) {
        output.writeInt32(43, this.footprintIndex);
      }
      if (this.roomIndex != 0) {
        output.writeInt32(44, this.roomIndex);
      }
      if (this.tagInfo != null) {
        output.writeMessage(45, this.tagInfo);
      }
      if (this.hotCount != 0) {
        output.writeInt32(46, this.hotCount);
      }
      // The last field written is 47. Decoders match by tag, not position, but writing in number
      // order keeps the output the same for equal field values.
      if (this.hostInfo != null) {
        output.writeMessage(47, this.hostInfo);
      }
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo condition for condition. A new field must be added here, in writeTo, in
     * clear() and in mergeFrom with one field number, or the size and the bytes written disagree.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.avatar);
      }
      if (this.cardItemType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.cardItemType);
      }
      if (this.roomInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.roomInfo);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.userId);
      }
      if (this.playId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.playId);
      }
      if (!this.roomKey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.roomKey);
      }
      if (this.flags != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.flags);
      }
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.rank);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.imageUrl);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.iconUrl);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.name);
      }
      if (this.roomType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.roomType);
      }
      if (this.onlineCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.onlineCount);
      }
      if (!this.coverUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.coverUrl);
      }
      if (!this.clanName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.clanName);
      }
      if (this.inPk) {
        size += CodedOutputByteBufferNano.computeBoolSize(19, this.inPk);
      }
      if (this.tag != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(20, this.tag);
      }
      if (!this.topic.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.topic);
      }
      if (this.micCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(22, this.micCount);
      }
      if (!this.coverPic.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(23, this.coverPic);
      }
      if (!this.bigCoverPic.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(24, this.bigCoverPic);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(25, this.icon);
      }
      if (!this.clan.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(26, this.clan);
      }
      if (!this.clanDesc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(27, this.clanDesc);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(28, this.index);
      }
      if (this.isPk) {
        size += CodedOutputByteBufferNano.computeBoolSize(29, this.isPk);
      }
      if (!this.musicName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(30, this.musicName);
      }
      if (!this.gameName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(31, this.gameName);
      }
      if (!this.bigImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(32, this.bigImg);
      }
      if (!this.fallbackImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(33, this.fallbackImg);
      }
      if (!this.iconImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(34, this.iconImg);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(35, this.roomName);
      }
      if (this.onlineNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(36, this.onlineNum);
      }
      if (this.gender != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(37, this.gender);
      }
      if (!this.onlinePlayers.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(38, this.onlinePlayers);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(39, this.id);
      }
      if (!this.clanTag.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(40, this.clanTag);
      }
      if (!this.copyWriting.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(41, this.copyWriting);
      }
      if (!this.extraImageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(42, this.extraImageUrl);
      }
      if (this.footprintIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(43, this.footprintIndex);
      }
      if (this.roomIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(44, this.roomIndex);
      }
      if (this.tagInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(45, this.tagInfo);
      }
      if (this.hotCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(46, this.hotCount);
      }
      if (this.hostInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(47, this.hostInfo);
      }
      return size;
    }

    /**
     * Case labels are the field number times 8 plus wire type 0 (varint) or 2 (length-delimited):
     * 8 is playerId, 26 nickName, 50 roomInfo. Scalars and strings keep their last value; the
     * nested messages merge repeated records.
     */
    @Override
    public FootPrintData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.playerId = input.readInt64();
            break;
          }
          case 16: {
            this.roomId = input.readInt64();
            break;
          }
          case 26: {
            this.nickName = input.readString();
            break;
          }
          case 34: {
            this.avatar = input.readString();
            break;
          }
          case 40: {
            this.cardItemType = input.readInt32();
            break;
          }
          case 50: {
            if (this.roomInfo == null) {
              this.roomInfo = new proto.hall.HallBeans.BountyItem();
            }
            input.readMessage(this.roomInfo);
            break;
          }
          case 56: {
            this.userId = input.readInt64();
            break;
          }
          case 64: {
            this.playId = input.readInt64();
            break;
          }
          case 74: {
            this.roomKey = input.readString();
            break;
          }
          case 80: {
            this.flags = input.readInt64();
            break;
          }
          case 88: {
            this.rank = input.readInt32();
            break;
          }
          case 98: {
            this.imageUrl = input.readString();
            break;
          }
          case 106: {
            this.iconUrl = input.readString();
            break;
          }
          case 114: {
            this.name = input.readString();
            break;
          }
          case 120: {
            this.roomType = input.readInt32();
            break;
          }
          // Field 16 as a varint: 16 × 8 = 128, the first tag here that needs two bytes on the
          // wire.
          case 128: {
            this.onlineCount = input.readInt32();
            break;
          }
          case 138: {
            this.coverUrl = input.readString();
            break;
          }
          case 146: {
            this.clanName = input.readString();
            break;
          }
          case 152: {
            this.inPk = input.readBool();
            break;
          }
          // Field 20 length-delimited: 20 × 8 + 2 = 162. Like the other nested fields, tag is
          // created on first sight and merged into after.
          case 162: {
            if (this.tag == null) {
              this.tag = new proto.hall.HallBeans.Tag();
            }
            input.readMessage(this.tag);
            break;
          }
          case 170: {
            this.topic = input.readString();
            break;
          }
          case 176: {
            this.micCount = input.readInt32();
            break;
          }
          case 186: {
            this.coverPic = input.readString();
            break;
          }
          case 194: {
            this.bigCoverPic = input.readString();
            break;
          }
          case 202: {
            this.icon = input.readString();
            break;
          }
          case 210: {
            this.clan = input.readString();
            break;
          }
          case 218: {
            this.clanDesc = input.readString();
            break;
          }
          case 224: {
            this.index = input.readInt32();
            break;
          }
          case 232: {
            this.isPk = input.readBool();
            break;
          }
          case 242: {
            this.musicName = input.readString();
            break;
          }
          case 250: {
            this.gameName = input.readString();
            break;
          }
          case 258: {
            this.bigImg = input.readString();
            break;
          }
          case 266: {
            this.fallbackImg = input.readString();
            break;
          }
          case 274: {
            this.iconImg = input.readString();
            break;
          }
          case 282: {
            this.roomName = input.readString();
            break;
          }
          case 288: {
            this.onlineNum = input.readInt32();
            break;
          }
          case 296: {
            this.gender = input.readInt32();
            break;
          }
          case 306: {
            this.onlinePlayers = input.readString();
            break;
          }
          case 312: {
            this.id = input.readInt64();
            break;
          }
          // From here the cases have no braces. They declare no locals, so nothing changes in
          // scope or behavior.
          case 322:
            this.clanTag = input.readString();
            break;
          case 330:
            this.copyWriting = input.readString();
            break;
          case 338:
            this.extraImageUrl = input.readString();
            break;
          case 344:
            this.footprintIndex = input.readInt32();
            break;
          case 352:
            this.roomIndex = input.readInt32();
            break;
          // 45 × 8 + 2 = 362. tagInfo comes from a different package than tag, field 20, so the
          // two are not interchangeable.
          case 362:
            if (this.tagInfo == null) {
              this.tagInfo = new hall.proto.HallProto.TagInfo();
            }
            input.readMessage(this.tagInfo);
            break;
          case 368:
            this.hotCount = input.readInt32();
            break;
          // 378 is field 47 with wire type 2: 47 × 8 = 376, plus 2.
          case 378:
            if (this.hostInfo == null) {
              this.hostInfo = new proto.model.RoomExtras.HostInfo();
            }
            input.readMessage(this.hostInfo);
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
   * Holds one int64 player id as field 1; the reply type that follows holds the room id in the
   * same way.
   */
  public static final class GetPlayerRoomIdReq extends MessageNano {
    private static volatile GetPlayerRoomIdReq[] cachedEmpty;

    public static GetPlayerRoomIdReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetPlayerRoomIdReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;

    public GetPlayerRoomIdReq() {
      clear();
    }

    public GetPlayerRoomIdReq clear() {
      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * A playerId of 0 gives an empty message, because 0 is the default and is skipped; the decoder
     * then reads the id back as 0.
     */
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
    public GetPlayerRoomIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.playerId = input.readInt64();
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
   * Holds one int64 room id as field 1. Decoding gives 0 when the field is absent, so a room id of
   * 0 and "none" read the same.
   */
  public static final class GetPlayerRoomIdRes extends MessageNano {
    private static volatile GetPlayerRoomIdRes[] cachedEmpty;

    public static GetPlayerRoomIdRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetPlayerRoomIdRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long roomId;

    public GetPlayerRoomIdRes() {
      clear();
    }

    public GetPlayerRoomIdRes clear() {
      roomId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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

    /**
     * Tag 8 sets roomId; any other tag is skipped until the input ends or an end-group tag stops
     * the read.
     */
    @Override
    public GetPlayerRoomIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.roomId = input.readInt64();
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
   * Wraps one ChairNickInfo as field 1; null after decoding means the field never arrived.
   */
  public static final class GetScenePlayerRes extends MessageNano {
    private static volatile GetScenePlayerRes[] cachedEmpty;

    public static GetScenePlayerRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetScenePlayerRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public app.proto.ChairMessages.ChairNickInfo player;

    public GetScenePlayerRes() {
      clear();
    }

    public GetScenePlayerRes clear() {
      player = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      return size;
    }

    /**
     * The player is created on the first tag 10 and merged into on later ones, so fields missing
     * from a later record keep their earlier values.
     */
    @Override
    public GetScenePlayerRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.player == null) {
              this.player = new app.proto.ChairMessages.ChairNickInfo();
            }
            input.readMessage(this.player);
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
   * Declares no fields and has no writeTo of its own, so it encodes to zero bytes.
   */
  public static final class InviteRoomToPkRes extends MessageNano {
    private static volatile InviteRoomToPkRes[] cachedEmpty;

    public static InviteRoomToPkRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new InviteRoomToPkRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public InviteRoomToPkRes() {
      clear();
    }

    public InviteRoomToPkRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public InviteRoomToPkRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Fieldless like the message above; mergeFrom only skips the input.
   */
  public static final class PkChannelListRes extends MessageNano {
    private static volatile PkChannelListRes[] cachedEmpty;

    public static PkChannelListRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PkChannelListRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PkChannelListRes() {
      clear();
    }

    public PkChannelListRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PkChannelListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds an int32 status as field 1 and a boolean closed flag as field 2.
   */
  public static final class PkConfigInfoRes extends MessageNano {
    private static volatile PkConfigInfoRes[] cachedEmpty;

    public static PkConfigInfoRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PkConfigInfoRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int status;
    public boolean closed;

    public PkConfigInfoRes() {
      clear();
    }

    public PkConfigInfoRes clear() {
      status = 0;
      closed = false;
      cachedSize = -1;
      return this;
    }

    /**
     * status is written only when non-zero and closed only when true. Status 3 with closed true
     * encodes as tag 8, byte 3, tag 16, byte 1: 4 bytes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != 0) output.writeInt32(1, status);
      if (closed) output.writeBool(2, closed);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, status);
      if (closed) size += CodedOutputByteBufferNano.computeBoolSize(2, closed);
      return size;
    }

    /**
     * Tags 8 and 16 are fields 1 and 2 as varints. readBool reads any non-zero varint as true.
     */
    @Override
    public PkConfigInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            status = input.readInt32();
            break;
          case 16:
            closed = input.readBool();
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
   * Declares no fields; decoding consumes the input and keeps nothing.
   */
  public static final class PkRecordListRes extends MessageNano {
    private static volatile PkRecordListRes[] cachedEmpty;

    public static PkRecordListRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PkRecordListRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PkRecordListRes() {
      clear();
    }

    public PkRecordListRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PkRecordListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds an int64 id, an int32 seat index and a nickname string as fields 1 to 3.
   */
  public static final class Player extends MessageNano {
    private static volatile Player[] cachedEmpty;

    public static Player[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Player[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long id;
    public int seatIndex;
    public String nickname;

    public Player() {
      clear();
    }

    public Player clear() {
      id = 0L;
      seatIndex = 0;
      nickname = "";
      cachedSize = -1;
      return this;
    }

    /**
     * A seatIndex of 0 is not written, so seat 0 and "no seat" both decode as 0. The nickname is
     * skipped when empty and otherwise written as a length and its UTF-8 bytes: "ab" under field 3
     * costs 4 bytes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.seatIndex != 0) {
        output.writeInt32(2, this.seatIndex);
      }
      if (!this.nickname.equals("")) {
        output.writeString(3, this.nickname);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.seatIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.seatIndex);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.nickname);
      }
      return size;
    }

    /**
     * Tag 26 is field 3 length-delimited (3 × 8 + 2). readString replaces the earlier nickname, so
     * the last copy wins.
     */
    @Override
    public Player mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 16: {
            this.seatIndex = input.readInt32();
            break;
          }
          case 26: {
            this.nickname = input.readString();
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
   * Announces a player entering the room: the player, a viewer count, a VIP card, an entry message
   * and follow details, as fields 1 to 9.
   */
  public static final class PlayerEnterBroadcast extends MessageNano {
    private static volatile PlayerEnterBroadcast[] cachedEmpty;

    public static PlayerEnterBroadcast[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerEnterBroadcast[0];
          }
        }
      }
      return cachedEmpty;
    }

    public app.proto.ChairMessages.ChairNickInfo player;
    public int viewerNum;
    public app.proto.ChairMessages.VipCardInfo roomVip;
    public String enterMsg;
    public long followId;
    public int followType;
    public String followName;
    public String followMsg;
    public String modeName;

    public PlayerEnterBroadcast() {
      clear();
    }

    /**
     * The two nested messages go back to null, and the strings to "", never null, because writeTo
     * calls equals on each string.
     */
    public PlayerEnterBroadcast clear() {
      player = null;
      viewerNum = 0;
      roomVip = null;
      enterMsg = "";
      followId = 0L;
      followType = 0;
      followName = "";
      followMsg = "";
      modeName = "";
      cachedSize = -1;
      return this;
    }

    /**
     * viewerNum is written only when non-zero, so a count that drops to 0 is sent as absent, and
     * the decoder then reads 0.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      if (this.viewerNum != 0) {
        output.writeInt32(2, this.viewerNum);
      }
      if (this.roomVip != null) {
        output.writeMessage(3, this.roomVip);
      }
      if (!this.enterMsg.equals("")) {
        output.writeString(4, this.enterMsg);
      }
      if (this.followId != 0L) {
        output.writeInt64(5, this.followId);
      }
      if (this.followType != 0) {
        output.writeInt32(6, this.followType);
      }
      if (!this.followName.equals("")) {
        output.writeString(7, this.followName);
      }
      if (!this.followMsg.equals("")) {
        output.writeString(8, this.followMsg);
      }
      if (!this.modeName.equals("")) {
        output.writeString(9, this.modeName);
      }
      super.writeTo(output);
    }

    /**
     * Sizes the nested player and roomVip first; the sizes they cache are then used by writeTo for
     * their length prefixes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      if (this.viewerNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.viewerNum);
      }
      if (this.roomVip != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.roomVip);
      }
      if (!this.enterMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.enterMsg);
      }
      if (this.followId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.followId);
      }
      if (this.followType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.followType);
      }
      if (!this.followName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.followName);
      }
      if (!this.followMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.followMsg);
      }
      if (!this.modeName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.modeName);
      }
      return size;
    }

    /**
     * Tags in order: 10 player, 16 viewerNum, 26 roomVip, 34 enterMsg, 40 followId, 48 followType,
     * 58 followName, 66 followMsg, 74 modeName. Both nested messages merge repeated records
     * instead of being replaced.
     */
    @Override
    public PlayerEnterBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.player == null) {
              this.player = new app.proto.ChairMessages.ChairNickInfo();
            }
            input.readMessage(this.player);
            break;
          }
          case 16: {
            this.viewerNum = input.readInt32();
            break;
          }
          case 26: {
            if (this.roomVip == null) {
              this.roomVip = new app.proto.ChairMessages.VipCardInfo();
            }
            input.readMessage(this.roomVip);
            break;
          }
          case 34: {
            this.enterMsg = input.readString();
            break;
          }
          case 40: {
            this.followId = input.readInt64();
            break;
          }
          case 48: {
            this.followType = input.readInt32();
            break;
          }
          case 58: {
            this.followName = input.readString();
            break;
          }
          case 66: {
            this.followMsg = input.readString();
            break;
          }
          case 74: {
            this.modeName = input.readString();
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
   * Holds an int64 player id, a needRefresh boolean and an int32 viewer count as fields 1 to 3.
   */
  public static final class PlayerLeaveBroadcast extends MessageNano {
    private static volatile PlayerLeaveBroadcast[] cachedEmpty;

    public static PlayerLeaveBroadcast[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerLeaveBroadcast[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;
    public boolean needRefresh;
    public int viewerNum;

    public PlayerLeaveBroadcast() {
      clear();
    }

    public PlayerLeaveBroadcast clear() {
      playerId = 0L;
      needRefresh = false;
      viewerNum = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * needRefresh is sent only when true, so a decoder reading false can't tell "no refresh" from
     * an absent field. Player 1 with needRefresh true and viewerNum 10 encodes to 6 bytes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.needRefresh) {
        output.writeBool(2, this.needRefresh);
      }
      if (this.viewerNum != 0) {
        output.writeInt32(3, this.viewerNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.needRefresh) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.needRefresh);
      }
      if (this.viewerNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.viewerNum);
      }
      return size;
    }

    /**
     * Tag 16 is read with readBool, tag 24 with readInt32; each must match the type that writeTo
     * used for that field number.
     */
    @Override
    public PlayerLeaveBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.playerId = input.readInt64();
            break;
          }
          case 16: {
            this.needRefresh = input.readBool();
            break;
          }
          case 24: {
            this.viewerNum = input.readInt32();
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
   * Carries a player and a VIP card, both nested messages, as fields 1 and 2.
   */
  public static final class PlayerVipUpgradeBroadcast extends MessageNano {
    private static volatile PlayerVipUpgradeBroadcast[] cachedEmpty;

    public static PlayerVipUpgradeBroadcast[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerVipUpgradeBroadcast[0];
          }
        }
      }
      return cachedEmpty;
    }

    public app.proto.ChairMessages.ChairNickInfo player;
    public app.proto.ChairMessages.VipCardInfo roomVip;

    public PlayerVipUpgradeBroadcast() {
      clear();
    }

    public PlayerVipUpgradeBroadcast clear() {
      player = null;
      roomVip = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Each nested message is written when non-null, even if all its own fields are defaults; an
     * empty one costs 2 bytes, a tag and a zero length.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      if (this.roomVip != null) {
        output.writeMessage(2, this.roomVip);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      if (this.roomVip != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.roomVip);
      }
      return size;
    }

    /**
     * Tag 10 fills player and tag 18 fills roomVip. Each is created only if null, so decoding into
     * a used instance merges into the objects it already holds.
     */
    @Override
    public PlayerVipUpgradeBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.player == null) {
              this.player = new app.proto.ChairMessages.ChairNickInfo();
            }
            input.readMessage(this.player);
            break;
          }
          case 18: {
            if (this.roomVip == null) {
              this.roomVip = new app.proto.ChairMessages.VipCardInfo();
            }
            input.readMessage(this.roomVip);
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
   * Holds an int64 player id and an int32 president value as fields 1 and 2.
   */
  public static final class PresidentChangeBroadcast extends MessageNano {
    private static volatile PresidentChangeBroadcast[] cachedEmpty;

    public static PresidentChangeBroadcast[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PresidentChangeBroadcast[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;
    public int president;

    public PresidentChangeBroadcast() {
      clear();
    }

    public PresidentChangeBroadcast clear() {
      playerId = 0L;
      president = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * With playerId 7 and president 1 the output is 4 bytes, tag and value for each. A president
     * of 0 is left out.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.president != 0) {
        output.writeInt32(2, this.president);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.president != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.president);
      }
      return size;
    }

    /**
     * Keeps the last value of each field, and skips anything tagged otherwise.
     */
    @Override
    public PresidentChangeBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.playerId = input.readInt64();
            break;
          }
          case 16: {
            this.president = input.readInt32();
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

  /** The room's recent PK results: one record per kind of PK, its results in order and its count. */
  public static final class RecentlyPkResultRes extends MessageNano {
    /**
     * Same double-checked lazy array as the other types; PkRecord.emptyArray() below is the one
     * that clear() uses for pkRecords.
     */
    private static volatile RecentlyPkResultRes[] cachedEmpty;

    public static RecentlyPkResultRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RecentlyPkResultRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Starts as the shared empty array from PkRecord.emptyArray(). writeTo and
     * computeSerializedSize loop over it without a null check, so it must stay non-null.
     */
    public PkRecord[] pkRecords;

    public RecentlyPkResultRes() {
      clear();
    }

    public RecentlyPkResultRes clear() {
      pkRecords = PkRecord.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Each non-null record is written as its own field-1 message, in array order; null slots are
     * skipped here and in the size alike.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (PkRecord record : pkRecords) {
        if (record != null) output.writeMessage(1, record);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (PkRecord record : pkRecords) {
        if (record != null) size += CodedOutputByteBufferNano.computeMessageSize(1, record);
      }
      return size;
    }

    @Override
    public RecentlyPkResultRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Each field-1 record appends one element: Arrays.copyOf grows the array by one slot,
          // the new PkRecord is read into that slot, and only then does pkRecords take the new
          // array, so a read that throws leaves pkRecords as it was. Three records give three
          // copies and a final length of 3.
          case 10: {
            PkRecord[] grown = java.util.Arrays.copyOf(pkRecords, pkRecords.length + 1);
            grown[pkRecords.length] = new PkRecord();
            input.readMessage(grown[pkRecords.length]);
            pkRecords = grown;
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

  /** One kind of the room's recent PKs: the results (1 won, 2 lost, 3 draw), latest first, and a count. */
  public static final class PkRecord extends MessageNano {
    /**
     * Lazily makes the shared zero-length PkRecord array that RecentlyPkResultRes starts from.
     */
    private static volatile PkRecord[] cachedEmpty;

    public static PkRecord[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PkRecord[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Starts as the library's shared empty int array and grows by one slot per decoded value.
     */
    public int[] values;
    public int count;

    public PkRecord() {
      clear();
    }

    public PkRecord clear() {
      values = WireFormatNano.EMPTY_INT_ARRAY;
      count = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Values are written unpacked, one tag 8 and varint each, and zeros are written too, unlike
     * count, so the list keeps its length through a round trip. count is left out only when 0.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int value : values) {
        output.writeInt32(1, value);
      }
      if (count != 0) {
        output.writeInt32(2, count);
      }
      super.writeTo(output);
    }

    /**
     * Each value adds its own tag byte plus its varint length. Values 1, 2 and 3 add 6 bytes; a
     * negative value adds 11.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int value : values) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, value);
      }
      if (count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, count);
      }
      return size;
    }

    @Override
    public PkRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unpacked form: one tag 8 per value, each appended to the end of values.
          case 8:
            values = java.util.Arrays.copyOf(values, values.length + 1);
            values[values.length - 1] = input.readInt32();
            break;
          // Tag 10 is field 1 in packed form: a byte length, then varints back to back. pushLimit
          // bounds reading to that length, values are appended until no bytes remain, and popLimit
          // restores the outer bound. A run of length 3 holding 1, 2 and 3 appends three values.
          // Both forms may be mixed in one message.
          case 10: {
            int limit = input.pushLimit(input.readRawVarint32());
            while (input.getBytesUntilLimit() > 0) {
              values = java.util.Arrays.copyOf(values, values.length + 1);
              values[values.length - 1] = input.readInt32();
            }
            input.popLimit(limit);
            break;
          }
          // Field 2 as a varint: keeps the last count seen.
          case 16:
            count = input.readInt32();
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
   * Holds an int32 type, a content string and repeated SearchRoom entries as fields 1 to 3.
   */
  public static final class RoomMessage extends MessageNano {
    private static volatile RoomMessage[] cachedEmpty;

    public static RoomMessage[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomMessage[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;
    public String content;
    public hall.proto.HallProto.SearchRoom[] rooms;

    public RoomMessage() {
      clear();
    }

    /**
     * rooms gets the shared zero-length array from SearchRoom.emptyArray(), so callers can read
     * its length without a null check.
     */
    public RoomMessage clear() {
      type = 0;
      content = "";
      rooms = hall.proto.HallProto.SearchRoom.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Each non-null room is written as a separate field-3 record in array order. An empty content
     * string and type 0 are left out.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      if (this.rooms != null && this.rooms.length > 0) {
        for (int i = 0; i < this.rooms.length; i++) {
          hall.proto.HallProto.SearchRoom element = this.rooms[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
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
      if (this.rooms != null && this.rooms.length > 0) {
        for (int i = 0; i < this.rooms.length; i++) {
          hall.proto.HallProto.SearchRoom element = this.rooms[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public RoomMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 18: {
            this.content = input.readString();
            break;
          }
          // Same run-at-once decoding as ChairPlayer's effects: the run of consecutive tag-26
          // records is counted and the input rewound, the array is grown once, old rooms are kept
          // in front, and every element but the last consumes the tag that follows it.
          case 26: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int offset = this.rooms == null ? 0 : this.rooms.length;
            hall.proto.HallProto.SearchRoom[] next = new hall.proto.HallProto.SearchRoom[offset + count];
            if (offset != 0) {
              System.arraycopy(this.rooms, 0, next, 0, offset);
            }
            // With no rooms held and a run of 2, next has 2 slots; this loop fills slot 0 and
            // steps over the second tag 26, and the code after it fills slot 1.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new hall.proto.HallProto.SearchRoom();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new hall.proto.HallProto.SearchRoom();
            input.readMessage(next[offset]);
            this.rooms = next;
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
   * Declares no fields; encodes to zero bytes and skips every field on decode.
   */
  public static final class RoomModelListRsp extends MessageNano {
    private static volatile RoomModelListRsp[] cachedEmpty;

    public static RoomModelListRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomModelListRsp[0];
          }
        }
      }
      return cachedEmpty;
    }

    public RoomModelListRsp() {
      clear();
    }

    public RoomModelListRsp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public RoomModelListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds an int64 id, an int32 admin type and a micBanned flag as fields 1 to 3.
   */
  public static final class ScenePlayer extends MessageNano {
    private static volatile ScenePlayer[] cachedEmpty;

    public static ScenePlayer[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ScenePlayer[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long id;
    public int adminType;
    public boolean micBanned;

    public ScenePlayer() {
      clear();
    }

    public ScenePlayer clear() {
      id = 0L;
      adminType = 0;
      micBanned = false;
      cachedSize = -1;
      return this;
    }

    /**
     * micBanned is written only when true, so an unbanned player with id 0 and adminType 0 encodes
     * to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.adminType != 0) {
        output.writeInt32(2, this.adminType);
      }
      if (this.micBanned) {
        output.writeBool(3, this.micBanned);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.adminType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.adminType);
      }
      if (this.micBanned) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.micBanned);
      }
      return size;
    }

    /**
     * Tag 24 is field 3 as a varint (3 × 8 + 0), read with readBool.
     */
    @Override
    public ScenePlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 16: {
            this.adminType = input.readInt32();
            break;
          }
          case 24: {
            this.micBanned = input.readBool();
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
   * Declares no fields; decoding consumes the input and keeps nothing.
   */
  public static final class ShowPkView extends MessageNano {
    private static volatile ShowPkView[] cachedEmpty;

    public static ShowPkView[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ShowPkView[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ShowPkView() {
      clear();
    }

    public ShowPkView clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ShowPkView mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds one int32 level as field 1; level 0 is the default and isn't sent.
   */
  public static final class VipCard extends MessageNano {
    private static volatile VipCard[] cachedEmpty;

    public static VipCard[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VipCard[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int level;

    public VipCard() {
      clear();
    }

    public VipCard clear() {
      level = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.level != 0) {
        output.writeInt32(1, this.level);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
      }
      return size;
    }

    /**
     * Tag 8 sets level. A level sent as a negative int32 arrives in ten bytes but still reads back
     * as the same int.
     */
    @Override
    public VipCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.level = input.readInt32();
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
   * Pairs a VipCard and a Player, both nested, as fields 1 and 2.
   */
  public static final class VipEnterNotice extends MessageNano {
    private static volatile VipEnterNotice[] cachedEmpty;

    public static VipEnterNotice[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VipEnterNotice[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.room.RoomProto.VipCard vipCard;
    public proto.room.RoomProto.Player player;

    public VipEnterNotice() {
      clear();
    }

    public VipEnterNotice clear() {
      vipCard = null;
      player = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Each nested message is written when non-null, its length taken from the size cached while
     * sizing, so its fields must not change between computeSerializedSize and writeTo.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.vipCard != null) {
        output.writeMessage(1, this.vipCard);
      }
      if (this.player != null) {
        output.writeMessage(2, this.player);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.vipCard != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.vipCard);
      }
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.player);
      }
      return size;
    }

    /**
     * Tag 10 fills vipCard and tag 18 fills player. Either is created on first sight, so a message
     * holding only one of them leaves the other null.
     */
    @Override
    public VipEnterNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.vipCard == null) {
              this.vipCard = new proto.room.RoomProto.VipCard();
            }
            input.readMessage(this.vipCard);
            break;
          }
          case 18: {
            if (this.player == null) {
              this.player = new proto.room.RoomProto.Player();
            }
            input.readMessage(this.player);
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
   * Holds one int32 level as field 1, in the same layout as VipCard.
   */
  public static final class VipInfo extends MessageNano {
    private static volatile VipInfo[] cachedEmpty;

    public static VipInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VipInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int level;

    public VipInfo() {
      clear();
    }

    public VipInfo clear() {
      level = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.level != 0) {
        output.writeInt32(1, this.level);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
      }
      return size;
    }

    /**
     * Tag 8 sets level, and later copies overwrite earlier ones.
     */
    @Override
    public VipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.level = input.readInt32();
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
   * Holds one int64 player id as field 1; BroadcastVipUpgrade wraps it.
   */
  public static final class VipUpgrade extends MessageNano {
    private static volatile VipUpgrade[] cachedEmpty;

    public static VipUpgrade[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VipUpgrade[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;

    public VipUpgrade() {
      clear();
    }

    public VipUpgrade clear() {
      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * A playerId of 0 is skipped, so an upgrade for player 0 encodes to nothing, and the wrapper
     * still sends a 2-byte empty record for it.
     */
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

    /**
     * Tag 8 fills playerId with readInt64. When this message is nested, decoding stops at the
     * wrapper's length limit, where readTag() returns 0.
     */
    @Override
    public VipUpgrade mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.playerId = input.readInt64();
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
