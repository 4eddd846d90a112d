/*
 * Defines FootPrintData, a nano protobuf message with thirty-three fields numbered 1 to 33 in
 * declaration order: longs, ints, strings, two booleans and two nested messages, labelImage (27)
 * and tagInfo (33). Callers set the public fields. computeSerializedSize and writeTo then size and
 * emit every field that differs from its default, and the two methods must agree exactly.
 * mergeFrom reads tags until the input ends. It overwrites single values and merges into nested
 * messages already present. clear, which the constructor calls, restores all defaults and marks
 * the cached size invalid.
 */
package proto.hall.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class FootPrintData extends MessageNano {
  private static volatile FootPrintData[] cachedEmpty;

  /**
   * Lazily creates one shared zero-length array, using double-checked locking on the library's
   * InternalNano.LAZY_INIT_LOCK. The volatile field makes the finished array visible to other
   * threads. Later calls return the same instance without locking.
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

  public long id;
  public int enterExtra;
  public long userId;
  public int sortIndex;
  public String coverUrl;
  public String coverType;
  public String iconUrl;
  public String name;
  public String clanDesc;
  public boolean inPk;
  public String tag;
  public long roomId;
  public int onlineNum;
  public String coverPic;
  public String icon;
  public long visitTime;
  public long flags;
  public int rank;
  public long ownerId;
  public String music;
  public String gameName;
  public int sex;
  public String onlinePlayers;
  public String micCount;
  public String clan;
  public String copyWriting;
  /**
   * Null until set or parsed from field 27. While null it is neither written nor counted in the
   * size.
   */
  public proto.hall.model.LabelImage labelImage;
  public boolean isPking;
  public long gameId;
  public String originTag;
  public String clickRouter;
  public int gameType;
  /**
   * Null until set or parsed from field 33, and skipped on write while null.
   */
  public hall.proto.HallProto.TagInfo tagInfo;

  public FootPrintData() {
    clear();
  }

  /**
   * Every string goes back to "", because the write and size methods call equals on it and a null
   * would throw NullPointerException. The two nested messages go back to null, which means absent.
   * cachedSize = -1 marks the stored size as needing recomputation.
   */
  public FootPrintData clear() {
    id = 0L;
    enterExtra = 0;
    userId = 0L;
    sortIndex = 0;
    coverUrl = "";
    coverType = "";
    iconUrl = "";
    name = "";
    clanDesc = "";
    inPk = false;
    tag = "";
    roomId = 0L;
    onlineNum = 0;
    coverPic = "";
    icon = "";
    visitTime = 0L;
    flags = 0L;
    rank = 0;
    ownerId = 0L;
    music = "";
    gameName = "";
    sex = 0;
    onlinePlayers = "";
    micCount = "";
    clan = "";
    copyWriting = "";
    labelImage = null;
    isPking = false;
    gameId = 0L;
    originTag = "";
    clickRouter = "";
    gameType = 0;
    tagInfo = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each field is written only when non-default, so a zero number, an empty string or false is
    // never put on the wire and reads back as the default.
    if (this.id != 0L) {
      output.writeInt64(1, this.id);
    }
    if (this.enterExtra != 0) {
      output.writeInt32(2, this.enterExtra);
    }
    if (this.userId != 0L) {
      output.writeInt64(3, this.userId);
    }
    if (this.sortIndex != 0) {
      output.writeInt32(4, this.sortIndex);
    }
    if (!this.coverUrl.equals("")) {
      output.writeString(5, this.coverUrl);
    }
    if (!this.coverType.equals("")) {
      output.writeString(6, this.coverType);
    }
    if (!this.iconUrl.equals("")) {
      output.writeString(7, this.iconUrl);
    }
    if (!this.name.equals("")) {
      output.writeString(8, this.name);
    }
    if (!this.clanDesc.equals("")) {
      output.writeString(9, this.clanDesc);
    }
    // Booleans are written only when true, so false and absent cannot be told apart after parsing.
    if (this.inPk) {
      output.writeBool(10, this.inPk);
    }
    if (!this.tag.equals("")) {
      output.writeString(11, this.tag);
    }
    if (this.roomId != 0L) {
      output.writeInt64(12, this.roomId);
    }
    if (this.onlineNum != 0) {
      output.writeInt32(13, this.onlineNum);
    }
    if (!this.coverPic.equals("")) {
      output.writeString(14, this.coverPic);
    }
    if (!this.icon.equals("")) {
      output.writeString(15, this.icon);
    }
    if (this.visitTime != 0L) {
      output.writeInt64(16, this.visitTime);
    }
    if (this.flags != 0L) {
      output.writeInt64(17, this.flags);
    }
    if (this.rank != 0) {
      output.writeInt32(18, this.rank);
    }
    if (this.ownerId != 0L) {
      output.writeInt64(19, this.ownerId);
    }
    if (!this.music.equals("")) {
      output.writeString(20, this.music);
    }
    if (!this.gameName.equals("")) {
      output.writeString(21, this.gameName);
    }
    if (this.sex != 0) {
      output.writeInt32(22, this.sex);
    }
    if (!this.onlinePlayers.equals("")) {
      output.writeString(23, this.onlinePlayers);
    }
    if (!this.micCount.equals("")) {
      output.writeString(24, this.micCount);
    }
    if (!this.clan.equals("")) {
      output.writeString(25, this.clan);
    }
    if (!this.copyWriting.equals("")) {
      output.writeString(26, this.copyWriting);
    }
    // A nested message is written with a length prefix taken from its own computed size.
    if (this.labelImage != null) {
      output.writeMessage(27, this.labelImage);
    }
    if (this.isPking) {
      output.writeBool(28, this.isPking);
    }
    if (this.gameId != 0L) {
      output.writeInt64(29, this.gameId);
    }
    if (!this.originTag.equals("")) {
      output.writeString(30, this.originTag);
    }
    if (!this.clickRouter.equals("")) {
      output.writeString(31, this.clickRouter);
    }
    if (this.gameType != 0) {
      output.writeInt32(32, this.gameType);
    }
    if (this.tagInfo != null) {
      output.writeMessage(33, this.tagInfo);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // The conditions here must mirror writeTo one for one, or the buffer writeTo fills would be
    // the wrong length. Example: visitTime at field 16 needs a two-byte tag, because 16 * 8 = 128
    // no longer fits in one varint byte.
    int size = super.computeSerializedSize();
    if (this.id != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
    }
    if (this.enterExtra != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.enterExtra);
    }
    if (this.userId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
    }
    if (this.sortIndex != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.sortIndex);
    }
    if (!this.coverUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.coverUrl);
    }
    if (!this.coverType.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.coverType);
    }
    if (!this.iconUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.iconUrl);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.name);
    }
    if (!this.clanDesc.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.clanDesc);
    }
    if (this.inPk) {
      size += CodedOutputByteBufferNano.computeBoolSize(10, this.inPk);
    }
    if (!this.tag.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.tag);
    }
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(12, this.roomId);
    }
    if (this.onlineNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(13, this.onlineNum);
    }
    if (!this.coverPic.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(14, this.coverPic);
    }
    if (!this.icon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(15, this.icon);
    }
    if (this.visitTime != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(16, this.visitTime);
    }
    if (this.flags != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(17, this.flags);
    }
    if (this.rank != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(18, this.rank);
    }
    if (this.ownerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(19, this.ownerId);
    }
    if (!this.music.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(20, this.music);
    }
    if (!this.gameName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(21, this.gameName);
    }
    if (this.sex != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(22, this.sex);
    }
    if (!this.onlinePlayers.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(23, this.onlinePlayers);
    }
    if (!this.micCount.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(24, this.micCount);
    }
    if (!this.clan.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(25, this.clan);
    }
    if (!this.copyWriting.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(26, this.copyWriting);
    }
    if (this.labelImage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(27, this.labelImage);
    }
    if (this.isPking) {
      size += CodedOutputByteBufferNano.computeBoolSize(28, this.isPking);
    }
    if (this.gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(29, this.gameId);
    }
    if (!this.originTag.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(30, this.originTag);
    }
    if (!this.clickRouter.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(31, this.clickRouter);
    }
    if (this.gameType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(32, this.gameType);
    }
    if (this.tagInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(33, this.tagInfo);
    }
    return size;
  }

  @Override
  public FootPrintData mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Each tag is field number * 8 + wire type, with 0 for varints and 2 for length-delimited
      // data. For example, 42 = 5 * 8 + 2 is coverUrl. A tag of 0 means the input is exhausted.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // Single-valued fields overwrite earlier values, so if a field appears twice in the
          // input, the last one wins.
          this.id = input.readInt64();
          break;
        }
        case 16: {
          this.enterExtra = input.readInt32();
          break;
        }
        case 24: {
          this.userId = input.readInt64();
          break;
        }
        case 32: {
          this.sortIndex = input.readInt32();
          break;
        }
        case 42: {
          this.coverUrl = input.readString();
          break;
        }
        case 50: {
          this.coverType = input.readString();
          break;
        }
        case 58: {
          this.iconUrl = input.readString();
          break;
        }
        case 66: {
          this.name = input.readString();
          break;
        }
        case 74: {
          this.clanDesc = input.readString();
          break;
        }
        case 80: {
          this.inPk = input.readBool();
          break;
        }
        case 90: {
          this.tag = input.readString();
          break;
        }
        case 96: {
          this.roomId = input.readInt64();
          break;
        }
        case 104: {
          this.onlineNum = input.readInt32();
          break;
        }
        case 114: {
          this.coverPic = input.readString();
          break;
        }
        case 122: {
          this.icon = input.readString();
          break;
        }
        // 128 = 16 * 8 + 0, field 16 as a varint. It is the first tag in this message that takes
        // two bytes on the wire.
        case 128: {
          this.visitTime = input.readInt64();
          break;
        }
        case 136: {
          this.flags = input.readInt64();
          break;
        }
        case 144: {
          this.rank = input.readInt32();
          break;
        }
        case 152: {
          this.ownerId = input.readInt64();
          break;
        }
        case 162: {
          this.music = input.readString();
          break;
        }
        case 170: {
          this.gameName = input.readString();
          break;
        }
        case 176: {
          this.sex = input.readInt32();
          break;
        }
        case 186: {
          this.onlinePlayers = input.readString();
          break;
        }
        case 194: {
          this.micCount = input.readString();
          break;
        }
        case 202: {
          this.clan = input.readString();
          break;
        }
        case 210: {
          this.copyWriting = input.readString();
          break;
        }
        case 218: {
          // An existing labelImage is merged into rather than replaced, so any of its fields
          // absent from this input keep their earlier values. A new one is created only the first
          // time field 27 is seen.
          if (this.labelImage == null) {
            this.labelImage = new proto.hall.model.LabelImage();
          }
          input.readMessage(this.labelImage);
          break;
        }
        case 224: {
          this.isPking = input.readBool();
          break;
        }
        // 232 = 29 * 8 + 0, gameId as a varint.
        case 232:
          this.gameId = input.readInt64();
          break;
        case 242:
          this.originTag = input.readString();
          break;
        case 250:
          this.clickRouter = input.readString();
          break;
        // 256 = 32 * 8 + 0, gameType as a varint.
        case 256:
          this.gameType = input.readInt32();
          break;
        case 266:
          // Same merge rule as labelImage: 266 = 33 * 8 + 2, and an existing tagInfo keeps fields
          // the input does not carry.
          if (this.tagInfo == null) {
            this.tagInfo = new hall.proto.HallProto.TagInfo();
          }
          input.readMessage(this.tagInfo);
          break;
        default:
          // Unlisted tags are skipped. A false result from the skip stops parsing and returns what
          // has been read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
