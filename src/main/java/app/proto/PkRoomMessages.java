/*
 * Three nested messages describe a room list: RoomListResponse holds repeated PkInviteItem
 * entries, and each entry may carry one AnchorRoomInfo with a host's profile and room counters,
 * plus a repeated int32 list, a uid and a room id. Every class writes only fields that differ from
 * their defaults, and computeSerializedSize mirrors writeTo field for field, because an enclosing
 * message writes that size as the length prefix before the body. Parsing descends the same way:
 * readMessage in RoomListResponse runs PkInviteItem.mergeFrom, which in turn runs
 * AnchorRoomInfo.mergeFrom for its field 1.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface PkRoomMessages {

  final class AnchorRoomInfo extends MessageNano {
    private static volatile AnchorRoomInfo[] emptyArray;
    public static AnchorRoomInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AnchorRoomInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int audienceCount;
    public int sex;
    public String userImage;
    public String nickName;
    public int relation;
    public int crystalCount;
    public long userId;
    public long roomId;
    public long showId;
    public String roomName;
    public int onlineNum;
    public AnchorRoomInfo() {
      clear();
    }
    public AnchorRoomInfo clear() {
      this.audienceCount = 0;
      this.sex = 0;
      // String fields start as the empty string rather than null, and they must stay non-null
      // because writeTo and computeSerializedSize call equals on them directly.
      this.userImage = "";
      this.nickName = "";
      this.relation = 0;
      this.crystalCount = 0;
      this.userId = 0L;
      this.roomId = 0L;
      this.showId = 0L;
      this.roomName = "";
      this.onlineNum = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A negative int32 is sign-extended and takes ten bytes as a varint, the same as a negative
      // int64.
      if (this.audienceCount != 0) {
        output.writeInt32(1, this.audienceCount);
      }
      if (this.sex != 0) {
        output.writeInt32(2, this.sex);
      }
      // An empty string counts as unset and is not written, so a reader cannot tell an empty value
      // from a missing one.
      if (!this.userImage.equals("")) {
        output.writeString(3, this.userImage);
      }
      if (!this.nickName.equals("")) {
        output.writeString(4, this.nickName);
      }
      if (this.relation != 0) {
        output.writeInt32(5, this.relation);
      }
      if (this.crystalCount != 0) {
        output.writeInt32(6, this.crystalCount);
      }
      if (this.userId != 0L) {
        output.writeInt64(7, this.userId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(8, this.roomId);
      }
      if (this.showId != 0L) {
        output.writeInt64(9, this.showId);
      }
      if (!this.roomName.equals("")) {
        output.writeString(10, this.roomName);
      }
      if (this.onlineNum != 0) {
        output.writeInt32(11, this.onlineNum);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each check here must match the one in writeTo; if they differ, the length prefix written
      // by PkInviteItem disagrees with the bytes that follow, and the enclosing message cannot be
      // parsed.
      if (this.audienceCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.audienceCount);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.sex);
      }
      if (!this.userImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.userImage);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.nickName);
      }
      if (this.relation != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.relation);
      }
      if (this.crystalCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.crystalCount);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.userId);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.roomId);
      }
      if (this.showId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.showId);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.roomName);
      }
      if (this.onlineNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.onlineNum);
      }
      return size;
    }
    @Override
    public AnchorRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // readTag returns 0 at the end of the buffer or at the current pushed limit, which is how
        // a nested copy of this message stops at its own length.
        case 0:
          return this;
        case 8:
          this.audienceCount = input.readInt32();
          break;
        case 16:
          this.sex = input.readInt32();
          break;
        // Length-delimited fields use wire type 2, so field 3 becomes (3 << 3) | 2 = 26.
        case 26:
          this.userImage = input.readString();
          break;
        case 34:
          this.nickName = input.readString();
          break;
        case 40:
          this.relation = input.readInt32();
          break;
        case 48:
          this.crystalCount = input.readInt32();
          break;
        case 56:
          this.userId = input.readInt64();
          break;
        case 64:
          this.roomId = input.readInt64();
          break;
        case 72:
          this.showId = input.readInt64();
          break;
        // Field 10 as length-delimited gives (10 << 3) | 2 = 82, and field 11 as a varint gives
        // 88.
        case 82:
          this.roomName = input.readString();
          break;
        case 88:
          this.onlineNum = input.readInt32();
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

  final class PkInviteItem extends MessageNano {
    private static volatile PkInviteItem[] emptyArray;
    public static PkInviteItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PkInviteItem[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Stays null until it is set or parsed; writeTo omits the field while it is null, which makes
     * the nested message optional.
     */
    public AnchorRoomInfo anchorRoomInfo;
    /**
     * Starts as the runtime's shared empty array; mergeFrom always builds a new array and never
     * writes into the current one.
     */
    public int[] latelyMatchResultWithMe;
    public long uid;
    public long roomId;
    public PkInviteItem() {
      clear();
    }
    public PkInviteItem clear() {
      this.anchorRoomInfo = null;
      this.latelyMatchResultWithMe = WireFormatNano.EMPTY_INT_ARRAY;
      this.uid = 0L;
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.anchorRoomInfo != null) {
        output.writeMessage(1, this.anchorRoomInfo);
      }
      // Written unpacked, as one tag 16 and one varint per element; a null or empty array writes
      // nothing.
      for (int i = 0; this.latelyMatchResultWithMe != null && i < this.latelyMatchResultWithMe.length; i++) {
        output.writeInt32(2, this.latelyMatchResultWithMe[i]);
      }
      if (this.uid != 0L) {
        output.writeInt64(3, this.uid);
      }
      if (this.roomId != 0L) {
        output.writeInt64(4, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.anchorRoomInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.anchorRoomInfo);
      }
      for (int i = 0; this.latelyMatchResultWithMe != null && i < this.latelyMatchResultWithMe.length; i++) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.latelyMatchResultWithMe[i]);
      }
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.uid);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.roomId);
      }
      return size;
    }
    @Override
    public PkInviteItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // A repeated field 1 merges into the existing AnchorRoomInfo instead of replacing it, so
          // later scalar values overwrite earlier ones and unset ones survive.
          if (this.anchorRoomInfo == null) {
            this.anchorRoomInfo = new AnchorRoomInfo();
          }
          input.readMessage(this.anchorRoomInfo);
          break;
        case 16: {
          // Counts how many consecutive entries carry tag 16 from here and rewinds, so the array
          // grows only once; with an existing length of 2 and three tags in a row, next has length
          // 5 and slots 2 to 4 are filled below.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          int i = this.latelyMatchResultWithMe == null ? 0 : this.latelyMatchResultWithMe.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.latelyMatchResultWithMe, 0, next, 0, i);
          }
          // Every read except the last also consumes the following tag 16; the last tag is left
          // for the outer readTag, so whatever different tag follows the run is handled normally.
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          next[i] = input.readInt32();
          this.latelyMatchResultWithMe = next;
          break;
        }
        // Tag 18 is field 2 in packed form, a byte length followed by varints, and is accepted
        // alongside the unpacked form; values from both forms are appended to the same array.
        case 18: {
          int length = input.readRawVarint32();
          // pushLimit returns the previous limit, which popLimit restores after the values so that
          // reading resumes in this message.
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          // A first pass counts the varints inside the limit, then the position is rewound and
          // they are read again into the grown array; a length of 4 holding 1, 2 and 300 counts
          // three values, since 300 takes two bytes.
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.latelyMatchResultWithMe == null ? 0 : this.latelyMatchResultWithMe.length;
          int[] next = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.latelyMatchResultWithMe, 0, next, 0, i);
          }
          for (; i < next.length; i++) {
            next[i] = input.readInt32();
          }
          this.latelyMatchResultWithMe = next;
          input.popLimit(limit);
          break;
        }
        case 24:
          this.uid = input.readInt64();
          break;
        case 32:
          this.roomId = input.readInt64();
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

  final class RoomListResponse extends MessageNano {
    private static volatile RoomListResponse[] emptyArray;
    public static RoomListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomListResponse[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Null elements are skipped when writing and sizing, and parsing never produces them.
     */
    public PkInviteItem[] roomList;
    public RoomListResponse() {
      clear();
    }
    public RoomListResponse clear() {
      // Uses the shared zero-length array from emptyArray, so clearing allocates nothing.
      this.roomList = PkInviteItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.roomList != null && i < this.roomList.length; i++) {
        if (this.roomList[i] != null) {
          output.writeMessage(1, this.roomList[i]);
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.roomList != null && i < this.roomList.length; i++) {
        if (this.roomList[i] != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomList[i]);
        }
      }
      return size;
    }
    @Override
    public RoomListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts the run of consecutive tag 10 entries and grows the array once, reading each
          // into a fresh PkInviteItem and consuming the tag between entries but not after the
          // last.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Entries from a second mergeFrom call are appended after the earlier ones; clear must
          // run first if the list should be replaced.
          int i = this.roomList == null ? 0 : this.roomList.length;
          PkInviteItem[] next = new PkInviteItem[i + count];
          if (i != 0) {
            System.arraycopy(this.roomList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new PkInviteItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new PkInviteItem();
          input.readMessage(next[i]);
          this.roomList = next;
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
