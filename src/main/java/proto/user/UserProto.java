/*
 * Defines nano protobuf messages for account lists, an effect flag, fan profiles and visit
 * records, each a MessageNano subclass whose public fields clear() returns to defaults.
 * Serialization runs computeSerializedSize and writeTo over the same fields in ascending field
 * order, skipping any field at its default (0, false or the empty string). Parsing goes through
 * mergeFrom, which loops on readTag until it returns 0 and skips tags it does not know.
 * AccountListResponse holds a repeated AccountInfo field, grown by one new array per run of
 * back-to-back field-2 records and appended to what is already there.
 */
package proto.user;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the UserProto calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface UserProto {
  /**
   * Two ids: id as int64 field 1 (tag 8) and id2 as int32 field 2 (tag 16); a zero in either is
   * omitted.
   */
  public static final class AccountInfo extends MessageNano {
    private static volatile AccountInfo[] cachedEmpty;

    public static AccountInfo[] emptyArray() {
      // Lazily creates one zero-length array per message class with double-checked locking on
      // InternalNano.LAZY_INIT_LOCK; AccountListResponse.clear() uses it for an empty accounts
      // list.
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AccountInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long id;
    public int id2;

    public AccountInfo() {
      clear();
    }

    public AccountInfo clear() {
      id = 0L;
      id2 = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // writeInt64 writes a plain varint, so a negative id takes ten bytes. Example: id 300 costs
      // 1 tag byte plus 2 varint bytes, 3 in all.
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.id2 != 0) {
        output.writeInt32(2, this.id2);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.id2 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id2);
      }
      return size;
    }

    @Override
    public AccountInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Does not clear first: fields absent from the input keep whatever value the instance
      // already had, so reuse an instance only after clear().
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
            this.id2 = input.readInt32();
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
   * allowSwitch as bool field 1 plus a repeated accounts list as field 2; after clear() accounts
   * is the shared empty array, not null.
   */
  public static final class AccountListResponse extends MessageNano {
    private static volatile AccountListResponse[] cachedEmpty;

    public static AccountListResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AccountListResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public boolean allowSwitch;
    /**
     * Replaced by a new, longer array whenever field-2 records are parsed, never resized in place.
     */
    public AccountInfo[] accounts;

    public AccountListResponse() {
      clear();
    }

    public AccountListResponse clear() {
      allowSwitch = false;
      // Uses the shared instance rather than a new array, so clearing allocates nothing; a
      // zero-length array has no slots to write into.
      accounts = AccountInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only true is written; false is the default, so a reader that sees no field 1 gets false.
      if (this.allowSwitch) {
        output.writeBool(1, this.allowSwitch);
      }
      // Each element becomes its own field-2 record, tag 18 then length then bytes, in array
      // order. writeMessage uses each element's cached size, so the size loop below must run over
      // the same elements first after any change.
      if (this.accounts != null && this.accounts.length > 0) {
        for (int i = 0; i < this.accounts.length; i++) {
          output.writeMessage(2, this.accounts[i]);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.allowSwitch) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.allowSwitch);
      }
      if (this.accounts != null && this.accounts.length > 0) {
        for (int i = 0; i < this.accounts.length; i++) {
          // Example: two AccountInfo entries with id 1 (2 bytes each) add 2 × (1 tag + 1 length +
          // 2) = 8 bytes.
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.accounts[i]);
        }
      }
      return size;
    }

    @Override
    public AccountListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.allowSwitch = input.readBool();
            break;
          }
          case 18: {
            // getRepeatedFieldArrayLength counts how many field-2 records follow back to back,
            // starting with the one whose tag was just read, then rewinds the input so they can be
            // read here.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // New records go after the existing ones, so merging twice concatenates the lists
            // instead of replacing them.
            int offset = this.accounts == null ? 0 : this.accounts.length;
            AccountInfo[] next = new AccountInfo[offset + count];
            if (offset != 0) {
              System.arraycopy(this.accounts, 0, next, 0, offset);
            }
            // Every record but the last is followed by readTag to consume the next tag 18, which
            // the count guarantees is there; the last is read after the loop with no readTag,
            // leaving the following tag for the outer switch. Example: 2 existing entries and a
            // run of 3 give a length-5 array; slots 2 and 3 are read in the loop and slot 4 after
            // it.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new AccountInfo();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new AccountInfo();
            input.readMessage(next[offset]);
            // Assigned only after every record in the run is read, so an IOException part way
            // through leaves the old array in place.
            this.accounts = next;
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
   * One bool, showUrl, as field 1 with tag 8; false encodes as nothing.
   */
  public static final class EffectConfig extends MessageNano {
    private static volatile EffectConfig[] cachedEmpty;

    public static EffectConfig[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EffectConfig[0];
          }
        }
      }
      return cachedEmpty;
    }

    public boolean showUrl;

    public EffectConfig() {
      clear();
    }

    public EffectConfig clear() {
      showUrl = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.showUrl) {
        output.writeBool(1, this.showUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.showUrl) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.showUrl);
      }
      return size;
    }

    @Override
    public EffectConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.showUrl = input.readBool();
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
   * Declares no fields: clear() only resets cachedSize, and mergeFrom skips every record until the
   * end of input, so well-formed input parses to an instance with nothing in it.
   */
  public static final class EffectItem extends MessageNano {
    private static volatile EffectItem[] cachedEmpty;

    public static EffectItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EffectItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public EffectItem() {
      clear();
    }

    public EffectItem clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EffectItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds int64 uid and roomId as fields 1 and 5 around three strings, avatar, nickname and
   * description, as fields 2 to 4.
   */
  public static final class FansInfo extends MessageNano {
    private static volatile FansInfo[] cachedEmpty;

    public static FansInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FansInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long uid;
    public String avatar;
    public String nickname;
    public String description;
    public long roomId;

    public FansInfo() {
      clear();
    }

    public FansInfo clear() {
      uid = 0L;
      avatar = "";
      nickname = "";
      description = "";
      roomId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (!this.avatar.equals("")) {
        output.writeString(2, this.avatar);
      }
      if (!this.nickname.equals("")) {
        output.writeString(3, this.nickname);
      }
      if (!this.description.equals("")) {
        output.writeString(4, this.description);
      }
      if (this.roomId != 0L) {
        output.writeInt64(5, this.roomId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.nickname);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.description);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.roomId);
      }
      return size;
    }

    @Override
    public FansInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tag values follow field << 3 | wire type: 8 and 40 are varints for fields 1 and 5; 18,
        // 26 and 34 are strings for fields 2 to 4.
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.uid = input.readInt64();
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
          case 34: {
            this.description = input.readString();
            break;
          }
          case 40: {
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
   * Ten fields numbered 1 to 10 in declaration order: strings icon, name and content (1, 6, 7),
   * int32 values sex, charmLevel, wealthLevel, age and visitCount (2 to 5 and 8), and int64
   * playerId and visitTime (9, 10).
   */
  public static final class VisitRecord extends MessageNano {
    private static volatile VisitRecord[] cachedEmpty;

    public static VisitRecord[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VisitRecord[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String icon;
    public int sex;
    public int charmLevel;
    public int wealthLevel;
    public int age;
    public String name;
    public String content;
    public int visitCount;
    public long playerId;
    public long visitTime;

    public VisitRecord() {
      clear();
    }

    public VisitRecord clear() {
      icon = "";
      sex = 0;
      charmLevel = 0;
      wealthLevel = 0;
      age = 0;
      name = "";
      content = "";
      visitCount = 0;
      playerId = 0L;
      visitTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in ascending number; mergeFrom accepts them in any order, but this fixed
      // order gives equal records the same bytes.
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      if (this.sex != 0) {
        output.writeInt32(2, this.sex);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(3, this.charmLevel);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(4, this.wealthLevel);
      }
      if (this.age != 0) {
        output.writeInt32(5, this.age);
      }
      if (!this.name.equals("")) {
        output.writeString(6, this.name);
      }
      if (!this.content.equals("")) {
        output.writeString(7, this.content);
      }
      if (this.visitCount != 0) {
        output.writeInt32(8, this.visitCount);
      }
      if (this.playerId != 0L) {
        output.writeInt64(9, this.playerId);
      }
      if (this.visitTime != 0L) {
        output.writeInt64(10, this.visitTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Example: name "ab" (4 bytes), age 30 (2 bytes) and visitTime 1000 (1 tag byte plus 2
      // varint bytes, 3), with all else at default, gives 9.
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.sex);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.charmLevel);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.wealthLevel);
      }
      if (this.age != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.age);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.content);
      }
      if (this.visitCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.visitCount);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.playerId);
      }
      if (this.visitTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.visitTime);
      }
      return size;
    }

    @Override
    public VisitRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Field 10 as a varint is tag 80 (10 << 3); string fields carry wire type 2, so field 6
          // is tag 50 and field 7 is tag 58.
          case 10: {
            this.icon = input.readString();
            break;
          }
          case 16: {
            this.sex = input.readInt32();
            break;
          }
          case 24: {
            this.charmLevel = input.readInt32();
            break;
          }
          case 32: {
            this.wealthLevel = input.readInt32();
            break;
          }
          case 40: {
            this.age = input.readInt32();
            break;
          }
          case 50: {
            this.name = input.readString();
            break;
          }
          case 58: {
            this.content = input.readString();
            break;
          }
          case 64: {
            this.visitCount = input.readInt32();
            break;
          }
          case 72: {
            this.playerId = input.readInt64();
            break;
          }
          case 80: {
            this.visitTime = input.readInt64();
            break;
          }
          default:
            // Any other tag is skipped without being stored, so re-encoding this record leaves it
            // out.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
