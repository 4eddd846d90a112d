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
  public proto.game.GameMessages.GameChairInfo[] gameChairList;
  public String ownerId;
  public proto.game.GameMessages.GameChairInfo[] chairs;
  public long gameId;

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
    return size;
  }

  @Override
  public GameRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.stage = input.readInt32();
          break;
        }
        case 16: {
          this.gameStatus = input.readInt32();
          break;
        }
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int offset = this.gameChairList == null ? 0 : this.gameChairList.length;
          proto.game.GameMessages.GameChairInfo[] next = new proto.game.GameMessages.GameChairInfo[offset + count];
          if (offset != 0) {
            System.arraycopy(this.gameChairList, 0, next, 0, offset);
          }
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
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
