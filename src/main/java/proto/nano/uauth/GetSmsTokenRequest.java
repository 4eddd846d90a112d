/*
 * Holds a request that sends an integer country code, a phone number and a code string, and
 * converts it to and from protobuf wire bytes. clear() sets the defaults that writeTo and
 * computeSerializedSize both skip, so default fields take no bytes and read back unchanged.
 * mergeFrom assigns fields by tag until end of input and drops any fields it does not know.
 * parseFrom applies it to a new instance.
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
public final class GetSmsTokenRequest extends MessageNano {
  /**
   * Shared zero-length array, lazily created under the library lock; volatile supports the
   * unlocked null check.
   */
  private static volatile GetSmsTokenRequest[] emptyArray;
  public static GetSmsTokenRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetSmsTokenRequest[0];
        }
      }
    }
    return emptyArray;
  }
  public int countryCode;
  public String phone;
  public String code;
  public GetSmsTokenRequest() {
    clear();
  }
  public GetSmsTokenRequest clear() {
    countryCode = 0;
    phone = "";
    code = "";
    // -1 marks the size as unknown so it is recomputed after the reset.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (countryCode != 0) {
      output.writeInt32(1, countryCode);
    }
    if (!phone.equals("")) {
      output.writeString(2, phone);
    }
    // code must not be null, since equals is called on it; a 6-digit code costs 8 bytes: tag 26,
    // length byte 6 and the 6 digits.
    if (!code.equals("")) {
      output.writeString(3, code);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each test mirrors writeTo; a code of 44 adds 2 bytes here, and a negative one adds 11.
    if (countryCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, countryCode);
    }
    if (!phone.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, phone);
    }
    if (!code.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, code);
    }
    return size;
  }
  @Override
  public GetSmsTokenRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        countryCode = input.readInt32();
        break;
      case 18:
        phone = input.readString();
        break;
      // Tag 26 is field 3, length-delimited, just as 18 is field 2 and 8 is field 1 as a varint.
      case 26:
        code = input.readString();
        break;
      default:
        // Unknown fields are skipped without being stored; false means an end-group tag, which
        // ends parsing.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  /**
   * Builds a new request from a full byte array; malformed input throws
   * InvalidProtocolBufferNanoException.
   */
  public static GetSmsTokenRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetSmsTokenRequest(), data);
  }
}
