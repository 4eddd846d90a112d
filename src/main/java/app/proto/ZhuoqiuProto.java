/*
 * Groups four messages. ZhuoQiuLifeCardInfo nests a LifeCardUser, a repeated list of
 * app.proto.GameProto.GameRecord and two app.proto.game.OrderMySkillsView values, while UserInfo
 * and SkinInfo stand alone. Every class follows one pattern: clear sets protobuf defaults, writeTo
 * and computeSerializedSize emit only non-default fields in field-number order, and mergeFrom
 * dispatches on the raw tag. The tags in mergeFrom must therefore stay in step with the field
 * numbers used when writing. Nested messages are allocated only when their field is read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface ZhuoqiuProto {

  /**
   * Player profile message with ten scalar fields numbered 1 to 10. nickname (field 4) and
   * nickName (field 5) are separate fields that are written and read independently.
   */
  final class LifeCardUser extends MessageNano {
    private static volatile LifeCardUser[] emptyArray;
    public static LifeCardUser[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LifeCardUser[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * playerId is written as int64 field 1, and a value of 0 is not sent.
     */
    public long playerId;
    public String headImg;
    public String avatarPath;
    public String nickname;
    public String nickName;
    public int sex;
    public int level;
    public int exp;
    public int levelExp;
    public int maxExp;
    public LifeCardUser() {
      clear();
    }
    /**
     * Restores every field to its protobuf default: 0 for numbers and "" for strings, never null,
     * because writeTo and computeSerializedSize call equals on the strings.
     */
    public LifeCardUser clear() {
      this.playerId = 0L;
      this.headImg = "";
      this.avatarPath = "";
      this.nickname = "";
      this.nickName = "";
      this.sex = 0;
      this.level = 0;
      this.exp = 0;
      this.levelExp = 0;
      this.maxExp = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A value equal to its default is omitted, so a receiver cannot tell 0 or "" apart from a
      // field that was never set.
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (!this.headImg.equals("")) {
        output.writeString(2, this.headImg);
      }
      if (!this.avatarPath.equals("")) {
        output.writeString(3, this.avatarPath);
      }
      if (!this.nickname.equals("")) {
        output.writeString(4, this.nickname);
      }
      if (!this.nickName.equals("")) {
        output.writeString(5, this.nickName);
      }
      // int32 values are varint encoded; a negative sex, level, exp or other int32 value is
      // sign-extended and takes 10 bytes plus the tag.
      if (this.sex != 0) {
        output.writeInt32(6, this.sex);
      }
      if (this.level != 0) {
        output.writeInt32(7, this.level);
      }
      if (this.exp != 0) {
        output.writeInt32(8, this.exp);
      }
      if (this.levelExp != 0) {
        output.writeInt32(9, this.levelExp);
      }
      if (this.maxExp != 0) {
        output.writeInt32(10, this.maxExp);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo field by field. Any field added to one method must be added to the other
      // with the same condition, or the cached size will disagree with the bytes written.
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.headImg);
      }
      if (!this.avatarPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.avatarPath);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.nickname);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.nickName);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.sex);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.level);
      }
      if (this.exp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.exp);
      }
      if (this.levelExp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.levelExp);
      }
      if (this.maxExp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.maxExp);
      }
      return size;
    }
    @Override
    public LifeCardUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Each case tag is (fieldNumber << 3) | wireType: 8 is field 1 as a varint, 18 is field 2 as
      // length-delimited, and so on up to 80 for field 10 as a varint.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 18:
          this.headImg = input.readString();
          break;
        case 26:
          this.avatarPath = input.readString();
          break;
        case 34:
          this.nickname = input.readString();
          break;
        case 42:
          // A later value for the same tag overwrites the earlier one, so the last occurrence
          // wins.
          this.nickName = input.readString();
          break;
        case 48:
          this.sex = input.readInt32();
          break;
        case 56:
          this.level = input.readInt32();
          break;
        case 64:
          this.exp = input.readInt32();
          break;
        case 72:
          this.levelExp = input.readInt32();
          break;
        case 80:
          this.maxExp = input.readInt32();
          break;
        default:
          // Fields with other tags are skipped, and their values are not kept on this object.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Message with no declared fields: its encoding is only the base class output, and its parser
   * skips every nonzero tag until the end of input.
   */
  final class SkinInfo extends MessageNano {
    private static volatile SkinInfo[] emptyArray;
    public static SkinInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkinInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public SkinInfo() {
      clear();
    }
    public SkinInfo clear() {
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
    public SkinInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Smaller profile message with sex as field 1 and three strings as fields 2 to 4. Unlike
   * LifeCardUser, nickName is field 4 here.
   */
  final class UserInfo extends MessageNano {
    private static volatile UserInfo[] emptyArray;
    public static UserInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int sex;
    public String headImg;
    public String avatarPath;
    public String nickName;
    public UserInfo() {
      clear();
    }
    /**
     * String fields are reset to "" rather than null because the writers call equals on them.
     */
    public UserInfo clear() {
      this.sex = 0;
      this.headImg = "";
      this.avatarPath = "";
      this.nickName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: with sex 1 and every other field at its default, the message encodes to 2 bytes,
      // tag 8 then value 1, and computeSerializedSize returns the same 2.
      if (this.sex != 0) {
        output.writeInt32(1, this.sex);
      }
      if (!this.headImg.equals("")) {
        output.writeString(2, this.headImg);
      }
      if (!this.avatarPath.equals("")) {
        output.writeString(3, this.avatarPath);
      }
      if (!this.nickName.equals("")) {
        output.writeString(4, this.nickName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.sex);
      }
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.headImg);
      }
      if (!this.avatarPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.avatarPath);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.nickName);
      }
      return size;
    }
    @Override
    public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 8, 18, 26 and 34 are fields 1 to 4; the first is a varint and the rest are
        // length-delimited strings.
        case 8:
          this.sex = input.readInt32();
          break;
        case 18:
          this.headImg = input.readString();
          break;
        case 26:
          this.avatarPath = input.readString();
          break;
        case 34:
          this.nickName = input.readString();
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
   * Aggregate card message. It holds a repeated GameRecord list (field 1), a nested LifeCardUser
   * (field 2), five int32 counters (fields 3 to 7) and two OrderMySkillsView messages (fields 8
   * and 9).
   */
  final class ZhuoQiuLifeCardInfo extends MessageNano {
    private static volatile ZhuoQiuLifeCardInfo[] emptyArray;
    public static ZhuoQiuLifeCardInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ZhuoQiuLifeCardInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * records starts as the shared empty array from GameRecord.emptyArray(), not null. The loops
     * in writeTo and computeSerializedSize still guard against a null array and skip null
     * elements.
     */
    public app.proto.GameProto.GameRecord[] records;
    public LifeCardUser userInfo;
    public int totalGames;
    public int totalWins;
    public int winRate;
    public int hitRate;
    public int gameCount;
    public app.proto.game.OrderMySkillsView oneVsOneData;
    public app.proto.game.OrderMySkillsView twoVsTwoData;
    public ZhuoQiuLifeCardInfo() {
      clear();
    }
    /**
     * Nested messages are reset to null, meaning absent: clear drops the references instead of
     * clearing the old instances in place.
     */
    public ZhuoQiuLifeCardInfo clear() {
      this.records = app.proto.GameProto.GameRecord.emptyArray();
      this.userInfo = null;
      this.totalGames = 0;
      this.totalWins = 0;
      this.winRate = 0;
      this.hitRate = 0;
      this.gameCount = 0;
      this.oneVsOneData = null;
      this.twoVsTwoData = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null record is written as its own length-delimited field 1, so three records
      // produce three tag-10 entries. Null entries are left out.
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null)
          output.writeMessage(1, this.records[i]);
      }
      // Nested messages are written whenever the reference is non-null, whatever their contents;
      // null means the field is absent.
      if (this.userInfo != null) {
        output.writeMessage(2, this.userInfo);
      }
      if (this.totalGames != 0) {
        output.writeInt32(3, this.totalGames);
      }
      if (this.totalWins != 0) {
        output.writeInt32(4, this.totalWins);
      }
      if (this.winRate != 0) {
        output.writeInt32(5, this.winRate);
      }
      if (this.hitRate != 0) {
        output.writeInt32(6, this.hitRate);
      }
      if (this.gameCount != 0) {
        output.writeInt32(7, this.gameCount);
      }
      if (this.oneVsOneData != null) {
        output.writeMessage(8, this.oneVsOneData);
      }
      if (this.twoVsTwoData != null) {
        output.writeMessage(9, this.twoVsTwoData);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must skip exactly the same null records as writeTo, otherwise the computed size would not
      // match the written bytes.
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.records[i]);
      }
      if (this.userInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
      }
      if (this.totalGames != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.totalGames);
      }
      if (this.totalWins != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.totalWins);
      }
      if (this.winRate != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.winRate);
      }
      if (this.hitRate != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.hitRate);
      }
      if (this.gameCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.gameCount);
      }
      if (this.oneVsOneData != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.oneVsOneData);
      }
      if (this.twoVsTwoData != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.twoVsTwoData);
      }
      return size;
    }
    @Override
    public ZhuoQiuLifeCardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Appends to records rather than replacing them. getRepeatedFieldArrayLength counts the
        // run of consecutive tag-10 entries starting here, at least 1, and rewinds, so the whole
        // run is read in one pass.
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.records == null ? 0 : this.records.length;
          // Example: with 2 records already held and a run of 3 in the input, next has length 5.
          // Indexes 0 and 1 are copied, 2 and 3 are read in the loop, and 4 is read after it.
          app.proto.GameProto.GameRecord[] next = new app.proto.GameProto.GameRecord[i + count];
          if (i != 0) {
            System.arraycopy(this.records, 0, next, 0, i);
          }
          // Each record but the last is followed by a readTag that consumes the next tag 10,
          // already counted. The last is not, so the outer loop's readTag sees the tag after the
          // run.
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.GameProto.GameRecord();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.GameProto.GameRecord();
          input.readMessage(next[i]);
          this.records = next;
          break;
        }
        case 18:
          // An existing LifeCardUser is reused, so a second field-2 entry merges into the first
          // instead of replacing it; fields 8 and 9 behave the same way.
          if (this.userInfo == null) {
            this.userInfo = new LifeCardUser();
          }
          input.readMessage(this.userInfo);
          break;
        // Tags 24 to 56 are fields 3 to 7, all varints.
        case 24:
          this.totalGames = input.readInt32();
          break;
        case 32:
          this.totalWins = input.readInt32();
          break;
        case 40:
          this.winRate = input.readInt32();
          break;
        case 48:
          this.hitRate = input.readInt32();
          break;
        case 56:
          this.gameCount = input.readInt32();
          break;
        case 66:
          if (this.oneVsOneData == null) {
            this.oneVsOneData = new app.proto.game.OrderMySkillsView();
          }
          input.readMessage(this.oneVsOneData);
          break;
        case 74:
          if (this.twoVsTwoData == null) {
            this.twoVsTwoData = new app.proto.game.OrderMySkillsView();
          }
          input.readMessage(this.twoVsTwoData);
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
