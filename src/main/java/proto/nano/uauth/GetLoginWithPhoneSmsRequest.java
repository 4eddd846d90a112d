/*
 * Holds a phone-and-SMS login request: a country code given as a string, a business type, a
 * password, a phone number, an area code, a source value, a 64-bit timestamp and an optional
 * nested message. clear() sets the defaults that writeTo and computeSerializedSize both treat as
 * "absent", so default fields take no bytes. mergeFrom fills fields in place as tags arrive and
 * stops at end of input or at an end-group tag. parseFrom wraps that for a full byte array.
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
public final class GetLoginWithPhoneSmsRequest extends MessageNano {
  /**
   * A lazily built, shared zero-length array, guarded by double-checked locking on the library's
   * common lock.
   */
  private static volatile GetLoginWithPhoneSmsRequest[] emptyArray;
  public static GetLoginWithPhoneSmsRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetLoginWithPhoneSmsRequest[0];
        }
      }
    }
    return emptyArray;
  }
  /**
   * Unlike the int32 country code in the other requests, this one is a string on field 1 (tag 10);
   * writing it as an int would produce a different wire type.
   */
  public String countryCode;
  public int businessType;
  public String password;
  public String phone;
  public String areaCode;
  public int source;
  /**
   * Encoded as a signed varint with no zig-zag step, so a negative timestamp always takes 10 bytes
   * of payload.
   */
  public long timestamp;
  public ShuMeiInfo shumeiInfo;
  public GetLoginWithPhoneSmsRequest() {
    clear();
  }
  public GetLoginWithPhoneSmsRequest clear() {
    countryCode = "";
    businessType = 0;
    password = "";
    phone = "";
    areaCode = "";
    source = 0;
    timestamp = 0L;
    shumeiInfo = null;
    // Resetting to -1 forces the size to be recomputed once the fields have changed.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // None of the string fields may be null: each is tested with equals before it is written.
    if (!countryCode.equals("")) {
      output.writeString(1, countryCode);
    }
    if (businessType != 0) {
      output.writeInt32(2, businessType);
    }
    if (!password.equals("")) {
      output.writeString(3, password);
    }
    if (!phone.equals("")) {
      output.writeString(4, phone);
    }
    if (!areaCode.equals("")) {
      output.writeString(5, areaCode);
    }
    if (source != 0) {
      output.writeInt32(6, source);
    }
    // Only a nonzero timestamp is written; for example, 1000 needs a 2-byte varint plus 1 tag
    // byte, which is 3 bytes in total.
    if (timestamp != 0L) {
      output.writeInt64(7, timestamp);
    }
    if (shumeiInfo != null) {
      output.writeMessage(8, shumeiInfo);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    // Each condition below must stay the same as in writeTo; if they differed, the size used to
    // frame this message inside another would not match the bytes written.
    int size = super.computeSerializedSize();
    if (!countryCode.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, countryCode);
    }
    if (businessType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, businessType);
    }
    if (!password.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, password);
    }
    if (!phone.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, phone);
    }
    if (!areaCode.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, areaCode);
    }
    if (source != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, source);
    }
    if (timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, timestamp);
    }
    if (shumeiInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, shumeiInfo);
    }
    return size;
  }
  @Override
  public GetLoginWithPhoneSmsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Scalars take the last value seen for their tag, and the input is merged into the current
    // field values rather than replacing the whole message.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tags are (field << 3) | wire type: 10, 26, 34 and 42 are string fields 1, 3, 4 and 5; 16,
      // 48 and 56 are varint fields 2, 6 and 7; 66 is field 8, a nested message.
      case 10:
        countryCode = input.readString();
        break;
      case 16:
        businessType = input.readInt32();
        break;
      case 26:
        password = input.readString();
        break;
      case 34:
        phone = input.readString();
        break;
      case 42:
        areaCode = input.readString();
        break;
      case 48:
        source = input.readInt32();
        break;
      case 56:
        timestamp = input.readInt64();
        break;
      case 66:
        // The nested message is created only when field 8 first appears; any repeat merges into
        // that same instance.
        if (shumeiInfo == null) {
          shumeiInfo = new ShuMeiInfo();
        }
        input.readMessage(shumeiInfo);
        break;
      default:
        // Skips fields that this message does not declare, without keeping them; false means an
        // end-group tag, so parsing stops here.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  /**
   * Builds a new instance from a complete byte array; bad input throws
   * InvalidProtocolBufferNanoException.
   */
  public static GetLoginWithPhoneSmsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetLoginWithPhoneSmsRequest(), data);
  }
}
