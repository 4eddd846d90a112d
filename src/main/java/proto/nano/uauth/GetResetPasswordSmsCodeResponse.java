/*
 * Holds the reply to a reset-SMS-code request: a single boolean named registered, carried in
 * protobuf field 1. It is written only when true, so an absent field and false are
 * indistinguishable after parsing.
 */
package proto.nano.uauth;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class GetResetPasswordSmsCodeResponse extends MessageNano {
  /**
   * Shared empty array, built once under the library lock by double-checked locking.
   */
  private static volatile GetResetPasswordSmsCodeResponse[] emptyArray;
  public static GetResetPasswordSmsCodeResponse[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetResetPasswordSmsCodeResponse[0];
        }
      }
    }
    return emptyArray;
  }
  public boolean registered;
  public GetResetPasswordSmsCodeResponse() {
    clear();
  }
  public GetResetPasswordSmsCodeResponse clear() {
    this.registered = false;
    // Marks the size as unknown so it is recomputed after the reset.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Only true is written; it costs 2 bytes: tag 8 and the byte 1.
    if (this.registered) {
      output.writeBool(1, this.registered);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Matches the condition in writeTo, so the size reported agrees with the bytes written.
    if (this.registered) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.registered);
    }
    return size;
  }
  @Override
  public GetResetPasswordSmsCodeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 8 is field 1 as a varint; any nonzero varint reads as true.
      case 8:
        this.registered = input.readBool();
        break;
      default:
        // Other fields are skipped and not kept; an end-group tag ends the loop.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  /**
   * Builds a new reply from a full byte array; malformed data throws
   * InvalidProtocolBufferNanoException.
   */
  public static GetResetPasswordSmsCodeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetResetPasswordSmsCodeResponse(), data);
  }
}
