/*
 * Request holding area code, phone, code, password and ticket, serialized in field order 1 to 5.
 * The constructor runs clear(), which fills all five with defaults, so no string is null when
 * writeTo or computeSerializedSize calls equals on it. Those two methods test the same conditions
 * in the same order; if one gained a field without the other, a nested length prefix or buffer
 * size would disagree with the bytes written. mergeFrom overwrites only the fields present in the
 * input, so reusing an instance needs clear() first.
 */
package accountproto.nano.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class ResetPasswordReq extends MessageNano {
  /**
   * One shared zero-length array per class, created on first use under the library lock.
   */
  private static volatile ResetPasswordReq[] emptyArray;
  public static ResetPasswordReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new ResetPasswordReq[0];
        }
      }
    }
    return emptyArray;
  }
  public int areaCode;
  public String phone;
  public String code;
  public String password;
  public String ticket;
  public ResetPasswordReq() {
    clear();
  }
  public ResetPasswordReq clear() {
    this.areaCode = 0;
    this.phone = "";
    this.code = "";
    this.password = "";
    this.ticket = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.areaCode != 0) {
      output.writeInt32(1, this.areaCode);
    }
    if (!this.phone.equals("")) {
      output.writeString(2, this.phone);
    }
    if (!this.code.equals("")) {
      output.writeString(3, this.code);
    }
    // An empty password is left out of the output entirely.
    if (!this.password.equals("")) {
      output.writeString(4, this.password);
    }
    if (!this.ticket.equals("")) {
      output.writeString(5, this.ticket);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    // Starts from the base class total, then adds a tag, a length and the bytes for each non-empty
    // string; "abc" in field 4 costs 1 + 1 + 3 = 5.
    int size = super.computeSerializedSize();
    if (this.areaCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.areaCode);
    }
    if (!this.phone.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
    }
    if (!this.code.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.code);
    }
    if (!this.password.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.password);
    }
    if (!this.ticket.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.ticket);
    }
    return size;
  }
  @Override
  public ResetPasswordReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tags 8 to 42 step by 8 over fields 1 to 5; only tag 8 is a varint, and the rest are
      // length-delimited strings.
      case 8:
        this.areaCode = input.readInt32();
        break;
      case 18:
        this.phone = input.readString();
        break;
      case 26:
        this.code = input.readString();
        break;
      case 34:
        this.password = input.readString();
        break;
      case 42:
        this.ticket = input.readString();
        break;
      default:
        // Any other tag is skipped; parsing stops early only when skipping reports false.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
}
