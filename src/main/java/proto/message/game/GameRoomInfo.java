/*
 * Describes a game room as one protobuf message: ids, status codes, mode and map settings, two
 * repeated chair lists, repeated seats, two nested room messages, a repeated int list, a heartbeat
 * interval and a player count. Field numbers run from 1 to 18 with no field 9, and seats use
 * number 10. writeTo and computeSerializedSize share the same skip rules field by field. mergeFrom
 * turns tags back into fields: it appends to repeated arrays, merges into existing nested
 * messages, and accepts the int list both as separate entries and as one packed block.
 */
package proto.message.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public class GameRoomInfo extends MessageNano {
  private static volatile GameRoomInfo[] cachedEmpty;

  public static GameRoomInfo[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameRoomInfo[0];
        }
      }
    }
    return cachedEmpty;
  }

  public int stage;
  public int gameStatus;
  /**
   * gameChairList (field 3) and chairs (field 5) hold the same element type but travel under
   * different field numbers, so the reader keeps them apart.
   */
  public proto.game.GameMessages.GameChairInfo[] gameChairList;
  public String ownerId;
  public proto.game.GameMessages.GameChairInfo[] chairs;
  public long gameId;
  public int status;
  public long roomId;
  public app.proto.GameProto.GameSeat[] seats;
  public int gameType;
  public int mapMode;
  /**
   * roomInfo (field 13) and gameRoomInfo (field 16) are optional nested messages, where null means
   * absent. clear() drops them rather than emptying them.
   */
  public app.proto.GameProto.GameRoomInfo roomInfo;
  public int modeId;
  /**
   * Field 15. It can be filled from either unpacked or packed input, and both forms append to it.
   */
  public int[] gameNumList;
  public app.proto.GameProto.GameRoomInfo gameRoomInfo;
  public int heartbeatInterval;
  public int playerNum;

  public GameRoomInfo() {
    clear();
  }

  public GameRoomInfo clear() {
    stage = 0;
    gameStatus = 0;
    gameChairList = proto.game.GameMessages.GameChairInfo.emptyArray();
    ownerId = "";
    chairs = proto.game.GameMessages.GameChairInfo.emptyArray();
    gameId = 0L;
    status = 0;
    roomId = 0L;
    seats = app.proto.GameProto.GameSeat.emptyArray();
    gameType = 0;
    mapMode = 0;
    roomInfo = null;
    modeId = 0;
    gameNumList = WireFormatNano.EMPTY_INT_ARRAY;
    gameRoomInfo = null;
    heartbeatInterval = 0;
    playerNum = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.stage != 0) {
      output.writeInt32(1, this.stage);
    }
    if (this.gameStatus != 0) {
      output.writeInt32(2, this.gameStatus);
    }
    if (this.gameChairList != null && this.gameChairList.length > 0) {
      for (int i = 0; i < this.gameChairList.length; i++) {
        proto.game.GameMessages.GameChairInfo element = this.gameChairList[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (!this.ownerId.equals("")) {
      output.writeString(4, this.ownerId);
    }
    if (this.chairs != null && this.chairs.length > 0) {
      for (int i = 0; i < this.chairs.length; i++) {
        proto.game.GameMessages.GameChairInfo element = this.chairs[i];
        if (element != null) {
          output.writeMessage(5, element);
        }
      }
    }
    if (this.gameId != 0L) {
      output.writeInt64(6, this.gameId);
    }
    if (this.status != 0) {
      output.writeInt32(7, this.status);
    }
    if (this.roomId != 0L) {
      output.writeInt64(8, this.roomId);
    }
    // Seats go out as field 10. The loop condition checks for null on each pass, which also covers
    // a null array, and null slots are skipped.
    for (int i = 0; this.seats != null && i < this.seats.length; i++) {
      if (this.seats[i] != null)
        output.writeMessage(10, this.seats[i]);
    }
    if (this.gameType != 0) {
      output.writeInt32(11, this.gameType);
    }
    if (this.mapMode != 0) {
      output.writeInt32(12, this.mapMode);
    }
    // A nested message is written whenever it is non-null, even when all its own fields are
    // default. An empty but present roomInfo still costs a tag byte and a zero length byte.
    if (this.roomInfo != null) {
      output.writeMessage(13, this.roomInfo);
    }
    if (this.modeId != 0) {
      output.writeInt32(14, this.modeId);
    }
    // The int list is written unpacked: one tag 120 and one varint per element. For example, {3,
    // 7} costs 4 bytes.
    for (int i = 0; this.gameNumList != null && i < this.gameNumList.length; i++) {
      output.writeInt32(15, this.gameNumList[i]);
    }
    if (this.gameRoomInfo != null) {
      output.writeMessage(16, this.gameRoomInfo);
    }
    // Field 17 needs a two-byte tag, since 17 << 3 = 136 exceeds 127. So computeInt32Size(17, 30)
    // is 3 bytes.
    if (this.heartbeatInterval != 0) {
      output.writeInt32(17, this.heartbeatInterval);
    }
    if (this.playerNum != 0) {
      output.writeInt32(18, this.playerNum);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.stage != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.stage);
    }
    if (this.gameStatus != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.gameStatus);
    }
    if (this.gameChairList != null && this.gameChairList.length > 0) {
      for (int i = 0; i < this.gameChairList.length; i++) {
        proto.game.GameMessages.GameChairInfo element = this.gameChairList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if (!this.ownerId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.ownerId);
    }
    if (this.chairs != null && this.chairs.length > 0) {
      for (int i = 0; i < this.chairs.length; i++) {
        proto.game.GameMessages.GameChairInfo element = this.chairs[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(5, element);
        }
      }
    }
    if (this.gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.gameId);
    }
    if (this.status != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.status);
    }
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(8, this.roomId);
    }
    // Must mirror the seats loop in writeTo, null checks included, or the computed size drifts
    // from the bytes written.
    for (int i = 0; this.seats != null && i < this.seats.length; i++) {
      if (this.seats[i] != null)
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.seats[i]);
    }
    if (this.gameType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(11, this.gameType);
    }
    if (this.mapMode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, this.mapMode);
    }
    if (this.roomInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(13, this.roomInfo);
    }
    if (this.modeId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, this.modeId);
    }
    for (int i = 0; this.gameNumList != null && i < this.gameNumList.length; i++) {
      size += CodedOutputByteBufferNano.computeInt32Size(15, this.gameNumList[i]);
    }
    if (this.gameRoomInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(16, this.gameRoomInfo);
    }
    if (this.heartbeatInterval != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(17, this.heartbeatInterval);
    }
    if (this.playerNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(18, this.playerNum);
    }
    return size;
  }

  @Override
  public GameRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags 136 and 144 are fields 17 and 18 as varints. Case order has no effect, because each
        // case matches one exact tag.
        case 136:
          this.heartbeatInterval = input.readInt32();
          break;
        case 144:
          this.playerNum = input.readInt32();
          break;
        case 8: {
          this.stage = input.readInt32();
          break;
        }
        case 16: {
          this.gameStatus = input.readInt32();
          break;
        }
        case 26: {
          // Counts the run of consecutive tag-26 entries, including this one, and rewinds. It then
          // grows gameChairList by that many, keeping existing entries in front.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int offset = this.gameChairList == null ? 0 : this.gameChairList.length;
          proto.game.GameMessages.GameChairInfo[] next = new proto.game.GameMessages.GameChairInfo[offset + count];
          if (offset != 0) {
            System.arraycopy(this.gameChairList, 0, next, 0, offset);
          }
          // Every new element except the last is followed by consuming the repeated tag 26 ahead
          // of the next one. The last is read alone, so the outer loop reads the tag that follows.
          for (; offset < next.length - 1; offset++) {
            next[offset] = new proto.game.GameMessages.GameChairInfo();
            input.readMessage(next[offset]);
            input.readTag();
          }
          next[offset] = new proto.game.GameMessages.GameChairInfo();
          input.readMessage(next[offset]);
          this.gameChairList = next;
          break;
        }
        case 34: {
          this.ownerId = input.readString();
          break;
        }
        case 42: {
          // Same append scheme for chairs, under tag 42 (field 5 with wire type 2).
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int offset = this.chairs == null ? 0 : this.chairs.length;
          proto.game.GameMessages.GameChairInfo[] next = new proto.game.GameMessages.GameChairInfo[offset + count];
          if (offset != 0) {
            System.arraycopy(this.chairs, 0, next, 0, offset);
          }
          for (; offset < next.length - 1; offset++) {
            next[offset] = new proto.game.GameMessages.GameChairInfo();
            input.readMessage(next[offset]);
            input.readTag();
          }
          next[offset] = new proto.game.GameMessages.GameChairInfo();
          input.readMessage(next[offset]);
          this.chairs = next;
          break;
        }
        case 48: {
          this.gameId = input.readInt64();
          break;
        }
        case 56:
          this.status = input.readInt32();
          break;
        case 64:
          this.roomId = input.readInt64();
          break;
        case 82: {
          // Tag 82 is field 10 with wire type 2. Seats are appended the same way as the chair
          // lists.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
          int i = this.seats == null ? 0 : this.seats.length;
          app.proto.GameProto.GameSeat[] next = new app.proto.GameProto.GameSeat[i + count];
          if (i != 0) {
            System.arraycopy(this.seats, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.GameProto.GameSeat();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.GameProto.GameSeat();
          input.readMessage(next[i]);
          this.seats = next;
          break;
        }
        case 88:
          this.gameType = input.readInt32();
          break;
        case 96:
          this.mapMode = input.readInt32();
          break;
        case 106:
          // A repeated field 13 merges into the existing roomInfo rather than replacing it, which
          // matches protobuf merge behaviour for embedded messages.
          if (this.roomInfo == null) {
            this.roomInfo = new app.proto.GameProto.GameRoomInfo();
          }
          input.readMessage(this.roomInfo);
          break;
        case 112:
          this.modeId = input.readInt32();
          break;
        case 120: {
          // Unpacked form: each int arrives under its own tag 120. The run is appended to any
          // values already held, including ones from a packed block.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 120);
          int i = this.gameNumList == null ? 0 : this.gameNumList.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.gameNumList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          next[i] = input.readInt32();
          this.gameNumList = next;
          break;
        }
        case 122: {
          // Packed form: one length prefix, then varints back to back. pushLimit confines the
          // reads that follow to that block.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          // This first pass only counts varints, so the array can be sized exactly. A 3-byte block
          // holding 3, 7 and 42 yields a count of 3.
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          // Rewinds to the block start so the second pass decodes the same values into the array.
          input.rewindToPosition(startPos);
          int i = this.gameNumList == null ? 0 : this.gameNumList.length;
          int[] next = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.gameNumList, 0, next, 0, i);
          }
          // Unlike the unpacked case, there is no readTag between values, because packed elements
          // carry no tags of their own.
          for (; i < next.length; i++) {
            next[i] = input.readInt32();
          }
          this.gameNumList = next;
          // Restores the outer limit so parsing resumes right after the block.
          input.popLimit(limit);
          break;
        }
        case 130:
          // Field 16 merges into an existing gameRoomInfo in the same way as roomInfo.
          if (this.gameRoomInfo == null) {
            this.gameRoomInfo = new app.proto.GameProto.GameRoomInfo();
          }
          input.readMessage(this.gameRoomInfo);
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
