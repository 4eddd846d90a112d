/*
 * Holds a login response with a key, an account id, a new-user flag, a login type, a secret string
 * and an optional string-to-string map, and converts it to and from protobuf wire bytes. Scalar
 * and string fields are written only when they differ from their defaults. The map is written only
 * when it is non-null, as one length-delimited entry per key on field 6. mergeFrom builds the map
 * on the first field-6 entry it sees and adds each later entry, and parseFrom applies this to a
 * new instance.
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
public final class GetLoginWithPhoneSmsResponse extends MessageNano {
  /**
   * Shared empty array, created once under the library lock; volatile makes the double-checked
   * read see a fully built array.
   */
  private static volatile GetLoginWithPhoneSmsResponse[] emptyArray;
  public static GetLoginWithPhoneSmsResponse[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetLoginWithPhoneSmsResponse[0];
        }
      }
    }
    return emptyArray;
  }
  public String key;
  public long accountId;
  public boolean isNewUser;
  public int loginType;
  public String secret;
  /** What the login still asks for, as LoginData.extends_ (e.g. "error" 250001: check the device). */
  public java.util.Map<String, String> extends_;
  public GetLoginWithPhoneSmsResponse() {
    clear();
  }
  public GetLoginWithPhoneSmsResponse clear() {
    key = "";
    accountId = 0L;
    // False is the default, so a false flag is never written and an absent field reads back as
    // false.
    isNewUser = false;
    loginType = 0;
    secret = "";
    // Null rather than an empty map, so field 6 is skipped until an entry is parsed or a map is
    // assigned.
    extends_ = null;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!key.equals("")) {
      output.writeString(1, key);
    }
    if (accountId != 0L) {
      output.writeInt64(2, accountId);
    }
    // A true flag costs 2 bytes: tag 24 followed by a single byte 1.
    if (isNewUser) {
      output.writeBool(3, isNewUser);
    }
    if (loginType != 0) {
      output.writeInt32(4, loginType);
    }
    if (!secret.equals("")) {
      output.writeString(5, secret);
    }
    if (extends_ != null) {
      // The two 9s give the string type for the key and the value; each map entry goes out as its
      // own field-6 record holding a key and a value.
      InternalNano.serializeMapField(output, extends_, 6, 9, 9);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!key.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, key);
    }
    if (accountId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, accountId);
    }
    if (isNewUser) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, isNewUser);
    }
    if (loginType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, loginType);
    }
    if (!secret.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, secret);
    }
    if (extends_ != null) {
      // Uses the same field number and key and value types as writeTo; if they differed, the
      // computed size would not match the bytes written.
      size += InternalNano.computeMapFieldSize(extends_, 6, 9, 9);
    }
    return size;
  }
  @Override
  public GetLoginWithPhoneSmsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Fields are merged into the current values: scalars take the last value read, and map entries
    // are added to any map that already exists.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        key = input.readString();
        break;
      case 16:
        accountId = input.readInt64();
        break;
      case 24:
        isNewUser = input.readBool();
        break;
      case 32:
        loginType = input.readInt32();
        break;
      case 42:
        secret = input.readString();
        break;
      case 50:
        // Tag 50 is field 6, length-delimited; inside each entry, 10 is the key tag and 18 the
        // value tag, and the map is created through the factory when extends_ is still null, with
        // a repeated key taking the later value.
        extends_ = InternalNano.mergeMapEntry(input, extends_, com.google.protobuf.nano.MapFactories.getMapFactory(), 9, 9, null, 10, 18);
        break;
      default:
        // Unknown tags are skipped and dropped; parsing ends on an end-group tag.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  /**
   * Parses a full byte array into a fresh response; malformed data throws
   * InvalidProtocolBufferNanoException.
   */
  public static GetLoginWithPhoneSmsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetLoginWithPhoneSmsResponse(), data);
  }
}
