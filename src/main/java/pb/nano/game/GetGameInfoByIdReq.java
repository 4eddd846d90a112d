/*
 * Carries a GetGameInfoById request holding a single game id and converts it to and from the
 * protobuf wire format; a zero id is omitted, so an unset request encodes no bytes of its own.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GetGameInfoById call; fields numbered in declaration order.
 */
public final class GetGameInfoByIdReq extends MessageNano {
  private static volatile GetGameInfoByIdReq[] cachedEmpty;

  public static GetGameInfoByIdReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetGameInfoByIdReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long gameId;

  public GetGameInfoByIdReq() {
    clear();
  }

  /**
   * Resets the id to zero and invalidates the cached size.
   */
  public GetGameInfoByIdReq clear() {
    gameId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Example: gameId 5 writes tag byte 8 and value byte 5, and computeSerializedSize returns 2
    // for the same value.
    if (this.gameId != 0L) {
      output.writeInt64(1, this.gameId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
    }
    return size;
  }

  @Override
  public GetGameInfoByIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with wire type 0; a later occurrence replaces the earlier id.
        case 8: {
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
