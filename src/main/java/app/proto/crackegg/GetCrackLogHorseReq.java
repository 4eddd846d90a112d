/*
 * Three int32 fields, numbered 1 to 3: type, count and auto. writeTo and computeSerializedSize
 * test each for zero in the same order and skip it when zero, so a message with all three at zero
 * is empty on the wire. mergeFrom accepts the fields in any order.
 */
package app.proto.crackegg;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class GetCrackLogHorseReq extends MessageNano {
  private static volatile GetCrackLogHorseReq[] emptyArray;
  public static GetCrackLogHorseReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetCrackLogHorseReq[0];
        }
      }
    }
    return emptyArray;
  }
  public int type;
  public int count;
  public int auto;
  public GetCrackLogHorseReq() {
    clear();
  }
  public GetCrackLogHorseReq clear() {
    // All three fields go back to 0, and -1 clears the cached size so that the reset takes effect
    // on the next serialization.
    this.type = 0;
    this.count = 0;
    this.auto = 0;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.type != 0) {
      output.writeInt32(1, this.type);
    }
    // count 300 costs three bytes: tag 16, then a two-byte varint for 300. A negative int32 is
    // sign-extended to a ten-byte varint, so it costs 11 bytes.
    if (this.count != 0) {
      output.writeInt32(2, this.count);
    }
    if (this.auto != 0) {
      output.writeInt32(3, this.auto);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (this.count != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
    }
    if (this.auto != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.auto);
    }
    return size;
  }
  @Override
  public GetCrackLogHorseReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        this.type = input.readInt32();
        break;
      // Tags 8, 16 and 24 are fields 1, 2 and 3 shifted left by three, each with varint wire type
      // 0. If a field repeats, its last value wins.
      case 16:
        this.count = input.readInt32();
        break;
      case 24:
        this.auto = input.readInt32();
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
