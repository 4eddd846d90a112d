/*
 * Carries the fields of a phone SMS request: country and area codes, phone, password, timestamp,
 * device ids, channel, type codes and an optional nested ShuMeiInfo message. clear sets strings to
 * empty, numbers to 0 and the nested message to null; writeTo emits only fields that differ from
 * those defaults, in field-number order 1 to 12, and computeSerializedSize repeats the same tests
 * so the size matches. mergeFrom reads fields back by tag and merges a nested field 12 into any
 * instance already present, and parseFrom parses a whole byte array into a new request.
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
public final class GetCreateWithPhoneSmsRequest extends MessageNano {
  /**
   * Zero-length array cached on first use and then shared by every emptyArray call.
   */
  private static volatile GetCreateWithPhoneSmsRequest[] emptyArray;
  public static GetCreateWithPhoneSmsRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetCreateWithPhoneSmsRequest[0];
        }
      }
    }
    return emptyArray;
  }
  public int countryCode;
  public String phone;
  public String areaCode;
  public int type;
  public String password;
  public String timestamp;
  public String encodedDeviceId;
  public String channel;
  public int source;
  public int businessType;
  public String deviceId;
  /**
   * Null means the nested message is absent; it is written only when set.
   */
  public ShuMeiInfo shumeiInfo;
  public GetCreateWithPhoneSmsRequest() {
    clear();
  }
  public GetCreateWithPhoneSmsRequest clear() {
    countryCode = 0;
    phone = "";
    areaCode = "";
    type = 0;
    password = "";
    timestamp = "";
    encodedDeviceId = "";
    channel = "";
    source = 0;
    businessType = 0;
    deviceId = "";
    // Dropping the nested instance here means a later merge starts a fresh one instead of merging
    // into old data.
    shumeiInfo = null;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Zero is the int32 default, so a country code of 0 writes no bytes and reads back as 0 after
    // clear.
    if (countryCode != 0) {
      output.writeInt32(1, countryCode);
    }
    if (!phone.equals("")) {
      output.writeString(2, phone);
    }
    if (!areaCode.equals("")) {
      output.writeString(3, areaCode);
    }
    if (type != 0) {
      output.writeInt32(4, type);
    }
    if (!password.equals("")) {
      output.writeString(5, password);
    }
    if (!timestamp.equals("")) {
      output.writeString(6, timestamp);
    }
    if (!encodedDeviceId.equals("")) {
      output.writeString(7, encodedDeviceId);
    }
    if (!channel.equals("")) {
      output.writeString(8, channel);
    }
    if (source != 0) {
      output.writeInt32(9, source);
    }
    if (businessType != 0) {
      output.writeInt32(10, businessType);
    }
    if (!deviceId.equals("")) {
      output.writeString(11, deviceId);
    }
    // The nested message is written length-delimited under field 12, with its own size computed
    // first.
    if (shumeiInfo != null) {
      output.writeMessage(12, shumeiInfo);
    }
    // Adds any unknown-field data held by the base class after field 12.
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    // Must apply the same presence tests as writeTo; a mismatch would make the size prefix of any
    // enclosing message wrong.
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
    if (type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, type);
    }
    if (!password.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, password);
    }
    if (!timestamp.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, timestamp);
    }
    if (!encodedDeviceId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, encodedDeviceId);
    }
    if (!channel.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, channel);
    }
    if (source != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, source);
    }
    if (businessType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, businessType);
    }
    if (!deviceId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, deviceId);
    }
    // Counts the tag, the length varint and the nested message's own serialized size.
    if (shumeiInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(12, shumeiInfo);
    }
    return size;
  }
  @Override
  public GetCreateWithPhoneSmsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 8 = (1 << 3) | 0, the varint countryCode; string fields use wire type 2, e.g. phone is
      // 18 = (2 << 3) | 2.
      case 8:
        countryCode = input.readInt32();
        break;
      case 18:
        phone = input.readString();
        break;
      case 26:
        areaCode = input.readString();
        break;
      case 32:
        type = input.readInt32();
        break;
      case 42:
        password = input.readString();
        break;
      case 50:
        timestamp = input.readString();
        break;
      case 58:
        encodedDeviceId = input.readString();
        break;
      case 66:
        channel = input.readString();
        break;
      case 72:
        source = input.readInt32();
        break;
      case 80:
        businessType = input.readInt32();
        break;
      case 90:
        deviceId = input.readString();
        break;
      // Tag 98 = (12 << 3) | 2; a nested message is created only if none exists, so repeated
      // occurrences of field 12 merge into one instance rather than replacing it.
      case 98:
        if (shumeiInfo == null) {
          shumeiInfo = new ShuMeiInfo();
        }
        input.readMessage(shumeiInfo);
        break;
      default:
        // Any other tag is skipped; an end-group tag makes this false and the method returns.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  /**
   * Merges the whole array into a new instance; bytes that cannot be parsed raise
   * InvalidProtocolBufferNanoException.
   */
  public static GetCreateWithPhoneSmsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetCreateWithPhoneSmsRequest(), data);
  }
}
