/*
 * Holds the hall screen's nano protobuf messages as nested classes of one interface: requests,
 * replies, and the card, bounty, rank, skill and price entries they carry. Some are nested in
 * others: HallCardItemBean holds SkillInfo, RecommendSkill, RoomItem and OrderInfo;
 * HallModsRequest holds HallRequest; SkillInfo holds Price. Non-default fields are written in a
 * fixed order. writeMessage emits a nested message's cached size, which the size pass sets, so
 * computeSerializedSize must run before writeTo and must count the same bytes. mergeFrom reads
 * tags until the input ends, merges singular nested messages into existing objects and appends
 * runs of repeated ones. Several classes carry no fields, and a few are subclasses that add only a
 * typed emptyArray.
 */
package proto.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the HallBeans calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface HallBeans {
  /**
   * Bounty listing entry with 24 scalar fields numbered 1 to 24 in declaration order. Texts and
   * image links are strings, ids and times are int64, and counts, level and status are int32.
   */
  public static final class BountyItem extends MessageNano {
    /**
     * Zero-length array built on first use and shared afterwards, so a list field of BountyItem
     * can default to it without allocating.
     */
    private static volatile BountyItem[] cachedEmpty;

    public static BountyItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BountyItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String name;
    public String icon;
    public String content;
    public long startTime;
    public int status;
    /**
     * signUpNum and signUpLimit (fields 6 and 7) and registeredCount and registerLimit (fields 23
     * and 24) are separate wire values. Nothing in this class compares a count with its limit.
     */
    public int signUpNum;
    public int signUpLimit;
    public long id;
    public String title;
    public long endTime;
    public String reward;
    public int playerCount;
    public String iconUrl;
    public long configId;
    public long userId;
    public long gameId;
    public int level;
    public String remark;
    public long bountyId;
    /** The sign-up of a bounty: when it opens and closes, its area, those signed up and the limit. */
    public long registerStartTime;
    public long registerEndTime;
    public String area;
    public int registeredCount;
    public int registerLimit;

    public BountyItem() {
      clear();
    }

    /**
     * Resets the 24 fields to empty strings or 0. This matters when an object is reused: mergeFrom
     * sets only the fields present in its input, so without this step, values from the previous
     * parse would stay in fields the new input lacks.
     */
    public BountyItem clear() {
      name = "";
      icon = "";
      content = "";
      startTime = 0L;
      status = 0;
      signUpNum = 0;
      signUpLimit = 0;
      id = 0L;
      title = "";
      endTime = 0L;
      reward = "";
      playerCount = 0;
      iconUrl = "";
      configId = 0L;
      userId = 0L;
      gameId = 0L;
      level = 0;
      remark = "";
      bountyId = 0L;
      registerStartTime = 0L;
      registerEndTime = 0L;
      area = "";
      registeredCount = 0;
      registerLimit = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in field-number order, and only when non-default. The string fields must not
      // be null at this point, since equals is called on them.
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      if (!this.content.equals("")) {
        output.writeString(3, this.content);
      }
      // startTime, endTime and the register times are int64 varints. A positive value takes 1 to 9
      // bytes depending on its size, and computeInt64Size below counts the same bytes.
      if (this.startTime != 0L) {
        output.writeInt64(4, this.startTime);
      }
      if (this.status != 0) {
        output.writeInt32(5, this.status);
      }
      if (this.signUpNum != 0) {
        output.writeInt32(6, this.signUpNum);
      }
      if (this.signUpLimit != 0) {
        output.writeInt32(7, this.signUpLimit);
      }
      if (this.id != 0L) {
        output.writeInt64(8, this.id);
      }
      if (!this.title.equals("")) {
        output.writeString(9, this.title);
      }
      if (this.endTime != 0L) {
        output.writeInt64(10, this.endTime);
      }
      if (!this.reward.equals("")) {
        output.writeString(11, this.reward);
      }
      if (this.playerCount != 0) {
        output.writeInt32(12, this.playerCount);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(13, this.iconUrl);
      }
      if (this.configId != 0L) {
        output.writeInt64(14, this.configId);
      }
      if (this.userId != 0L) {
        output.writeInt64(15, this.userId);
      }
      // From field 16 on, the tag no longer fits in one byte: 16 << 3 = 128 is a two-byte varint,
      // and computeInt64Size includes that extra byte.
      if (this.gameId != 0L) {
        output.writeInt64(16, this.gameId);
      }
      if (this.level != 0) {
        output.writeInt32(17, this.level);
      }
      if (!this.remark.equals("")) {
        output.writeString(18, this.remark);
      }
      if (this.bountyId != 0L) {
        output.writeInt64(19, this.bountyId);
      }
      if (this.registerStartTime != 0L) {
        output.writeInt64(20, this.registerStartTime);
      }
      if (this.registerEndTime != 0L) {
        output.writeInt64(21, this.registerEndTime);
      }
      if (!this.area.equals("")) {
        output.writeString(22, this.area);
      }
      if (this.registeredCount != 0) {
        output.writeInt32(23, this.registeredCount);
      }
      if (this.registerLimit != 0) {
        output.writeInt32(24, this.registerLimit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo field by field. Example: with only name = "ab" set, the size is 1 tag byte
      // + 1 length byte + 2 bytes = 4.
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
      }
      if (this.startTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.startTime);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.status);
      }
      if (this.signUpNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.signUpNum);
      }
      if (this.signUpLimit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.signUpLimit);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.id);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.title);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.endTime);
      }
      if (!this.reward.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.reward);
      }
      if (this.playerCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.playerCount);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.iconUrl);
      }
      if (this.configId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(14, this.configId);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, this.userId);
      }
      if (this.gameId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(16, this.gameId);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.level);
      }
      if (!this.remark.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.remark);
      }
      if (this.bountyId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(19, this.bountyId);
      }
      if (this.registerStartTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(20, this.registerStartTime);
      }
      if (this.registerEndTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(21, this.registerEndTime);
      }
      if (!this.area.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(22, this.area);
      }
      if (this.registeredCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(23, this.registeredCount);
      }
      if (this.registerLimit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(24, this.registerLimit);
      }
      return size;
    }

    @Override
    public BountyItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Strings use wire type 2 and integers wire type 0. So name (field 1) arrives as tag 10
          // = (1 << 3) | 2, and startTime (field 4) arrives as tag 32 = (4 << 3) | 0.
          case 10: {
            this.name = input.readString();
            break;
          }
          case 18: {
            this.icon = input.readString();
            break;
          }
          case 26: {
            this.content = input.readString();
            break;
          }
          case 32: {
            this.startTime = input.readInt64();
            break;
          }
          case 40: {
            this.status = input.readInt32();
            break;
          }
          case 48: {
            this.signUpNum = input.readInt32();
            break;
          }
          case 56: {
            this.signUpLimit = input.readInt32();
            break;
          }
          case 64: {
            this.id = input.readInt64();
            break;
          }
          case 74: {
            this.title = input.readString();
            break;
          }
          case 80: {
            this.endTime = input.readInt64();
            break;
          }
          case 90: {
            this.reward = input.readString();
            break;
          }
          case 96: {
            this.playerCount = input.readInt32();
            break;
          }
          case 106: {
            this.iconUrl = input.readString();
            break;
          }
          case 112: {
            this.configId = input.readInt64();
            break;
          }
          case 120: {
            this.userId = input.readInt64();
            break;
          }
          // Tag 128 is field 16 as a varint. readTag returns the decoded number, so the two-byte
          // form needs no special case.
          case 128: {
            this.gameId = input.readInt64();
            break;
          }
          case 136: {
            this.level = input.readInt32();
            break;
          }
          case 146: {
            this.remark = input.readString();
            break;
          }
          case 152: {
            this.bountyId = input.readInt64();
            break;
          }
          case 160: {
            this.registerStartTime = input.readInt64();
            break;
          }
          case 168: {
            this.registerEndTime = input.readInt64();
            break;
          }
          // Tag 178 = (22 << 3) | 2, the area string.
          case 178: {
            this.area = input.readString();
            break;
          }
          case 184: {
            this.registeredCount = input.readInt32();
            break;
          }
          case 192: {
            this.registerLimit = input.readInt32();
            break;
          }
          default:
            // Tags this class does not list are skipped and not kept, so re-serializing the object
            // loses them.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Carries no fields. It serializes to zero bytes, since writeTo and computeSerializedSize come
   * unchanged from MessageNano, and mergeFrom reads and drops whatever arrives.
   */
  public static final class CardExtra extends MessageNano {
    private static volatile CardExtra[] cachedEmpty;

    public static CardExtra[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CardExtra[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CardExtra() {
      clear();
    }

    /**
     * With no fields, the only state to reset is the cached size.
     */
    public CardExtra clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CardExtra mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Corner badge: url and context strings (fields 1 and 2), activityId as int64 field 3, and two
   * image-link strings named boostImgUrl and normalImgUrl (fields 4 and 5).
   */
  public static final class CornerMark extends MessageNano {
    private static volatile CornerMark[] cachedEmpty;

    public static CornerMark[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CornerMark[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String url;
    public String context;
    public long activityId;
    public String boostImgUrl;
    public String normalImgUrl;

    public CornerMark() {
      clear();
    }

    public CornerMark clear() {
      url = "";
      context = "";
      activityId = 0L;
      boostImgUrl = "";
      normalImgUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      if (!this.context.equals("")) {
        output.writeString(2, this.context);
      }
      // An activityId of 0 is not written and reads back as 0, so the receiver cannot distinguish
      // zero from unset.
      if (this.activityId != 0L) {
        output.writeInt64(3, this.activityId);
      }
      if (!this.boostImgUrl.equals("")) {
        output.writeString(4, this.boostImgUrl);
      }
      if (!this.normalImgUrl.equals("")) {
        output.writeString(5, this.normalImgUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
      }
      if (!this.context.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.context);
      }
      if (this.activityId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.activityId);
      }
      if (!this.boostImgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.boostImgUrl);
      }
      if (!this.normalImgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.normalImgUrl);
      }
      return size;
    }

    @Override
    public CornerMark mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.url = input.readString();
            break;
          }
          case 18: {
            this.context = input.readString();
            break;
          }
          // Tag 24 = (3 << 3) | 0, a varint, which is why this case differs in form from the
          // string cases around it.
          case 24: {
            this.activityId = input.readInt64();
            break;
          }
          case 34: {
            this.boostImgUrl = input.readString();
            break;
          }
          case 42: {
            this.normalImgUrl = input.readString();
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
   * Reply with no fields to the footprint clear call. Its body is zero bytes, and parsing only
   * consumes the input.
   */
  public static final class FootPrintClearResponse extends MessageNano {
    private static volatile FootPrintClearResponse[] cachedEmpty;

    public static FootPrintClearResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FootPrintClearResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public FootPrintClearResponse() {
      clear();
    }

    public FootPrintClearResponse clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public FootPrintClearResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Carries one user id, uid, as int64 field 1. A uid of 0 leaves the body empty.
   */
  public static final class FriendDistanceRequest extends MessageNano {
    private static volatile FriendDistanceRequest[] cachedEmpty;

    public static FriendDistanceRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FriendDistanceRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long uid;

    public FriendDistanceRequest() {
      clear();
    }

    public FriendDistanceRequest clear() {
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // For example, uid = 300 is written as tag byte 8 followed by the two-byte varint of 300,
      // three bytes in all.
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
      }
      return size;
    }

    @Override
    public FriendDistanceRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.uid = input.readInt64();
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
   * Reply with no fields. mergeFrom skips whatever the input holds, so a parsed instance carries
   * no data.
   */
  public static final class FriendDistanceResponse extends MessageNano {
    private static volatile FriendDistanceResponse[] cachedEmpty;

    public static FriendDistanceResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FriendDistanceResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public FriendDistanceResponse() {
      clear();
    }

    public FriendDistanceResponse clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public FriendDistanceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Room entry for a friend: gameName string (field 1), gameType as int32 field 2, and roomInfo
   * and relation as plain strings (fields 3 and 4). roomInfo is a string here, not a nested
   * message.
   */
  public static final class FriendGameRoomItem extends MessageNano {
    private static volatile FriendGameRoomItem[] cachedEmpty;

    public static FriendGameRoomItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FriendGameRoomItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String gameName;
    public int gameType;
    public String roomInfo;
    public String relation;

    public FriendGameRoomItem() {
      clear();
    }

    public FriendGameRoomItem clear() {
      gameName = "";
      gameType = 0;
      roomInfo = "";
      relation = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.gameName.equals("")) {
        output.writeString(1, this.gameName);
      }
      // A gameType of 0 is left out, so 0 works as the unset value for this field.
      if (this.gameType != 0) {
        output.writeInt32(2, this.gameType);
      }
      if (!this.roomInfo.equals("")) {
        output.writeString(3, this.roomInfo);
      }
      if (!this.relation.equals("")) {
        output.writeString(4, this.relation);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.gameName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.gameName);
      }
      if (this.gameType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.gameType);
      }
      if (!this.roomInfo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.roomInfo);
      }
      if (!this.relation.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.relation);
      }
      return size;
    }

    @Override
    public FriendGameRoomItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.gameName = input.readString();
            break;
          }
          case 16: {
            this.gameType = input.readInt32();
            break;
          }
          case 26: {
            this.roomInfo = input.readString();
            break;
          }
          case 34: {
            this.relation = input.readString();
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
   * Request with no fields; it serializes to zero bytes.
   */
  public static final class GetMainTabReq extends MessageNano {
    private static volatile GetMainTabReq[] cachedEmpty;

    public static GetMainTabReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetMainTabReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public GetMainTabReq() {
      clear();
    }

    public GetMainTabReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetMainTabReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Reply with no fields; parsing consumes the input and keeps nothing.
   */
  public static final class GetMainTabRsp extends MessageNano {
    private static volatile GetMainTabRsp[] cachedEmpty;

    public static GetMainTabRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetMainTabRsp[0];
          }
        }
      }
      return cachedEmpty;
    }

    public GetMainTabRsp() {
      clear();
    }

    public GetMainTabRsp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetMainTabRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declared non-final, unlike the final classes around it, so it can be subclassed. It holds url,
   * name and imagePath as string fields 1 to 3.
   */
  public static class HallActivityItem extends MessageNano {
    private static volatile HallActivityItem[] cachedEmpty;

    public static HallActivityItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallActivityItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String url;
    public String name;
    public String imagePath;

    /** The banner cards read the link and the picture under these names. */
    public String getRoute() {
      // Returns the url field as it stands. It is the empty string when the parsed input had no
      // field 1.
      return url;
    }

    public String getImageUrl() {
      // Returns imagePath (field 3), not name.
      return imagePath;
    }

    public HallActivityItem() {
      clear();
    }

    /**
     * Strings reset to "" rather than null, which the equals checks in writeTo and
     * computeSerializedSize rely on.
     */
    public HallActivityItem clear() {
      url = "";
      name = "";
      imagePath = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.imagePath.equals("")) {
        output.writeString(3, this.imagePath);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.imagePath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.imagePath);
      }
      return size;
    }

    @Override
    public HallActivityItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.url = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 26: {
            this.imagePath = input.readString();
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
   * Card entry for hall lists with 29 fields. It holds nested messages, ids, texts, a repeated
   * cornerIcons list and an online flag. Some types appear under two field numbers: skillInfo (1)
   * and skill (16) are both SkillInfo, and userInfo (14) and playerInfo (18) are both RoomItem.
   */
  public static final class HallCardItemBean extends MessageNano {
    private static volatile HallCardItemBean[] cachedEmpty;

    public static HallCardItemBean[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallCardItemBean[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Nested message fields start as null, not as empty instances. writeTo and
     * computeSerializedSize skip them while null, and mergeFrom creates them the first time their
     * tag arrives.
     */
    public proto.hall.HallBeans.SkillInfo skillInfo;
    public long playerId;
    public proto.hall.HallBeans.RecommendSkill recommendSkill;
    public long userId;
    public String avatarUrl;
    public String name;
    public int gender;
    public String signature;
    public String location;
    public int distance;
    public long roomId;
    public long flags;
    public String icon;
    public proto.hall.HallBeans.RoomItem userInfo;
    public String nickname;
    public proto.hall.HallBeans.SkillInfo skill;
    public String imageUrl;
    public proto.hall.HallBeans.RoomItem playerInfo;
    public proto.hall.HallBeans.OrderInfo orderInfo;
    public String iconUrl;
    /**
     * Defaults to the library's shared empty string array. mergeFrom builds a new array instead of
     * writing into the old one, so the shared instance is never modified.
     */
    public String[] cornerIcons;
    public int rank;
    public int roomType;
    public long id;
    public String coverPic;
    public int sex;
    public String distanceText;
    public String image;
    public boolean isOnline;

    public HallCardItemBean() {
      clear();
    }

    /**
     * Sets the nested message fields to null instead of clearing those objects. A SkillInfo or
     * RoomItem a caller still holds from an earlier parse keeps its values.
     */
    public HallCardItemBean clear() {
      skillInfo = null;
      playerId = 0L;
      recommendSkill = null;
      userId = 0L;
      avatarUrl = "";
      name = "";
      gender = 0;
      signature = "";
      location = "";
      distance = 0;
      roomId = 0L;
      flags = 0L;
      icon = "";
      userInfo = null;
      nickname = "";
      skill = null;
      imageUrl = "";
      playerInfo = null;
      orderInfo = null;
      iconUrl = "";
      cornerIcons = WireFormatNano.EMPTY_STRING_ARRAY;
      rank = 0;
      roomType = 0;
      id = 0L;
      coverPic = "";
      sex = 0;
      distanceText = "";
      image = "";
      isOnline = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // writeMessage writes the tag, then the nested message's cached size, then its bytes. That
      // cached size comes from computeMessageSize in the size pass, so a nested message changed
      // after sizing needs a new size pass before writing.
      if (this.skillInfo != null) {
        output.writeMessage(1, this.skillInfo);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      if (this.recommendSkill != null) {
        output.writeMessage(3, this.recommendSkill);
      }
      if (this.userId != 0L) {
        output.writeInt64(4, this.userId);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(5, this.avatarUrl);
      }
      if (!this.name.equals("")) {
        output.writeString(6, this.name);
      }
      if (this.gender != 0) {
        output.writeInt32(7, this.gender);
      }
      if (!this.signature.equals("")) {
        output.writeString(8, this.signature);
      }
      if (!this.location.equals("")) {
        output.writeString(9, this.location);
      }
      if (this.distance != 0) {
        output.writeInt32(10, this.distance);
      }
      if (this.roomId != 0L) {
        output.writeInt64(11, this.roomId);
      }
      if (this.flags != 0L) {
        output.writeInt64(12, this.flags);
      }
      if (!this.icon.equals("")) {
        output.writeString(13, this.icon);
      }
      if (this.userInfo != null) {
        output.writeMessage(14, this.userInfo);
      }
      if (!this.nickname.equals("")) {
        output.writeString(15, this.nickname);
      }
      if (this.skill != null) {
        output.writeMessage(16, this.skill);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(17, this.imageUrl);
      }
      if (this.playerInfo != null) {
        output.writeMessage(18, this.playerInfo);
      }
      if (this.orderInfo != null) {
        output.writeMessage(19, this.orderInfo);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(20, this.iconUrl);
      }
      // Each non-null icon string becomes its own field-21 entry in array order. Null slots are
      // skipped and do not survive a round trip.
      if (this.cornerIcons != null && this.cornerIcons.length > 0) {
        for (int i = 0; i < this.cornerIcons.length; i++) {
          String element = this.cornerIcons[i];
          if (element != null) {
            output.writeString(21, element);
          }
        }
      }
      if (this.rank != 0) {
        output.writeInt32(22, this.rank);
      }
      if (this.roomType != 0) {
        output.writeInt32(23, this.roomType);
      }
      if (this.id != 0L) {
        output.writeInt64(24, this.id);
      }
      if (!this.coverPic.equals("")) {
        output.writeString(25, this.coverPic);
      }
      if (this.sex != 0) {
        output.writeInt32(26, this.sex);
      }
      if (!this.distanceText.equals("")) {
        output.writeString(27, this.distanceText);
      }
      if (!this.image.equals("")) {
        output.writeString(28, this.image);
      }
      // Field 29 as a bool takes a two-byte tag (29 << 3 = 232) plus one value byte, three bytes
      // when isOnline is true.
      if (this.isOnline) {
        output.writeBool(29, this.isOnline);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeMessageSize calls the nested message's getSerializedSize, which recomputes and
      // caches its size; writeTo later reads that cached size.
      if (this.skillInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.skillInfo);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      if (this.recommendSkill != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.recommendSkill);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.userId);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.avatarUrl);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
      }
      if (this.gender != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.gender);
      }
      if (!this.signature.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.signature);
      }
      if (!this.location.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.location);
      }
      if (this.distance != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.distance);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.roomId);
      }
      if (this.flags != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.flags);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.icon);
      }
      if (this.userInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(14, this.userInfo);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.nickname);
      }
      if (this.skill != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(16, this.skill);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.imageUrl);
      }
      if (this.playerInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(18, this.playerInfo);
      }
      if (this.orderInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(19, this.orderInfo);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.iconUrl);
      }
      if (this.cornerIcons != null && this.cornerIcons.length > 0) {
        for (int i = 0; i < this.cornerIcons.length; i++) {
          String element = this.cornerIcons[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeStringSize(21, element);
          }
        }
      }
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(22, this.rank);
      }
      if (this.roomType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(23, this.roomType);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(24, this.id);
      }
      if (!this.coverPic.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(25, this.coverPic);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(26, this.sex);
      }
      if (!this.distanceText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(27, this.distanceText);
      }
      if (!this.image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(28, this.image);
      }
      if (this.isOnline) {
        size += CodedOutputByteBufferNano.computeBoolSize(29, this.isOnline);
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
          case 10: {
            // If field 1 appears twice, the second occurrence merges into the same SkillInfo
            // instead of replacing it, so fields set only by the first occurrence survive.
            if (this.skillInfo == null) {
              this.skillInfo = new proto.hall.HallBeans.SkillInfo();
            }
            input.readMessage(this.skillInfo);
            break;
          }
          case 16: {
            this.playerId = input.readInt64();
            break;
          }
          case 26: {
            if (this.recommendSkill == null) {
              this.recommendSkill = new proto.hall.HallBeans.RecommendSkill();
            }
            input.readMessage(this.recommendSkill);
            break;
          }
          case 32: {
            this.userId = input.readInt64();
            break;
          }
          case 42: {
            this.avatarUrl = input.readString();
            break;
          }
          case 50: {
            this.name = input.readString();
            break;
          }
          case 56: {
            this.gender = input.readInt32();
            break;
          }
          case 66: {
            this.signature = input.readString();
            break;
          }
          case 74: {
            this.location = input.readString();
            break;
          }
          case 80: {
            this.distance = input.readInt32();
            break;
          }
          case 88: {
            this.roomId = input.readInt64();
            break;
          }
          case 96: {
            this.flags = input.readInt64();
            break;
          }
          case 106: {
            this.icon = input.readString();
            break;
          }
          // Tag 114 = (14 << 3) | 2. userInfo is parsed as a RoomItem, whose fields are those of
          // RoomProto.FootPrintData.
          case 114: {
            if (this.userInfo == null) {
              this.userInfo = new proto.hall.HallBeans.RoomItem();
            }
            input.readMessage(this.userInfo);
            break;
          }
          case 122: {
            this.nickname = input.readString();
            break;
          }
          // Tag 130 = (16 << 3) | 2, the second SkillInfo field. It fills skill, separate from
          // skillInfo.
          case 130: {
            if (this.skill == null) {
              this.skill = new proto.hall.HallBeans.SkillInfo();
            }
            input.readMessage(this.skill);
            break;
          }
          case 138: {
            this.imageUrl = input.readString();
            break;
          }
          case 146: {
            if (this.playerInfo == null) {
              this.playerInfo = new proto.hall.HallBeans.RoomItem();
            }
            input.readMessage(this.playerInfo);
            break;
          }
          case 154: {
            if (this.orderInfo == null) {
              this.orderInfo = new proto.hall.HallBeans.OrderInfo();
            }
            input.readMessage(this.orderInfo);
            break;
          }
          case 162: {
            this.iconUrl = input.readString();
            break;
          }
          // Tag 170 = (21 << 3) | 2. Strings are appended after existing icons. Example: with none
          // present and a run of 2, next has length 2; slot 0 is read along with the tag that
          // follows it, and slot 1 is read last.
          case 170: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 170);
            int offset = this.cornerIcons == null ? 0 : this.cornerIcons.length;
            String[] next = new String[offset + count];
            if (offset != 0) {
              System.arraycopy(this.cornerIcons, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readString();
              // Consumes the repeated tag-170 between two strings of the same run, so the next
              // readString starts at a value.
              input.readTag();
            }
            next[offset] = input.readString();
            this.cornerIcons = next;
            break;
          }
          case 176: {
            this.rank = input.readInt32();
            break;
          }
          case 184: {
            this.roomType = input.readInt32();
            break;
          }
          case 192: {
            this.id = input.readInt64();
            break;
          }
          case 202: {
            this.coverPic = input.readString();
            break;
          }
          case 208: {
            this.sex = input.readInt32();
            break;
          }
          case 218: {
            this.distanceText = input.readString();
            break;
          }
          case 226: {
            this.image = input.readString();
            break;
          }
          // Tag 232 = (29 << 3) | 0. readBool treats a nonzero varint as true.
          case 232: {
            this.isOnline = input.readBool();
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
   * Request for one module's data page. Field numbers do not follow declaration order: navId is 5,
   * subNavId 6, classify 7, sortType 8, offset 2 and tagId 1. Parsers accept fields in any order,
   * so this does not affect the receiver.
   */
  public static final class HallModDataRequest extends MessageNano {
    private static volatile HallModDataRequest[] cachedEmpty;

    public static HallModDataRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallModDataRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long navId;
    public long subNavId;
    public int classify;
    public int sortType;
    /**
     * A string paging position. It is written only when non-empty, so the first page is requested
     * by leaving it as "".
     */
    public String offset;
    public long tagId;

    public HallModDataRequest() {
      clear();
    }

    public HallModDataRequest clear() {
      navId = 0L;
      subNavId = 0L;
      classify = 0;
      sortType = 0;
      offset = "";
      tagId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writing follows declaration order, so field 5 goes out first and field 1 last.
      // computeSerializedSize only sums these sizes, so the order does not change the total.
      if (this.navId != 0L) {
        output.writeInt64(5, this.navId);
      }
      if (this.subNavId != 0L) {
        output.writeInt64(6, this.subNavId);
      }
      if (this.classify != 0) {
        output.writeInt32(7, this.classify);
      }
      if (this.sortType != 0) {
        output.writeInt32(8, this.sortType);
      }
      if (!this.offset.equals("")) {
        output.writeString(2, this.offset);
      }
      if (this.tagId != 0L) {
        output.writeInt64(1, this.tagId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.navId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.navId);
      }
      if (this.subNavId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.subNavId);
      }
      if (this.classify != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.classify);
      }
      if (this.sortType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.sortType);
      }
      if (!this.offset.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.offset);
      }
      if (this.tagId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.tagId);
      }
      return size;
    }

    @Override
    public HallModDataRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 40 = (5 << 3) | 0 for navId. The tag 8 case further down is tagId's field 1, not
          // navId.
          case 40: {
            this.navId = input.readInt64();
            break;
          }
          case 48: {
            this.subNavId = input.readInt64();
            break;
          }
          case 56: {
            this.classify = input.readInt32();
            break;
          }
          case 64: {
            this.sortType = input.readInt32();
            break;
          }
          case 18: {
            this.offset = input.readString();
            break;
          }
          case 8: {
            this.tagId = input.readInt64();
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
   * Request for a hall page's modules: navigation ids, cursor and page size, loadMore and
   * isRefresh flags, filter values, a location string, and a repeated list of HallRequest messages
   * as field 13.
   */
  public static final class HallModsRequest extends MessageNano {
    private static volatile HallModsRequest[] cachedEmpty;

    public static HallModsRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallModsRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long navId;
    public long subNavId;
    public int cursor;
    public int pageSize;
    public boolean loadMore;
    /**
     * bountyB is declared first and is field 6; bountyA is field 7. Setting one in place of the
     * other sends a different field number.
     */
    public int bountyB;
    public int bountyA;
    public int filterSex;
    public int filterAge;
    public int filterDistance;
    public String location;
    public boolean isRefresh;
    /** The page's own requests (an order list's filter). */
    public proto.hall.HallBeans.HallRequest[] requests;

    public HallModsRequest() {
      clear();
    }

    public HallModsRequest clear() {
      navId = 0L;
      subNavId = 0L;
      cursor = 0;
      pageSize = 0;
      loadMore = false;
      bountyB = 0;
      bountyA = 0;
      filterSex = 0;
      filterAge = 0;
      filterDistance = 0;
      location = "";
      isRefresh = false;
      // Defaults to HallRequest's shared zero-length array, which the writer loop passes over at
      // once.
      requests = proto.hall.HallBeans.HallRequest.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.navId != 0L) {
        output.writeInt64(1, this.navId);
      }
      if (this.subNavId != 0L) {
        output.writeInt64(2, this.subNavId);
      }
      if (this.cursor != 0) {
        output.writeInt32(3, this.cursor);
      }
      if (this.pageSize != 0) {
        output.writeInt32(4, this.pageSize);
      }
      if (this.loadMore) {
        output.writeBool(5, this.loadMore);
      }
      if (this.bountyB != 0) {
        output.writeInt32(6, this.bountyB);
      }
      if (this.bountyA != 0) {
        output.writeInt32(7, this.bountyA);
      }
      if (this.filterSex != 0) {
        output.writeInt32(8, this.filterSex);
      }
      if (this.filterAge != 0) {
        output.writeInt32(9, this.filterAge);
      }
      if (this.filterDistance != 0) {
        output.writeInt32(10, this.filterDistance);
      }
      if (!this.location.equals("")) {
        output.writeString(11, this.location);
      }
      if (this.isRefresh) {
        output.writeBool(12, this.isRefresh);
      }
      // The null check is part of the loop condition, so a null array writes nothing. Null slots
      // are skipped and the loop continues.
      for (int i = 0; this.requests != null && i < this.requests.length; i++) {
        if (this.requests[i] != null)
          output.writeMessage(13, this.requests[i]);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.navId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.navId);
      }
      if (this.subNavId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.subNavId);
      }
      if (this.cursor != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.cursor);
      }
      if (this.pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.pageSize);
      }
      if (this.loadMore) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.loadMore);
      }
      if (this.bountyB != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.bountyB);
      }
      if (this.bountyA != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.bountyA);
      }
      if (this.filterSex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.filterSex);
      }
      if (this.filterAge != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.filterAge);
      }
      if (this.filterDistance != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.filterDistance);
      }
      if (!this.location.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.location);
      }
      if (this.isRefresh) {
        size += CodedOutputByteBufferNano.computeBoolSize(12, this.isRefresh);
      }
      // Same loop as in writeTo, so null entries are not counted and the size matches the written
      // bytes.
      for (int i = 0; this.requests != null && i < this.requests.length; i++) {
        if (this.requests[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(13, this.requests[i]);
      }
      return size;
    }

    @Override
    public HallModsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.navId = input.readInt64();
            break;
          }
          case 16: {
            this.subNavId = input.readInt64();
            break;
          }
          case 24: {
            this.cursor = input.readInt32();
            break;
          }
          case 32: {
            this.pageSize = input.readInt32();
            break;
          }
          case 40: {
            this.loadMore = input.readBool();
            break;
          }
          case 48: {
            this.bountyB = input.readInt32();
            break;
          }
          case 56: {
            this.bountyA = input.readInt32();
            break;
          }
          case 64: {
            this.filterSex = input.readInt32();
            break;
          }
          case 72: {
            this.filterAge = input.readInt32();
            break;
          }
          case 80: {
            this.filterDistance = input.readInt32();
            break;
          }
          case 90: {
            this.location = input.readString();
            break;
          }
          case 96: {
            this.isRefresh = input.readBool();
            break;
          }
          // Tag 106 = (13 << 3) | 2. Each slot gets a new HallRequest that readMessage fills. i
          // serves as the write index and starts past any existing requests. Example: 1 existing
          // request and a run of 2 give an array of 3, with new entries at 1 and 2.
          case 106: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
            int i = this.requests == null ? 0 : this.requests.length;
            proto.hall.HallBeans.HallRequest[] next = new proto.hall.HallBeans.HallRequest[i + count];
            if (i != 0) {
              System.arraycopy(this.requests, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.hall.HallBeans.HallRequest();
              input.readMessage(next[i]);
              // Consumes the tag-106 that separates two entries of the same run. The final entry
              // below skips this step, so the outer loop reads the next tag itself.
              input.readTag();
            }
            next[i] = new proto.hall.HallBeans.HallRequest();
            input.readMessage(next[i]);
            this.requests = next;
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
   * Reply holding the module list as repeated PhomeExt.NavItemBean messages, field 1. Runs of tag
   * 10 are appended to any modules already present.
   */
  public static final class HallModsResponse extends MessageNano {
    private static volatile HallModsResponse[] cachedEmpty;

    public static HallModsResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallModsResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public plugin_pb.nano.PhomeExt.NavItemBean[] mods;

    public HallModsResponse() {
      clear();
    }

    public HallModsResponse clear() {
      // Shared zero-length NavItemBean array, so a reply without field 1 leaves mods empty rather
      // than null.
      mods = plugin_pb.nano.PhomeExt.NavItemBean.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.mods != null && this.mods.length > 0) {
        for (int i = 0; i < this.mods.length; i++) {
          plugin_pb.nano.PhomeExt.NavItemBean element = this.mods[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.mods != null && this.mods.length > 0) {
        for (int i = 0; i < this.mods.length; i++) {
          plugin_pb.nano.PhomeExt.NavItemBean element = this.mods[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public HallModsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // arrayLength is the size of the run of tag-10 entries starting here. The input is
            // rewound afterwards, so the loop below reads the same entries.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.mods == null ? 0 : this.mods.length;
            plugin_pb.nano.PhomeExt.NavItemBean[] newArray = new plugin_pb.nano.PhomeExt.NavItemBean[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.mods, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new plugin_pb.nano.PhomeExt.NavItemBean();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new plugin_pb.nano.PhomeExt.NavItemBean();
            input.readMessage(newArray[i]);
            this.mods = newArray;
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
   * Module message with no fields. It serializes to zero bytes and parsing drops whatever arrives.
   */
  public static final class HallModule extends MessageNano {
    private static volatile HallModule[] cachedEmpty;

    public static HallModule[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallModule[0];
          }
        }
      }
      return cachedEmpty;
    }

    public HallModule() {
      clear();
    }

    public HallModule clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public HallModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Asks for a page's navigation: pageId as int64 field 1 and homeType as int32 field 2. Zero
   * values are left out.
   */
  public static final class HallNavRequest extends MessageNano {
    private static volatile HallNavRequest[] cachedEmpty;

    public static HallNavRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallNavRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long pageId;
    public int homeType;

    public HallNavRequest() {
      clear();
    }

    public HallNavRequest clear() {
      pageId = 0L;
      homeType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.pageId != 0L) {
        output.writeInt64(1, this.pageId);
      }
      if (this.homeType != 0) {
        output.writeInt32(2, this.homeType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.pageId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.pageId);
      }
      if (this.homeType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.homeType);
      }
      return size;
    }

    @Override
    public HallNavRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.pageId = input.readInt64();
            break;
          }
          case 16: {
            this.homeType = input.readInt32();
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
   * Reply with one flag, isRemember, as bool field 1. It is written only when true.
   */
  public static final class HallNavResponse extends MessageNano {
    private static volatile HallNavResponse[] cachedEmpty;

    public static HallNavResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallNavResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public boolean isRemember;

    public HallNavResponse() {
      clear();
    }

    public HallNavResponse clear() {
      isRemember = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.isRemember) {
        output.writeBool(1, this.isRemember);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isRemember) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isRemember);
      }
      return size;
    }

    @Override
    public HallNavResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.isRemember = input.readBool();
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
   * Rank section: rankType int32, name string, a repeated list of HallProtos.RankItem (field 3)
   * and an iconPath string. The list element type is HallProtos.RankItem, not the RankItem
   * declared in this interface, so the two are not interchangeable.
   */
  public static final class HallRankItem extends MessageNano {
    private static volatile HallRankItem[] cachedEmpty;

    public static HallRankItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallRankItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int rankType;
    public String name;
    public proto.hall.HallProtos.RankItem[] rankItems;
    public String iconPath;

    public HallRankItem() {
      clear();
    }

    public HallRankItem clear() {
      rankType = 0;
      name = "";
      rankItems = proto.hall.HallProtos.RankItem.emptyArray();
      iconPath = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rankType != 0) {
        output.writeInt32(1, this.rankType);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      // Each non-null RankItem is written as tag 26, its cached size, then its bytes, in array
      // order.
      if (this.rankItems != null && this.rankItems.length > 0) {
        for (int i = 0; i < this.rankItems.length; i++) {
          proto.hall.HallProtos.RankItem element = this.rankItems[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (!this.iconPath.equals("")) {
        output.writeString(4, this.iconPath);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rankType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.rankItems != null && this.rankItems.length > 0) {
        for (int i = 0; i < this.rankItems.length; i++) {
          proto.hall.HallProtos.RankItem element = this.rankItems[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (!this.iconPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.iconPath);
      }
      return size;
    }

    @Override
    public HallRankItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.rankType = input.readInt32();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 26: {
            // Tag 26 = (3 << 3) | 2. New RankItem objects are created for the run and appended
            // after any already held.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int offset = this.rankItems == null ? 0 : this.rankItems.length;
            proto.hall.HallProtos.RankItem[] next = new proto.hall.HallProtos.RankItem[offset + count];
            if (offset != 0) {
              System.arraycopy(this.rankItems, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.hall.HallProtos.RankItem();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.hall.HallProtos.RankItem();
            input.readMessage(next[offset]);
            this.rankItems = next;
            break;
          }
          case 34: {
            this.iconPath = input.readString();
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
   * One filter entry in HallModsRequest.requests, holding filterType as int32 field 1. With
   * filterType 0 it encodes as an empty nested message, which still appears in the parent as tag
   * 106 plus length 0.
   */
  public static final class HallRequest extends MessageNano {
    private static volatile HallRequest[] cachedEmpty;

    public static HallRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int filterType;

    public HallRequest() {
      clear();
    }

    public HallRequest clear() {
      filterType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.filterType != 0) {
        output.writeInt32(1, this.filterType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.filterType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.filterType);
      }
      return size;
    }

    @Override
    public HallRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.filterType = input.readInt32();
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
   * Pair of users: a type (int32 field 1), then a name and uid for the first user (fields 2 and 3)
   * and for the second (fields 4 and 5).
   */
  public static final class HandInHandData extends MessageNano {
    private static volatile HandInHandData[] cachedEmpty;

    public static HandInHandData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HandInHandData[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;
    public String firstName;
    public long firstUid;
    public String secondName;
    public long secondUid;

    public HandInHandData() {
      clear();
    }

    public HandInHandData clear() {
      type = 0;
      firstName = "";
      firstUid = 0L;
      secondName = "";
      secondUid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.firstName.equals("")) {
        output.writeString(2, this.firstName);
      }
      // A uid of 0 is not written, so an unset first or second uid reads back as 0.
      if (this.firstUid != 0L) {
        output.writeInt64(3, this.firstUid);
      }
      if (!this.secondName.equals("")) {
        output.writeString(4, this.secondName);
      }
      if (this.secondUid != 0L) {
        output.writeInt64(5, this.secondUid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!this.firstName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.firstName);
      }
      if (this.firstUid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.firstUid);
      }
      if (!this.secondName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.secondName);
      }
      if (this.secondUid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.secondUid);
      }
      return size;
    }

    @Override
    public HandInHandData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.firstName = input.readString();
            break;
          }
          case 24: {
            this.firstUid = input.readInt64();
            break;
          }
          case 34: {
            this.secondName = input.readString();
            break;
          }
          case 40: {
            this.secondUid = input.readInt64();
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
   * Request with no fields; its body is zero bytes.
   */
  public static final class LocationOffRequest extends MessageNano {
    private static volatile LocationOffRequest[] cachedEmpty;

    public static LocationOffRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LocationOffRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public LocationOffRequest() {
      clear();
    }

    public LocationOffRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public LocationOffRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Reply with no fields; mergeFrom only consumes the input.
   */
  public static final class LocationOffResponse extends MessageNano {
    private static volatile LocationOffResponse[] cachedEmpty;

    public static LocationOffResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LocationOffResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public LocationOffResponse() {
      clear();
    }

    public LocationOffResponse clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public LocationOffResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Carries no fields; parsing skips everything and serializing writes nothing.
   */
  public static final class ModuleData extends MessageNano {
    private static volatile ModuleData[] cachedEmpty;

    public static ModuleData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ModuleData[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ModuleData() {
      clear();
    }

    public ModuleData clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ModuleData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as TicketInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class MyBountyTicket extends proto.hall.HallBeans.TicketInfo {
    private static volatile MyBountyTicket[] cachedEmpty;

    /**
     * Gives a zero-length MyBountyTicket[]. TicketInfo is declared non-final so that this subclass
     * can extend it.
     */
    public static MyBountyTicket[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new MyBountyTicket[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Navigation entry with one bool, selected, field 1. Written only when true.
   */
  public static final class NavItem extends MessageNano {
    private static volatile NavItem[] cachedEmpty;

    public static NavItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NavItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public boolean selected;

    public NavItem() {
      clear();
    }

    public NavItem clear() {
      selected = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.selected) {
        output.writeBool(1, this.selected);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.selected) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.selected);
      }
      return size;
    }

    @Override
    public NavItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.selected = input.readBool();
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
   * Carries navId as int64 field 1; 0 leaves the body empty.
   */
  public static final class NavJumpRequest extends MessageNano {
    private static volatile NavJumpRequest[] cachedEmpty;

    public static NavJumpRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NavJumpRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long navId;

    public NavJumpRequest() {
      clear();
    }

    public NavJumpRequest clear() {
      navId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.navId != 0L) {
        output.writeInt64(1, this.navId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.navId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.navId);
      }
      return size;
    }

    @Override
    public NavJumpRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.navId = input.readInt64();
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
   * Reply with result as int32 field 1. A result of 0 is not written and reads back as 0.
   */
  public static final class NavJumpResponse extends MessageNano {
    private static volatile NavJumpResponse[] cachedEmpty;

    public static NavJumpResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NavJumpResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int result;

    public NavJumpResponse() {
      clear();
    }

    public NavJumpResponse clear() {
      result = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.result != 0) {
        output.writeInt32(1, this.result);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.result != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
      }
      return size;
    }

    @Override
    public NavJumpResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.result = input.readInt32();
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
   * Order terms: priceUnit, price and voiceDuration as int32 fields 1 to 3, and voiceUrl as string
   * field 4.
   */
  public static final class OrderInfo extends MessageNano {
    private static volatile OrderInfo[] cachedEmpty;

    public static OrderInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int priceUnit;
    public int price;
    public int voiceDuration;
    public String voiceUrl;

    public OrderInfo() {
      clear();
    }

    public OrderInfo clear() {
      priceUnit = 0;
      price = 0;
      voiceDuration = 0;
      voiceUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.priceUnit != 0) {
        output.writeInt32(1, this.priceUnit);
      }
      // price is a plain int32. The message does not relate it to priceUnit; that is left to the
      // code reading it.
      if (this.price != 0) {
        output.writeInt32(2, this.price);
      }
      if (this.voiceDuration != 0) {
        output.writeInt32(3, this.voiceDuration);
      }
      if (!this.voiceUrl.equals("")) {
        output.writeString(4, this.voiceUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.priceUnit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.priceUnit);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.price);
      }
      if (this.voiceDuration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.voiceDuration);
      }
      if (!this.voiceUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.voiceUrl);
      }
      return size;
    }

    @Override
    public OrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.priceUnit = input.readInt32();
            break;
          }
          case 16: {
            this.price = input.readInt32();
            break;
          }
          case 24: {
            this.voiceDuration = input.readInt32();
            break;
          }
          case 34: {
            this.voiceUrl = input.readString();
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
   * The same message as PhomeExt.PHomeEntrySubNav, under the name some callers use; they hand
   * one in where the other is expected.
   */
  public static class PHomeEntrySubNav extends plugin_pb.nano.PhomeExt.PHomeEntrySubNav {
    private static volatile PHomeEntrySubNav[] cachedEmpty;

    /**
     * Gives a zero-length array typed as this subclass of PhomeExt.PHomeEntrySubNav. The class is
     * non-final, so it can be extended again.
     */
    public static PHomeEntrySubNav[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PHomeEntrySubNav[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Nearby-people filter. minAge, maxAge and distance are strings, while sex, minHeight and
   * maxHeight are int32. An empty string or a 0 is left off the wire, so the receiver cannot tell
   * an unset bound from an empty or zero one.
   */
  public static final class PeopleNearbyFilter extends MessageNano {
    private static volatile PeopleNearbyFilter[] cachedEmpty;

    public static PeopleNearbyFilter[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PeopleNearbyFilter[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String minAge;
    public String maxAge;
    public int sex;
    public int minHeight;
    public int maxHeight;
    public String distance;

    public PeopleNearbyFilter() {
      clear();
    }

    public PeopleNearbyFilter clear() {
      minAge = "";
      maxAge = "";
      sex = 0;
      minHeight = 0;
      maxHeight = 0;
      distance = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The ages are compared as strings, so "0" is non-empty and is sent, while "" is not.
      if (!this.minAge.equals("")) {
        output.writeString(1, this.minAge);
      }
      if (!this.maxAge.equals("")) {
        output.writeString(2, this.maxAge);
      }
      if (this.sex != 0) {
        output.writeInt32(3, this.sex);
      }
      if (this.minHeight != 0) {
        output.writeInt32(4, this.minHeight);
      }
      if (this.maxHeight != 0) {
        output.writeInt32(5, this.maxHeight);
      }
      if (!this.distance.equals("")) {
        output.writeString(6, this.distance);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.minAge.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.minAge);
      }
      if (!this.maxAge.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.maxAge);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
      }
      if (this.minHeight != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.minHeight);
      }
      if (this.maxHeight != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.maxHeight);
      }
      if (!this.distance.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.distance);
      }
      return size;
    }

    @Override
    public PeopleNearbyFilter mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.minAge = input.readString();
            break;
          }
          case 18: {
            this.maxAge = input.readString();
            break;
          }
          case 24: {
            this.sex = input.readInt32();
            break;
          }
          case 32: {
            this.minHeight = input.readInt32();
            break;
          }
          case 40: {
            this.maxHeight = input.readInt32();
            break;
          }
          case 50: {
            this.distance = input.readString();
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
   * Wraps one PeopleNearbyFilter as field 1. With filter null the body is empty. A non-null filter
   * with nothing set is still sent, as tag 10 plus length 0.
   */
  public static final class PeopleNearbyRequest extends MessageNano {
    private static volatile PeopleNearbyRequest[] cachedEmpty;

    public static PeopleNearbyRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PeopleNearbyRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.hall.HallBeans.PeopleNearbyFilter filter;

    public PeopleNearbyRequest() {
      clear();
    }

    public PeopleNearbyRequest clear() {
      filter = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.filter != null) {
        output.writeMessage(1, this.filter);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.filter != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.filter);
      }
      return size;
    }

    @Override
    public PeopleNearbyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A repeated field 1 merges into the existing filter, so bounds from an earlier
            // occurrence survive unless the later one sets them.
            if (this.filter == null) {
              this.filter = new proto.hall.HallBeans.PeopleNearbyFilter();
            }
            input.readMessage(this.filter);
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
   * Reply carrying the user list as a single string, field 1. The class keeps the string as it is
   * and does not parse its content.
   */
  public static final class PeopleNearbyResponse extends MessageNano {
    private static volatile PeopleNearbyResponse[] cachedEmpty;

    public static PeopleNearbyResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PeopleNearbyResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String users;

    public PeopleNearbyResponse() {
      clear();
    }

    public PeopleNearbyResponse clear() {
      users = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.users.equals("")) {
        output.writeString(1, this.users);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.users.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.users);
      }
      return size;
    }

    @Override
    public PeopleNearbyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.users = input.readString();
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
   * Player entry: playerId int64, icon and nickname strings, and a repeated list of
   * CommunityMsgProto.EffectData as field 4.
   */
  public static final class PlayerBean extends MessageNano {
    private static volatile PlayerBean[] cachedEmpty;

    public static PlayerBean[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerBean[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;
    public String icon;
    public String nickname;
    public proto.community.CommunityMsgProto.EffectData[] effects;

    public PlayerBean() {
      clear();
    }

    public PlayerBean clear() {
      playerId = 0L;
      icon = "";
      nickname = "";
      effects = proto.community.CommunityMsgProto.EffectData.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      if (!this.nickname.equals("")) {
        output.writeString(3, this.nickname);
      }
      // Each non-null effect is written as its own tag-34 entry, in array order.
      if (this.effects != null && this.effects.length > 0) {
        for (int i = 0; i < this.effects.length; i++) {
          proto.community.CommunityMsgProto.EffectData element = this.effects[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.nickname);
      }
      if (this.effects != null && this.effects.length > 0) {
        for (int i = 0; i < this.effects.length; i++) {
          proto.community.CommunityMsgProto.EffectData element = this.effects[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public PlayerBean mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.playerId = input.readInt64();
            break;
          }
          case 18: {
            this.icon = input.readString();
            break;
          }
          case 26: {
            this.nickname = input.readString();
            break;
          }
          case 34: {
            // Tag 34 = (4 << 3) | 2. Parsed effects are appended after any effects already held,
            // in wire order.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int offset = this.effects == null ? 0 : this.effects.length;
            proto.community.CommunityMsgProto.EffectData[] next = new proto.community.CommunityMsgProto.EffectData[offset + count];
            if (offset != 0) {
              System.arraycopy(this.effects, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.community.CommunityMsgProto.EffectData();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.community.CommunityMsgProto.EffectData();
            input.readMessage(next[offset]);
            this.effects = next;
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
   * Price entry with price as int32 field 1 and unit as string field 2; SkillInfo.prices holds a
   * list of these.
   */
  public static final class Price extends MessageNano {
    private static volatile Price[] cachedEmpty;

    public static Price[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Price[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int price;
    public String unit;

    public Price() {
      clear();
    }

    public Price clear() {
      price = 0;
      unit = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.price != 0) {
        output.writeInt32(1, this.price);
      }
      if (!this.unit.equals("")) {
        output.writeString(2, this.unit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.price);
      }
      if (!this.unit.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.unit);
      }
      return size;
    }

    @Override
    public Price mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.price = input.readInt32();
            break;
          }
          case 18: {
            this.unit = input.readString();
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
   * Push with no fields. Its arrival is the only information it carries, since mergeFrom keeps
   * nothing.
   */
  public static final class PushNavMessage extends MessageNano {
    private static volatile PushNavMessage[] cachedEmpty;

    public static PushNavMessage[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PushNavMessage[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PushNavMessage() {
      clear();
    }

    public PushNavMessage clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PushNavMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Carries classify as int32 field 1; a value of 0 leaves the body empty.
   */
  public static final class QuickEnterRoomRequest extends MessageNano {
    private static volatile QuickEnterRoomRequest[] cachedEmpty;

    public static QuickEnterRoomRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new QuickEnterRoomRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int classify;

    public QuickEnterRoomRequest() {
      clear();
    }

    public QuickEnterRoomRequest clear() {
      classify = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.classify != 0) {
        output.writeInt32(1, this.classify);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.classify != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.classify);
      }
      return size;
    }

    @Override
    public QuickEnterRoomRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.classify = input.readInt32();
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
   * Reply with result as int32 field 1. An absent field and a 0 both read back as 0.
   */
  public static final class QuickEnterRoomResponse extends MessageNano {
    private static volatile QuickEnterRoomResponse[] cachedEmpty;

    public static QuickEnterRoomResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new QuickEnterRoomResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int result;

    public QuickEnterRoomResponse() {
      clear();
    }

    public QuickEnterRoomResponse clear() {
      result = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.result != 0) {
        output.writeInt32(1, this.result);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.result != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
      }
      return size;
    }

    @Override
    public QuickEnterRoomResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.result = input.readInt32();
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
   * Carries no fields; serialization writes nothing and parsing consumes the input.
   */
  public static final class QuickEntryRoomInfo extends MessageNano {
    private static volatile QuickEntryRoomInfo[] cachedEmpty;

    public static QuickEntryRoomInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new QuickEntryRoomInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public QuickEntryRoomInfo() {
      clear();
    }

    public QuickEntryRoomInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public QuickEntryRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Entry with one string, name, field 1. HallRankItem lists HallProtos.RankItem, not this class.
   */
  public static final class RankItem extends MessageNano {
    private static volatile RankItem[] cachedEmpty;

    public static RankItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String name;

    public RankItem() {
      clear();
    }

    public RankItem clear() {
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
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
          case 10: {
            this.name = input.readString();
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
   * Holds skillId as int64 field 1. SkillInfo.skillId is int32, so an id above the int32 range
   * fits here but not there.
   */
  public static final class RecommendSkill extends MessageNano {
    private static volatile RecommendSkill[] cachedEmpty;

    public static RecommendSkill[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RecommendSkill[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long skillId;

    public RecommendSkill() {
      clear();
    }

    public RecommendSkill clear() {
      skillId = 0L;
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
    public RecommendSkill mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.skillId = input.readInt64();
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
   * The same message as RoomProto.FootPrintData, under the name most callers use; the room
   * picker hands these in where FootPrintData is expected.
   */
  public static final class RoomItem extends proto.room.RoomProto.FootPrintData {
    private static volatile RoomItem[] cachedEmpty;

    /**
     * Gives a zero-length RoomItem[]. RoomItem is the type HallCardItemBean uses for userInfo and
     * playerInfo.
     */
    public static RoomItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomItem[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Player entry holding only avatarUrl as string field 1.
   */
  public static final class RoomPlayer extends MessageNano {
    private static volatile RoomPlayer[] cachedEmpty;

    public static RoomPlayer[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomPlayer[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String avatarUrl;

    public RoomPlayer() {
      clear();
    }

    public RoomPlayer clear() {
      avatarUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.avatarUrl.equals("")) {
        output.writeString(1, this.avatarUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.avatarUrl);
      }
      return size;
    }

    @Override
    public RoomPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.avatarUrl = input.readString();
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
   * Router entry made of five strings (fields 1 to 5): title, numText, labelIconUrl, routerIconUrl
   * and routerUrl. numText is a string, not a number.
   */
  public static final class RouterItem extends MessageNano {
    private static volatile RouterItem[] cachedEmpty;

    public static RouterItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RouterItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String title;
    public String numText;
    public String labelIconUrl;
    public String routerIconUrl;
    public String routerUrl;

    public RouterItem() {
      clear();
    }

    public RouterItem clear() {
      title = "";
      numText = "";
      labelIconUrl = "";
      routerIconUrl = "";
      routerUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.title.equals("")) {
        output.writeString(1, this.title);
      }
      if (!this.numText.equals("")) {
        output.writeString(2, this.numText);
      }
      if (!this.labelIconUrl.equals("")) {
        output.writeString(3, this.labelIconUrl);
      }
      if (!this.routerIconUrl.equals("")) {
        output.writeString(4, this.routerIconUrl);
      }
      if (!this.routerUrl.equals("")) {
        output.writeString(5, this.routerUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
      }
      if (!this.numText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.numText);
      }
      if (!this.labelIconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.labelIconUrl);
      }
      if (!this.routerIconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.routerIconUrl);
      }
      if (!this.routerUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.routerUrl);
      }
      return size;
    }

    @Override
    public RouterItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.title = input.readString();
            break;
          }
          case 18: {
            this.numText = input.readString();
            break;
          }
          case 26: {
            this.labelIconUrl = input.readString();
            break;
          }
          case 34: {
            this.routerIconUrl = input.readString();
            break;
          }
          case 42: {
            this.routerUrl = input.readString();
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
   * Skill details: int32 skillId, price and voiceDuration; strings unit, voiceUrl, image and
   * description; int64 levelId and descId; and a repeated Price list as field 7.
   */
  public static final class SkillInfo extends MessageNano {
    private static volatile SkillInfo[] cachedEmpty;

    public static SkillInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillInfo[0];
          }
        }
      }
      // Shared zero-length array, created on the first call under the library's lock.
      return cachedEmpty;
    }

    public int skillId;
    public int price;
    public String unit;
    public String voiceUrl;
    public int voiceDuration;
    public String image;
    public proto.hall.HallBeans.Price[] prices;
    public long levelId;
    public long descId;
    public String description;

    public SkillInfo() {
      clear();
    }

    public SkillInfo clear() {
      skillId = 0;
      price = 0;
      unit = "";
      voiceUrl = "";
      voiceDuration = 0;
      image = "";
      prices = proto.hall.HallBeans.Price.emptyArray();
      levelId = 0L;
      descId = 0L;
      description = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skillId != 0) {
        output.writeInt32(1, this.skillId);
      }
      if (this.price != 0) {
        output.writeInt32(2, this.price);
      }
      if (!this.unit.equals("")) {
        output.writeString(3, this.unit);
      }
      if (!this.voiceUrl.equals("")) {
        output.writeString(4, this.voiceUrl);
      }
      if (this.voiceDuration != 0) {
        output.writeInt32(5, this.voiceDuration);
      }
      if (!this.image.equals("")) {
        output.writeString(6, this.image);
      }
      // The prices list is written between image (6) and levelId (8), matching its field number 7.
      // Null slots are skipped.
      if (this.prices != null && this.prices.length > 0) {
        for (int i = 0; i < this.prices.length; i++) {
          proto.hall.HallBeans.Price element = this.prices[i];
          if (element != null) {
            output.writeMessage(7, element);
          }
        }
      }
      if (this.levelId != 0L) {
        output.writeInt64(8, this.levelId);
      }
      if (this.descId != 0L) {
        output.writeInt64(9, this.descId);
      }
      if (!this.description.equals("")) {
        output.writeString(10, this.description);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skillId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.price);
      }
      if (!this.unit.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.unit);
      }
      if (!this.voiceUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.voiceUrl);
      }
      if (this.voiceDuration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.voiceDuration);
      }
      if (!this.image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.image);
      }
      if (this.prices != null && this.prices.length > 0) {
        for (int i = 0; i < this.prices.length; i++) {
          proto.hall.HallBeans.Price element = this.prices[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, element);
          }
        }
      }
      if (this.levelId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.levelId);
      }
      if (this.descId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.descId);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.description);
      }
      return size;
    }

    @Override
    public SkillInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.skillId = input.readInt32();
            break;
          }
          case 16: {
            this.price = input.readInt32();
            break;
          }
          case 26: {
            this.unit = input.readString();
            break;
          }
          case 34: {
            this.voiceUrl = input.readString();
            break;
          }
          case 40: {
            this.voiceDuration = input.readInt32();
            break;
          }
          case 50: {
            this.image = input.readString();
            break;
          }
          // Tag 58 = (7 << 3) | 2. New Price objects are appended. Example: 2 held and a run of 1
          // give length 3, and the single new entry is read with no extra tag consumed.
          case 58: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            int offset = this.prices == null ? 0 : this.prices.length;
            proto.hall.HallBeans.Price[] next = new proto.hall.HallBeans.Price[offset + count];
            if (offset != 0) {
              System.arraycopy(this.prices, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.hall.HallBeans.Price();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.hall.HallBeans.Price();
            input.readMessage(next[offset]);
            this.prices = next;
            break;
          }
          case 64: {
            this.levelId = input.readInt64();
            break;
          }
          case 72: {
            this.descId = input.readInt64();
            break;
          }
          case 82: {
            this.description = input.readString();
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
   * Card holding viewType as int32 field 1; 0 is not written.
   */
  public static final class StaggeredCardItem extends MessageNano {
    private static volatile StaggeredCardItem[] cachedEmpty;

    public static StaggeredCardItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new StaggeredCardItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int viewType;

    public StaggeredCardItem() {
      clear();
    }

    public StaggeredCardItem clear() {
      viewType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.viewType != 0) {
        output.writeInt32(1, this.viewType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.viewType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.viewType);
      }
      return size;
    }

    @Override
    public StaggeredCardItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.viewType = input.readInt32();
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
   * Tag entry with two strings: iconPath (field 1) and icon (field 2). They are separate fields,
   * and writing one does not set the other.
   */
  public static final class Tag extends MessageNano {
    private static volatile Tag[] cachedEmpty;

    public static Tag[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Tag[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String iconPath;
    public String icon;

    public Tag() {
      clear();
    }

    public Tag clear() {
      iconPath = "";
      icon = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.iconPath.equals("")) {
        output.writeString(1, this.iconPath);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.iconPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.iconPath);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      return size;
    }

    @Override
    public Tag mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.iconPath = input.readString();
            break;
          }
          case 18: {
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

  /**
   * Request for a tag's detail page: tagId int64, an offset string for paging, an int32 named tag,
   * and a hotVideo flag.
   */
  public static final class TagDetailRequest extends MessageNano {
    private static volatile TagDetailRequest[] cachedEmpty;

    public static TagDetailRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TagDetailRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long tagId;
    public String offset;
    public int tag;
    public boolean hotVideo;

    public TagDetailRequest() {
      clear();
    }

    public TagDetailRequest clear() {
      tagId = 0L;
      offset = "";
      tag = 0;
      hotVideo = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.tagId != 0L) {
        output.writeInt64(1, this.tagId);
      }
      if (!this.offset.equals("")) {
        output.writeString(2, this.offset);
      }
      if (this.tag != 0) {
        output.writeInt32(3, this.tag);
      }
      if (this.hotVideo) {
        output.writeBool(4, this.hotVideo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.tagId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.tagId);
      }
      if (!this.offset.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.offset);
      }
      if (this.tag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.tag);
      }
      if (this.hotVideo) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.hotVideo);
      }
      return size;
    }

    @Override
    public TagDetailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            // Inside mergeFrom the local variable tag shadows the field of the same name, so the
            // field is written through this.tag in case 24 below.
            this.tagId = input.readInt64();
            break;
          case 18:
            this.offset = input.readString();
            break;
          case 24:
            this.tag = input.readInt32();
            break;
          case 32:
            this.hotVideo = input.readBool();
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
   * Reply holding repeated CommunityExt.TrendTag (field 1) and TrendProto (field 2) lists, plus an
   * offset string for the next page.
   */
  public static final class TagDetailResponse extends MessageNano {
    private static volatile TagDetailResponse[] cachedEmpty;

    public static TagDetailResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TagDetailResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public plugin_pb.nano.CommunityExt.TrendTag[] tags;
    public plugin_pb.nano.CommunityExt.TrendProto[] trends;
    public String offset;

    public TagDetailResponse() {
      clear();
    }

    public TagDetailResponse clear() {
      tags = plugin_pb.nano.CommunityExt.TrendTag.emptyArray();
      trends = plugin_pb.nano.CommunityExt.TrendProto.emptyArray();
      offset = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Unlike the other writers here, this one checks each array and offset for null first, so a
      // null tags, trends or offset writes nothing instead of throwing.
      if (this.tags != null) {
        for (plugin_pb.nano.CommunityExt.TrendTag element : this.tags) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.trends != null) {
        for (plugin_pb.nano.CommunityExt.TrendProto element : this.trends) {
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      // A null or empty offset is left out, so both read back as "".
      if (this.offset != null && !this.offset.equals("")) {
        output.writeString(3, this.offset);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.tags != null) {
        for (plugin_pb.nano.CommunityExt.TrendTag element : this.tags) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.trends != null) {
        for (plugin_pb.nano.CommunityExt.TrendProto element : this.trends) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      if (this.offset != null && !this.offset.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.offset);
      }
      return size;
    }

    @Override
    public TagDetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Tag 10 = (1 << 3) | 2 for tags. Entries are appended after existing ones, and the
            // tag between entries of the run is consumed in the loop.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.tags == null ? 0 : this.tags.length;
            plugin_pb.nano.CommunityExt.TrendTag[] next = new plugin_pb.nano.CommunityExt.TrendTag[i + count];
            if (i != 0) {
              System.arraycopy(this.tags, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new plugin_pb.nano.CommunityExt.TrendTag();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new plugin_pb.nano.CommunityExt.TrendTag();
            input.readMessage(next[i]);
            this.tags = next;
            break;
          }
          case 18: {
            // Tag 18 = (2 << 3) | 2 for trends. The reading follows the same pattern as tags, and
            // the counter i is declared separately in each case block.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.trends == null ? 0 : this.trends.length;
            plugin_pb.nano.CommunityExt.TrendProto[] next = new plugin_pb.nano.CommunityExt.TrendProto[i + count];
            if (i != 0) {
              System.arraycopy(this.trends, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new plugin_pb.nano.CommunityExt.TrendProto();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new plugin_pb.nano.CommunityExt.TrendProto();
            input.readMessage(next[i]);
            this.trends = next;
            break;
          }
          case 26: {
            this.offset = input.readString();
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
   * Non-final because MyBountyTicket extends it. It holds bountyAmount and ticketCount as int32
   * fields 1 and 2 and showRedDot as bool field 3.
   */
  public static class TicketInfo extends MessageNano {
    private static volatile TicketInfo[] cachedEmpty;

    public static TicketInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TicketInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int bountyAmount;
    public int ticketCount;
    public boolean showRedDot;

    public TicketInfo() {
      clear();
    }

    public TicketInfo clear() {
      bountyAmount = 0;
      ticketCount = 0;
      showRedDot = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.bountyAmount != 0) {
        output.writeInt32(1, this.bountyAmount);
      }
      if (this.ticketCount != 0) {
        output.writeInt32(2, this.ticketCount);
      }
      // showRedDot is written only when true. A reader that finds no field 3 leaves it false.
      if (this.showRedDot) {
        output.writeBool(3, this.showRedDot);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.bountyAmount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.bountyAmount);
      }
      if (this.ticketCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.ticketCount);
      }
      if (this.showRedDot) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.showRedDot);
      }
      return size;
    }

    @Override
    public TicketInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.bountyAmount = input.readInt32();
            break;
          }
          case 16: {
            this.ticketCount = input.readInt32();
            break;
          }
          case 24: {
            this.showRedDot = input.readBool();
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
