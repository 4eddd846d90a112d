/*
 * Holds a login request with an integer country code, an account string, a password and an
 * optional nested message, and converts it to and from protobuf wire bytes. clear() resets every
 * field to its default and marks the cached size unknown. writeTo and computeSerializedSize skip
 * exactly the same default-valued fields, so the size reported for the message matches the bytes
 * written. mergeFrom reads tags until the input ends, choosing each field by its number and wire
 * type, and parseFrom runs it on a fresh instance.
 */
package proto.nano.uauth;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import proto.nano.common.ShuMeiInfo;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class GetIdOrPhoneLoginRequest extends MessageNano {
  /**
   * One zero-length array shared by all callers; volatile lets the unlocked first null check see a
   * fully built array.
   */
  private static volatile GetIdOrPhoneLoginRequest[] emptyArray;
  public static GetIdOrPhoneLoginRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // Checked again under the library-wide lock so that two threads racing past the first
        // check still create only one array.
        if (emptyArray == null) {
          emptyArray = new GetIdOrPhoneLoginRequest[0];
        }
      }
    }
    return emptyArray;
  }
  public int countryCode;
  public String account;
  public String password;
  public ShuMeiInfo shumeiInfo;
  public GetIdOrPhoneLoginRequest() {
    clear();
  }
  public GetIdOrPhoneLoginRequest clear() {
    countryCode = 0;
    account = "";
    password = "";
    shumeiInfo = null;
    // -1 marks the size as unknown, so the next size query recomputes it instead of returning a
    // figure from before the reset.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Zero is the default and is not written, so a zero country code reads back as zero from an
    // absent field; 44 costs 2 bytes (one tag byte, one varint byte), while a negative value is
    // sign-extended to a 10-byte varint plus the tag.
    if (countryCode != 0) {
      output.writeInt32(1, countryCode);
    }
    // An empty string is the default and is omitted; account must not be null, because equals is
    // called on it here and in computeSerializedSize.
    if (!account.equals("")) {
      output.writeString(2, account);
    }
    if (!password.equals("")) {
      output.writeString(3, password);
    }
    if (shumeiInfo != null) {
      output.writeMessage(4, shumeiInfo);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (countryCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, countryCode);
    }
    if (!account.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, account);
    }
    if (!password.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, password);
    }
    if (shumeiInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, shumeiInfo);
    }
    return size;
  }
  @Override
  public GetIdOrPhoneLoginRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // mergeFrom does not clear first, so merging into a used instance keeps any field that the
    // input leaves out.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // A tag is the field number shifted left by 3, OR'd with the wire type: 8 is field 1 as a
      // varint, while 18, 26 and 34 are fields 2, 3 and 4, all length-delimited.
      case 8:
        countryCode = input.readInt32();
        break;
      case 18:
        account = input.readString();
        break;
      case 26:
        password = input.readString();
        break;
      case 34:
        // If field 4 occurs more than once, later payloads merge into the same nested instance
        // instead of replacing it.
        if (shumeiInfo == null) {
          shumeiInfo = new ShuMeiInfo();
        }
        input.readMessage(shumeiInfo);
        break;
      default:
        // Unknown fields are skipped and not kept; a false result means an end-group tag, which
        // ends this message.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  /**
   * Parses a whole byte array into a new instance; malformed input throws
   * InvalidProtocolBufferNanoException.
   */
  public static GetIdOrPhoneLoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetIdOrPhoneLoginRequest(), data);
  }
}
