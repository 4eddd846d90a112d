/*
 * Holds the list reply as repeated GameInfo messages under field 1. mergeFrom appends decoded
 * entries after any already in gameList. writeTo emits each non-null element as a length-delimited
 * message, and computeSerializedSize sums those same elements, so both skip nulls alike. clear
 * replaces the array with a fresh empty one.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GameList call; fields numbered in declaration order.
 */
public final class GameListRes extends MessageNano {
  private static volatile GameListRes[] cachedEmpty;

  public static GameListRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameListRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * Not null after clear, but callers may assign null or put null entries in it; writing and
   * sizing both tolerate either.
   */
  public app.proto.GameProto.GameInfo[] gameList;

  public GameListRes() {
    clear();
  }

  public GameListRes clear() {
    gameList = new app.proto.GameProto.GameInfo[0];
    cachedSize = -1;
    return this;
  }

  @Override
  public GameListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2 (length-delimited), the encoding writeMessage uses.
        case 10: {
          // The library counts the run of consecutive tag-10 entries starting at the one just
          // read, so the array grows once per run rather than once per element. For example, 2
          // existing entries plus a run of 3 give a new length of 5.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.gameList == null ? 0 : this.gameList.length;
          app.proto.GameProto.GameInfo[] newArray = new app.proto.GameProto.GameInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.gameList, 0, newArray, 0, i);
          }
          // Each entry except the last reads the following tag to consume the next element's
          // header. The last entry is read after the loop, so the tag that follows the run is left
          // for the outer readTag.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.GameProto.GameInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.proto.GameProto.GameInfo();
          input.readMessage(newArray[i]);
          this.gameList = newArray;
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

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
    if (this.gameList != null) {
      for (app.proto.GameProto.GameInfo element : this.gameList) {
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
    if (this.gameList != null) {
      for (app.proto.GameProto.GameInfo element : this.gameList) {
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }
}
