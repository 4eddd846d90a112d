/*
 * Carries one string, field 1, of a response and turns it into protobuf wire bytes and back. The
 * constructor calls clear to set the empty default. writeTo and computeSerializedSize both skip
 * the field while it is empty. mergeFrom reads tag 10 (field 1, length-delimited) into it, skips
 * any other tag and stops at end of input.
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
public final class GetSmsTokenResponse extends MessageNano {
  /**
   * One zero-length array shared by every caller and created on first use; volatile together with
   * the lock keeps two threads from publishing different instances.
   */
  private static volatile GetSmsTokenResponse[] emptyArray;
  public static GetSmsTokenResponse[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetSmsTokenResponse[0];
        }
      }
    }
    return emptyArray;
  }
  public String smsToken;
  public GetSmsTokenResponse() {
    clear();
  }
  public GetSmsTokenResponse clear() {
    smsToken = "";
    // -1 marks the cached size as unknown, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!smsToken.equals("")) {
      output.writeString(1, smsToken);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!smsToken.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, smsToken);
    }
    return size;
  }
  @Override
  public GetSmsTokenResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        smsToken = input.readString();
        break;
      default:
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  public static GetSmsTokenResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetSmsTokenResponse(), data);
  }
}
