/*
 * Holds a password-reset request with an integer country code, a phone number, an area code, the
 * new password, a token and an account area code, and converts it to and from protobuf wire bytes.
 * writeTo and computeSerializedSize share the same "skip if default" tests, so an empty string or
 * a zero code takes no bytes and reads back as its default. mergeFrom reads tags until end of
 * input and assigns each known field, keeping the last value when a tag repeats. parseFrom applies
 * this to a new instance.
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
public final class GetResetPasswordRequest extends MessageNano {
  /**
   * Shared zero-length array, built lazily under the library lock by double-checked locking.
   */
  private static volatile GetResetPasswordRequest[] emptyArray;
  public static GetResetPasswordRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetResetPasswordRequest[0];
        }
      }
    }
    return emptyArray;
  }
  public int countryCode;
  public String phone;
  public String areaCode;
  public String password;
  public String token;
  /**
   * A separate string field from areaCode (field 6 as opposed to field 3); both are sent only when
   * non-empty.
   */
  public String accountAreaCode;
  public GetResetPasswordRequest() {
    clear();
  }
  public GetResetPasswordRequest clear() {
    countryCode = 0;
    phone = "";
    areaCode = "";
    password = "";
    token = "";
    accountAreaCode = "";
    // Marks the cached size as unknown so it is recomputed after the reset.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Zero is omitted; a code of 44 costs 2 bytes (tag 8 and one varint byte).
    if (countryCode != 0) {
      output.writeInt32(1, countryCode);
    }
    if (!phone.equals("")) {
      output.writeString(2, phone);
    }
    if (!areaCode.equals("")) {
      output.writeString(3, areaCode);
    }
    if (!password.equals("")) {
      output.writeString(4, password);
    }
    // Strings must be non-null, since equals is called on them here; a 3-character ASCII token
    // costs 5 bytes: tag, length byte and 3 data bytes.
    if (!token.equals("")) {
      output.writeString(5, token);
    }
    if (!accountAreaCode.equals("")) {
      output.writeString(6, accountAreaCode);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    // The conditions here must stay in step with writeTo, or the size used to frame this message
    // would not match the bytes written.
    int size = super.computeSerializedSize();
    if (countryCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, countryCode);
    }
    if (!phone.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, phone);
    }
    if (!areaCode.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, areaCode);
    }
    if (!password.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, password);
    }
    if (!token.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, token);
    }
    if (!accountAreaCode.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, accountAreaCode);
    }
    return size;
  }
  @Override
  public GetResetPasswordRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // 8 is field 1 as a varint; 18, 26, 34, 42 and 50 are the length-delimited fields 2 to 6,
      // each computed as (field << 3) | 2.
      case 8:
        countryCode = input.readInt32();
        break;
      case 18:
        phone = input.readString();
        break;
      case 26:
        areaCode = input.readString();
        break;
      case 34:
        password = input.readString();
        break;
      case 42:
        token = input.readString();
        break;
      case 50:
        accountAreaCode = input.readString();
        break;
      default:
        // Fields that this message does not declare are skipped and not stored; false signals an
        // end-group tag.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  /**
   * Builds a new instance from a complete byte array; invalid input throws
   * InvalidProtocolBufferNanoException.
   */
  public static GetResetPasswordRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetResetPasswordRequest(), data);
  }
}
