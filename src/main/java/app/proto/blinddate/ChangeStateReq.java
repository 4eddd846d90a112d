/*
 * Request message carrying a single int32, state, as protobuf field 1. clear sets it to 0 and
 * writeTo omits it at 0, so a state of 0 and an empty message are identical on the wire.
 */
package app.proto.blinddate;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class ChangeStateReq extends MessageNano {
  private static volatile ChangeStateReq[] emptyArray;
  public static ChangeStateReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new ChangeStateReq[0];
        }
      }
    }
    return emptyArray;
  }
  /**
   * state is sent as a varint: a negative value takes 10 bytes, and a small positive one takes 1.
   */
  public int state;
  public ChangeStateReq() {
    clear();
  }
  public ChangeStateReq clear() {
    this.state = 0;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.state != 0) {
      output.writeInt32(1, this.state);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: state 5 gives 1 tag byte plus 1 value byte, 2 in total; state 0 gives 0.
    if (this.state != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.state);
    }
    return size;
  }
  @Override
  public ChangeStateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 8 is field 1 with varint wire type; a repeated tag-8 entry overwrites the earlier
      // value.
      case 8:
        this.state = input.readInt32();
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
