/*
 * Holds eleven scalar and string fields plus a nested ShuMeiInfo message at field 12, and converts
 * them to and from protobuf wire bytes. clear sets every int to 0, every string to empty and the
 * nested message to null. writeTo and computeSerializedSize walk fields 1 to 12 in order with
 * identical skip tests. mergeFrom dispatches on each tag, where tag = field number × 8 + wire
 * type, and leaves fields absent from the input at whatever value they held before.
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
public final class GetThirdCreateRequest extends MessageNano {
  /**
   * Zero-length array shared by all callers; the volatile field and the lock make the lazy
   * creation publish a single instance.
   */
  private static volatile GetThirdCreateRequest[] emptyArray;
  public static GetThirdCreateRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetThirdCreateRequest[0];
        }
      }
    }
    return emptyArray;
  }
  public int countryCode;
  public String openId;
  public String thirdPartyName;
  public String nickname;
  public String avatarUrl;
  public String accessToken;
  public int sex;
  public int type;
  public int businessType;
  public int source;
  public String deviceId;
  public ShuMeiInfo shumeiInfo;
  /**
   * Starts from the cleared defaults, so a fresh instance has every field skipped by writeTo.
   */
  public GetThirdCreateRequest() {
    clear();
  }
  public GetThirdCreateRequest clear() {
    countryCode = 0;
    openId = "";
    thirdPartyName = "";
    nickname = "";
    avatarUrl = "";
    accessToken = "";
    sex = 0;
    type = 0;
    businessType = 0;
    source = 0;
    deviceId = "";
    // null, not an empty instance, means absent; writeTo then omits field 12 entirely.
    shumeiInfo = null;
    // -1 marks the serialized size as not yet computed, so it is recomputed after any change made
    // through clear.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields equal to 0 or the empty string are never written, so on the receiving side they
    // cannot be told apart from fields that were never set.
    if (countryCode != 0) {
      // writeInt32 encodes a negative value as a ten-byte varint, while small positive values take
      // one or two bytes.
      output.writeInt32(1, countryCode);
    }
    if (!openId.equals("")) {
      output.writeString(2, openId);
    }
    if (!thirdPartyName.equals("")) {
      output.writeString(3, thirdPartyName);
    }
    if (!nickname.equals("")) {
      output.writeString(4, nickname);
    }
    if (!avatarUrl.equals("")) {
      output.writeString(5, avatarUrl);
    }
    if (!accessToken.equals("")) {
      output.writeString(6, accessToken);
    }
    if (sex != 0) {
      output.writeInt32(7, sex);
    }
    if (type != 0) {
      output.writeInt32(8, type);
    }
    if (businessType != 0) {
      output.writeInt32(9, businessType);
    }
    if (source != 0) {
      output.writeInt32(10, source);
    }
    if (!deviceId.equals("")) {
      output.writeString(11, deviceId);
    }
    // The nested message is written with a length prefix taken from its own serialized size.
    if (shumeiInfo != null) {
      output.writeMessage(12, shumeiInfo);
    }
    super.writeTo(output);
  }
  /**
   * Must test each field exactly as writeTo does; if the two disagreed, the length prefix written
   * for this message when it is nested would not match the bytes that follow.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (countryCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, countryCode);
    }
    if (!openId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, openId);
    }
    if (!thirdPartyName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, thirdPartyName);
    }
    if (!nickname.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, nickname);
    }
    if (!avatarUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, avatarUrl);
    }
    if (!accessToken.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, accessToken);
    }
    if (sex != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, sex);
    }
    if (type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, type);
    }
    if (businessType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, businessType);
    }
    if (source != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, source);
    }
    if (!deviceId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, deviceId);
    }
    if (shumeiInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(12, shumeiInfo);
    }
    return size;
  }
  @Override
  public GetThirdCreateRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Cases follow field number × 8 + wire type: 8 is field 1 varint, 18 is field 2
      // length-delimited, 56 is field 7 varint, 98 is field 12 length-delimited.
      case 8:
        countryCode = input.readInt32();
        break;
      case 18:
        openId = input.readString();
        break;
      case 26:
        thirdPartyName = input.readString();
        break;
      case 34:
        nickname = input.readString();
        break;
      case 42:
        avatarUrl = input.readString();
        break;
      case 50:
        accessToken = input.readString();
        break;
      case 56:
        sex = input.readInt32();
        break;
      case 64:
        type = input.readInt32();
        break;
      case 72:
        businessType = input.readInt32();
        break;
      case 80:
        source = input.readInt32();
        break;
      case 90:
        deviceId = input.readString();
        break;
      // An existing ShuMeiInfo is kept and merged into, so two occurrences of field 12 combine
      // instead of the later one replacing the earlier.
      case 98:
        if (shumeiInfo == null) {
          shumeiInfo = new ShuMeiInfo();
        }
        input.readMessage(shumeiInfo);
        break;
      // Unknown tags are skipped; parseUnknownField returns false only on an end-group tag, which
      // ends this message.
      default:
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  /**
   * Parses a whole byte array into a fresh instance; malformed or truncated input raises
   * InvalidProtocolBufferNanoException.
   */
  public static GetThirdCreateRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetThirdCreateRequest(), data);
  }
}
