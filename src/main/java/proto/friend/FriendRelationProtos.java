/*
 * The nano protobuf messages for friend relations, accompany ranks, intimate stores, chat cards,
 * messages and room notices, declared as nested classes of one interface. The messages share one
 * cycle: clear resets fields to zero, the empty string, false, null or a shared empty array, and
 * invalidates the cached size; writeTo and computeSerializedSize walk the fields in the same
 * order, skipping scalars at their defaults; mergeFrom loops over tags until input ends. While
 * parsing, scalars are overwritten, data is merged into nested messages that already exist, and
 * repeated arrays grow. Messages nest in one another: AccompanyItem holds an AccompanyUser,
 * StoreItem holds GoodsInfo, IntimateStoreRes holds StoreItem, and CustomMsgData holds
 * InquiryContent. Each emptyArray lazily builds one zero-length array under InternalNano's shared
 * lock.
 */
package proto.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the FriendRelationProtos calls and pushes. Each message holds the
 * fields that the app reads or writes, numbered in declaration order.
 */
public interface FriendRelationProtos {
  public static final class AccompanyInfo extends MessageNano {
    private static volatile AccompanyInfo[] cachedEmpty;

    /**
     * Double-checked locking. The first null test keeps later calls free of the lock. The second
     * test, inside the lock, stops two threads that both saw null from creating separate arrays.
     * Because the field is volatile, a thread that sees it set also sees a fully built array.
     */
    public static AccompanyInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AccompanyInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public AccompanyInfo() {
      clear();
    }

    public AccompanyInfo clear() {
      // With no fields to reset, clear only sets cachedSize to -1, so the next size query computes
      // the size again.
      cachedSize = -1;
      return this;
    }

    @Override
    public AccompanyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // parseUnknownField skips the payload according to the tag's wire type. It returns
            // false only for an end-group tag, and that ends this message's parse without an
            // error.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * One row of the accompany rank: user is the nested field 1, followed by the varints relation
   * (2), minutes (3) and accompanyValue (4).
   */
  public static final class AccompanyItem extends MessageNano {
    private static volatile AccompanyItem[] cachedEmpty;

    public static AccompanyItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AccompanyItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Null means absent. clear sets it back to null, and writeTo then leaves field 1 out entirely,
     * so the receiver also ends up with null.
     */
    public AccompanyUser user;
    /** How the viewer stands to the user: 1 follows them, 2 friends, 5 a fan of the viewer. */
    public int relation;
    public int minutes;
    public long accompanyValue;

    public AccompanyItem() {
      clear();
    }

