/*
 * Holds two strings, rid at field 1 and token at field 2, and converts them to and from protobuf
 * wire bytes. Each is written only when non-empty. mergeFrom reads tag 10 into rid and tag 18 into
 * token, so a later occurrence of the same tag overwrites the earlier value.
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
public final class VerifyRidNoTokenRequest extends MessageNano {
  /**
   * Shared zero-length array, lazily created once under the lock.
   */
  private static volatile VerifyRidNoTokenRequest[] emptyArray;
  public static VerifyRidNoTokenRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new VerifyRidNoTokenRequest[0];
        }
      }
    }
    return emptyArray;
  }
  public String rid;
  public String token;
  public VerifyRidNoTokenRequest() {
    clear();
  }
  public VerifyRidNoTokenRequest clear() {
    rid = "";
    token = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Empty strings are omitted; writeTo and computeSerializedSize use the same tests, so the
    // computed size equals the bytes written.
    if (!rid.equals("")) {
      output.writeString(1, rid);
    }
    if (!token.equals("")) {
      output.writeString(2, token);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!rid.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, rid);
    }
    if (!token.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, token);
    }
    return size;
  }
  @Override
  public VerifyRidNoTokenRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        rid = input.readString();
        break;
      case 18:
        token = input.readString();
        break;
      default:
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  /**
   * Builds a fresh instance from the whole array; bad bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static VerifyRidNoTokenRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new VerifyRidNoTokenRequest(), data);
  }
}
