/*
 * Holds a game id in an int64 field numbered 1. mergeFrom and the write pair agree on that number
 * and on skipping zero, so an id sent as zero and an id never sent decode the same way.
 */
package app.proto.bounty;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class GetShareImageReq extends MessageNano {
  private static volatile GetShareImageReq[] emptyArray;
  public static GetShareImageReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetShareImageReq[0];
        }
      }
    }
    return emptyArray;
  }
  public long gameId;
  public GetShareImageReq() {
    clear();
  }
  public GetShareImageReq clear() {
    this.gameId = 0L;
    // Resetting to -1 drops any size cached before the reset, so a reused message is not sized by
    // its old contents.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.gameId != 0L) {
      output.writeInt64(1, this.gameId);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // The size is one tag byte plus the varint. For id 300 that is 1 + 2 = 3 bytes. A negative id
    // takes a ten-byte varint, so it costs 11 bytes.
    if (this.gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
    }
    return size;
  }
  @Override
  public GetShareImageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 8 is field 1 shifted left by three with varint wire type 0. If the field appears
      // again, the later value overwrites the earlier one.
      case 8:
        this.gameId = input.readInt64();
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
