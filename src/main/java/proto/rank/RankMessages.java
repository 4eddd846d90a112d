/*
 * Groups three nested message classes, RankItem, RankListRsp and RoomRankListResponse, each
 * converting its fields to and from protobuf wire bytes. Each follows the same cycle: clear sets
 * defaults, writeTo and computeSerializedSize skip default values with matching tests, and
 * mergeFrom dispatches on tags and skips unknown ones. The list in RankListRsp holds
 * app.proto.CommonProtos.RankItem, not the RankItem declared here, and that class adds two maps
 * from long ids to VipCardInfo. RoomRankListResponse holds a list of RoomRankEntry beside a room
 * id and a count.
 */
package proto.rank;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the RankMessages calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface RankMessages {
  public static final class RankItem extends MessageNano {
    /**
     * Shared zero-length array per nested class, lazily created once under the lock.
     */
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

    public int rankInfo;
    public String room;
    public String owner;

    public RankItem() {
      clear();
    }

    public RankItem clear() {
      rankInfo = 0;
      room = "";
      owner = "";
      // -1 marks the serialized size as not yet computed.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // rankInfo 0 and empty strings are omitted, so a fully default item encodes as zero bytes.
      if (this.rankInfo != 0) {
        output.writeInt32(1, this.rankInfo);
      }
      if (!this.room.equals("")) {
        output.writeString(2, this.room);
      }
      if (!this.owner.equals("")) {
        output.writeString(3, this.owner);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rankInfo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankInfo);
      }
      if (!this.room.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.room);
      }
      if (!this.owner.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.owner);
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
          // Tags 8, 18 and 26 are fields 1, 2 and 3; the two string fields use wire type 2.
          case 8: {
            this.rankInfo = input.readInt32();
            break;
          }
          case 18: {
            this.room = input.readString();
            break;
          }
          case 26: {
            this.owner = input.readString();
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

  public static final class RankListRsp extends MessageNano {
    private static volatile RankListRsp[] cachedEmpty;

    public static RankListRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankListRsp[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * The element type comes from app.proto.CommonProtos, not the RankItem nested above.
     */
    public app.proto.CommonProtos.RankItem[] roomRankList;
    /**
     * Both maps stay null until an entry is parsed or a caller assigns one; null means the field
     * is not written.
     */
    public java.util.Map<Long, app.proto.ChairMessages.VipCardInfo> vipInfoMap;
    public app.proto.ChairMessages.RoomRankItem myRank;
    public java.util.Map<Long, app.proto.ChairMessages.VipCardInfo> vipCards;

    public RankListRsp() {
      clear();
    }

    public RankListRsp clear() {
      roomRankList = app.proto.CommonProtos.RankItem.emptyArray();
      vipInfoMap = null;
      myRank = null;
      vipCards = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomRankList != null && this.roomRankList.length > 0) {
        for (int i = 0; i < this.roomRankList.length; i++) {
          app.proto.CommonProtos.RankItem element = this.roomRankList[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.vipInfoMap != null) {
        // Writes one length-delimited entry per map pair under field 2; 3 and 11 are the protobuf
        // type codes for an int64 key and a message value, matching Long and VipCardInfo.
        InternalNano.serializeMapField(output, this.vipInfoMap, 2, 3, 11);
      }
      if (this.myRank != null) {
        output.writeMessage(3, this.myRank);
      }
      if (this.vipCards != null) {
        InternalNano.serializeMapField(output, this.vipCards, 4, 3, 11);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomRankList != null && this.roomRankList.length > 0) {
        for (int i = 0; i < this.roomRankList.length; i++) {
          app.proto.CommonProtos.RankItem element = this.roomRankList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.vipInfoMap != null) {
        // Uses the same field number and type codes as serializeMapField, so the computed size
        // agrees with the bytes written.
        size += InternalNano.computeMapFieldSize(this.vipInfoMap, 2, 3, 11);
      }
      if (this.myRank != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.myRank);
      }
      if (this.vipCards != null) {
        size += InternalNano.computeMapFieldSize(this.vipCards, 4, 3, 11);
      }
      return size;
    }

    @Override
    public RankListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Counts this and the directly following tag-10 entries without consuming them.
            // Example: an empty list and 2 adjacent entries give next of length 2; slot 0 is read
            // in the loop and slot 1 after it.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.roomRankList == null ? 0 : this.roomRankList.length;
            app.proto.CommonProtos.RankItem[] next = new app.proto.CommonProtos.RankItem[offset + count];
            if (offset != 0) {
              System.arraycopy(this.roomRankList, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new app.proto.CommonProtos.RankItem();
              input.readMessage(next[offset]);
              // Consumes the next entry's tag, already known to be 10; after the final element,
              // the tag is left for the outer loop.
              input.readTag();
            }
            next[offset] = new app.proto.CommonProtos.RankItem();
            input.readMessage(next[offset]);
            this.roomRankList = next;
            break;
          }
          case 18: {
            // Reads one map entry, with the key from tag 8 (field 1, varint) and the value into
            // the fresh VipCardInfo from tag 18 (field 2, length-delimited). The map is created
            // through the factory while still null, and a repeated key replaces the earlier value.
            this.vipInfoMap = InternalNano.mergeMapEntry(input, this.vipInfoMap, com.google.protobuf.nano.MapFactories.getMapFactory(), 3, 11, new app.proto.ChairMessages.VipCardInfo(), 8, 18);
            break;
          }
          case 26: {
            // An existing myRank is merged into rather than replaced, so repeated field-3
            // occurrences combine.
            if (this.myRank == null) {
              this.myRank = new app.proto.ChairMessages.RoomRankItem();
            }
            input.readMessage(this.myRank);
            break;
          }
          case 34: {
            // Same entry layout as field 2, but fills vipCards; the two maps are kept apart.
            this.vipCards = InternalNano.mergeMapEntry(input, this.vipCards, com.google.protobuf.nano.MapFactories.getMapFactory(), 3, 11, new app.proto.ChairMessages.VipCardInfo(), 8, 18);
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

  public static final class RoomRankListResponse extends MessageNano {
    private static volatile RoomRankListResponse[] cachedEmpty;

    public static RoomRankListResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomRankListResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Starts as RoomRankEntry's shared empty array; parsing appends into a new array each time.
     */
    public proto.room.RankData.RoomRankEntry[] rankList;
    public long roomId;
    public int onlineCount;

    public RoomRankListResponse() {
      clear();
    }

    public RoomRankListResponse clear() {
      rankList = proto.room.RankData.RoomRankEntry.emptyArray();
      roomId = 0L;
      onlineCount = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rankList != null && this.rankList.length > 0) {
        for (int i = 0; i < this.rankList.length; i++) {
          proto.room.RankData.RoomRankEntry element = this.rankList[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.roomId != 0L) {
        // Only 0 is skipped; a negative roomId would be written as a ten-byte varint.
        output.writeInt64(2, this.roomId);
      }
      if (this.onlineCount != 0) {
        output.writeInt32(3, this.onlineCount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rankList != null && this.rankList.length > 0) {
        for (int i = 0; i < this.rankList.length; i++) {
          proto.room.RankData.RoomRankEntry element = this.rankList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      if (this.onlineCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.onlineCount);
      }
      return size;
    }

    @Override
    public RoomRankListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Same append pattern as roomRankList: count covers this and the following adjacent
            // tag-10 entries, and existing elements are copied ahead of the new ones.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.rankList == null ? 0 : this.rankList.length;
            proto.room.RankData.RoomRankEntry[] next = new proto.room.RankData.RoomRankEntry[offset + count];
            if (offset != 0) {
              System.arraycopy(this.rankList, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.room.RankData.RoomRankEntry();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.room.RankData.RoomRankEntry();
            input.readMessage(next[offset]);
            this.rankList = next;
            break;
          }
          case 16: {
            this.roomId = input.readInt64();
            break;
          }
          // 24 is field 3 as a varint.
          case 24: {
            this.onlineCount = input.readInt32();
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
