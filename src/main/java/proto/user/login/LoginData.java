/*
 * Encodes a string-to-string map, two flags, an int and two strings as fields 1 to 6 in protobuf
 * nano form. The map is null after clear and is created by mergeMapEntry only when a map entry
 * arrives. writeTo and computeSerializedSize skip the map while it is null. The other fields
 * follow the same default-skipping rule as the sibling messages.
 */
package proto.user.login;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class LoginData extends MessageNano {
  private static volatile LoginData[] cachedEmpty;

  public static LoginData[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new LoginData[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * Encoded as a repeated field 1, with one nested entry per key that holds the key and the value
   * as its own fields 1 and 2.
   */
  public java.util.Map<String, String> extends_;
  public boolean isNewUser;
  public int loginType;
  public String token;
  public boolean userId;
  public String secret;

  public LoginData() {
    clear();
  }

  public LoginData clear() {
    extends_ = null;
    isNewUser = false;
    loginType = 0;
    token = "";
    userId = false;
    secret = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.extends_ != null) {
      // The trailing 9, 9 are the library's type codes for string keys and string values, matching
      // the Map<String, String> declaration.
      InternalNano.serializeMapField(output, this.extends_, 1, 9, 9);
    }
    if (this.isNewUser) {
      output.writeBool(2, this.isNewUser);
    }
    if (this.loginType != 0) {
      output.writeInt32(3, this.loginType);
    }
    if (!this.token.equals("")) {
      output.writeString(4, this.token);
    }
    if (this.userId) {
      output.writeBool(5, this.userId);
    }
    if (!this.secret.equals("")) {
      output.writeString(6, this.secret);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.extends_ != null) {
      size += InternalNano.computeMapFieldSize(this.extends_, 1, 9, 9);
    }
    if (this.isNewUser) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.isNewUser);
    }
    if (this.loginType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.loginType);
    }
    if (!this.token.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.token);
    }
    if (this.userId) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.userId);
    }
    if (!this.secret.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.secret);
    }
    return size;
  }

  @Override
  public LoginData mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // The factory is fetched once and passed to mergeMapEntry, which uses it to build the map when
    // extends_ is still null.
    MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          // Each tag-10 occurrence carries one entry, and 10 and 18 are the key and value tags
          // inside that entry (fields 1 and 2, length-delimited). null is passed for the value
          // prototype, which only message-valued maps use, and a repeated key replaces the earlier
          // value.
          this.extends_ = InternalNano.mergeMapEntry(input, this.extends_, mapFactory, 9, 9, null, 10, 18);
          break;
        case 16: {
          this.isNewUser = input.readBool();
          break;
        }
        case 24: {
          this.loginType = input.readInt32();
          break;
        }
        case 34: {
          this.token = input.readString();
          break;
        }
        case 40: {
          this.userId = input.readBool();
          break;
        }
        case 50: {
          this.secret = input.readString();
          break;
        }
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
