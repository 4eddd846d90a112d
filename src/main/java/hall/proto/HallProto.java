/*
 * Defines message classes for a nano protocol-buffer wire format, each a mutable bag of public
 * fields that can be written to bytes and read back. The constructor calls clear, which sets every
 * field to its default. getSerializedSize in the base class calls computeSerializedSize and caches
 * the result. writeTo emits only non-default fields in ascending field-number order, and mergeFrom
 * decodes tags back into the same fields. PlayerGameInfo nests ReserveSkill, OrderSkill and three
 * messages from other proto classes, and RoomItem nests TagInfo. Each class keeps a shared static
 * empty array guarded by the library's common lazy-init lock.
 */
package hall.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface HallProto {

  /**
   * Holds ten flat fields numbered 1 to 10. The int64 and int32 fields use wire type 0 (varint),
   * and the strings at fields 7 and 8 use wire type 2 (length-delimited). Each case in mergeFrom
   * is therefore field << 3 | wire type, for example 8 for field 1 and 58 for field 7.
   */
  final class BountyItem extends MessageNano {
    /**
     * Shared zero-length array, created once. It is volatile so that a thread reading it as
     * non-null also sees the fully built array.
     */
    private static volatile BountyItem[] emptyArray;
    /**
     * Double-checked locking. The unlocked read skips the lock once the array exists, and the
     * second check inside the lock stops two racing threads from each creating an array. Every
     * message class here synchronizes on the same InternalNano.LAZY_INIT_LOCK.
     */
    public static BountyItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyItem[0];
          }
        }
      }
      return emptyArray;
    }
    public long endTime;
    public int status;
    public long startTime;
    public long registerEndTime;
    public long registerStartTime;
    public int configId;
    public String name;
    public String area;
    public int registeredCount;
    public int registerLimit;
    /**
     * Delegating to clear means a new instance and a reset one start from identical defaults:
     * zeros and empty strings, never null strings.
     */
    public BountyItem() {
      clear();
    }
    /**
     * Resets every field to its default and returns this so calls can be chained. Setting
     * cachedSize to -1 marks the stored byte count as stale, so the next getSerializedSize
     * recomputes it instead of reusing the size of the old contents.
     */
    public BountyItem clear() {
      this.endTime = 0L;
      this.status = 0;
      this.startTime = 0L;
      this.registerEndTime = 0L;
      this.registerStartTime = 0L;
      this.configId = 0;
      this.name = "";
      this.area = "";
      this.registeredCount = 0;
      this.registerLimit = 0;
      cachedSize = -1;
      return this;
    }
    /**
     * Skips every field equal to its default, so a status or registerLimit of 0 is never sent, and
     * a reader cannot tell zero from absent. name and area must be non-null, because equals is
     * called on them.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.endTime != 0L) {
        output.writeInt64(1, this.endTime);
      }
      // An int32 is written as a sign-extended varint. A status of 5 costs 1 value byte plus 1 tag
      // byte, while a negative value such as -1 costs 10 value bytes plus the tag.
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (this.startTime != 0L) {
        output.writeInt64(3, this.startTime);
      }
      if (this.registerEndTime != 0L) {
        output.writeInt64(4, this.registerEndTime);
      }
      if (this.registerStartTime != 0L) {
        output.writeInt64(5, this.registerStartTime);
      }
      if (this.configId != 0) {
        output.writeInt32(6, this.configId);
      }
      if (!this.name.equals("")) {
        output.writeString(7, this.name);
      }
      if (!this.area.equals("")) {
        output.writeString(8, this.area);
      }
      if (this.registeredCount != 0) {
        output.writeInt32(9, this.registeredCount);
      }
      if (this.registerLimit != 0) {
        output.writeInt32(10, this.registerLimit);
      }
      // The base-class call comes after the declared fields, so anything it writes follows them.
      // computeSerializedSize starts from the base-class size, which keeps the two methods in
      // step.
      super.writeTo(output);
    }
    /**
     * This method must test exactly the same conditions as writeTo. When this message is nested,
     * the parent uses this count as its length prefix, so a field that is counted but not written
     * (or written but not counted) would misframe the enclosing bytes. Example: configId 300 needs
     * a 2-byte varint plus a 1-byte tag, adding 3.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.endTime);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      if (this.startTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.startTime);
      }
      if (this.registerEndTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.registerEndTime);
      }
      if (this.registerStartTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.registerStartTime);
      }
      if (this.configId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.configId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.name);
      }
      if (!this.area.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.area);
      }
      if (this.registeredCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.registeredCount);
      }
      if (this.registerLimit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.registerLimit);
      }
      return size;
    }
    /**
     * Reads tags until the input ends and overwrites each scalar field it meets. Fields missing
     * from the input keep their current values, so merging into a reused instance without calling
     * clear mixes old and new data. If a field appears twice, the last value wins.
     */
    @Override
    public BountyItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // readTag returns 0 at the end of the buffer, or at the end of an enclosing message's
        // length limit, and this ends the merge normally.
        case 0:
          return this;
        case 8:
          this.endTime = input.readInt64();
          break;
        case 16:
          this.status = input.readInt32();
          break;
        case 24:
          this.startTime = input.readInt64();
          break;
        case 32:
          this.registerEndTime = input.readInt64();
          break;
        case 40:
          this.registerStartTime = input.readInt64();
          break;
        case 48:
          this.configId = input.readInt32();
          break;
        // 58 is field 7 with wire type 2 (7 << 3 | 2 = 58), the length-delimited form used for
        // strings. Case 66 is field 8 encoded the same way.
        case 58:
          this.name = input.readString();
          break;
        case 66:
          this.area = input.readString();
          break;
        case 72:
          this.registeredCount = input.readInt32();
          break;
        case 80:
          this.registerLimit = input.readInt32();
          break;
        // parseUnknownField skips unknown field numbers. It also skips known numbers that arrive
        // with a different wire type; for example, field 2 sent as tag 18 lands here and is
        // dropped. It returns false on an end-group tag, which stops parsing and keeps what has
        // been read so far.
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
   * A string at field 1 and an int32 at field 2. Size example: jumpUrl "ab" costs 1 tag + 1 length
   * + 2 bytes = 4, and jumpType 3 costs 2, giving 6. With both at their defaults, this class
   * writes nothing of its own.
   */
  final class GetJumpInfoRsp extends MessageNano {
    private static volatile GetJumpInfoRsp[] emptyArray;
    public static GetJumpInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetJumpInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public String jumpUrl;
    public int jumpType;
    public GetJumpInfoRsp() {
      clear();
    }
    public GetJumpInfoRsp clear() {
      this.jumpUrl = "";
      this.jumpType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty jumpUrl is omitted, and mergeFrom leaves the field at "", so empty and unset look
      // the same after a round trip.
      if (!this.jumpUrl.equals("")) {
        output.writeString(1, this.jumpUrl);
      }
      if (this.jumpType != 0) {
        output.writeInt32(2, this.jumpType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.jumpUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.jumpUrl);
      }
      if (this.jumpType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.jumpType);
      }
      return size;
    }
    @Override
    public GetJumpInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited. The string read replaces any earlier jumpUrl.
        case 10:
          this.jumpUrl = input.readString();
          break;
        case 16:
          this.jumpType = input.readInt32();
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
   * Two int64 ids at fields 1 and 2, strings at fields 3, 5, 6 and 7, and int32 values at fields 4
   * and 8. Because the types interleave, the tags alternate wire types: rankIndex is 32 (4 << 3)
   * and imageUrl is 42 (5 << 3 | 2).
   */
  final class HallCardItemBean extends MessageNano {
    private static volatile HallCardItemBean[] emptyArray;
    public static HallCardItemBean[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new HallCardItemBean[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Both ids are int64 varints. A value of 0 counts as unset and is omitted on write.
     */
    public long userId;
    public long roomId;
    public String name;
    public int rankIndex;
    public String imageUrl;
    public String iconUrl;
    public String skill;
    public int gender;
    public HallCardItemBean() {
      clear();
    }
    public HallCardItemBean clear() {
      this.userId = 0L;
      this.roomId = 0L;
      this.name = "";
      this.rankIndex = 0;
      this.imageUrl = "";
      this.iconUrl = "";
      this.skill = "";
      this.gender = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The write order follows field numbers rather than declaration order. In this class the two
      // happen to coincide, so the checks mirror the field list one for one.
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (this.rankIndex != 0) {
        output.writeInt32(4, this.rankIndex);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(5, this.imageUrl);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(6, this.iconUrl);
      }
      if (!this.skill.equals("")) {
        output.writeString(7, this.skill);
      }
      if (this.gender != 0) {
        output.writeInt32(8, this.gender);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (this.rankIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.rankIndex);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.imageUrl);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.iconUrl);
      }
      if (!this.skill.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.skill);
      }
      if (this.gender != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.gender);
      }
      return size;
    }
    @Override
    public HallCardItemBean mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
          break;
        case 16:
          this.roomId = input.readInt64();
          break;
        case 26:
          this.name = input.readString();
          break;
        case 32:
          this.rankIndex = input.readInt32();
          break;
        case 42:
          this.imageUrl = input.readString();
          break;
        case 50:
          this.iconUrl = input.readString();
          break;
        case 58:
          this.skill = input.readString();
          break;
        case 64:
          this.gender = input.readInt32();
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
   * Holds a single int64 id at field 1. An id of 0 gives an empty body. When nested in
   * PlayerGameInfo, the parent checks only for null, so an empty instance still costs the field-3
   * tag and a zero length byte.
   */
  final class OrderSkill extends MessageNano {
    private static volatile OrderSkill[] emptyArray;
    public static OrderSkill[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OrderSkill[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public OrderSkill() {
      clear();
    }
    public OrderSkill clear() {
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The only branch here. With id 1 the body is 2 bytes (tag 8, value 1), and the size method
      // below must agree.
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      return size;
    }
    @Override
    public OrderSkill mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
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
   * The only message here that nests several message types: ReserveSkill at field 1, OrderSkill at
   * 3, and Player, Price and SkillDetail from other proto classes at 5, 7 and 12. Those three pass
   * through writeMessage and readMessage, so they must themselves be MessageNano subclasses.
   */
  class PlayerGameInfo extends MessageNano {
    private static volatile PlayerGameInfo[] emptyArray;
    public static PlayerGameInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerGameInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Message-typed fields default to null, not to an empty instance. Null means absent and is
     * skipped on write, so callers must null-check before reading nested values.
     */
    public ReserveSkill reserveSkill;
    public long playerId;
    public OrderSkill orderSkill;
    public String iconUrl;
    public proto.hall.HallData.Player player;
    public String name;
    public proto.hall.HallData.Price price;
    public long roomId;
    public int index;
    public String coverUrl;
    public String imageUrl;
    public proto.hall.HallProtos.SkillDetail skillDetail;
    public String nickName;
    public boolean online;
    public long userId;
    public String avatarUrl;
    public PlayerGameInfo() {
      clear();
    }
    /**
     * Drops nested messages by setting them to null instead of clearing them in place. Any
     * instance a caller still holds keeps its contents, and a later mergeFrom allocates a fresh
     * one.
     */
    public PlayerGameInfo clear() {
      this.reserveSkill = null;
      this.playerId = 0L;
      this.orderSkill = null;
      this.iconUrl = "";
      this.player = null;
      this.name = "";
      this.price = null;
      this.roomId = 0L;
      this.index = 0;
      this.coverUrl = "";
      this.imageUrl = "";
      this.skillDetail = null;
      this.nickName = "";
      this.online = false;
      this.userId = 0L;
      this.avatarUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A nested message is written as a tag, then a length prefix, then its body. The length
      // comes from the child's cached size when one is stored, otherwise from getSerializedSize.
      // The child's fields should not change between sizing and writing, or the prefix will
      // disagree with the body.
      if (this.reserveSkill != null) {
        output.writeMessage(1, this.reserveSkill);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      if (this.orderSkill != null) {
        output.writeMessage(3, this.orderSkill);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(4, this.iconUrl);
      }
      if (this.player != null) {
        output.writeMessage(5, this.player);
      }
      if (!this.name.equals("")) {
        output.writeString(6, this.name);
      }
      if (this.price != null) {
        output.writeMessage(7, this.price);
      }
      if (this.roomId != 0L) {
        output.writeInt64(8, this.roomId);
      }
      if (this.index != 0) {
        output.writeInt32(9, this.index);
      }
      if (!this.coverUrl.equals("")) {
        output.writeString(10, this.coverUrl);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(11, this.imageUrl);
      }
      if (this.skillDetail != null) {
        output.writeMessage(12, this.skillDetail);
      }
      if (!this.nickName.equals("")) {
        output.writeString(13, this.nickName);
      }
      // A bool is written only when true, so false and absent look the same. computeBoolSize(14,
      // true) is 2 bytes: 1 for the tag and 1 for the value.
      if (this.online) {
        output.writeBool(14, this.online);
      }
      if (this.userId != 0L) {
        output.writeInt64(15, this.userId);
      }
      // Field 16 is the first number above 15, so its tag (16 << 3 | 2 = 130) needs a 2-byte
      // varint. computeStringSize accounts for this: a 10-character ASCII avatarUrl costs 2 + 1 +
      // 10 = 13 bytes.
      if (!this.avatarUrl.equals("")) {
        output.writeString(16, this.avatarUrl);
      }
      super.writeTo(output);
    }
    /**
     * computeMessageSize asks each child for its size, which also stores that size in the child.
     * This is why the parent is usually sized before writing: the length prefixes in writeTo can
     * then reuse those stored values.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.reserveSkill != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.reserveSkill);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      if (this.orderSkill != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.orderSkill);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.iconUrl);
      }
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.player);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
      }
      if (this.price != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.price);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.roomId);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.index);
      }
      if (!this.coverUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.coverUrl);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.imageUrl);
      }
      if (this.skillDetail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, this.skillDetail);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.nickName);
      }
      if (this.online) {
        size += CodedOutputByteBufferNano.computeBoolSize(14, this.online);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, this.userId);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.avatarUrl);
      }
      return size;
    }
    @Override
    public PlayerGameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // For nested messages, an existing instance is reused and readMessage merges into it. If
        // field 1 occurs twice in the input, the two occurrences combine rather than the second
        // replacing the first, unlike the scalar cases.
        case 10:
          if (this.reserveSkill == null) {
            this.reserveSkill = new ReserveSkill();
          }
          input.readMessage(this.reserveSkill);
          break;
        case 16:
          this.playerId = input.readInt64();
          break;
        case 26:
          if (this.orderSkill == null) {
            this.orderSkill = new OrderSkill();
          }
          input.readMessage(this.orderSkill);
          break;
        case 34:
          this.iconUrl = input.readString();
          break;
        case 42:
          // The same create-if-null-then-merge step as case 10. It relies on Player having a
          // public no-argument constructor.
          if (this.player == null) {
            this.player = new proto.hall.HallData.Player();
          }
          input.readMessage(this.player);
          break;
        case 50:
          this.name = input.readString();
          break;
        case 58:
          if (this.price == null) {
            this.price = new proto.hall.HallData.Price();
          }
          input.readMessage(this.price);
          break;
        case 64:
          this.roomId = input.readInt64();
          break;
        case 72:
          this.index = input.readInt32();
          break;
        case 82:
          this.coverUrl = input.readString();
          break;
        case 90:
          this.imageUrl = input.readString();
          break;
        case 98:
          if (this.skillDetail == null) {
            this.skillDetail = new proto.hall.HallProtos.SkillDetail();
          }
          input.readMessage(this.skillDetail);
          break;
        case 106:
          this.nickName = input.readString();
          break;
        case 112:
          // readBool treats any nonzero varint as true, so a sender writing 2 still yields online
          // == true.
          this.online = input.readBool();
          break;
        case 120:
          this.userId = input.readInt64();
          break;
        // 130 is field 16 with wire type 2. readTag decodes the full 2-byte varint, so the switch
        // compares the whole value rather than its first byte.
        case 130:
          this.avatarUrl = input.readString();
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
   * A single string at field 1 (tag 10). An empty icon adds nothing to the size beyond the base
   * class.
   */
  final class RankItem extends MessageNano {
    private static volatile RankItem[] emptyArray;
    public static RankItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RankItem[0];
          }
        }
      }
      return emptyArray;
    }
    public String icon;
    public RankItem() {
      clear();
    }
    public RankItem clear() {
      this.icon = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The only write branch, mirrored by the single size branch below. A 3-character ASCII icon
      // costs 1 + 1 + 3 = 5 bytes.
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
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
        case 10:
          this.icon = input.readString();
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
   * Same wire shape as OrderSkill (one int64 at field 1) but a separate type, so the compiler
   * keeps PlayerGameInfo fields 1 and 3 from being swapped.
   */
  final class ReserveSkill extends MessageNano {
    private static volatile ReserveSkill[] emptyArray;
    public static ReserveSkill[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReserveSkill[0];
          }
        }
      }
      return emptyArray;
    }
    public long skillId;
    public ReserveSkill() {
      clear();
    }
    public ReserveSkill clear() {
      this.skillId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skillId != 0L) {
        output.writeInt64(1, this.skillId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skillId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.skillId);
      }
      return size;
    }
    @Override
    public ReserveSkill mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint. Any other tag for field 1, such as 9 or 10, goes to
        // parseUnknownField and leaves skillId unchanged.
        case 8:
          this.skillId = input.readInt64();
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
   * Mixes int32 fields, strings, and one nested TagInfo at field 9 (tag 74). The int32 fields 1,
   * 6, 10 and 12 map to tags 8, 48, 80 and 96, and each string uses field << 3 | 2.
   */
  final class RoomItem extends MessageNano {
    private static volatile RoomItem[] emptyArray;
    public static RoomItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int footprintIndex;
    public String imageUrl;
    public String iconUrl;
    public String roomName;
    public String clanTag;
    public int roomIndex;
    public String extraImageUrl;
    public String copyWriting;
    /**
     * Null means absent. mergeFrom creates the instance on the first field-9 tag and merges any
     * later occurrence into it.
     */
    public TagInfo tagInfo;
    public int eventCount;
    public String skillText;
    public int gender;
    public RoomItem() {
      clear();
    }
    public RoomItem clear() {
      this.footprintIndex = 0;
      this.imageUrl = "";
      this.iconUrl = "";
      this.roomName = "";
      this.clanTag = "";
      this.roomIndex = 0;
      this.extraImageUrl = "";
      this.copyWriting = "";
      this.tagInfo = null;
      this.eventCount = 0;
      this.skillText = "";
      this.gender = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.footprintIndex != 0) {
        output.writeInt32(1, this.footprintIndex);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(2, this.imageUrl);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(3, this.iconUrl);
      }
      if (!this.roomName.equals("")) {
        output.writeString(4, this.roomName);
      }
      if (!this.clanTag.equals("")) {
        output.writeString(5, this.clanTag);
      }
      if (this.roomIndex != 0) {
        output.writeInt32(6, this.roomIndex);
      }
      if (!this.extraImageUrl.equals("")) {
        output.writeString(7, this.extraImageUrl);
      }
      if (!this.copyWriting.equals("")) {
        output.writeString(8, this.copyWriting);
      }
      // Written whenever tagInfo is non-null, even when both of its strings are empty; in that
      // case it costs just the tag and a zero length.
      if (this.tagInfo != null) {
        output.writeMessage(9, this.tagInfo);
      }
      if (this.eventCount != 0) {
        output.writeInt32(10, this.eventCount);
      }
      if (!this.skillText.equals("")) {
        output.writeString(11, this.skillText);
      }
      if (this.gender != 0) {
        output.writeInt32(12, this.gender);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.footprintIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.footprintIndex);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.roomName);
      }
      if (!this.clanTag.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.clanTag);
      }
      if (this.roomIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.roomIndex);
      }
      if (!this.extraImageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.extraImageUrl);
      }
      if (!this.copyWriting.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.copyWriting);
      }
      // Must match the non-null test in writeTo. Otherwise RoomItem's own length prefix, used when
      // RoomItem is nested elsewhere, would disagree with its body.
      if (this.tagInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.tagInfo);
      }
      if (this.eventCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.eventCount);
      }
      if (!this.skillText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.skillText);
      }
      if (this.gender != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.gender);
      }
      return size;
    }
    @Override
    public RoomItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.footprintIndex = input.readInt32();
          break;
        case 18:
          this.imageUrl = input.readString();
          break;
        case 26:
          this.iconUrl = input.readString();
          break;
        case 34:
          this.roomName = input.readString();
          break;
        case 42:
          this.clanTag = input.readString();
          break;
        case 48:
          this.roomIndex = input.readInt32();
          break;
        case 58:
          this.extraImageUrl = input.readString();
          break;
        case 66:
          this.copyWriting = input.readString();
          break;
        case 74:
          // Reuses an existing tagInfo, so merging one RoomItem over another keeps TagInfo strings
          // the new input does not mention.
          if (this.tagInfo == null) {
            this.tagInfo = new TagInfo();
          }
          input.readMessage(this.tagInfo);
          break;
        case 80:
          this.eventCount = input.readInt32();
          break;
        case 90:
          this.skillText = input.readString();
          break;
        case 96:
          this.gender = input.readInt32();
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
   * Fourteen flat fields with no nesting. Here online is an int32, whereas PlayerGameInfo uses a
   * bool for its online field, so the two are not interchangeable on the wire. hasPsw at field 8
   * is this class's only bool.
   */
  final class SearchRoom extends MessageNano {
    private static volatile SearchRoom[] emptyArray;
    public static SearchRoom[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SearchRoom[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * id and id2 are separate int64 fields 1 and 2 (tags 8 and 16). Either is omitted when it is
     * 0.
     */
    public long id;
    public long id2;
    public String name;
    public String iconUrl;
    public int online;
    public int hot;
    public long inRoomId;
    public boolean hasPsw;
    public int isShow;
    public int category;
    public int flag;
    public String recomWord;
    public int fansNum;
    public int highQualityOnline;
    public SearchRoom() {
      clear();
    }
    public SearchRoom clear() {
      this.id = 0L;
      this.id2 = 0L;
      this.name = "";
      this.iconUrl = "";
      this.online = 0;
      this.hot = 0;
      this.inRoomId = 0L;
      this.hasPsw = false;
      this.isShow = 0;
      this.category = 0;
      this.flag = 0;
      this.recomWord = "";
      this.fansNum = 0;
      this.highQualityOnline = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.id2 != 0L) {
        output.writeInt64(2, this.id2);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(4, this.iconUrl);
      }
      if (this.online != 0) {
        output.writeInt32(5, this.online);
      }
      if (this.hot != 0) {
        output.writeInt32(6, this.hot);
      }
      if (this.inRoomId != 0L) {
        output.writeInt64(7, this.inRoomId);
      }
      // Written only when true. After a round trip, false and a missing field both read as false.
      if (this.hasPsw) {
        output.writeBool(8, this.hasPsw);
      }
      if (this.isShow != 0) {
        output.writeInt32(9, this.isShow);
      }
      if (this.category != 0) {
        output.writeInt32(10, this.category);
      }
      if (this.flag != 0) {
        output.writeInt32(11, this.flag);
      }
      if (!this.recomWord.equals("")) {
        output.writeString(12, this.recomWord);
      }
      if (this.fansNum != 0) {
        output.writeInt32(13, this.fansNum);
      }
      if (this.highQualityOnline != 0) {
        output.writeInt32(14, this.highQualityOnline);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id2);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.iconUrl);
      }
      if (this.online != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.online);
      }
      if (this.hot != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.hot);
      }
      if (this.inRoomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.inRoomId);
      }
      if (this.hasPsw) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, this.hasPsw);
      }
      if (this.isShow != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.isShow);
      }
      if (this.category != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.category);
      }
      if (this.flag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.flag);
      }
      if (!this.recomWord.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.recomWord);
      }
      if (this.fansNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.fansNum);
      }
      if (this.highQualityOnline != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.highQualityOnline);
      }
      return size;
    }
    /**
     * Tag 112 is field 14 as a varint. It is the largest tag in this class and still fits in one
     * byte, since it is below 128.
     */
    @Override
    public SearchRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
          break;
        case 16:
          this.id2 = input.readInt64();
          break;
        case 26:
          this.name = input.readString();
          break;
        case 34:
          this.iconUrl = input.readString();
          break;
        case 40:
          this.online = input.readInt32();
          break;
        case 48:
          this.hot = input.readInt32();
          break;
        case 56:
          this.inRoomId = input.readInt64();
          break;
        case 64:
          this.hasPsw = input.readBool();
          break;
        case 72:
          this.isShow = input.readInt32();
          break;
        case 80:
          this.category = input.readInt32();
          break;
        case 88:
          this.flag = input.readInt32();
          break;
        case 98:
          this.recomWord = input.readString();
          break;
        case 104:
          this.fansNum = input.readInt32();
          break;
        case 112:
          this.highQualityOnline = input.readInt32();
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
   * Two strings at fields 1 and 2. The local int named tag in mergeFrom shares its name with the
   * String field tag, which is why the field is always reached through this.
   */
  final class TagInfo extends MessageNano {
    private static volatile TagInfo[] emptyArray;
    public static TagInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TagInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String tag;
    public String imagePath;
    public TagInfo() {
      clear();
    }
    public TagInfo clear() {
      this.tag = "";
      this.imagePath = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.tag.equals("")) {
        output.writeString(1, this.tag);
      }
      if (!this.imagePath.equals("")) {
        output.writeString(2, this.imagePath);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.tag.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.tag);
      }
      if (!this.imagePath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.imagePath);
      }
      return size;
    }
    @Override
    public TagInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // The this. prefix is required here: without it, the assignment would target the local
          // int tag, which would not compile with a String.
          this.tag = input.readString();
          break;
        case 18:
          this.imagePath = input.readString();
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
}
