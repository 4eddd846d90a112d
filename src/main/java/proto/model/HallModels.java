/*
 * Groups the nano protobuf messages of the hall. Nine are flat records of strings, numbers and
 * flags. GameUser nests EffectConfig on fields 1 and 4, UserInfo on field 2 and Profile on field
 * 5. UserListResponse repeats ConfigProto.GameUser on field 1, and RankData and SnackBarNotify add
 * only their own emptyArray to messages declared elsewhere. In every message with fields, writeTo,
 * computeSerializedSize and mergeFrom share one table of field numbers and wire types. A zero,
 * false, empty-string or null field is left off the wire and reads back as that default.
 */
package proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the HallModels calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface HallModels {

  /**
   * Left non-final, so it can be subclassed. Fields 1 to 15 follow declaration order: thirteen
   * strings, plus int32 timeType on 10 and type on 14.
   */
  public static class EffectConfig extends MessageNano {
    /**
     * Typed as EffectConfig[], so a subclass that wants a typed empty array must declare its own
     * cache and emptyArray.
     */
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

    public String displayName;
    public String iconUrl;
    public String imageUrl;
    public String name;
    public String id;
    public String icon;
    public String url;
    public String showUrl;
    public String svgaUrl;
    public int timeType;
    public String lottieUrl;
    public String bgUrl;
    public String description;
    public int type;
    public String staticUrl;

    public EffectConfig() {
      clear();
    }

    /**
     * All thirteen strings reset to "" rather than null, because writeTo and computeSerializedSize
     * call equals on each; callers must keep them non-null.
     */
    public EffectConfig clear() {
      displayName = "";
      iconUrl = "";
      imageUrl = "";
      name = "";
      id = "";
      icon = "";
      url = "";
      showUrl = "";
      svgaUrl = "";
      timeType = 0;
      lottieUrl = "";
      bgUrl = "";
      description = "";
      type = 0;
      staticUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each string is written only when non-empty, so an EffectConfig with every field at its
      // default serializes to zero bytes. Nesting it still costs its tag and a zero length.
      if (!this.displayName.equals("")) {
        output.writeString(1, this.displayName);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(2, this.iconUrl);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(3, this.imageUrl);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      if (!this.id.equals("")) {
        output.writeString(5, this.id);
      }
      if (!this.icon.equals("")) {
        output.writeString(6, this.icon);
      }
      if (!this.url.equals("")) {
        output.writeString(7, this.url);
      }
      if (!this.showUrl.equals("")) {
        output.writeString(8, this.showUrl);
      }
      if (!this.svgaUrl.equals("")) {
        output.writeString(9, this.svgaUrl);
      }
      // timeType is a varint (wire type 0) placed between string fields, so its tag is 80, not 82.
      if (this.timeType != 0) {
        output.writeInt32(10, this.timeType);
      }
      if (!this.lottieUrl.equals("")) {
        output.writeString(11, this.lottieUrl);
      }
      if (!this.bgUrl.equals("")) {
        output.writeString(12, this.bgUrl);
      }
      if (!this.description.equals("")) {
        output.writeString(13, this.description);
      }
      if (this.type != 0) {
        output.writeInt32(14, this.type);
      }
      if (!this.staticUrl.equals("")) {
        output.writeString(15, this.staticUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.displayName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.displayName);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.iconUrl);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      if (!this.id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.id);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.url);
      }
      if (!this.showUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.showUrl);
      }
      if (!this.svgaUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.svgaUrl);
      }
      if (this.timeType != 0) {
        // A negative timeType or type is sign-extended to 64 bits and costs 10 value bytes plus
        // the tag, 11 in all.
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.timeType);
      }
      if (!this.lottieUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.lottieUrl);
      }
      if (!this.bgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.bgUrl);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.description);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.type);
      }
      if (!this.staticUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.staticUrl);
      }
      return size;
    }

    @Override
    public EffectConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads until readTag returns 0 at end of input. Each known tag overwrites its field, so
      // with two displayName entries the later one wins.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // String tags here are the field number times 8 plus 2: 10 is displayName (field 1) and
          // 122 is staticUrl (field 15).
          case 10: {
            this.displayName = input.readString();
            break;
          }
          case 18: {
            this.iconUrl = input.readString();
            break;
          }
          case 26: {
            this.imageUrl = input.readString();
            break;
          }
          case 34: {
            this.name = input.readString();
            break;
          }
          case 42: {
            this.id = input.readString();
            break;
          }
          case 50: {
            this.icon = input.readString();
            break;
          }
          case 58: {
            this.url = input.readString();
            break;
          }
          case 66: {
            this.showUrl = input.readString();
            break;
          }
          case 74: {
            this.svgaUrl = input.readString();
            break;
          }
          case 80: {
            this.timeType = input.readInt32();
            break;
          }
          case 90: {
            this.lottieUrl = input.readString();
            break;
          }
          case 98: {
            this.bgUrl = input.readString();
            break;
          }
          case 106: {
            this.description = input.readString();
            break;
          }
          // Tag 112 is type, field 14 varint. A field 14 sent with the string wire type has tag
          // 114, falls to the default case and is skipped.
          case 112: {
            this.type = input.readInt32();
            break;
          }
          case 122: {
            this.staticUrl = input.readString();
            break;
          }
          default:
            // Unknown tags are skipped and not kept, including a known field number with an
            // unexpected wire type, so a parse-then-write round trip drops them.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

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

    /**
     * The four booleans enabled, inUse, selected and decorate take fields 1, 4, 5 and 9; each is
     * written only when true.
     */
    public boolean enabled;
    public int effectType;
    public int expireTime;
    public boolean inUse;
    public boolean selected;
    public String id;
    public int effectId;
    public int endTime;
    public boolean decorate;

    /** The name the decorate pages read inUse by. */
    public boolean isUsing() {
      return inUse;
    }

    public EffectItem() {
      clear();
    }

    public EffectItem clear() {
      // All four flags reset to false and id to "", which writeTo treats as absent.
      enabled = false;
      effectType = 0;
      expireTime = 0;
      inUse = false;
      selected = false;
      id = "";
      effectId = 0;
      endTime = 0;
      decorate = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A bool on the wire is a varint 1, so each true flag costs 2 bytes: 1 tag byte and 1 value
      // byte.
      if (this.enabled) {
        output.writeBool(1, this.enabled);
      }
      if (this.effectType != 0) {
        output.writeInt32(2, this.effectType);
      }
      if (this.expireTime != 0) {
        output.writeInt32(3, this.expireTime);
      }
      if (this.inUse) {
        output.writeBool(4, this.inUse);
      }
      if (this.selected) {
        output.writeBool(5, this.selected);
      }
      // id is a string on field 6 while effectId is an int32 on field 7; the two are separate
      // values on the wire.
      if (!this.id.equals("")) {
        output.writeString(6, this.id);
      }
      if (this.effectId != 0) {
        output.writeInt32(7, this.effectId);
      }
      if (this.endTime != 0) {
        output.writeInt32(8, this.endTime);
      }
      if (this.decorate) {
        output.writeBool(9, this.decorate);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // With all four flags true, four int32 fields under 128 and id "x", the size is 8 for the
      // flags, 8 for the ints and 3 for id, so 19.
      int size = super.computeSerializedSize();
      if (this.enabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
      }
      if (this.effectType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.effectType);
      }
      if (this.expireTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.expireTime);
      }
      if (this.inUse) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.inUse);
      }
      if (this.selected) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.selected);
      }
      if (!this.id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.id);
      }
      if (this.effectId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.effectId);
      }
      if (this.endTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.endTime);
      }
      if (this.decorate) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.decorate);
      }
      return size;
    }

    @Override
    public EffectItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // readBool treats any non-zero varint as true.
            this.enabled = input.readBool();
            break;
          }
          case 16: {
            this.effectType = input.readInt32();
            break;
          }
          case 24: {
            this.expireTime = input.readInt32();
            break;
          }
          case 32: {
            this.inUse = input.readBool();
            break;
          }
          case 40: {
            this.selected = input.readBool();
            break;
          }
          // Tag 50 is field 6 string (6 times 8 plus 2), the only length-delimited field in this
          // message.
          case 50: {
            this.id = input.readString();
            break;
          }
          case 56: {
            this.effectId = input.readInt32();
            break;
          }
          case 64: {
            this.endTime = input.readInt32();
            break;
          }
          case 72: {
            this.decorate = input.readBool();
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

  public static final class GameBeanData extends MessageNano {
    private static volatile GameBeanData[] cachedEmpty;

    public static GameBeanData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameBeanData[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String cover;
    public String name;
    public int id;
    public String icon;

    public GameBeanData() {
      clear();
    }

    public GameBeanData clear() {
      cover = "";
      name = "";
      id = 0;
      icon = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // cover is field 1, name 2, id 3 as int32 and icon 4. The strings are skipped when empty and
      // id when 0.
      if (!this.cover.equals("")) {
        output.writeString(1, this.cover);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.id != 0) {
        output.writeInt32(3, this.id);
      }
      if (!this.icon.equals("")) {
        output.writeString(4, this.icon);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // For cover "ab", id 300 and the rest empty, cover costs 1+1+2 and id costs 1+2, because 300
      // needs two varint bytes, so 7.
      int size = super.computeSerializedSize();
      if (!this.cover.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.cover);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.id);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
      }
      return size;
    }

    @Override
    public GameBeanData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.cover = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          // Tag 24 is field 3 varint. The three string tags 10, 18 and 34 carry wire type 2.
          case 24: {
            this.id = input.readInt32();
            break;
          }
          case 34: {
            this.icon = input.readString();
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

  public static class GameUser extends MessageNano {
    private static volatile GameUser[] cachedEmpty;

    public static GameUser[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameUser[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * info and account are both EffectConfig, on fields 1 and 4. The nested fields start null and
     * are written only when set.
     */
    public proto.model.HallModels.EffectConfig info;
    public proto.model.HallModels.UserInfo userInfo;
    public String relation;
    public proto.model.HallModels.EffectConfig account;
    public proto.model.HallModels.Profile profile;
    public int followStatus;
    public String friendAlias;
    public String player;
    public int status;

    public GameUser() {
      clear();
    }

    /**
     * Nested messages reset to null rather than to fresh instances, so clear drops them; mergeFrom
     * creates them again on demand.
     */
    public GameUser clear() {
      info = null;
      userInfo = null;
      relation = "";
      account = null;
      profile = null;
      followStatus = 0;
      friendAlias = "";
      player = "";
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // writeMessage writes the tag, then the nested size as a varint, then the nested bytes. The
      // size comes from the nested message's computeSerializedSize.
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      if (this.userInfo != null) {
        output.writeMessage(2, this.userInfo);
      }
      if (!this.relation.equals("")) {
        output.writeString(3, this.relation);
      }
      if (this.account != null) {
        output.writeMessage(4, this.account);
      }
      if (this.profile != null) {
        output.writeMessage(5, this.profile);
      }
      if (this.followStatus != 0) {
        output.writeInt32(6, this.followStatus);
      }
      if (!this.friendAlias.equals("")) {
        output.writeString(7, this.friendAlias);
      }
      if (!this.player.equals("")) {
        output.writeString(8, this.player);
      }
      if (this.status != 0) {
        output.writeInt32(9, this.status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        // For an info whose computed size is 10, this adds 1 tag byte, 1 length byte and 10 bytes,
        // so 12.
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      if (this.userInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
      }
      if (!this.relation.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.relation);
      }
      if (this.account != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.account);
      }
      if (this.profile != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.profile);
      }
      if (this.followStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.followStatus);
      }
      if (!this.friendAlias.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.friendAlias);
      }
      if (!this.player.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.player);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.status);
      }
      return size;
    }

    @Override
    public GameUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A second field 1 in the same input merges into the existing info: its set fields
            // overwrite, while its unset ones keep the earlier values.
            if (this.info == null) {
              this.info = new proto.model.HallModels.EffectConfig();
            }
            input.readMessage(this.info);
            break;
          }
          // userInfo is created only when field 2 arrives, so after parsing it stays null if the
          // input had none; readers must check for null.
          case 18: {
            if (this.userInfo == null) {
              this.userInfo = new proto.model.HallModels.UserInfo();
            }
            input.readMessage(this.userInfo);
            break;
          }
          case 26: {
            this.relation = input.readString();
            break;
          }
          case 34: {
            if (this.account == null) {
              this.account = new proto.model.HallModels.EffectConfig();
            }
            input.readMessage(this.account);
            break;
          }
          case 42: {
            if (this.profile == null) {
              this.profile = new proto.model.HallModels.Profile();
            }
            input.readMessage(this.profile);
            break;
          }
          case 48: {
            this.followStatus = input.readInt32();
            break;
          }
          case 58: {
            this.friendAlias = input.readString();
            break;
          }
          case 66: {
            this.player = input.readString();
            break;
          }
          // Tag 72 is status, field 9 varint; the earlier cases cover fields 1 to 8.
          case 72:
            this.status = input.readInt32();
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

  public static final class LogCharge extends MessageNano {
    private static volatile LogCharge[] cachedEmpty;

    public static LogCharge[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LogCharge[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * price is int32 on field 1, time int64 on field 2 and status int32 on field 3.
     */
    public int price;
    public long time;
    public int status;

    public LogCharge() {
      clear();
    }

    public LogCharge clear() {
      price = 0;
      time = 0L;
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.price != 0) {
        output.writeInt32(1, this.price);
      }
      if (this.time != 0L) {
        output.writeInt64(2, this.time);
      }
      if (this.status != 0) {
        output.writeInt32(3, this.status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.price);
      }
      // time is the only int64 here. A positive value beyond the int32 range still fits, taking up
      // to 9 value bytes.
      if (this.time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.time);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
      }
      return size;
    }

    @Override
    public LogCharge mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 reads price as int32. A negative price arrives as a 10-byte varint and keeps its
          // low 32 bits.
          case 8: {
            this.price = input.readInt32();
            break;
          }
          case 16: {
            this.time = input.readInt64();
            break;
          }
          case 24: {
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

  public static final class PlayerInfo extends MessageNano {
    private static volatile PlayerInfo[] cachedEmpty;

    public static PlayerInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Three int64 values (id, displayId and id2) sit on fields 2, 3 and 5, and two strings on
     * fields 1 and 4.
     */
    public String name;
    public long id;
    public long displayId;
    public String icon;
    public long id2;

    public PlayerInfo() {
      clear();
    }

    public PlayerInfo clear() {
      name = "";
      id = 0L;
      displayId = 0L;
      icon = "";
      id2 = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      // id, displayId and id2 are written and read independently; a zero in any of them is left
      // off and reads back as 0.
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (this.displayId != 0L) {
        output.writeInt64(3, this.displayId);
      }
      if (!this.icon.equals("")) {
        output.writeString(4, this.icon);
      }
      if (this.id2 != 0L) {
        output.writeInt64(5, this.id2);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // For name "Al" and id 1, name costs 1+1+2 and id costs 1+1, so 6.
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (this.displayId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.displayId);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.id2);
      }
      return size;
    }

    @Override
    public PlayerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.name = input.readString();
            break;
          }
          case 16: {
            this.id = input.readInt64();
            break;
          }
          case 24: {
            this.displayId = input.readInt64();
            break;
          }
          case 34: {
            this.icon = input.readString();
            break;
          }
          // Tag 40 is id2, field 5 varint, read as int64.
          case 40: {
            this.id2 = input.readInt64();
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

  public static final class Profile extends MessageNano {
    private static volatile Profile[] cachedEmpty;

    public static Profile[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Profile[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String avatar;
    public String name;
    public long userId;

    public Profile() {
      clear();
    }

    public Profile clear() {
      avatar = "";
      name = "";
      userId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // avatar is on field 1 and name on field 2; userId is int64 on field 3 and is left off when
      // 0.
      if (!this.avatar.equals("")) {
        output.writeString(1, this.avatar);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.userId != 0L) {
        output.writeInt64(3, this.userId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.avatar);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
      }
      return size;
    }

    @Override
    public Profile mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.avatar = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          // Tag 24 is field 3 varint (3 times 8), read as int64 into userId.
          case 24:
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
   * The same message as RankData, under the name some callers use; they hand one in where the other
   * is expected.
   */
  public static final class RankData extends proto.nano.RankExt.RankData {
    /**
     * RankData declares its own cache and emptyArray, so RankData.emptyArray() returns an array of
     * this subclass rather than of the parent. Fields and wire handling come from
     * proto.nano.RankExt.RankData.
     */
    private static volatile RankData[] cachedEmpty;

    public static RankData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankData[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class RoomInfo extends MessageNano {
    private static volatile RoomInfo[] cachedEmpty;

    public static RoomInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String id;
    public String name;
    public long displayId;
    public String icon;

    public RoomInfo() {
      clear();
    }

    public RoomInfo clear() {
      id = "";
      name = "";
      displayId = 0L;
      icon = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Here id is a string on field 1, while displayId is int64 on field 3.
      if (!this.id.equals("")) {
        output.writeString(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.displayId != 0L) {
        output.writeInt64(3, this.displayId);
      }
      if (!this.icon.equals("")) {
        output.writeString(4, this.icon);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // For id "7" and displayId 128, id costs 1+1+1 and displayId costs 1+2, because 128 needs
      // two varint bytes, so 6.
      int size = super.computeSerializedSize();
      if (!this.id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.displayId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.displayId);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
      }
      return size;
    }

    @Override
    public RoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.id = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          // Tag 24 is field 3 varint, read as int64 into displayId.
          case 24: {
            this.displayId = input.readInt64();
            break;
          }
          case 34: {
            this.icon = input.readString();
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

  /** The common snack bar push: the same message as CommonProtos.CommonInfo, which its snack bar shows. */
  public static final class SnackBarNotify extends app.proto.CommonProtos.CommonInfo {
    /**
     * Like RankData, SnackBarNotify adds only a typed empty array; its fields, writeTo and
     * mergeFrom are those of CommonProtos.CommonInfo.
     */
    private static volatile SnackBarNotify[] cachedEmpty;

    public static SnackBarNotify[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SnackBarNotify[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class UserInfo extends MessageNano {
    private static volatile UserInfo[] cachedEmpty;

    public static UserInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String icon;
    public String nickname;
    public String avatar;
    public long id;

    public UserInfo() {
      clear();
    }

    public UserInfo clear() {
      icon = "";
      nickname = "";
      avatar = "";
      id = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // icon, nickname and avatar are strings on fields 1 to 3, and id is int64 on field 4.
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      if (!this.nickname.equals("")) {
        output.writeString(2, this.nickname);
      }
      if (!this.avatar.equals("")) {
        output.writeString(3, this.avatar);
      }
      if (this.id != 0L) {
        output.writeInt64(4, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // With only id 1 set, the message is 2 bytes. Nested in GameUser on field 2, it adds 1 tag
      // byte and 1 length byte, 4 in all.
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.avatar);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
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
          case 10: {
            this.icon = input.readString();
            break;
          }
          case 18: {
            this.nickname = input.readString();
            break;
          }
          case 26: {
            this.avatar = input.readString();
            break;
          }
          // Tag 32 is id, field 4 varint (4 times 8).
          case 32:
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

  public static final class UserListResponse extends MessageNano {
    private static volatile UserListResponse[] cachedEmpty;

    public static UserListResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserListResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Repeated field 1 holding zero or more ConfigProto.GameUser entries, not this interface's
     * GameUser.
     */
    public proto.message.ConfigProto.GameUser[] users;

    public UserListResponse() {
      clear();
    }

    public UserListResponse clear() {
      // Starts from the shared empty array; users must stay non-null, since writeTo and
      // computeSerializedSize iterate it directly.
      users = proto.message.ConfigProto.GameUser.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each element is written as its own field 1 entry, so two users give two tag-length-value
      // records in list order. Elements must not be null.
      for (proto.message.ConfigProto.GameUser user : this.users) {
        output.writeMessage(1, user);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (proto.message.ConfigProto.GameUser user : this.users) {
        // Sums each element's framed size. For two users of computed sizes 4 and 7, this is 1+1+4
        // plus 1+1+7, so 14.
        size += CodedOutputByteBufferNano.computeMessageSize(1, user);
      }
      return size;
    }

    @Override
    public UserListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Each field 1 entry becomes a new GameUser, parsed from its length-delimited bytes
            // before it is appended.
            proto.message.ConfigProto.GameUser user = new proto.message.ConfigProto.GameUser();
            input.readMessage(user);
            // The array grows by one for every entry and keeps arrival order; reading n users
            // copies the array n times.
            this.users = java.util.Arrays.copyOf(this.users, this.users.length + 1);
            this.users[this.users.length - 1] = user;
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

  /** One visit of a zone: the visitor (userId and uid), shown with name, avatar, sex, levels, room; the visit's time, count and kind. */
  public static class VisitorInfo extends MessageNano {
    private static volatile VisitorInfo[] cachedEmpty;

    public static VisitorInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VisitorInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Fields 1 to 15 follow declaration order: seven int64 values, two strings on fields 8 and 9,
     * and int32 values for the other six.
     */
    public long userId;
    public int status;
    public long reportId;
    public long operateId;
    public long betweenTime;
    public long visitTime;
    public long uid;
    public String nickname;
    public String avatar;
    public int sex;
    public int level;
    public int wealth;
    public int visitType;
    public long roomId;
    public int visitCount;

    public VisitorInfo() {
      clear();
    }

    /**
     * Numbers reset to 0 and the two strings to "", so a cleared visit serializes to zero bytes.
     */
    public VisitorInfo clear() {
      userId = 0L;
      status = 0;
      reportId = 0L;
      operateId = 0L;
      betweenTime = 0L;
      visitTime = 0L;
      uid = 0L;
      nickname = "";
      avatar = "";
      sex = 0;
      level = 0;
      wealth = 0;
      visitType = 0;
      roomId = 0L;
      visitCount = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A default value is skipped, so a visit with only userId 5 set serializes to 2 bytes: tag 8
      // and value 5.
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (this.reportId != 0L) {
        output.writeInt64(3, this.reportId);
      }
      if (this.operateId != 0L) {
        output.writeInt64(4, this.operateId);
      }
      if (this.betweenTime != 0L) {
        output.writeInt64(5, this.betweenTime);
      }
      if (this.visitTime != 0L) {
        output.writeInt64(6, this.visitTime);
      }
      if (this.uid != 0L) {
        output.writeInt64(7, this.uid);
      }
      if (!this.nickname.equals("")) {
        output.writeString(8, this.nickname);
      }
      if (!this.avatar.equals("")) {
        output.writeString(9, this.avatar);
      }
      if (this.sex != 0) {
        output.writeInt32(10, this.sex);
      }
      if (this.level != 0) {
        output.writeInt32(11, this.level);
      }
      if (this.wealth != 0) {
        output.writeInt32(12, this.wealth);
      }
      if (this.visitType != 0) {
        output.writeInt32(13, this.visitType);
      }
      if (this.roomId != 0L) {
        output.writeInt64(14, this.roomId);
      }
      if (this.visitCount != 0) {
        output.writeInt32(15, this.visitCount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      if (this.reportId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.reportId);
      }
      if (this.operateId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.operateId);
      }
      if (this.betweenTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.betweenTime);
      }
      if (this.visitTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.visitTime);
      }
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.uid);
      }
      // String sizes count UTF-8 bytes, so a non-ASCII nickname costs more than its character
      // count.
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.nickname);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.avatar);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.sex);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.level);
      }
      if (this.wealth != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.wealth);
      }
      if (this.visitType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.visitType);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(14, this.roomId);
      }
      if (this.visitCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.visitCount);
      }
      return size;
    }

    @Override
    public VisitorInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads until readTag returns 0; a repeated field overwrites the value read earlier.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.userId = input.readInt64();
            break;
          case 16:
            this.status = input.readInt32();
            break;
          case 24:
            this.reportId = input.readInt64();
            break;
          case 32:
            this.operateId = input.readInt64();
            break;
          case 40:
            this.betweenTime = input.readInt64();
            break;
          case 48:
            this.visitTime = input.readInt64();
            break;
          case 56:
            this.uid = input.readInt64();
            break;
          // Tags 66 and 74 are the two strings, fields 8 and 9 with wire type 2; every other case
          // is a varint.
          case 66:
            this.nickname = input.readString();
            break;
          case 74:
            this.avatar = input.readString();
            break;
          case 80:
            this.sex = input.readInt32();
            break;
          case 88:
            this.level = input.readInt32();
            break;
          case 96:
            this.wealth = input.readInt32();
            break;
          case 104:
            this.visitType = input.readInt32();
            break;
          case 112:
            this.roomId = input.readInt64();
            break;
          // Tag 120 is visitCount, field 15 varint, the last field below 16; a field of 16 or more
          // would need a two-byte tag.
          case 120:
            this.visitCount = input.readInt32();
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
