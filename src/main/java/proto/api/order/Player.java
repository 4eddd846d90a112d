/*
 * Defines the Player nano message. Scalar fields 2 to 11 hold a player's id, icon, sex, name, clan
 * fields, room, status and online flag. Two repeated sub-message lists sit beside them: skills as
 * field 1 and playerSkills as field 19. clear() sets both lists to the empty arrays their element
 * classes supply, and writeTo and computeSerializedSize also accept null arrays and null elements.
 * mergeFrom appends to each list instead of replacing it. parseFrom(byte[]) fills a fresh
 * instance.
 */
package proto.api.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class Player extends MessageNano {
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
  /**
   * Repeated field 1; each element is written as its own length-delimited entry with tag 10.
   */
  public proto.api.order.SkillInfo[] skills;
  public long id;
  public String icon;
  public int sex;
  public String name;
  public int clanId;
  public String clanName;
  public int clanLevel;
  public String roomName;
  public int status;
  /**
   * Bool field 11, written as tag 88 only when true.
   */
  public boolean online;
  /** The skills as a skill's page reads them (OrderProto.PlayerInfo2's skills, 19): the zone hands them on. */
  public app.proto.OrderProto.PlayerSkill[] playerSkills;
  public Player() {
    clear();
  }
  public Player clear() {
    this.skills = proto.api.order.SkillInfo.emptyArray();
    this.id = 0L;
    this.icon = "";
    this.sex = 0;
    this.name = "";
    this.clanId = 0;
    this.clanName = "";
    this.clanLevel = 0;
    this.roomName = "";
    this.status = 0;
    this.online = false;
    this.playerSkills = app.proto.OrderProto.PlayerSkill.emptyArray();
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null elements are skipped, so parsing the output can yield fewer skills than skills.length.
    if (this.skills != null && this.skills.length > 0) {
      for (proto.api.order.SkillInfo element : this.skills) {
        if (element != null) output.writeMessage(1, element);
      }
    }
    if (this.id != 0L) {
      output.writeInt64(2, this.id);
    }
    if (!this.icon.equals("")) {
      output.writeString(3, this.icon);
    }
    if (this.sex != 0) {
      output.writeInt32(4, this.sex);
    }
    if (!this.name.equals("")) {
      output.writeString(5, this.name);
    }
    if (this.clanId != 0) {
      output.writeInt32(6, this.clanId);
    }
    if (!this.clanName.equals("")) {
      output.writeString(7, this.clanName);
    }
    if (this.clanLevel != 0) {
      output.writeInt32(8, this.clanLevel);
    }
    if (!this.roomName.equals("")) {
      output.writeString(9, this.roomName);
    }
    if (this.status != 0) {
      output.writeInt32(10, this.status);
    }
    if (this.online) {
      output.writeBool(11, this.online);
    }
    // Field 19 needs a two-byte tag because 154 is over 127, and computeMessageSize counts both
    // bytes.
    if (this.playerSkills != null && this.playerSkills.length > 0) {
      for (app.proto.OrderProto.PlayerSkill element : this.playerSkills) {
        if (element != null) output.writeMessage(19, element);
      }
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.skills != null && this.skills.length > 0) {
      for (proto.api.order.SkillInfo element : this.skills) {
        if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
      }
    }
    if (this.id != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
    }
    if (!this.icon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
    }
    if (this.sex != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
    }
    if (this.clanId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.clanId);
    }
    if (!this.clanName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.clanName);
    }
    if (this.clanLevel != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.clanLevel);
    }
    if (!this.roomName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.roomName);
    }
    if (this.status != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.status);
    }
    if (this.online) {
      size += CodedOutputByteBufferNano.computeBoolSize(11, this.online);
    }
    if (this.playerSkills != null && this.playerSkills.length > 0) {
      for (app.proto.OrderProto.PlayerSkill element : this.playerSkills) {
        if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(19, element);
      }
    }
    return size;
  }
  @Override
  public Player mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // getRepeatedFieldArrayLength counts the consecutive tag-10 entries from here, then
          // rewinds, so the array grows once per run. Example: with 2 skills held and 3 entries
          // ahead, a 5-slot array is made. Slots 0 and 1 are copied, and slots 2 and 3 are each
          // read and followed by readTag() to consume the next tag 10. Slot 4 is read without one.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.skills == null ? 0 : this.skills.length;
          proto.api.order.SkillInfo[] newArray = new proto.api.order.SkillInfo[i + arrayLength];
          if (i != 0) System.arraycopy(this.skills, 0, newArray, 0, i);
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new proto.api.order.SkillInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // The last element of the run reads no tag after it, so the outer loop's readTag sees
          // whatever follows the run.
          newArray[i] = new proto.api.order.SkillInfo();
          input.readMessage(newArray[i]);
          // A later, separate run of tag 10 comes back to this case and appends to this array, so
          // entries are never deduplicated.
          this.skills = newArray;
          break;
        }
        case 16: {
          this.id = input.readInt64();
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
        case 42: {
          this.name = input.readString();
          break;
        }
        case 48: {
          this.clanId = input.readInt32();
          break;
        }
        case 58: {
          this.clanName = input.readString();
          break;
        }
        case 64: {
          this.clanLevel = input.readInt32();
          break;
        }
        case 74: {
          this.roomName = input.readString();
          break;
        }
        case 80: {
          this.status = input.readInt32();
          break;
        }
        case 88: {
          this.online = input.readBool();
          break;
        }
        case 154: {
          // Same append scheme as skills, keyed on tag 154 = 19*8 + 2 for the length-delimited
          // field 19.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
          int i = this.playerSkills == null ? 0 : this.playerSkills.length;
          app.proto.OrderProto.PlayerSkill[] newArray = new app.proto.OrderProto.PlayerSkill[i + arrayLength];
          if (i != 0) System.arraycopy(this.playerSkills, 0, newArray, 0, i);
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.OrderProto.PlayerSkill();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.proto.OrderProto.PlayerSkill();
          input.readMessage(newArray[i]);
          this.playerSkills = newArray;
          break;
        }
        default:
          // Tags 12 to 18 and any other number are skipped here and dropped.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
  /**
   * Builds a new Player and parses the whole array into it. Malformed or truncated bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static Player parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Player(), data);
  }
}
