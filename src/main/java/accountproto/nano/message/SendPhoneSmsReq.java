/*
 * Request with an area code, a phone and a login flag, encoded as protobuf fields 1 to 3. The
 * constructor's clear() sets these to 0, "" and false. writeTo and computeSerializedSize leave out
 * any field at that default, so the flag is sent only when true. mergeFrom loops over tags,
 * overwrites the fields it meets and skips unknown ones.
 */
package accountproto.nano.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class SendPhoneSmsReq extends MessageNano {
  /**
   * Shared empty array, created once on demand.
   */
  private static volatile SendPhoneSmsReq[] emptyArray;
  public static SendPhoneSmsReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // The second null test under the lock keeps two racing threads from each assigning an
        // array.
        if (emptyArray == null) {
          emptyArray = new SendPhoneSmsReq[0];
        }
      }
    }
    return emptyArray;
  }
  public int areaCode;
  public String phone;
  public boolean isLogin;
  public SendPhoneSmsReq() {
    clear();
  }
  public SendPhoneSmsReq clear() {
    this.areaCode = 0;
    this.phone = "";
    this.isLogin = false;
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
    // false is the default, so the flag appears on the wire only when it is set.
    if (this.isLogin) {
      output.writeBool(3, this.isLogin);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.areaCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.areaCode);
    }
    if (!this.phone.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
    }
    if (this.isLogin) {
      // A true bool costs 2 bytes: one for tag 3 and one for the value.
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.isLogin);
    }
    return size;
  }
  @Override
  public SendPhoneSmsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        this.areaCode = input.readInt32();
        break;
      case 18:
        this.phone = input.readString();
        break;
      // Tag 24 is field 3 with varint wire type; any nonzero varint reads as true.
      case 24:
        this.isLogin = input.readBool();
        break;
      default:
        // Unknown tags are skipped; a false return from the skip ends the loop.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
}