    public AccompanyItem clear() {
      user = null;
      relation = 0;
      minutes = 0;
      accompanyValue = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // writeMessage writes the tag, then user's cached size as a length varint, then user's
      // bytes. The cached size is computed only while it is negative, so after editing user's
      // public fields, compute the outer size first (as toByteArray does) so that the length is
      // current.
      if (this.user != null) {
        output.writeMessage(1, this.user);
      }
      if (this.relation != 0) {
        output.writeInt32(2, this.relation);
      }
      if (this.minutes != 0) {
        output.writeInt32(3, this.minutes);
      }
      if (this.accompanyValue != 0L) {
        output.writeInt64(4, this.accompanyValue);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // computeMessageSize adds the tag, the length varint and user's serialized size. Along the
      // way it calls getSerializedSize on user, which also refreshes the cached size that writeTo
      // will read.
      int size = super.computeSerializedSize();
      if (this.user != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.user);
      }
      if (this.relation != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.relation);
      }
      if (this.minutes != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.minutes);
      }
      if (this.accompanyValue != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.accompanyValue);
      }
      return size;
    }

    @Override
    public AccompanyItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // If user already exists, readMessage merges into it. Fields set by earlier data
            // survive unless this occurrence sets them again, and a second field-1 entry is
            // merged, not substituted.
            if (this.user == null) {
              this.user = new AccompanyUser();
            }
            input.readMessage(this.user);
            break;
          }
          // Tag 16 is field 2 as a varint. The value is stored as read, even if it is not one of
          // the codes listed on the field.
          case 16: {
            this.relation = input.readInt32();
            break;
          }
          case 24: {
            this.minutes = input.readInt32();
            break;
          }
          case 32: {
            this.accompanyValue = input.readInt64();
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

  /** A user on the accompany rank. */
  public static final class AccompanyUser extends MessageNano {
    /**
     * uid and roomId are int64 varints. A uid of 300 needs two value bytes after its one-byte tag,
     * so field 1 costs three bytes.
     */
    public long uid;
    public String nickname;
    public String headImg;
    public int sex;
    public long roomId;

    public AccompanyUser() {
      clear();
    }

    public AccompanyUser clear() {
      uid = 0L;
      nickname = "";
      headImg = "";
      sex = 0;
      roomId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      // nickname (field 2) and headImg (field 3) are written only when non-empty, each as a tag, a
      // byte-length varint and the UTF-8 bytes.
      if (!this.nickname.equals("")) {
        output.writeString(2, this.nickname);
      }
      if (!this.headImg.equals("")) {
        output.writeString(3, this.headImg);
      }
      if (this.sex != 0) {
        output.writeInt32(4, this.sex);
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
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
      }
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.headImg);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.roomId);
      }
      return size;
    }

    @Override
    public AccompanyUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // The tags match writeTo's field numbers: 8 is uid (1 << 3), 18 is nickname (2 << 3 |
          // 2), 26 is headImg, 32 is sex and 40 is roomId.
          case 8: {
            this.uid = input.readInt64();
            break;
          }
          case 18: {
            this.nickname = input.readString();
            break;
          }
          case 26: {
            this.headImg = input.readString();
            break;
          }
          case 32: {
            this.sex = input.readInt32();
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
   * Declares no fields. Parsing a rank response consumes the whole body and keeps nothing from it.
   */
  public static final class AccompanyRankResp extends MessageNano {
    private static volatile AccompanyRankResp[] cachedEmpty;

    public static AccompanyRankResp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AccompanyRankResp[0];
          }
        }
      }
      return cachedEmpty;
    }

    public AccompanyRankResp() {
      clear();
    }

    /**
     * Only the cached size is reset, because there are no field values to restore.
     */
    public AccompanyRankResp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public AccompanyRankResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Non-final, and mergeCardField is protected, so a subclass can call the card's field reader
   * from its own mergeFrom and add fields of its own.
   */
  public static class CardInfo extends MessageNano {
    private static volatile CardInfo[] cachedEmpty;

    public static CardInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CardInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    // The chat's card of a player (its numbers follow GoodsProto.PlayerInfoLabelResponse's 1-3).
    public long userId;
    public int age;
    public String location;
    public int height;
    public int emotionStatus;
    public int education;
    public String occupation;
    /**
     * Both lists are repeated strings. Each parsed entry of field 11 or 12 appends one element, so
     * wire order is kept.
     */
    public String[] labelList;
    public String[] albumList;

    public CardInfo() {
      clear();
    }

    public CardInfo clear() {
      userId = 0L;
      age = 0;
      location = "";
      height = 0;
      emotionStatus = 0;
      education = 0;
      occupation = "";
      // Resetting to the shared EMPTY_STRING_ARRAY rather than null lets writeTo,
      // computeSerializedSize and append loop over the arrays without null checks.
      labelList = WireFormatNano.EMPTY_STRING_ARRAY;
      albumList = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // userId is field 4, written as tag 32 (4 << 3). The card's remaining fields run on up to
      // albumList at field 12.
      if (userId != 0L) output.writeInt64(4, userId);
      if (age != 0) output.writeInt32(5, age);
      if (!location.equals("")) output.writeString(6, location);
      if (height != 0) output.writeInt32(7, height);
      if (emotionStatus != 0) output.writeInt32(8, emotionStatus);
      if (education != 0) output.writeInt32(9, education);
      if (!occupation.equals("")) output.writeString(10, occupation);
      // Each element is written as its own field-11 entry, with no emptiness check. An empty label
      // therefore still costs a tag byte and a zero length byte, and three labels give three
      // field-11 entries.
      for (String label : labelList) output.writeString(11, label);
      for (String album : albumList) output.writeString(12, album);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (userId != 0L) size += CodedOutputByteBufferNano.computeInt64Size(4, userId);
      if (age != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, age);
      if (!location.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, location);
      if (height != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, height);
      if (emotionStatus != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, emotionStatus);
      if (education != 0) size += CodedOutputByteBufferNano.computeInt32Size(9, education);
      if (!occupation.equals("")) size += CodedOutputByteBufferNano.computeStringSize(10, occupation);
      // Each element adds its own tag and length-prefixed bytes. For the labels "a" and "bc" that
      // is (1+1+1) + (1+1+2) = 7 bytes.
      for (String label : labelList) size += CodedOutputByteBufferNano.computeStringSize(11, label);
      for (String album : albumList) size += CodedOutputByteBufferNano.computeStringSize(12, album);
      return size;
    }

    @Override
    public CardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // A tag of 0 means the input is exhausted, and false from mergeCardField means an
        // end-group tag. Either one ends the loop and returns the card as parsed so far.
        if (tag == 0 || !mergeCardField(input, tag)) {
          return this;
        }
      }
    }

    /** Reads one of the card's fields, or skips an unknown one; false at the end. */
    protected final boolean mergeCardField(CodedInputByteBufferNano input, int tag) throws IOException {
      switch (tag) {
        case 32: userId = input.readInt64(); return true;
        case 40: age = input.readInt32(); return true;
        case 50: location = input.readString(); return true;
        case 56: height = input.readInt32(); return true;
        case 64: emotionStatus = input.readInt32(); return true;
        case 72: education = input.readInt32(); return true;
        case 82: occupation = input.readString(); return true;
        // Each tag-90 entry copies labelList into an array one element longer. After tag 90 "x"
        // and then tag 90 "y", labelList is {"x", "y"}.
        case 90: labelList = append(labelList, input.readString()); return true;
        case 98: albumList = append(albumList, input.readString()); return true;
        // For tags it does not know, the result of parseUnknownField is passed through: true after
        // skipping the field, false on an end-group tag.
        default: return WireFormatNano.parseUnknownField(input, tag);
      }
    }

    private static String[] append(String[] list, String value) {
      // Arrays.copyOf keeps the old elements and adds one null slot at index list.length, which
      // the next line fills with value.
      String[] out = java.util.Arrays.copyOf(list, list.length + 1);
      out[list.length] = value;
      return out;
    }
  }

  /**
   * A chat message entry with content (1), id (2), msg (3) and isCustom (4). GetCommonMsgListRsp
   * carries a list of these.
   */
  public static final class CommonMsg extends MessageNano {
    private static volatile CommonMsg[] cachedEmpty;

    public static CommonMsg[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommonMsg[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Both content and msg are separate string fields, 1 and 3, and each is written only when
     * non-empty.
     */
    public String content;
    public long id;
    public String msg;
    public boolean isCustom;

    public CommonMsg() {
      clear();
    }

    public CommonMsg clear() {
      content = "";
      id = 0L;
      msg = "";
      isCustom = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (!this.msg.equals("")) {
        output.writeString(3, this.msg);
      }
      // A bool is written only when true, as one varint byte after the tag. false is the default
      // and is left out.
      if (this.isCustom) {
        output.writeBool(4, this.isCustom);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (!this.msg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.msg);
      }
      if (this.isCustom) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.isCustom);
      }
      return size;
    }

    @Override
    public CommonMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.content = input.readString();
            break;
          }
          case 16: {
            this.id = input.readInt64();
            break;
          }
          case 26: {
            this.msg = input.readString();
            break;
          }
          // Tag 32 is field 4 as a varint. readBool treats any non-zero varint as true.
          case 32: {
            this.isCustom = input.readBool();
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

  public static final class CustomMsgData extends MessageNano {
    private static volatile CustomMsgData[] cachedEmpty;

    public static CustomMsgData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CustomMsgData[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;
    public InquiryContent inquiryContent;

    /**
     * Returns this so that calls can be chained. cachedSize is left alone here; getSerializedSize
     * computes it again when asked.
     */
    public CustomMsgData setInquiryContent(InquiryContent value) {
      this.inquiryContent = value;
      return this;
    }

    public CustomMsgData() {
      clear();
    }

    public CustomMsgData clear() {
      type = 0;
      inquiryContent = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      // inquiryContent is field 2, written as a length-delimited nested message. When it is null
      // the field is left out, and the receiver's inquiryContent stays null.
      if (this.inquiryContent != null) {
        output.writeMessage(2, this.inquiryContent);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.inquiryContent != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.inquiryContent);
      }
      return size;
    }

    @Override
    public CustomMsgData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          // Tag 18 is field 2, length-delimited. If inquiryContent already exists, the data is
          // merged into it; otherwise one is created first so readMessage has an object to fill.
          case 18: {
            if (this.inquiryContent == null) {
              this.inquiryContent = new InquiryContent();
            }
            input.readMessage(this.inquiryContent);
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
   * Declares no fields. A delete response is parsed only to consume its bytes.
   */
  public static final class DeleteAccompanyResp extends MessageNano {
    private static volatile DeleteAccompanyResp[] cachedEmpty;

    public static DeleteAccompanyResp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DeleteAccompanyResp[0];
          }
        }
      }
      return cachedEmpty;
    }

    public DeleteAccompanyResp() {
      clear();
    }

    public DeleteAccompanyResp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public DeleteAccompanyResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A friend entry with seven fields numbered 1 to 7 in declaration order. avatar and nickname are
   * strings; the others are varints.
   */
  public static final class FriendBean2 extends MessageNano {
    private static volatile FriendBean2[] cachedEmpty;

    public static FriendBean2[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FriendBean2[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * status (1) through createTime (7) use the tags 8, 16, 26, 32, 42, 48 and 56. The string
     * fields avatar and nickname carry wire type 2.
     */
    public int status;
    public int countdown;
    public String avatar;
    public int sex;
    public String nickname;
    public long userId;
    public long createTime;

    public FriendBean2() {
      clear();
    }

    public FriendBean2 clear() {
      status = 0;
      countdown = 0;
      avatar = "";
      sex = 0;
      nickname = "";
      userId = 0L;
      createTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // status and countdown are int32 varints. A negative value is sign-extended to 64 bits and
      // costs ten bytes, in writeTo and computeSerializedSize alike.
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      if (this.countdown != 0) {
        output.writeInt32(2, this.countdown);
      }
      if (!this.avatar.equals("")) {
        output.writeString(3, this.avatar);
      }
      if (this.sex != 0) {
        output.writeInt32(4, this.sex);
      }
      if (!this.nickname.equals("")) {
        output.writeString(5, this.nickname);
      }
      if (this.userId != 0L) {
        output.writeInt64(6, this.userId);
      }
      if (this.createTime != 0L) {
        output.writeInt64(7, this.createTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      if (this.countdown != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.countdown);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.avatar);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.nickname);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.userId);
      }
      if (this.createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.createTime);
      }
      return size;
    }

    @Override
    public FriendBean2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.status = input.readInt32();
            break;
          }
          case 16: {
            this.countdown = input.readInt32();
            break;
          }
          case 26: {
            this.avatar = input.readString();
            break;
          }
          case 32: {
            this.sex = input.readInt32();
            break;
          }
          case 42: {
            this.nickname = input.readString();
            break;
          }
          case 48: {
            this.userId = input.readInt64();
            break;
          }
          case 56: {
            this.createTime = input.readInt64();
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
   * Has no modifiers, but as a member of an interface it is implicitly public and static. It
   * carries 27 fields, numbered 1 to 27 in declaration order.
   */
  class FriendInfo extends MessageNano {
    /**
     * Unlike the other classes here, the cached array field has the same name as its accessor.
     * Java keeps fields and methods in separate namespaces, so both names resolve.
     */
    private static volatile FriendInfo[] emptyArray;
    public static FriendInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public int intimateType;
    public int level;
    public long friendId;
    public String title;
    public int relationType;
    public String intimateTitle;
    public String nickname;
    public int keepDays;
    public String name;
    public String friendName;
    public String customTypeName;
    public int levelMaxValue;
    /**
     * levelMaxValue (13) and levelValue (14) travel as independent int32 fields. Nothing in this
     * class ties one to the other.
     */
    public int levelValue;
    public long accompanyTime;
    public int intimateValue;
    public String icon;
    public int type;
    public int value;
    public long id;
    public String headImg;
    public int score;
    public int sex;
    public int storeId;
    public int intoType;
    public String relationTitle;
    public long createTime;
    public FriendInfo() {
      clear();
    }
    public FriendInfo clear() {
      this.giftId = 0;
      this.intimateType = 0;
      this.level = 0;
      this.friendId = 0L;
      this.title = "";
      this.relationType = 0;
      this.intimateTitle = "";
      this.nickname = "";
      this.keepDays = 0;
      this.name = "";
      this.friendName = "";
      this.customTypeName = "";
      this.levelMaxValue = 0;
      this.levelValue = 0;
      this.accompanyTime = 0L;
      this.intimateValue = 0;
      this.icon = "";
      this.type = 0;
      this.value = 0;
      this.id = 0L;
      this.headImg = "";
      this.score = 0;
      this.sex = 0;
      this.storeId = 0;
      this.intoType = 0;
      this.relationTitle = "";
      this.createTime = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (this.intimateType != 0) {
        output.writeInt32(2, this.intimateType);
      }
      if (this.level != 0) {
        output.writeInt32(3, this.level);
      }
      if (this.friendId != 0L) {
        output.writeInt64(4, this.friendId);
      }
      if (!this.title.equals("")) {
        output.writeString(5, this.title);
      }
      if (this.relationType != 0) {
        output.writeInt32(6, this.relationType);
      }
      if (!this.intimateTitle.equals("")) {
        output.writeString(7, this.intimateTitle);
      }
      if (!this.nickname.equals("")) {
        output.writeString(8, this.nickname);
      }
      if (this.keepDays != 0) {
        output.writeInt32(9, this.keepDays);
      }
      if (!this.name.equals("")) {
        output.writeString(10, this.name);
      }
      if (!this.friendName.equals("")) {
        output.writeString(11, this.friendName);
      }
      if (!this.customTypeName.equals("")) {
        output.writeString(12, this.customTypeName);
      }
      if (this.levelMaxValue != 0) {
        output.writeInt32(13, this.levelMaxValue);
      }
      if (this.levelValue != 0) {
        output.writeInt32(14, this.levelValue);
      }
      if (this.accompanyTime != 0L) {
        output.writeInt64(15, this.accompanyTime);
      }
      // From field 16 on, tags need two bytes: field 16 as a varint is 16 << 3 = 128, which no
      // longer fits in a single varint byte.
      if (this.intimateValue != 0) {
        output.writeInt32(16, this.intimateValue);
      }
      if (!this.icon.equals("")) {
        output.writeString(17, this.icon);
      }
      if (this.type != 0) {
        output.writeInt32(18, this.type);
      }
      if (this.value != 0) {
        output.writeInt32(19, this.value);
      }
      if (this.id != 0L) {
        output.writeInt64(20, this.id);
      }
      if (!this.headImg.equals("")) {
        output.writeString(21, this.headImg);
      }
      if (this.score != 0) {
        output.writeInt32(22, this.score);
      }
      if (this.sex != 0) {
        output.writeInt32(23, this.sex);
      }
      if (this.storeId != 0) {
        output.writeInt32(24, this.storeId);
      }
      if (this.intoType != 0) {
        output.writeInt32(25, this.intoType);
      }
      if (!this.relationTitle.equals("")) {
        output.writeString(26, this.relationTitle);
      }
      if (this.createTime != 0L) {
        output.writeInt64(27, this.createTime);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Each branch matches the same-numbered branch in writeTo. With only giftId = 5 and title =
      // "ab" set, the total is (1+1) + (1+1+2) = 6 bytes.
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.intimateType);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.level);
      }
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.friendId);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
      }
      if (this.relationType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.relationType);
      }
      if (!this.intimateTitle.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.intimateTitle);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.nickname);
      }
      if (this.keepDays != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.keepDays);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.name);
      }
      if (!this.friendName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.friendName);
      }
      if (!this.customTypeName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.customTypeName);
      }
      if (this.levelMaxValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.levelMaxValue);
      }
      if (this.levelValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.levelValue);
      }
      if (this.accompanyTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, this.accompanyTime);
      }
      if (this.intimateValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.intimateValue);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.icon);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(18, this.type);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(19, this.value);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(20, this.id);
      }
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.headImg);
      }
      if (this.score != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(22, this.score);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(23, this.sex);
      }
      if (this.storeId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(24, this.storeId);
      }
      if (this.intoType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(25, this.intoType);
      }
      if (!this.relationTitle.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(26, this.relationTitle);
      }
      if (this.createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(27, this.createTime);
      }
      return size;
    }
    @Override
    public FriendInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          this.giftId = input.readInt32();
          break;
        }
        case 16: {
          this.intimateType = input.readInt32();
          break;
        }
        case 24: {
          this.level = input.readInt32();
          break;
        }
        case 32: {
          this.friendId = input.readInt64();
          break;
        }
        case 42: {
          this.title = input.readString();
          break;
        }
        case 48: {
          this.relationType = input.readInt32();
          break;
        }
        case 58: {
          this.intimateTitle = input.readString();
          break;
        }
        case 66: {
          this.nickname = input.readString();
          break;
        }
        case 72: {
          this.keepDays = input.readInt32();
          break;
        }
        case 82: {
          this.name = input.readString();
          break;
        }
        case 90: {
          this.friendName = input.readString();
          break;
        }
        case 98: {
          this.customTypeName = input.readString();
          break;
        }
        case 104: {
          this.levelMaxValue = input.readInt32();
          break;
        }
        case 112: {
          this.levelValue = input.readInt32();
          break;
        }
        case 120: {
          this.accompanyTime = input.readInt64();
          break;
        }
        // Tag 128 is intimateValue, field 16. From here on, readTag returns values of 128 and
        // above, decoded from two-byte varints.
        case 128: {
          this.intimateValue = input.readInt32();
          break;
        }
        case 138: {
          this.icon = input.readString();
          break;
        }
        case 144: {
          this.type = input.readInt32();
          break;
        }
        case 152: {
          this.value = input.readInt32();
          break;
        }
        case 160: {
          this.id = input.readInt64();
          break;
        }
        case 170: {
          this.headImg = input.readString();
          break;
        }
        case 176: {
          this.score = input.readInt32();
          break;
        }
        case 184: {
          this.sex = input.readInt32();
          break;
        }
        case 192: {
          this.storeId = input.readInt32();
          break;
        }
        case 200: {
          this.intoType = input.readInt32();
          break;
        }
        case 210: {
          this.relationTitle = input.readString();
          break;
        }
        case 216: {
          this.createTime = input.readInt64();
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
    /**
     * Parses a complete byte array into a new FriendInfo, so no earlier values carry over.
     * MessageNano.mergeFrom throws InvalidProtocolBufferNanoException when the bytes do not form a
     * well-formed message.
     */
    public static FriendInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FriendInfo(), data);
    }
  }

  /**
   * Wraps a single userId as field 1 (tag 8). A userId of zero writes nothing and gives an empty
   * message.
   */
  public static final class FriendItem extends MessageNano {
    private static volatile FriendItem[] cachedEmpty;

    public static FriendItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FriendItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long userId;

    public FriendItem() {
      clear();
    }

    public FriendItem clear() {
      userId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // userId = 300 becomes tag 8 followed by the two varint bytes of 300: three bytes in all.
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      return size;
    }

    @Override
    public FriendItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.userId = input.readInt64();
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
   * Non-final, with 25 fields numbered 1 to 25 in declaration order. Pairs such as id and id2, or
   * isOnline and online, are separate fields on the wire.
   */
  public static class FriendItem2 extends MessageNano {
    private static volatile FriendItem2[] cachedEmpty;

    public static FriendItem2[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FriendItem2[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long id;
    public long roomId;
    public String name;
    public String roomName;
    public int sex;
    public String icon;
    public int roomImage;
    public String avatarUrl;
    public String nickname;
    public String roomDesc;
    public long userId;
    public int relationType;
    public long id2;
    public int charmLevel;
    public int wealthLevel;
    public int friendType;
    public String alias;
    /**
     * isOnline is field 18 and online is field 24. Each is read and written on its own.
     */
    public boolean isOnline;
    public long sceneId;
    public String content;
    public String headFrame;
    public long lastOnlineTs;
    public String extra;
    public boolean online;
    public int operType;

    public FriendItem2() {
      clear();
    }

    public FriendItem2 clear() {
      id = 0L;
      roomId = 0L;
      name = "";
      roomName = "";
      sex = 0;
      icon = "";
      roomImage = 0;
      avatarUrl = "";
      nickname = "";
      roomDesc = "";
      userId = 0L;
      relationType = 0;
      id2 = 0L;
      charmLevel = 0;
      wealthLevel = 0;
      friendType = 0;
      alias = "";
      isOnline = false;
      sceneId = 0L;
      content = "";
      headFrame = "";
      lastOnlineTs = 0L;
      extra = "";
      online = false;
      operType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in numeric order from 1 to 25. computeSerializedSize walks the same
      // list with the same tests, so both agree on the total.
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.roomName.equals("")) {
        output.writeString(4, this.roomName);
      }
      if (this.sex != 0) {
        output.writeInt32(5, this.sex);
      }
      if (!this.icon.equals("")) {
        output.writeString(6, this.icon);
      }
      if (this.roomImage != 0) {
        output.writeInt32(7, this.roomImage);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(8, this.avatarUrl);
      }
      if (!this.nickname.equals("")) {
        output.writeString(9, this.nickname);
      }
      if (!this.roomDesc.equals("")) {
        output.writeString(10, this.roomDesc);
      }
      if (this.userId != 0L) {
        output.writeInt64(11, this.userId);
      }
      if (this.relationType != 0) {
        output.writeInt32(12, this.relationType);
      }
      if (this.id2 != 0L) {
        output.writeInt64(13, this.id2);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(14, this.charmLevel);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(15, this.wealthLevel);
      }
      if (this.friendType != 0) {
        output.writeInt32(16, this.friendType);
      }
      if (!this.alias.equals("")) {
        output.writeString(17, this.alias);
      }
      // Both booleans are written only when true. A false value cannot be told apart from a
      // missing one after parsing.
      if (this.isOnline) {
        output.writeBool(18, this.isOnline);
      }
      if (this.sceneId != 0L) {
        output.writeInt64(19, this.sceneId);
      }
      if (!this.content.equals("")) {
        output.writeString(20, this.content);
      }
      if (!this.headFrame.equals("")) {
        output.writeString(21, this.headFrame);
      }
      if (this.lastOnlineTs != 0L) {
        output.writeInt64(22, this.lastOnlineTs);
      }
      if (!this.extra.equals("")) {
        output.writeString(23, this.extra);
      }
      if (this.online) {
        output.writeBool(24, this.online);
      }
      if (this.operType != 0) {
        output.writeInt32(25, this.operType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.roomName);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.sex);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
      }
      if (this.roomImage != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.roomImage);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.avatarUrl);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.nickname);
      }
      if (!this.roomDesc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.roomDesc);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.userId);
      }
      if (this.relationType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.relationType);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(13, this.id2);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.charmLevel);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.wealthLevel);
      }
      if (this.friendType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.friendType);
      }
      if (!this.alias.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.alias);
      }
      if (this.isOnline) {
        size += CodedOutputByteBufferNano.computeBoolSize(18, this.isOnline);
      }
      if (this.sceneId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(19, this.sceneId);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.content);
      }
      if (!this.headFrame.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.headFrame);
      }
      if (this.lastOnlineTs != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(22, this.lastOnlineTs);
      }
      if (!this.extra.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(23, this.extra);
      }
      if (this.online) {
        size += CodedOutputByteBufferNano.computeBoolSize(24, this.online);
      }
      if (this.operType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(25, this.operType);
      }
      return size;
    }

    @Override
    public FriendItem2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.roomId = input.readInt64();
            break;
          }
          case 26: {
            this.name = input.readString();
            break;
          }
          case 34: {
            this.roomName = input.readString();
            break;
          }
          case 40: {
            this.sex = input.readInt32();
            break;
          }
          case 50: {
            this.icon = input.readString();
            break;
          }
          case 56: {
            this.roomImage = input.readInt32();
            break;
          }
          case 66: {
            this.avatarUrl = input.readString();
            break;
          }
          case 74: {
            this.nickname = input.readString();
            break;
          }
          case 82: {
            this.roomDesc = input.readString();
            break;
          }
          case 88: {
            this.userId = input.readInt64();
            break;
          }
          case 96: {
            this.relationType = input.readInt32();
            break;
          }
          case 104: {
            this.id2 = input.readInt64();
            break;
          }
          // From field 14 on, the cases have no braces. They behave the same way: each assigns one
          // field and breaks back to readTag.
          case 112:
            this.charmLevel = input.readInt32();
            break;
          case 120:
            this.wealthLevel = input.readInt32();
            break;
          case 128:
            this.friendType = input.readInt32();
            break;
          case 138:
            this.alias = input.readString();
            break;
          // Tag 144 is field 18 as a varint (18 << 3). Tag 192 further down is field 24, the
          // second online flag.
          case 144:
            this.isOnline = input.readBool();
            break;
          case 152:
            this.sceneId = input.readInt64();
            break;
          case 162:
            this.content = input.readString();
            break;
          case 170:
            this.headFrame = input.readString();
            break;
          case 176:
            this.lastOnlineTs = input.readInt64();
            break;
          case 186:
            this.extra = input.readString();
            break;
          case 192:
            this.online = input.readBool();
            break;
          case 200:
            this.operType = input.readInt32();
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
   * Declares no fields. Any body is read and discarded by mergeFrom.
   */
  public static final class FriendRelationResponse extends MessageNano {
    private static volatile FriendRelationResponse[] cachedEmpty;

    public static FriendRelationResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FriendRelationResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public FriendRelationResponse() {
      clear();
    }

    public FriendRelationResponse clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public FriendRelationResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class GetCommonMsgListRsp extends MessageNano {
    private static volatile GetCommonMsgListRsp[] cachedEmpty;

    public static GetCommonMsgListRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetCommonMsgListRsp[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Never null after clear: it starts as CommonMsg's shared empty array, so the loops below can
     * walk it directly.
     */
    public CommonMsg[] msgList;

    public GetCommonMsgListRsp() {
      clear();
    }

    public GetCommonMsgListRsp clear() {
      // Reusing CommonMsg's shared empty array means clearing allocates nothing, and every cleared
      // list refers to the same instance.
      msgList = CommonMsg.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each element is written as its own field-1 entry, in array order, and that is how the
      // receiver rebuilds the list.
      for (CommonMsg msg : this.msgList) {
        output.writeMessage(1, msg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (CommonMsg msg : this.msgList) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, msg);
      }
      return size;
    }

    @Override
    public GetCommonMsgListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Each tag-10 entry grows the array by exactly one. After three entries, msgList has
            // had lengths 1, 2 and 3, and each step copied the earlier elements.
            CommonMsg[] grown = java.util.Arrays.copyOf(this.msgList, this.msgList.length + 1);
            grown[this.msgList.length] = new CommonMsg();
            // The new element is read into place before msgList is replaced. If readMessage
            // throws, msgList still holds only the entries read completely.
            input.readMessage(grown[this.msgList.length]);
            this.msgList = grown;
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
   * A store goods entry with ten fields numbered 1 to 10 in declaration order. StoreItem holds
   * these as its repeated field 1.
   */
  public static final class GoodsInfo extends MessageNano {
    private static volatile GoodsInfo[] cachedEmpty;

    public static GoodsInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GoodsInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * image (1), type, intimateType, isDefault, name, price, validTime, timeUnit, level and color
     * (10).
     */
    public String image;
    public int type;
    public int intimateType;
    public boolean isDefault;
    public String name;
    public int price;
    public long validTime;
    public long timeUnit;
    public int level;
    public String color;

    public GoodsInfo() {
      clear();
    }

    /**
     * Every field is restored to the value that writeTo treats as absent, so a cleared GoodsInfo
     * serializes to zero bytes.
     */
    public GoodsInfo clear() {
      image = "";
      type = 0;
      intimateType = 0;
      isDefault = false;
      name = "";
      price = 0;
      validTime = 0L;
      timeUnit = 0L;
      level = 0;
      color = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.image.equals("")) {
        output.writeString(1, this.image);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (this.intimateType != 0) {
        output.writeInt32(3, this.intimateType);
      }
      if (this.isDefault) {
        output.writeBool(4, this.isDefault);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      if (this.price != 0) {
        output.writeInt32(6, this.price);
      }
      // validTime and timeUnit are int64 varints (fields 7 and 8), while price is int32 (field 6).
      // The tags 48, 56 and 64 in mergeFrom follow from these numbers.
      if (this.validTime != 0L) {
        output.writeInt64(7, this.validTime);
      }
      if (this.timeUnit != 0L) {
        output.writeInt64(8, this.timeUnit);
      }
      if (this.level != 0) {
        output.writeInt32(9, this.level);
      }
      if (!this.color.equals("")) {
        output.writeString(10, this.color);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.image);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.intimateType);
      }
      if (this.isDefault) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.isDefault);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.price);
      }
      if (this.validTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.validTime);
      }
      if (this.timeUnit != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.timeUnit);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.level);
      }
      if (!this.color.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.color);
      }
      return size;
    }

    @Override
    public GoodsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.image = input.readString();
            break;
          }
          case 16: {
            this.type = input.readInt32();
            break;
          }
          case 24: {
            this.intimateType = input.readInt32();
            break;
          }
          // Tag 32 is field 4 as a varint, the boolean isDefault.
          case 32: {
            this.isDefault = input.readBool();
            break;
          }
          case 42: {
            this.name = input.readString();
            break;
          }
          case 48: {
            this.price = input.readInt32();
            break;
          }
          case 56: {
            this.validTime = input.readInt64();
            break;
          }
          case 64: {
            this.timeUnit = input.readInt64();
            break;
          }
          case 72: {
            this.level = input.readInt32();
            break;
          }
          case 82: {
            this.color = input.readString();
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
   * A greeting entry with five fields numbered 1 to 5. roomId and id here are int32, not int64.
   */
  public static final class GreetItem extends MessageNano {
    private static volatile GreetItem[] cachedEmpty;

    public static GreetItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GreetItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * roomId and id are int32 fields 1 and 5, so mergeFrom reads tags 8 and 40 with readInt32.
     */
    public int roomId;
    public String name;
    public int sex;
    public String avatar;
    public int id;

    public GreetItem() {
      clear();
    }

    public GreetItem clear() {
      roomId = 0;
      name = "";
      sex = 0;
      avatar = "";
      id = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0) {
        output.writeInt32(1, this.roomId);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.sex != 0) {
        output.writeInt32(3, this.sex);
      }
      if (!this.avatar.equals("")) {
        output.writeString(4, this.avatar);
      }
      if (this.id != 0) {
        output.writeInt32(5, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.roomId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.avatar);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.id);
      }
      return size;
    }

    @Override
    public GreetItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.roomId = input.readInt32();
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
          case 34: {
            this.avatar = input.readString();
            break;
          }
          case 40: {
            this.id = input.readInt32();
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
   * A message made of two ImMsgBody parts, info as field 1 and body as field 2.
   */
  public static final class ImMsg extends MessageNano {
    private static volatile ImMsg[] cachedEmpty;

    public static ImMsg[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ImMsg[0];
          }
        }
      }
      return cachedEmpty;
    }

    /** The message's header (its id) and its content. */
    public ImMsgBody info;
    /**
     * body is field 2 and has the same ImMsgBody type as info, so it carries an id and a content
     * string too.
     */
    public ImMsgBody body;

    public ImMsg() {
      clear();
    }

    public ImMsg clear() {
      info = null;
      body = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      if (this.body != null) {
        output.writeMessage(2, this.body);
      }
      super.writeTo(output);
    }

    /**
     * Setting both parts to empty ImMsgBody objects still costs 4 bytes: each part writes a
     * one-byte tag and a zero length.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      if (this.body != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
      }
      return size;
    }

    @Override
    public ImMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 fills info and tag 18 fills body. When the part already exists, a further entry
          // is merged into it.
          case 10:
            if (this.info == null) {
              this.info = new ImMsgBody();
            }
            input.readMessage(this.info);
            break;
          case 18:
            if (this.body == null) {
              this.body = new ImMsgBody();
            }
            input.readMessage(this.body);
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
   * Holds id (field 1, int64) and content (field 2, string). ImMsg uses it for both of its parts.
   */
  public static final class ImMsgBody extends MessageNano {
    public long id;
    public String content;

    public ImMsgBody() {
      clear();
    }

    public ImMsgBody clear() {
      id = 0L;
      content = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An id of 0 together with an empty content writes nothing. Such a body appears inside ImMsg
      // as just its tag and a zero length.
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      return size;
    }

    @Override
    public ImMsgBody mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.id = input.readInt64();
            break;
          case 18:
            this.content = input.readString();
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
   * Wraps one msgId, an int64 at field 1. CustomMsgData nests it as its field 2.
   */
  public static final class InquiryContent extends MessageNano {
    private static volatile InquiryContent[] cachedEmpty;

    public static InquiryContent[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new InquiryContent[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long msgId;

    public InquiryContent() {
      clear();
    }

    public InquiryContent clear() {
      msgId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // msgId = 1 encodes as two bytes: tag 8 for field 1 as a varint, then the value 1.
      if (this.msgId != 0L) {
        output.writeInt64(1, this.msgId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.msgId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.msgId);
      }
      return size;
    }

    @Override
    public InquiryContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.msgId = input.readInt64();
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
   * A record with seven fields numbered 1 to 7 in declaration order; the three time fields are
   * int64.
   */
  public static final class IntimateRecord extends MessageNano {
    private static volatile IntimateRecord[] cachedEmpty;

    public static IntimateRecord[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new IntimateRecord[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * intimateType (1), headImg (2), userId (3), nickname (4), startTime (5), endTime (6) and
     * accompanyTime (7).
     */
    public int intimateType;
    public String headImg;
    public long userId;
    public String nickname;
    public long startTime;
    public long endTime;
    public long accompanyTime;

    public IntimateRecord() {
      clear();
    }

    public IntimateRecord clear() {
      intimateType = 0;
      headImg = "";
      userId = 0L;
      nickname = "";
      startTime = 0L;
      endTime = 0L;
      accompanyTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.intimateType != 0) {
        output.writeInt32(1, this.intimateType);
      }
      if (!this.headImg.equals("")) {
        output.writeString(2, this.headImg);
      }
      if (this.userId != 0L) {
        output.writeInt64(3, this.userId);
      }
      if (!this.nickname.equals("")) {
        output.writeString(4, this.nickname);
      }
      // startTime and endTime are written independently, with zero meaning unset. This class does
      // not compare them.
      if (this.startTime != 0L) {
        output.writeInt64(5, this.startTime);
      }
      if (this.endTime != 0L) {
        output.writeInt64(6, this.endTime);
      }
      if (this.accompanyTime != 0L) {
        output.writeInt64(7, this.accompanyTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.intimateType);
      }
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.headImg);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.nickname);
      }
      if (this.startTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.startTime);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.endTime);
      }
      if (this.accompanyTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.accompanyTime);
      }
      return size;
    }

    @Override
    public IntimateRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.intimateType = input.readInt32();
            break;
          }
          case 18: {
            this.headImg = input.readString();
            break;
          }
          case 24: {
            this.userId = input.readInt64();
            break;
          }
          case 34: {
            this.nickname = input.readString();
            break;
          }
          case 40: {
            this.startTime = input.readInt64();
            break;
          }
          case 48: {
            this.endTime = input.readInt64();
            break;
          }
          case 56: {
            this.accompanyTime = input.readInt64();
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
   * Non-final store response. It mixes this interface's StoreItem with GoodsProto's
   * IntimateStoreGoods and Goods, as repeated nested messages at fields 3, 4 and 10.
   */
  public static class IntimateStoreRes extends MessageNano {
    private static volatile IntimateStoreRes[] cachedEmpty;

    public static IntimateStoreRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new IntimateStoreRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String headImage;
    public String coverImage;
    public proto.friend.FriendRelationProtos.StoreItem[] storeItems;
    public app.proto.GoodsProto.IntimateStoreGoods[] storeGoods;
    public long price;
    public int level;
    public int intimateType;
    public int intimateValue;
    public long intimateId;
    public app.proto.GoodsProto.Goods[] goods;

    public IntimateStoreRes() {
      clear();
    }

    public IntimateStoreRes clear() {
      headImage = "";
      coverImage = "";
      // All three repeated fields start as their types' shared empty arrays, not null. writeTo
      // also guards against null and skips null elements.
      storeItems = proto.friend.FriendRelationProtos.StoreItem.emptyArray();
      storeGoods = app.proto.GoodsProto.IntimateStoreGoods.emptyArray();
      price = 0L;
      level = 0;
      intimateType = 0;
      intimateValue = 0;
      intimateId = 0L;
      goods = app.proto.GoodsProto.Goods.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.headImage.equals("")) {
        output.writeString(1, this.headImage);
      }
      if (!this.coverImage.equals("")) {
        output.writeString(2, this.coverImage);
      }
      // Null entries inside storeItems are skipped, not written. computeSerializedSize skips the
      // same entries, so the two totals stay equal.
      if (this.storeItems != null && this.storeItems.length > 0) {
        for (int i = 0; i < this.storeItems.length; i++) {
          proto.friend.FriendRelationProtos.StoreItem element = this.storeItems[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      // storeGoods uses a compact loop with the null test in its condition. Like storeItems, it
      // writes one field-4 entry for each non-null element.
      for (int i = 0; this.storeGoods != null && i < this.storeGoods.length; i++) {
        if (this.storeGoods[i] != null)
          output.writeMessage(4, this.storeGoods[i]);
      }
      if (this.price != 0L) {
        output.writeInt64(5, this.price);
      }
      if (this.level != 0) {
        output.writeInt32(6, this.level);
      }
      if (this.intimateType != 0) {
        output.writeInt32(7, this.intimateType);
      }
      if (this.intimateValue != 0) {
        output.writeInt32(8, this.intimateValue);
      }
      if (this.intimateId != 0L) {
        output.writeInt64(9, this.intimateId);
      }
      // goods is field 10 and is written after the scalar fields 5 to 9, so the output follows
      // field-number order.
      for (int i = 0; this.goods != null && i < this.goods.length; i++) {
        if (this.goods[i] != null)
          output.writeMessage(10, this.goods[i]);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.headImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.headImage);
      }
      if (!this.coverImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.coverImage);
      }
      if (this.storeItems != null && this.storeItems.length > 0) {
        for (int i = 0; i < this.storeItems.length; i++) {
          proto.friend.FriendRelationProtos.StoreItem element = this.storeItems[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      for (int i = 0; this.storeGoods != null && i < this.storeGoods.length; i++) {
        if (this.storeGoods[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(4, this.storeGoods[i]);
      }
      if (this.price != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.price);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.level);
      }
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.intimateType);
      }
      if (this.intimateValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.intimateValue);
      }
      if (this.intimateId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.intimateId);
      }
      for (int i = 0; this.goods != null && i < this.goods.length; i++) {
        if (this.goods[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(10, this.goods[i]);
      }
      return size;
    }

    @Override
    public IntimateStoreRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.headImage = input.readString();
            break;
          }
          case 18: {
            this.coverImage = input.readString();
            break;
          }
          case 26: {
            // getRepeatedFieldArrayLength counts how many field-3 entries follow one another from
            // here, counting the one just tagged, and then rewinds. The array is therefore grown
            // once for the whole run, not once per entry.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            // offset starts at the number of items already held, so entries from earlier runs stay
            // at the front of the array.
            int offset = this.storeItems == null ? 0 : this.storeItems.length;
            proto.friend.FriendRelationProtos.StoreItem[] next = new proto.friend.FriendRelationProtos.StoreItem[offset + count];
            if (offset != 0) {
              System.arraycopy(this.storeItems, 0, next, 0, offset);
            }
            // With 2 items held and a run of 3, next has length 5. The loop fills indexes 2 and 3,
            // each time reading the message and then the next tag, and the last item lands at
            // index 4.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.friend.FriendRelationProtos.StoreItem();
              input.readMessage(next[offset]);
              // This consumes the next tag 26 of the same run, which the count showed is there.
              // Without this read, the following readMessage would begin on the tag's byte.
              input.readTag();
            }
            // The last entry is read outside the loop, so the tag after it is left for the outer
            // readTag; that tag may belong to another field.
            next[offset] = new proto.friend.FriendRelationProtos.StoreItem();
            input.readMessage(next[offset]);
            this.storeItems = next;
            break;
          }
          case 34: {
            // storeGoods (tag 34, field 4) and goods (tag 82, field 10) grow in the same way:
            // count the run, copy the old elements to the front, read the new ones in order.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = this.storeGoods == null ? 0 : this.storeGoods.length;
            app.proto.GoodsProto.IntimateStoreGoods[] next = new app.proto.GoodsProto.IntimateStoreGoods[i + count];
            if (i != 0) {
              System.arraycopy(this.storeGoods, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new app.proto.GoodsProto.IntimateStoreGoods();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new app.proto.GoodsProto.IntimateStoreGoods();
            input.readMessage(next[i]);
            this.storeGoods = next;
            break;
          }
          // price and intimateId are int64, while level, intimateType and intimateValue are int32,
          // matching the write methods used in writeTo.
          case 40:
            this.price = input.readInt64();
            break;
          case 48:
            this.level = input.readInt32();
            break;
          case 56:
            this.intimateType = input.readInt32();
            break;
          case 64:
            this.intimateValue = input.readInt32();
            break;
          case 72:
            this.intimateId = input.readInt64();
            break;
          case 82: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
            int i = this.goods == null ? 0 : this.goods.length;
            app.proto.GoodsProto.Goods[] next = new app.proto.GoodsProto.Goods[i + count];
            if (i != 0) {
              System.arraycopy(this.goods, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new app.proto.GoodsProto.Goods();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new app.proto.GoodsProto.Goods();
            input.readMessage(next[i]);
            this.goods = next;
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
   * Declares no fields. A push body is consumed and its contents discarded.
   */
  public static final class PushMessage extends MessageNano {
    private static volatile PushMessage[] cachedEmpty;

    public static PushMessage[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PushMessage[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PushMessage() {
      clear();
    }

    public PushMessage clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PushMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A single int32 status at field 1. RelationResponse holds a list of these.
   */
  public static final class Relation extends MessageNano {
    private static volatile Relation[] cachedEmpty;

    public static Relation[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Relation[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int status;

    public Relation() {
      clear();
    }

    public Relation clear() {
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A status of 0 is left out, and it reads back as 0 because that is the default after clear.
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      return size;
    }

    @Override
    public Relation mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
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
   * A selectable item: selected (1, bool), id (2), imagePath (3), name (4), price (5) and level
   * (6).
   */
  public static final class RelationItem extends MessageNano {
    private static volatile RelationItem[] cachedEmpty;

    public static RelationItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RelationItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public boolean selected;
    public long id;
    public String imagePath;
    public String name;
    public int price;
    public int level;

    public RelationItem() {
      clear();
    }

    public RelationItem clear() {
      selected = false;
      id = 0L;
      imagePath = "";
      name = "";
      price = 0;
      level = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // selected goes first on the wire as field 1, and only when it is true.
      if (this.selected) {
        output.writeBool(1, this.selected);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (!this.imagePath.equals("")) {
        output.writeString(3, this.imagePath);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      if (this.price != 0) {
        output.writeInt32(5, this.price);
      }
      if (this.level != 0) {
        output.writeInt32(6, this.level);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.selected) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.selected);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (!this.imagePath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.imagePath);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.price);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.level);
      }
      return size;
    }

    @Override
    public RelationItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.selected = input.readBool();
            break;
          }
          case 16: {
            this.id = input.readInt64();
            break;
          }
          case 26: {
            this.imagePath = input.readString();
            break;
          }
          case 34: {
            this.name = input.readString();
            break;
          }
          case 40: {
            this.price = input.readInt32();
            break;
          }
          case 48: {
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
   * Wraps a repeated list of RelationItem as field 1.
   */
  public static final class RelationItemList extends MessageNano {
    private static volatile RelationItemList[] cachedEmpty;

    public static RelationItemList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RelationItemList[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.friend.FriendRelationProtos.RelationItem[] items;

    public RelationItemList() {
      clear();
    }

    public RelationItemList clear() {
      items = proto.friend.FriendRelationProtos.RelationItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null slots in items are skipped in both writeTo and computeSerializedSize, so the two stay
      // in step.
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          proto.friend.FriendRelationProtos.RelationItem element = this.items[i];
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
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          proto.friend.FriendRelationProtos.RelationItem element = this.items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public RelationItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Grows in runs, as IntimateStoreRes does: the number of consecutive tag-10 entries
            // sizes the new array, and earlier items are copied to the front.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.items == null ? 0 : this.items.length;
            proto.friend.FriendRelationProtos.RelationItem[] next = new proto.friend.FriendRelationProtos.RelationItem[offset + count];
            if (offset != 0) {
              System.arraycopy(this.items, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.friend.FriendRelationProtos.RelationItem();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.friend.FriendRelationProtos.RelationItem();
            input.readMessage(next[offset]);
            this.items = next;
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
   * Wraps a repeated list of Relation as field 1.
   */
  public static final class RelationResponse extends MessageNano {
    private static volatile RelationResponse[] cachedEmpty;

    public static RelationResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RelationResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.friend.FriendRelationProtos.Relation[] relations;

    public RelationResponse() {
      clear();
    }

    public RelationResponse clear() {
      relations = proto.friend.FriendRelationProtos.Relation.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.relations != null && this.relations.length > 0) {
        for (int i = 0; i < this.relations.length; i++) {
          proto.friend.FriendRelationProtos.Relation element = this.relations[i];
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
      if (this.relations != null && this.relations.length > 0) {
        for (int i = 0; i < this.relations.length; i++) {
          proto.friend.FriendRelationProtos.Relation element = this.relations[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public RelationResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A run of four field-1 entries on an empty list allocates length 4. Three entries are
            // read with a tag read after each, and the fourth is read after the loop.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.relations == null ? 0 : this.relations.length;
            proto.friend.FriendRelationProtos.Relation[] next = new proto.friend.FriendRelationProtos.Relation[offset + count];
            if (offset != 0) {
              System.arraycopy(this.relations, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.friend.FriendRelationProtos.Relation();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.friend.FriendRelationProtos.Relation();
            input.readMessage(next[offset]);
            this.relations = next;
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
   * The same field names as FriendItem2's first seven fields, but roomId and id have swapped
   * places: here roomId is field 1 and id is field 2.
   */
  public static final class RoomNotice extends MessageNano {
    private static volatile RoomNotice[] cachedEmpty;

    public static RoomNotice[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomNotice[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long roomId;
    public long id;
    public String name;
    public String roomName;
    public int sex;
    public String icon;
    public int roomImage;

    public RoomNotice() {
      clear();
    }

    public RoomNotice clear() {
      roomId = 0L;
      id = 0L;
      name = "";
      roomName = "";
      sex = 0;
      icon = "";
      roomImage = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each field is written only when it differs from its cleared value, in the order 1 to 7
      // that computeSerializedSize also follows.
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.roomName.equals("")) {
        output.writeString(4, this.roomName);
      }
      if (this.sex != 0) {
        output.writeInt32(5, this.sex);
      }
      if (!this.icon.equals("")) {
        output.writeString(6, this.icon);
      }
      if (this.roomImage != 0) {
        output.writeInt32(7, this.roomImage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.roomName);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.sex);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
      }
      if (this.roomImage != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.roomImage);
      }
      return size;
    }

    @Override
    public RoomNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.roomId = input.readInt64();
            break;
          }
          case 16: {
            this.id = input.readInt64();
            break;
          }
          case 26: {
            this.name = input.readString();
            break;
          }
          case 34: {
            this.roomName = input.readString();
            break;
          }
          case 40: {
            this.sex = input.readInt32();
            break;
          }
          case 50: {
            this.icon = input.readString();
            break;
          }
          case 56: {
            this.roomImage = input.readInt32();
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
   * Groups a repeated GoodsInfo list (field 1) under an int64 id (field 2). IntimateStoreRes
   * carries these as its field 3.
   */
  public static final class StoreItem extends MessageNano {
    private static volatile StoreItem[] cachedEmpty;

    public static StoreItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new StoreItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.friend.FriendRelationProtos.GoodsInfo[] goods;
    public long id;

    public StoreItem() {
      clear();
    }

    public StoreItem clear() {
      goods = proto.friend.FriendRelationProtos.GoodsInfo.emptyArray();
      id = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null entries in goods are passed over here and in computeSerializedSize alike. id follows
      // as field 2 once the list is written.
      if (this.goods != null && this.goods.length > 0) {
        for (int i = 0; i < this.goods.length; i++) {
          proto.friend.FriendRelationProtos.GoodsInfo element = this.goods[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.goods != null && this.goods.length > 0) {
        for (int i = 0; i < this.goods.length; i++) {
          proto.friend.FriendRelationProtos.GoodsInfo element = this.goods[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      return size;
    }

    @Override
    public StoreItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Consecutive GoodsInfo entries are counted, placed after the goods already held, and
            // read in one pass. An id tag between two runs means the next tag 10 starts a new run
            // that grows the array again.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.goods == null ? 0 : this.goods.length;
            proto.friend.FriendRelationProtos.GoodsInfo[] next = new proto.friend.FriendRelationProtos.GoodsInfo[offset + count];
            if (offset != 0) {
              System.arraycopy(this.goods, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.friend.FriendRelationProtos.GoodsInfo();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.friend.FriendRelationProtos.GoodsInfo();
            input.readMessage(next[offset]);
            this.goods = next;
            break;
          }
          case 16: {
            this.id = input.readInt64();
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
