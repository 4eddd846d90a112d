/*
 * Two protobuf-nano messages, one nested in the other: a record with scalar fields, a repeated
 * list of RankItem submessages and an optional SelfRankInfo submessage, and the SelfRankInfo
 * record of strings and numbers. Writing emits non-default scalars, each non-null list element,
 * and the submessage only when set. The size computation repeats those checks, because each nested
 * message is written with a length prefix. Parsing appends list elements to those already held and
 * merges a repeated field 5 into the existing SelfRankInfo instead of replacing it.
 */
package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the VoiceServer2 calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface VoiceServer2 {
  /**
   * Holds three scalars, a repeated field 4 of RankItem submessages, and an optional field 5
   * submessage that stays null until set or parsed.
   */
  public static final class RoomRankInfo extends MessageNano {
    private static volatile RoomRankInfo[] cachedEmpty;

    public static RoomRankInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomRankInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int rankType;
    public int rankFlag;
    public long roomId;
    public proto.room.RankData.RankItem[] rankList;
    public proto.nano.VoiceServer2.SelfRankInfo selfRank;

    public RoomRankInfo() {
      clear();
    }

    public RoomRankInfo clear() {
      rankType = 0;
      rankFlag = 0;
      roomId = 0L;
      rankList = proto.room.RankData.RankItem.emptyArray();
      // Null means absent; writeTo emits field 5 only for a non-null value, and mergeFrom creates
      // an instance when needed.
      selfRank = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rankType != 0) {
        output.writeInt32(1, this.rankType);
      }
      if (this.rankFlag != 0) {
        output.writeInt32(2, this.rankFlag);
      }
      if (this.roomId != 0L) {
        output.writeInt64(3, this.roomId);
      }
      // Each non-null list element becomes a separate field 4 entry in array order; null slots are
      // dropped.
      if (this.rankList != null && this.rankList.length > 0) {
        for (int i = 0; i < this.rankList.length; i++) {
          proto.room.RankData.RankItem element = this.rankList[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      // The submessage is written whenever it is non-null, even if all of its own fields are
      // defaults, giving an empty field 5 entry.
      if (this.selfRank != null) {
        output.writeMessage(5, this.selfRank);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each nested term includes the child's own size plus tag and length-prefix bytes, so the
      // child's computeSerializedSize must mirror its writeTo too.
      int size = super.computeSerializedSize();
      if (this.rankType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
      }
      if (this.rankFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.rankFlag);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
      }
      if (this.rankList != null && this.rankList.length > 0) {
        for (int i = 0; i < this.rankList.length; i++) {
          proto.room.RankData.RankItem element = this.rankList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (this.selfRank != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.selfRank);
      }
      return size;
    }

    @Override
    public RoomRankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.rankType = input.readInt32();
            break;
          }
          case 16: {
            this.rankFlag = input.readInt32();
            break;
          }
          case 24: {
            this.roomId = input.readInt64();
            break;
          }
          case 34: {
            // 34 = (4 << 3) | 2; counts the run of consecutive field 4 entries ahead without
            // consuming them.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            // Existing items are kept: 1 held plus a run of 2 gives 3 slots, with new items at
            // indices 1 and 2.
            int offset = this.rankList == null ? 0 : this.rankList.length;
            proto.room.RankData.RankItem[] next = new proto.room.RankData.RankItem[offset + count];
            if (offset != 0) {
              System.arraycopy(this.rankList, 0, next, 0, offset);
            }
            // Reads every entry but the last and consumes the tag that precedes the next one; the
            // last entry is read without taking a tag, leaving the following tag for the outer
            // loop.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.room.RankData.RankItem();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.room.RankData.RankItem();
            input.readMessage(next[offset]);
            this.rankList = next;
            break;
          }
          // 42 = (5 << 3) | 2. A second field 5 on the wire merges into the same instance, so its
          // fields absent from the later entry keep their earlier values.
          case 42: {
            if (this.selfRank == null) {
              this.selfRank = new proto.nano.VoiceServer2.SelfRankInfo();
            }
            input.readMessage(this.selfRank);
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
   * Record of two strings, an int64 and five int32s, all optional on the wire.
   */
  public static final class SelfRankInfo extends MessageNano {
    private static volatile SelfRankInfo[] cachedEmpty;

    public static SelfRankInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SelfRankInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String icon;
    public long userId;
    public String name;
    public int score;
    public int wealthLevel;
    public int charmLevel;
    public int rank;
    public int scoreToRank;

    public SelfRankInfo() {
      clear();
    }

    public SelfRankInfo clear() {
      icon = "";
      userId = 0L;
      name = "";
      score = 0;
      wealthLevel = 0;
      charmLevel = 0;
      rank = 0;
      scoreToRank = 0;
      // Forces the size to be recomputed after the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only non-default values are written; both strings must be non-null because equals is
      // called on them.
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      if (this.userId != 0L) {
        output.writeInt64(2, this.userId);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (this.score != 0) {
        output.writeInt32(4, this.score);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(5, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(6, this.charmLevel);
      }
      if (this.rank != 0) {
        output.writeInt32(7, this.rank);
      }
      if (this.scoreToRank != 0) {
        output.writeInt32(8, this.scoreToRank);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Same field order and conditions as writeTo, so the length prefix used when nesting matches
      // the bytes written.
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (this.score != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.score);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.charmLevel);
      }
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.rank);
      }
      if (this.scoreToRank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.scoreToRank);
      }
      return size;
    }

    @Override
    public SelfRankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Strings use tags 10 and 26 (field 1 and field 3, wire type 2); the int64 is 16 and the
          // int32s are 32 to 64 in steps of 8 for fields 4 to 8.
          case 10: {
            this.icon = input.readString();
            break;
          }
          case 16: {
            this.userId = input.readInt64();
            break;
          }
          case 26: {
            this.name = input.readString();
            break;
          }
          case 32: {
            this.score = input.readInt32();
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
          case 56: {
            this.rank = input.readInt32();
            break;
          }
          case 64: {
            this.scoreToRank = input.readInt32();
            break;
          }
          default:
            // Unknown field numbers are skipped; only an end-group tag ends parsing before input
            // runs out.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
