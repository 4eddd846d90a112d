/*
 * Carries a GetGameInfoById response that wraps one nested game-info message as field 1,
 * converting it to and from the protobuf wire format. A null gameInfo means absent: it is skipped
 * on write and in the size count, and mergeFrom creates it only when its tag arrives.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GetGameInfoById call; fields numbered in declaration order.
 */
public final class GetGameInfoByIdRes extends MessageNano {
  private static volatile GetGameInfoByIdRes[] cachedEmpty;

  public static GetGameInfoByIdRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetGameInfoByIdRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public app.proto.GameProto.GameInfo gameInfo;

  public GetGameInfoByIdRes() {
    clear();
  }

  public GetGameInfoByIdRes clear() {
    gameInfo = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public GetGameInfoByIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2. An existing gameInfo is reused, so a second
        // occurrence of the field merges into the first rather than replacing it.
        case 10:
          if (this.gameInfo == null) {
            this.gameInfo = new app.proto.GameProto.GameInfo();
          }
          input.readMessage(this.gameInfo);
          break;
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
    if (this.gameInfo != null) {
      output.writeMessage(1, this.gameInfo);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Counts the tag byte, the varint length prefix and the nested message's own size, matching
    // what writeMessage emits.
    if (this.gameInfo != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.gameInfo);
    }
    return size;
  }
}
